/*
 * Binds a loading overlay whose only dynamic step is setting the font of its message text.
 * Construction maps the view tree into four slots, hands them to LoaderOverlayBinding, clears the
 * binding tags and calls invalidateAll. invalidateAll sets bit 1 and schedules executeBindings,
 * which takes and clears the flags under the object lock and styles the message when bit 1 was
 * set.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.casacheck.R;

public class LoaderOverlayBindingImpl extends LoaderOverlayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The progress bar and image ids fill slots 2 and 3, and slots 0 and 1 are the tagged
     * container and message view, which gives four slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progressbar, 2);
        sViewsWithIds.put(R.id.popup_loader_image, 3);
    }

    /**
     * All bits start set, so the first executeBindings() call styles the text.
     */
    private long mDirtyFlags = -1L;

    public LoaderOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoaderOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[1], (ProgressBar) bindings[2]);

        containerLayout.setTag(null);
        messageText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped to 0 under the lock, so each invalidateAll causes exactly one styling
        // pass.
        long dirtyFlags = 0l;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 1L) != 0L) {
            // With bit 1 clear, as on a pass with no new invalidateAll, nothing is restyled.
            ViewStyler.applyTextFont(this.messageText, "FrutigerNextLTW1G-Light.otf");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
