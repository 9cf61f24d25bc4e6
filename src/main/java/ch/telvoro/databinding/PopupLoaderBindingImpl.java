/*
 * Binds the popup loader layout, which has no variables or observed fields. Its one job is to
 * apply the light font to the loader text on the first pass after construction or invalidateAll.
 */
package ch.telvoro.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.casacheck.R;

public class PopupLoaderBindingImpl extends PopupLoaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    // The loader image is looked up by id into slot 2 of the three-slot bindings array.
    sViewsWithIds.put(R.id.popup_loader_image, 2);
  }

    public PopupLoaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
    private PopupLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.popupLoader.setTag(null);
    this.popupLoaderText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public void invalidateAll() {
    synchronized(this) {
            // 0x1 is the only flag and is set only here, so executeBindings does work only after
            // an invalidate.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean hasPendingBindings() {
    synchronized(this) {
            if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are 0 observed fields, so no change ever needs handling.
        return false;
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewStyler.applyTextFont(this.popupLoaderText, "FrutigerNextLTW1G-Light.otf");
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
