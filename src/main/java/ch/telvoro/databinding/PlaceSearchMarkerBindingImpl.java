/*
 * Binds the place search marker layout and sets the Light font on its two text views through
 * ViewStyler. The constructor fills a seven-slot array, clears the tags on the root and the two
 * text views, and calls invalidateAll to set bit 0x1. The next executeBindings consumes that bit
 * and applies the fonts. There are no variables, so only invalidateAll triggers styling again.
 */
package ch.telvoro.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.casacheck.R;

public class PlaceSearchMarkerBindingImpl extends PlaceSearchMarkerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 are found by id; slots 0, 1 and 2 hold the root content layout and the two
        // text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.imageView_PlaceSearchMarker, 4);
        sViewsWithIds.put(R.id.constraintLayout_AddressHolder, 5);
        sViewsWithIds.put(R.id.imageView_PlaceSearchArrow, 6);
    }
    /**
     * Starts with all bits set until invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;
    public PlaceSearchMarkerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 is the highest slot (6) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlaceSearchMarkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Space) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root content layout is slot 0, so clearing its tag covers the root together with the
        // two tagged text views.
        this.contentLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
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
        // The flags are taken and zeroed under the lock so a bit set during styling is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll, so fonts are set on the first pass and after full
        // invalidations.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewStyler.applyTextFont(this.primaryText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.secondaryText, "FrutigerNextLTW1G-Light.otf");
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
