/*
 * Binds the location info screen: it styles two text views, attaches a click listener to the back
 * image and forwards clicks to the presenter. Construction maps six slots, clears the tags,
 * creates the ClickListener with id 1 and calls invalidateAll, which sets bit 4 and schedules
 * executeBindings. setPresenter stores the presenter, marks bit 2, notifies field id 5 and
 * requests a rebind. onClicked reads mPresenter at click time, so a presenter set after the first
 * pass is still used.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.binding.callback.ClickListener;
import ch.telvoro.casacheck.R;
import ch.telvoro.ui.location_info.LocationInfoViewModel;
import ch.telvoro.ui.location_info.NavigateUpListener;

/**
 * Location info binding. Bit 2 records a presenter change and bit 4 a full rebind. executeBindings() checks only
 * bit 4.
 */
public class LocationInfoBindingImpl extends LocationInfoBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The toolbar and web view ids fill slots 4 and 5, and slots 0 to 3 come from tagged views,
     * which gives the array size of 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final TextView mHeaderText;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.webView, 5);
    }

    public LocationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LocationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (Toolbar) bindings[4], (WebView) bindings[5]);

        backImage.setTag(null);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        mHeaderText = (TextView) bindings[1];
        mHeaderText.setTag(null);
        titleText.setTag(null);

        setRootTag(root);
        // The listener must exist before invalidateAll queues the pass that attaches it to the
        // back image.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    private final ConstraintLayout mRootLayout;

    @Override
    public final void onClicked(int id, View view) {
        // A null presenter makes the click a no-op, and the back image field is passed on as the
        // clicked view rather than the view argument.
        NavigateUpListener navigateUpListener = LocationInfoBindingImpl.this.mPresenter;
        boolean handlerNotNull = navigateUpListener != null;
        if (handlerNotNull) {
            navigateUpListener.onNavigateUp(backImage);
        }
    }

    @Override
    public void setViewModel(LocationInfoViewModel viewModel) {
    }

    @Override
    public void setPresenter(NavigateUpListener presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 2 is not checked in executeBindings(), because the click listener picks up the new presenter
            // by itself.
            mDirtyFlags |= 2L;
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Example: after setPresenter alone the flags are 2, and 2 & 4 is 0, so this block is
        // skipped and the pass only clears the flags.
        if ((dirtyFlags & 4L) != 0L) {
            this.backImage.setOnClickListener(this.mCallback);
            ViewStyler.applyTextFont(this.mHeaderText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.titleText, "FrutigerNextLTW1G-Regular.otf");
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
            // Assigning 4 replaces any pending bit 2, which executeBindings does not act on.
            mDirtyFlags = 4L;
        }

        requestRebind();
    }
}
