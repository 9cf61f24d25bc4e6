/*
 * Binds a marker layout made of a root constraint layout, an image and a title text, and sets the
 * title's font once per full invalidation. The constructor maps the views from the inflated root
 * and hands them to the parent class, then calls invalidateAll, which sets the single dirty bit
 * and requests a rebind. executeBindings later takes and clears that bit under the object's lock
 * and applies the font. No variables or observed fields are handled, so only invalidateAll sets
 * the bit after construction.
 */
package ch.telvoro.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ch.telvoro.adapters.ViewStyler;

public class MarkerBoldBinding extends ContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * All bits start set, so hasPendingBindings reports true even before the constructor narrows
     * the flags to 0x1.
     */
    private long dirtyFlags = -1;

    static {
        // Only the image is found by view id, in array slot 2.
        viewsWithIds.put(ch.telvoro.casacheck.R.id.imageView_Marker, 2);
    }

    public MarkerBoldBinding(DataBindingComponent bindingComponent, View root) {
        // The three slots are 0 for the root, 1 for the title text and 2 for the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private MarkerBoldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that were used while mapping the views.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);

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
        // The flags are copied and zeroed under the lock, so a concurrent invalidateAll is either
        // handled in this pass or left for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is the only bit; if it is clear, this pass does nothing.
        if ((dirtyFlags & (0x1L)) != 0) {
            {
                ViewStyler.applyTextFont(this.titleText, "FrutigerNextLTW1G-Bold.otf");
            }
        }

    }

    @Override
    public boolean hasPendingBindings() {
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
