/*
 * Builds the address search binding from an inflated view tree and sets fonts on its text views
 * through ViewStyler. The constructor gathers the views into a ten-slot array, passes the typed
 * ones to the parent and calls invalidateAll. That call sets dirty bit 0x1 and requests a rebind;
 * executeBindings then consumes the bit and styles the search field, subtitle and header with the
 * Light font. No variables or observable fields are bound, so only another invalidateAll makes the
 * binding dirty again.
 */
package ch.telvoro.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.casacheck.R;

public class AddressSearchBindingImpl extends AddressSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Layout view ids map to fixed slots 4 through 9 of the bindings array; slots 0 to 3 are
        // not listed here and are filled without an id lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.imageView_BackArrow, 5);
        sViewsWithIds.put(R.id.imageView_ClearEditText, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.imageView_GoogleAttribution, 9);
    }
    /**
     * The subtitle view in slot 1 is kept privately because the parent has no field for it;
     * executeBindings still styles it.
     */
    private final android.widget.TextView subtitleText;
    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * replaces the value with 0x1.
     */
    private long dirtyFlags = -1;
    public AddressSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 is the highest slot used here (9) plus one; a smaller count could not hold
        // every view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddressSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.view.View) bindings[7]
            );
        // Tags are cleared on the views that were located by tag (search field, subtitle, root and
        // header), so no binding markers are left on them.
        this.searchInput.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A bit set by another thread while the
        // styling below runs then survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so fonts are applied on the first pass and after each
        // full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewStyler.applyEditTextFont(this.searchInput, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.subtitleText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.headerText, "FrutigerNextLTW1G-Light.otf");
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
