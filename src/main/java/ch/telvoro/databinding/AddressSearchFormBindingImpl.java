/*
 * Binds an address-search layout to an AddressSearchViewModel and an AddressSearchCallbacks
 * presenter. The view model's error message, loading flag and selected address are live data
 * registered at local slots 0, 1 and 2. A change to one of them arrives in onFieldChange, which
 * sets one dirty bit and asks for a rebind. executeBindings then rereads only the values whose
 * bits are set and writes them to the views. Five click listeners share onClicked, which tells
 * them apart by the source id each was built with and forwards to one presenter method per id.
 */
package ch.telvoro.databinding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.binding.callback.ClickListener;
import ch.telvoro.casacheck.R;
import ch.telvoro.mortgage.SelectedAddress;
import ch.telvoro.ui.address_search.AddressSearchCallbacks;
import ch.telvoro.ui.address_search.AddressSearchViewModel;

/**
 * Implements ClickHandler so one onClicked method can serve every ClickListener created in the
 * constructor.
 */
public class AddressSearchFormBindingImpl extends AddressSearchFormBinding implements ClickListener.ClickHandler {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the ids of views that have no binding expressions to their slots, so mapBindings puts
     * them at indices 10 to 14 while the tagged views fill 0 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mapFull, 10);
        sViewsWithIds.put(R.id.imageView_PlaceSearch, 11);
        sViewsWithIds.put(R.id.constraintLayout_PopupRoot, 12);
        sViewsWithIds.put(R.id.guideline2, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
    }
    // views
    private final ConstraintLayout mboundView0;
    // OnClickListener callbacks
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    // dirty flags
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated root and returns 15 slots, placing tagged views by tag index
     * and the views in sViewsWithIds by their mapped index.
     */
    public AddressSearchFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, sViewsWithIds));
    }
    private AddressSearchFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, one per live data registered in
        // executeBindings; each cast takes a view from its slot, so the order must match the
        // superclass constructor's parameters.
        super(bindingComponent, root, 3
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (Guideline) bindings[13]
            , (ImageView) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (Toolbar) bindings[14]
            );
        // Clears the marker tags mapBindings used to find the bound views; setRootTag then links
        // the root view to this binding.
        this.button_AddressSearch_Retry.setTag(null);
        this.constraintLayout_AddressSearch_Idle.setTag(null);
        this.constraintLayout_AddressSearch_Popup_PlaceContainer.setTag(null);
        this.imageView_Go_Arrow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView_AddressSearch_Title.setTag(null);
        this.textView_AdressSearch_Error.setTag(null);
        this.textView_Cancel_Search.setTag(null);
        this.textView_SelectedAddress_Details.setTag(null);
        this.textView_SelectedAddress_Title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Source ids differ from the field numbers and choose the branch in onClicked: mCallback1
        // is id 1 (confirm), mCallback2 id 4 (cancel), mCallback3 id 2 (skip), mCallback4 id 5
        // (view click), mCallback5 id 3 (retry).
        mCallback2 = new ClickListener(this, 4);
        mCallback3 = new ClickListener(this, 2);
        mCallback4 = new ClickListener(this, 5);
        mCallback5 = new ClickListener(this, 3);
        // Ends by requesting a full rebind, so the first executeBindings attaches listeners and
        // fonts and reads every live data value.
        invalidateAll();
    }
    /**
     * Replaces all bits with 0x20 alone; mDirtyFlags starts at -1 only until the constructor calls
     * this. Every mask in executeBindings contains 0x20, so all views are rewritten.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running the
        // bindings here.
        requestRebind();
    }
    /**
     * True while any dirty bit waits for executeBindings, which clears all bits at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Reached through onFieldChange for slot 0. Only fieldId 0, a change of the live data value,
     * sets bit 0x1 and returns true to ask for a rebind; any other fieldId is ignored.
     */
    private boolean onErrorMessageChanged(MutableLiveData<String> ViewModelErrorMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Follows the same pattern for slot 1: bit 0x2 makes executeBindings reread the loading flag
     * and redo the idle container's visibility and the controls' clickability.
     */
    private boolean onLoadingChanged(MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Follows the same pattern for slot 2: bit 0x4 leads to a new title text.
     */
    private boolean onAddressChanged(MutableLiveData<SelectedAddress> ViewModelAddress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variable ids exist here; the variables are set through the typed setters.
        return false;
    }

    /**
     * Dispatches on the slot passed to updateLiveDataRegistration in executeBindings (0 error, 1
     * loading, 2 address). An unknown slot returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorMessageChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onLoadingChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onAddressChanged((MutableLiveData<SelectedAddress>) object, fieldId);
        }
        return false;
    }
    /**
     * No mask in executeBindings tests 0x8, so a new presenter changes no view. onClicked reads
     * mPresenter at click time, so the new presenter is used on the next click. The bit still
     * keeps hasPendingBindings true until the next pass.
     */
    @Override
    public void setPresenter(AddressSearchCallbacks Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x10 lies in the masks of all three live data, so a new view model makes executeBindings
     * call each getter again and move the slot registrations to the new live data.
     */
    @Override
    public void setViewModel(AddressSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    // dirty flags: 0x1-0x4 the view model's live data, 0x8 presenter, 0x10 view model, 0x20 full rebind
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared together under the lock, so a change signalled during
        // this pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressSearchViewModel viewModel = mViewModel;
        java.lang.String viewModelLabelValue = null;
        boolean notAndroidSafeUnboxViewModelFlag2 = false;
        int viewModelFlag2VISIBLEViewModelFlag2 = 0;
        java.lang.String viewModelAddressText = null;
        java.lang.String textViewAddressSearchTitleText = null;

        // 0x37 joins the three live data bits with the view model and full-rebind bits. For
        // example, a presenter-only change with flags 0x8 matches none of them, so no live data is
        // read and no view is touched.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<String> viewModelLabel = null;
                if (viewModel != null) {
                    viewModelLabel = viewModel.getErrorMessage();
                }
                // Registers slot 0 before reading its value, so later changes return as
                // onErrorMessageChanged. A null live data, as when there is no view model, drops
                // the earlier registration and leaves the error text null.
                updateLiveDataRegistration(0, viewModelLabel);

                if (viewModelLabel != null) {
                    viewModelLabelValue = viewModelLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> viewModelFlag2 = null;
                if (viewModel != null) {
                    viewModelFlag2 = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelFlag2);

                // safeUnbox turns a null Boolean, from a missing view model or an unset value,
                // into false, so the screen then counts as not loading.
                boolean androidSafeUnboxViewModelFlag2 = ViewDataBinding.safeUnbox(viewModelFlag2 != null ? viewModelFlag2.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    if ((androidSafeUnboxViewModelFlag2)) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }
                // Example: loading true gives VISIBLE for the idle container and false for
                // clickability and focus. Loading false or null gives GONE and true, so the search
                // controls respond only when not loading.
                notAndroidSafeUnboxViewModelFlag2 = !androidSafeUnboxViewModelFlag2;
                viewModelFlag2VISIBLEViewModelFlag2 = androidSafeUnboxViewModelFlag2? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<SelectedAddress> viewModelAddress = null;
                if (viewModel != null) {
                    viewModelAddress = viewModel.getSelectedAddress();
                }
                // Registers slot 2 before reading; a null address, a null live data or a missing
                // view model all leave viewModelAddressText null.
                updateLiveDataRegistration(2, viewModelAddress);

                SelectedAddress viewModelAddressValue = null;
                if (viewModelAddress != null) {
                    viewModelAddressValue = viewModelAddress.getValue();
                }
                if (viewModelAddressValue != null) {
                    viewModelAddressText = viewModelAddressValue.getLongAddress();
                }

                // TextUtils.isEmpty is true for both null and "", so a missing address and a blank
                // long address both select the prompt string.
                boolean viewModelAddressEmpty = TextUtils.isEmpty(viewModelAddressText);
                if ((dirtyFlags & 0x34L) != 0) {
                    if ((viewModelAddressEmpty)) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // an empty address shows the search prompt instead
                textViewAddressSearchTitleText = viewModelAddressEmpty ? this.textView_AddressSearch_Title.getResources().getString(R.string.search_address) : viewModelAddressText;
            }
        }
        // Only a full rebind runs this block, because none of it depends on the view model. The
        // retry button gets source id 3 and the cancel text id 4, and ViewStyler applies a named
        // font file to each view.
        if ((dirtyFlags & 0x20L) != 0) {
            this.button_AddressSearch_Retry.setOnClickListener(mCallback5);
            ViewStyler.applyButtonFont(this.button_AddressSearch_Retry, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.textView_AddressSearch_Title, "FrutigerNextLTW1G-Regular.otf");
            ViewStyler.applyTextFont(this.textView_AdressSearch_Error, "FrutigerNextLTW1G-Light.otf");
            this.textView_Cancel_Search.setOnClickListener(mCallback2);
            ViewStyler.applyTextFont(this.textView_Cancel_Search, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.textView_SelectedAddress_Details, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.textView_SelectedAddress_Title, "FrutigerNextLTW1G-Light.otf");
        }
        // setOnClick attaches the listener and sets clickable from the flag. While loading, the
        // place container, arrow and title therefore keep their listeners but take no clicks, and
        // the title also stops being focusable.
        if ((dirtyFlags & 0x32L) != 0) {
            this.constraintLayout_AddressSearch_Idle.setVisibility(viewModelFlag2VISIBLEViewModelFlag2);
            ViewBindingAdapter.setOnClick(this.constraintLayout_AddressSearch_Popup_PlaceContainer, mCallback4, notAndroidSafeUnboxViewModelFlag2);
            ViewBindingAdapter.setOnClick(this.imageView_Go_Arrow, mCallback1, notAndroidSafeUnboxViewModelFlag2);
            this.textView_AddressSearch_Title.setFocusable(notAndroidSafeUnboxViewModelFlag2);
            ViewBindingAdapter.setOnClick(this.textView_AddressSearch_Title, mCallback3, notAndroidSafeUnboxViewModelFlag2);
        }
        // The title is rewritten only when the address, the view model or a full rebind calls for
        // it, so a change to loading alone leaves the text as it is.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.textView_AddressSearch_Title, textViewAddressSearchTitleText);
        }
        // A null message, for example with no view model, clears the error text.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.textView_AdressSearch_Error, viewModelLabelValue);
        }
    }
    // callback implementations
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // presenter
        AddressSearchCallbacks presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // sourceId is the id given to each ClickListener in the constructor. The presenter is read
        // once into a local, so each branch checks and calls the same instance. A click without a
        // presenter does nothing, and ids outside 1 to 5 make no call.
        switch(sourceId) {
            // Id 1 comes from the arrow image.
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onConfirm();
                }
                break;
            }
            // Id 2 comes from the title text, which calls onSkip.
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onSkip();
                }
                break;
            }
            // Id 3 comes from the retry button.
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onRetry();
                }
                break;
            }
            // Id 4 comes from the cancel text.
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onCancel();
                }
                break;
            }
            // Id 5 comes from the place container itself, so the view passed to onViewClick is the
            // one that was clicked.
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onViewClick(this.constraintLayout_AddressSearch_Popup_PlaceContainer);
                }
                break;
            }
        }
    }
}
