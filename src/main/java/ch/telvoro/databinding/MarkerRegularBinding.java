/*
 * Binds the regular marker layout: a root constraint layout, an image and one text view. The text
 * view gets its font applied each time the bindings run after an invalidation. The constructor
 * maps three views, passes them to the base class, clears their mapping tags and calls
 * invalidateAll. That call sets dirty bit 0x1 and requests a rebind. executeBindings then takes
 * the bit and applies the font. No binding variables or observed fields are accepted, so only
 * invalidateAll marks the binding dirty.
 */
package ch.telvoro.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ch.telvoro.adapters.ViewStyler;

public class MarkerRegularBinding extends MarkerRegularBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * The value -1 sets every bit, so the binding counts as pending from the start, before
     * invalidateAll narrows the flags to 0x1.
     */
    private long dirtyFlags = -1;

    static {
        // Slot 2 holds the image, looked up by view id. Slots 0 and 1 hold the root and the text
        // view.
        viewsWithIds.put(ch.telvoro.casacheck.R.id.imageView_Marker, 2);
    }

    public MarkerRegularBinding(DataBindingComponent bindingComponent, View root) {
        // Requests three slots, indexed 0 to 2, to match the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private MarkerRegularBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Tags are cleared after mapping so that they do not stay on the views.
        this.rootLayout.setTag(null);
        this.textView.setTag(null);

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
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock that invalidateAll takes keeps the two from
        // losing a request.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With flags at 0x1 the font is set; with 0 nothing happens. A second call without a new
        // invalidateAll does no work.
        if ((dirtyFlags & (0x1L)) != 0) {
            {
                ViewStyler.applyTextFont(this.textView, "FrutigerNextLTW1G-Regular.otf");
            }
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock as the writers, so a pending invalidateAll is never
        // missed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
