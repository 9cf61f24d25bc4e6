/*
 * Binds the location-permission dialog layout. It maps seven views, routes clicks on the confirm
 * button and on the message text to onClicked through two ClickListener instances with ids 1 and
 * 2, and applies a font to four text views. The view model lives in the inherited mViewModel.
 * setViewModel stores it, sets bit 0x1 and requests a rebind. executeBindings acts only on bit
 * 0x2, which invalidateAll sets, so the listeners and fonts are applied once per full
 * invalidation. Clicks use whichever view model is current at the moment of the click.
 */
package ch.telvoro.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.binding.callback.ClickListener;
import ch.telvoro.ui.location_permission.LocationRequiredHandler;

public class PermissionDialogBindingImpl extends PermissionDialogBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Kept in this class because the parent constructor takes no root layout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Created once in the constructor and reused on every rebind, so the same listener instances
     * are attached each time.
     */
    private final android.view.View.OnClickListener buttonClickListener;
    private final android.view.View.OnClickListener textClickListener;

    // 0x1: view model changed, 0x2: initial binding of fonts and listeners
    private long dirtyFlags = -1;

    static {
        // The toolbar and the image are found by view id, in slots 5 and 6.
        viewsWithIds.put(ch.telvoro.casacheck.R.id.toolbar, 5);
        viewsWithIds.put(ch.telvoro.casacheck.R.id.imageView_LocationRequired, 6);
    }

    public PermissionDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 is the root, 3 the confirm button, 5 the toolbar and 6 the image.
        // Slots 1, 2 and 4 hold the three text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private PermissionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
        this.confirmButton.setTag(null);
        // Assigned after super, like any subclass field, and then has its mapping tag cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);

        setRootTag(root);
        // Both listeners point back to this object. They are assigned before invalidateAll, so the
        // rebind that it schedules attaches listeners that are not null.
        buttonClickListener = new ClickListener(this, 1);
        textClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClicked(int clickID, View view) {
        // A button click arrives as onClicked(1, confirmButton) and leads to onRetryClick. A
        // message text click arrives with id 2 and leads to onAllowClick. mViewModel is read once
        // into a local, so the null check and the call use the same reference. When no view model
        // is set, the click is ignored.
        if (clickID == 1) {
            boolean presenterJavaLangObjectNull = false;
            LocationRequiredHandler locationRequiredHandler = mViewModel;
            presenterJavaLangObjectNull = (locationRequiredHandler) != (null);
            if (presenterJavaLangObjectNull) {
                locationRequiredHandler.onRetryClick(confirmButton);
            }
        } else if (clickID == 2) {
            boolean presenterJavaLangObjectNull = false;
            LocationRequiredHandler locationRequiredHandler = mViewModel;
            presenterJavaLangObjectNull = (locationRequiredHandler) != (null);
            if (presenterJavaLangObjectNull) {
                locationRequiredHandler.onAllowClick(messageText);
            }
        }

    }

    @Override
    public void setViewModel(LocationRequiredHandler ViewModel) {
        // The field is set before the lock is taken. The 0x1 bit marks the binding as pending but
        // changes no view in executeBindings, because clicks read the field directly.
        mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variable ids exist here; the variables are set through the typed setters.
        return false;
    }

    /**
     * No observed fields are registered, since the local field count is 0.
     */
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
        // Only bit 0x2 is tested. For example, flags at 0x3 after invalidateAll and then
        // setViewModel attach both listeners and apply four fonts, while 0x1 alone does nothing.
        if ((dirtyFlags & (0x2L)) != 0) {
            {
                this.confirmButton.setOnClickListener(buttonClickListener);

                ViewStyler.applyTextFont(this.confirmButton, "FrutigerNextLTW1G-Light.otf");

                this.messageText.setOnClickListener(textClickListener);

                ViewStyler.applyTextFont(this.messageText, "FrutigerNextLTW1G-Light.otf");

                ViewStyler.applyTextFont(this.titleText, "FrutigerNextLTW1G-Light.otf");

                ViewStyler.applyTextFont(this.detailText, "FrutigerNextLTW1G-Light.otf");
            }
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x1 from setViewModel.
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
            // The flags are replaced with 0x2 rather than combined with it, because 0x2 is the
            // only bit executeBindings acts on.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
