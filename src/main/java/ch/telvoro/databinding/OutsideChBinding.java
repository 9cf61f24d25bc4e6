/*
 * Binds the outside-Switzerland screen layout. The constructor maps seven views from the inflated
 * root, hands six of them to the base class and keeps the remaining text view in its own private
 * field. It then clears the mapping tags and calls invalidateAll, which sets the single dirty bit
 * 0x1 and requests a rebind. executeBindings takes and clears that bit under the lock and gives
 * three text views the same font. Because there are no variables or observed fields, only
 * invalidateAll marks the binding dirty after construction.
 */
package ch.telvoro.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ch.telvoro.adapters.ViewStyler;

public class OutsideChBinding extends OutsideChBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Every bit is set at first, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    /**
     * Kept here because the base class has no field for this text view. It is assigned after the
     * super call.
     */
    private final TextView outsideChText;

    static {
        // The toolbar, the close image and the inner constraint layout are found by view id, in
        // slots 4, 5 and 6.
        viewsWithIds.put(ch.telvoro.casacheck.R.id.toolbar, 4);
        viewsWithIds.put(ch.telvoro.casacheck.R.id.imageView_Close, 5);
        viewsWithIds.put(ch.telvoro.casacheck.R.id.constraintLayout_outsideCh, 6);
    }

    public OutsideChBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 the outside text, 2 the subtitle, 3 the title, 4 the
        // toolbar, 5 the close image and 6 the inner layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private OutsideChBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in the order root, inner layout, image, title,
        // subtitle and toolbar. That is why the slot indices here are not in order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        this.rootLayout.setTag(null);
        // The field is assigned only after super returns, because subclass fields cannot be set
        // before the parent constructor runs.
        this.outsideChText = (android.widget.TextView) bindings[1];
        this.outsideChText.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When bit 0x1 is set, all three text views get the same font in this one pass.
        if ((dirtyFlags & (0x1L)) != 0) {
            {
                ViewStyler.applyTextFont(this.outsideChText, "FrutigerNextLTW1G-Light.otf");

                ViewStyler.applyTextFont(this.titleView, "FrutigerNextLTW1G-Light.otf");

                ViewStyler.applyTextFont(this.subtitleView, "FrutigerNextLTW1G-Light.otf");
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
