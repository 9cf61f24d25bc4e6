/*
 * Binds a layout whose root is one text view and sets the Light font on it through ViewStyler. The
 * constructor maps the view, clears its tag and calls invalidateAll, whose 0x1 bit makes the next
 * executeBindings do the styling.
 */
package ch.telvoro.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import ch.telvoro.adapters.ViewStyler;

public class SingleTextViewBindingImpl extends SingleTextViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the only view is the root, found without an id lookup.
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set until invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;
    public SingleTextViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, index 0, holds the root text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SingleTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.labelText.setTag(null);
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
        // Copying and zeroing the flags under the lock keeps a bit set during styling for a later
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll, so the font is applied on the first pass and
        // after full invalidations.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewStyler.applyTextFont(this.labelText, "FrutigerNextLTW1G-Light.otf");
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
