/*
 * Binds the location permission screen: it attaches two click listeners, applies fonts to the
 * button and three text views, and routes clicks to the presenter's allow and deny handlers.
 * Construction maps seven slots, clears the tags, creates listeners with ids 1 and 2 and calls
 * invalidateAll, which sets bit 2 and queues executeBindings. setPresenter marks bit 1, notifies
 * field id 5 and requests a rebind. onClicked reads mPresenter on each click, so the listeners
 * need no rebinding when the presenter changes.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.binding.callback.ClickListener;
import ch.telvoro.casacheck.R;
import ch.telvoro.ui.location_permission.LocationPermissionHandler;

public class LocationPermissionBindingImpl extends LocationPermissionBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The toolbar and image ids fill slots 5 and 6, and slots 0 to 4 are the tagged scroll view,
     * header, description, button and subtitle.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.imageView_LocationPermission, 6);
    }

    private long mDirtyFlags = -1L;

    private final View.OnClickListener mCallbackSecondary;
    private final View.OnClickListener mCallbackPrimary;

    public LocationPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LocationPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[3], (ImageView) bindings[6], (ScrollView) bindings[0], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (Toolbar) bindings[5]);


        acceptButton.setTag(null);
        scrollContainer.setTag(null);
        subtitleText.setTag(null);
        descriptionText.setTag(null);
        headerText.setTag(null);

        setRootTag(root);

        // The ids given here are the values onClicked switches on: 1 for the accept button and 2
        // for the subtitle text.
        mCallbackSecondary = new ClickListener(this, 2);
        mCallbackPrimary = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClicked(int id, View view) {
        boolean handlerNotNull;
        LocationPermissionHandler presenter;
        // Each case reads the presenter at click time and does nothing if it is null, and an id
        // other than 1 or 2 passes through the switch without effect.
        switch (id) {
            case 1:
                presenter = LocationPermissionBindingImpl.this.mPresenter;
                handlerNotNull = presenter != null;
                if (handlerNotNull) {
                    presenter.onAllowClick(acceptButton);
                }
                break;
            case 2:
                presenter = LocationPermissionBindingImpl.this.mPresenter;
                handlerNotNull = presenter != null;
                if (handlerNotNull) {
                    presenter.onDenyClick(subtitleText);
                }
                break;
        }
    }

    @Override
    public void setPresenter(LocationPermissionHandler presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 1 marks a presenter change. executeBindings() ignores it, because the listeners resolve the
            // presenter lazily.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variable ids exist here; the variables are set through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Example: the constructor's invalidateAll leaves 2, and 2 & 2 is nonzero, so listeners
        // and fonts are set; a later setPresenter alone leaves 1, so this block is skipped.
        if ((dirtyFlags & 2L) != 0L) {
            acceptButton.setOnClickListener(mCallbackPrimary);
            ViewStyler.applyButtonFont(acceptButton, "FrutigerNextLTW1G-Light.otf");

            subtitleText.setOnClickListener(mCallbackSecondary);
            ViewStyler.applyTextFont(subtitleText, "FrutigerNextLTW1G-Light.otf");

            ViewStyler.applyTextFont(descriptionText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(headerText, "FrutigerNextLTW1G-Light.otf");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than or-ing it drops a pending bit 1, which executeBindings would
            // ignore anyway.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }
}
