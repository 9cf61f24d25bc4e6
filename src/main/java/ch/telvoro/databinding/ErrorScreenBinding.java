/*
 * Binds an error screen layout that holds no variables; its only dynamic work is applying fonts to
 * a button and three text views. The public constructor maps the inflated tree into a nine-slot
 * array. The private one hands those slots to ActionBarBinding, clears the binding tags and calls
 * invalidateAll, which sets bit 1 and schedules a rebind. executeBindings then styles the views
 * and clears the flags, and hasPendingBindings reports whether any flag is still set.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.casacheck.R;

public class ErrorScreenBinding extends ActionBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 5 to 8 of the bindings array, while slots 0 to 4 are filled from
     * views the layout tags for binding, so the array size passed to mapBindings is 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.imageView_Close, 6);
        sViewsWithIds.put(R.id.constraintLayout_outsideCh, 7);
        sViewsWithIds.put(R.id.imageView_Hoppla, 8);
    }

    /**
     * Starts with all bits set, so the first pass through executeBindings() sees bit 1 even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ErrorScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ErrorScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[7], (ImageView) bindings[6], (ImageView) bindings[8], (TextView) bindings[4], (TextView) bindings[3], (Toolbar) bindings[5]);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        actionButton.setTag(null);
        rootLayout.setTag(null);
        // Slot 1 is not passed to the parent constructor, so this class keeps that TextView in its
        // own field.
        mTitleText = (TextView) bindings[1];
        mTitleText.setTag(null);
        messageText.setTag(null);
        detailText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // font pass.
        setRootTag(root);
        invalidateAll();
    }

    private final TextView mTitleText;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so an invalidateAll call during the font work
        // is kept for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            ViewStyler.applyButtonFont(this.actionButton, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.mTitleText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.messageText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.detailText, "FrutigerNextLTW1G-Light.otf");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }
}
