/*
 * Binds the home screen's views to a HomeViewModel and a HomeClickListener. Setters and LiveData
 * changes set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views whose inputs changed. The error state
 * drives the text and colour of the fourth title. Camera permission drives the address layout's
 * background, the camera icon and the second title. Three ClickListener callbacks route clicks
 * through onClicked, by source id, to whichever handler is set at that moment.
 */
package ch.telvoro.databinding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.casacheck.R;
import ch.telvoro.binding.callback.ClickListener;
import ch.telvoro.ui.custom_views.CustomScrollView;
import ch.telvoro.ui.home.HomeClickListener;
import ch.telvoro.ui.home.HomeViewModel;

public class HomeBindingImpl extends HomeBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Extra view ids that mapBindings looks up and places at slots 9 to 11 of the bindings array;
     * slots 0 to 8 hold the nine views whose tags are cleared below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    sViewsWithIds.put(R.id.linearLayout_ButtonsContainer, 10);
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.imageView_SearchByAddress, 11);
  }

    /**
     * Created once in the constructor; each wraps this binding and a source id (17 is 1, 18 is 2,
     * 19 is 3) that onClicked switches on.
     */
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed local fields: the error-state and camera-allowed LiveData,
    // registered at ids 0 and 1 in executeBindings.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[5]
        , (ImageView) bindings[11]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[10]
        , (CustomScrollView) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (Toolbar) bindings[9]
        );
    this.addressLayout.setTag(null);
    this.pictureLayout.setTag(null);
    this.cameraImage.setTag(null);
    this.settingsImage.setTag(null);
    this.mainScrollView.setTag(null);
    this.title1.setTag(null);
    this.title2.setTag(null);
    this.title3.setTag(null);
    this.title4.setTag(null);
    setRootTag(root);
        // The callbacks must exist before invalidateAll queues the first pass, because that pass
        // installs them as click listeners.
        mCallback19 = new ClickListener(this, 3);
        mCallback17 = new ClickListener(this, 1);
        mCallback18 = new ClickListener(this, 2);
    invalidateAll();
  }

    /**
     * Replaces all pending bits with 0x10, which every mask in executeBindings includes, so every
     * view is rebound.
     */
    @Override
    public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

    /**
     * True from a setter call or field change until the next executeBindings clears the bits.
     */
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
        // No binding variable ids exist here; the variables are set through the typed setters.
        return false;
    }

    /**
     * Routes change notices by the local id each LiveData was registered under in executeBindings:
     * 0 is the error state and 1 is the camera permission.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeHomeViewModelErrorState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
          case 1 :
            return onChangeHomeViewModelCameraAllowed((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
  }
    /**
     * Only fieldId 0 is acted on and sets bit 0x1, so the next pass re-reads just the error state;
     * returning true lets the base class request the rebind.
     */
    private boolean onChangeHomeViewModelErrorState(androidx.lifecycle.MutableLiveData<Boolean> HomeViewModelErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the error-state handler, but marks bit 0x2 for the camera permission.
     */
    private boolean onChangeHomeViewModelCameraAllowed(androidx.lifecycle.MutableLiveData<Boolean> HomeViewModelCameraAllowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads mHomeHandler at click time, so a handler set after binding is used without a rebind;
     * with no handler set, the click is ignored.
     */
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 3 comes from the picture layout's listener and passes that layout to
            // onAddressLookupClick.
            case 3: {
                HomeClickListener homeHandler1 = mHomeHandler;
                if (homeHandler1 != null) {
                    homeHandler1.onAddressLookupClick(pictureLayout);
                }
                break;
            }
            case 1: {
                HomeClickListener homeHandler = mHomeHandler;
                if (homeHandler != null) {
                    homeHandler.onSettingsClick(settingsImage);
                }
                break;
            }
            // Source id 2 comes from the address layout's listener and passes that layout to
            // onPhotoLookupClick.
            case 2: {
                HomeClickListener homeHandler2 = mHomeHandler;
                if (homeHandler2 != null) {
                    homeHandler2.onPhotoLookupClick(addressLayout);
                }
                break;
            }
        }
    }
    /**
     * Bit 0x8 falls in both evaluation masks, so the next pass re-reads both LiveData values and
     * re-registers them against the new model.
     */
    @Override
    public void setHomeViewModel(ch.telvoro.ui.home.HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in no mask that executeBindings tests, so a handler change alone rebinds no view.
     */
    @Override
    public void setHomeHandler(ch.telvoro.ui.home.HomeClickListener HomeHandler) {
        this.mHomeHandler = HomeHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Masks: 0x19 covers the error state (0x1), a new model (0x8) or a full rebind (0x10); 0x1a
     * covers the camera permission (0x2), 0x8 or 0x10. Example: a permission change alone gives
     * 0x2, which matches 0x1a but not 0x19, so only the background, the camera icon and the second
     * title are refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        HomeViewModel homeViewModel = mHomeViewModel;
        int title4TextColor;
        boolean homeViewModelErrorState;
        String title2Text;
        Drawable cameraImageDrawable;
        int addressLayoutBackgroundColor;

        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // Registering at id 0 observes the current model's error-state LiveData, or drops
                // the observation when the model is null; this is what feeds later changes into
                // onFieldChange.
                LiveData homeViewModelErrorStateLive = homeViewModel != null ? homeViewModel.getErrorState() : null;
                updateLiveDataRegistration(0, homeViewModelErrorStateLive);
                // A null LiveData or null value unboxes to false, so a missing model shows the
                // normal text and colour.
                homeViewModelErrorState = ViewDataBinding.safeUnbox(homeViewModelErrorStateLive != null ? (Boolean) homeViewModelErrorStateLive.getValue() : null);
                if (homeViewModelErrorState) {
                    // Bit 0x1000 records the error branch, and the title text choice below reads
                    // it.
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
                title4TextColor = ViewDataBinding.getColorFromResource(title4, homeViewModelErrorState ? R.color.errorColorRed : R.color.textColor);
            } else {
                title4TextColor = 0;
                homeViewModelErrorState = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData homeViewModelCameraAllowedLive = homeViewModel != null ? homeViewModel.getCameraAllowed() : null;
                updateLiveDataRegistration(1, homeViewModelCameraAllowedLive);
                // A null model or value gives false, which selects the not-allowed background, the
                // camera-required icon and the activation text.
                boolean homeViewModelCameraAllowed = ViewDataBinding.safeUnbox(homeViewModelCameraAllowedLive != null ? (Boolean) homeViewModelCameraAllowedLive.getValue() : null);
                if (homeViewModelCameraAllowed) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                addressLayoutBackgroundColor = ViewDataBinding.getColorFromResource(addressLayout, homeViewModelCameraAllowed ? R.color.telvoroColorGreen : R.color.homePhotoCameraNotAllowedColor);
                title2Text = title2.getResources().getString(homeViewModelCameraAllowed ? R.string.camera_click_text : R.string.camera_activation_button_text);
                cameraImageDrawable = ViewDataBinding.getDrawableFromResource(cameraImage, homeViewModelCameraAllowed ? R.drawable.ic_camera : R.drawable.ic_camera_required_white);
            } else {
                cameraImageDrawable = null;
                title2Text = null;
                addressLayoutBackgroundColor = 0;
            }
        } else {
            title4TextColor = 0;
            cameraImageDrawable = null;
            homeViewModelErrorState = false;
            title2Text = null;
            addressLayoutBackgroundColor = 0;
        }
        // in the error state the view model's description is shown, otherwise the default text
        String title4Text = (dirtyFlags & 0x1000L) != 0 && homeViewModel != null ? homeViewModel.getBriefDescription() : null;
        // When the error state is false, the string resource replaces the description. When 0x19
        // did not match, title4 is not written, so the null set here is never shown.
        if ((dirtyFlags & 0x19L) != 0) {
            if (!homeViewModelErrorState) {
                title4Text = title4.getResources().getString(R.string.text_description);
            }
        } else {
            title4Text = null;
        }
        // Runs only on a full rebind, that is, from the constructor or invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addressLayout.setOnClickListener(mCallback18);
            this.pictureLayout.setOnClickListener(mCallback19);
            this.settingsImage.setOnClickListener(mCallback17);
            ViewStyler.applyTextFont(this.title1, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.title2, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.title3, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.title4, "FrutigerNextLTW1G-Light.otf");
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The resolved colour is wrapped in a drawable before it is set as the background.
            ViewBindingAdapter.setBackground(this.addressLayout, Converters.convertColorToDrawable(addressLayoutBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.cameraImage, cameraImageDrawable);
            TextViewBindingAdapter.setText(this.title2, title2Text);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.title4, title4Text);

            this.title4.setTextColor(title4TextColor);
        }
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces the value with
     * 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
