/*
 * Runs the property estimate screen: a data-bound form driven by an EstimateViewModel, a small
 * static map with one marker at the address, and a set of reused popups for loading, results and
 * errors. onCreate must run first, because it builds the view model from either the navigation
 * arguments or the JSON saved by onSaveInstanceState. onCreateView then binds that view model, and
 * initViews wires the photo, map, touch and scroll handling. Network results come back through the
 * EstimateListener and view callbacks. A 401 hands the request reason ("reAppraisal" or "report")
 * to a PriceFetcher, whose callback repeats the same request on 200. Analytics actions go through
 * MobileCore and are sent at most once per fragment instance.
 */
package ch.telvoro.ui.estimate;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import ch.telvoro.MainActivity;
import ch.telvoro.adapters.YearSpinnerAdapter;
import ch.telvoro.casacheck.R;
import ch.telvoro.dialogs.LoadingDialogFragment;
import ch.telvoro.dialogs.NoInternetDialogFragment;
import ch.telvoro.dialogs.SuccessDialogFragment;
import ch.telvoro.dialogs.TooltipDialogFragment;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.databinding.EstimateBinding;
import ch.telvoro.databinding.MarkerRegularBindingBase;
import ch.telvoro.mortgage.AppConfig;
import ch.telvoro.mortgage.PropertyInfo;
import ch.telvoro.mortgage.RealEstateDetails;
import ch.telvoro.mortgage.SelectedAddress;
import ch.telvoro.ui.address_search.AddressSearchViewModel;
import ch.telvoro.utils.app_utils.AppUtils;
import ch.telvoro.utils.app_utils.NetworkChecker;
import ch.telvoro.utils.app_utils.PriceFetcher;

import com.adobe.marketing.mobile.MobileCore;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Objects;

public class EstimateFragment extends Fragment
        implements OnMapReadyCallback, EstimateViewCallbacks, EstimateViewModel.EstimateListener, PopupDismissListener,
        NoInternetDialogFragment.NoInternetDialogListener {
    /**
     * A single shared instance, shown for status code 1 and when there is no connectivity; every
     * show first checks that its dialog is not already showing.
     */
    private final NoInternetDialogFragment pendingPopup = new NoInternetDialogFragment();
    /**
     * Loading popup for estimate requests. showErrorPopup swaps its content in place rather than
     * opening a new dialog.
     */
    private final LoadingDialogFragment reAppraisingPopup = new LoadingDialogFragment();
    /**
     * Loading popup for report sending; showSuccessPopup and showFailurePopup later replace its
     * content with a timed result message.
     */
    private final LoadingDialogFragment resultPopup = new LoadingDialogFragment();
    private final SuccessDialogFragment loadingPopup = new SuccessDialogFragment();
    private final SuccessDialogFragment sendingPopup = new SuccessDialogFragment();
    private final TooltipDialogFragment webPopup = new TooltipDialogFragment();
    /**
     * Parses the appraisal JSON from the navigation arguments and round-trips PropertyInfo through
     * the saved-state bundle.
     */
    private final com.google.gson.Gson jsonHelper = new com.google.gson.Gson();
    /**
     * Built in initViews, added to the scroll view in onResume and removed in onPause, so it is
     * attached only while the fragment is resumed.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private GoogleMap googleMap;
    private EstimateViewModel estimatePresenter;
    private EstimateBinding layoutBinding;
    private AppConfig appSettings;
    private AddressSearchViewModel addressViewModel;
    /**
     * Base64 image string from preferences; when it is non-null it takes priority over the
     * category default images in loadSavedPhoto and showCategoryImage.
     */
    private String savedPhoto;
    private View rootView;
    /**
     * Guards the "object-first-modified" action so it is tracked at most once by either
     * showEstimate or showSavedEstimate.
     */
    private boolean objectEventSent = false;
    /**
     * Guards the "affordability-first-modified" action in onAffordabilityRecalculated.
     */
    private boolean affordabilityEventSent = false;
    /**
     * The first recalculation is treated as the initial load and skipped, so only later edits
     * count as an affordability change.
     */
    private boolean isFirstAffordabilityEvent = true;
    /**
     * Retry helper for 401 responses; its callback in initMessageDialog decides whether to repeat
     * an estimate request or a report send.
     */
    private PriceFetcher messageDialog;
    private PropertyInfo estimateData;
    /**
     * Created in onActivityCreated; both info-click handlers call it, so they must not run before
     * that point.
     */
    private NetworkChecker connectivityChecker;
    /**
     * Loaded once in initViews and shared by every field that shakeField animates.
     */
    private Animation shakeAnimation;

    @Override
    public void onRetry() {
        // Called from the pending popup's retry, through the listener set in showPendingPopup; it
        // uses the same reset-then-refresh pair as the scroll listener.
        estimatePresenter.resetUiState();
        estimatePresenter.refreshUiState();
    }

    private void registerScrollListener() {

        layoutBinding.scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

    }

    private void unregisterScrollListener() {

        layoutBinding.scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);

    }

    private void dismissReAppraisingPopup() {

        // Does nothing once the fragment is detached. The showing check lets the many success and
        // error paths call this whatever the popup's current state is.
        if (getContext() != null) {
            if (reAppraisingPopup.getDialog() != null && reAppraisingPopup.getDialog().isShowing()) {
                reAppraisingPopup.dismiss();
            }
        }

    }

    private void dismissResultPopup() {

        if (resultPopup.getDialog() != null && resultPopup.getDialog().isShowing()) {
            resultPopup.dismiss();
        }

    }

    private void initViews() {

        // rootView must be set before setupTouchListener and createScrollListener, because both
        // use it.
        rootView = layoutBinding.getRoot();
        shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        // appSettings supplies the map zoom level in addMarker and the auto-dismiss delay for the
        // timed popups.
        appSettings = AppPreferences.getDefaultParameters(getContext());
        // Reads estimatePresenter.getSelectedOption(), so the view model must already be set up in
        // onCreate.
        loadSavedPhoto();
        setupMap();
        initMessageDialog();
        setupTouchListener();
        createScrollListener();

    }

    private void createScrollListener() {

        scrollListener = () -> {
            // Any scroll resets and refreshes the UI state, removes focus from all five edit
            // fields and hides the keyboard, which ends any edit that was in progress.
            estimatePresenter.resetUiState();
            estimatePresenter.refreshUiState();
            layoutBinding.extraEditText.clearFocus();
            layoutBinding.rateEditText.clearFocus();
            layoutBinding.feeEditText.clearFocus();
            layoutBinding.amountEditText.clearFocus();
            layoutBinding.termEditText.clearFocus();
            AppUtils.hideKeyboard(getContext(), rootView);
        };

    }

    private void initMessageDialog() {

        messageDialog = new PriceFetcher(getContext());
        // Reacts to the status code returned for a pending "reAppraisal" or "report" request
        messageDialog.setCallback((reason, statusCode) -> {
            // Status 200 means the session was renewed: the new key goes into the view model and
            // the original request is sent again. Every other code first undoes the UI for the
            // matching reason and then shows a follow-up. For example, "report" with 429 makes the
            // submit button clickable again, dismisses resultPopup and opens the usage-limit
            // dialog. A reason that matches neither case skips the undo step but still gets the
            // follow-up.
            switch (statusCode) {
                case 1:
                    switch (reason) {
                        case "reAppraisal":
                            dismissReAppraisingPopup();
                            break;
                        case "report":
                            layoutBinding.submitButton.setClickable(true);
                            dismissResultPopup();
                            break;
                    }
                    showPendingPopup();
                    break;
                case 200:
                    estimatePresenter.setAuthToken(AppPreferences.getSessionKey(getContext()));
                    switch (reason) {
                        case "reAppraisal":
                            estimatePresenter.scheduleEstimateRequest();
                            break;
                        case "report":
                            estimatePresenter.sendReport();
                            break;
                    }
                    break;
                // Goes to registration without dismissing the loading popups or re-enabling the
                // submit button.
                case 401:
                    if (getContext() != null) {
                        AppUtils.navigateToRegistration(getContext());
                    }
                    break;
                case 429:
                    switch (reason) {
                        case "reAppraisal":
                            dismissReAppraisingPopup();
                            break;
                        case "report":
                            layoutBinding.submitButton.setClickable(true);
                            dismissResultPopup();
                            break;
                    }
                    if (getContext() != null) {
                        AppUtils.showUsageLimitDialog(getContext());
                    }
                    break;
                // 500 and unknown codes are handled the same way: the popup for the reason is
                // dismissed and a retry dialog is shown for that reason.
                case 500:
                    switch (reason) {
                        case "reAppraisal":
                            dismissReAppraisingPopup();
                            break;
                        case "report":
                            layoutBinding.submitButton.setClickable(true);
                            dismissResultPopup();
                            break;
                    }
                    if (getContext() != null) {
                        showRetryDialog(getContext(), reason);
                    }
                    break;
                default:
                    switch (reason) {
                        case "reAppraisal":
                            dismissReAppraisingPopup();
                            break;
                        case "report":
                            layoutBinding.submitButton.setClickable(true);
                            dismissResultPopup();
                            break;
                    }
                    if (getContext() != null) {
                        showRetryDialog(getContext(), reason);
                    }
                    break;
            }
        });

    }

    private void setupMap() {

        if (getActivity() != null) {
            // Looks for an existing map fragment by container id in the activity's fragment
            // manager. Only when none is found is a new one added through the child manager and
            // the map requested, which later calls back onMapReady.
            SupportMapFragment mapFragment =
                    (SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.map_Small);
            if (mapFragment == null) {
                mapFragment = SupportMapFragment.newInstance();
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.add(R.id.map_Small, mapFragment);
                ft.commit();
                mapFragment.getMapAsync(this);
            }
        }

    }

    private void observeAddress() {

        // The address view model is scoped to the activity, so an observer from an earlier
        // instance may still be attached; the check stops a second one being added.
        if (!addressViewModel.getSearchResult().hasObservers()) {
            addressViewModel.getSearchResult().observe(this, selectedAddress -> {
                // requireNonNull throws if a null address is posted. Empty addresses are ignored.
                if (Objects.requireNonNull(selectedAddress).isEmpty()) {
                    return;
                }
                // An address equal to the initial one is ignored, so coming back with an unchanged
                // address does not count as a change.
                if (selectedAddress.equals(estimatePresenter.getInitialEstimateLiveData().getValue())) {
                    return;
                }
                estimatePresenter.publishAddress(selectedAddress);
                if (getActivity() != null && estimatePresenter.getAddressLatLng() != null) {
                    ((MainActivity) getActivity()).setSelectedLocation(
                            estimatePresenter.getAddressLatLng().latitude,
                            estimatePresenter.getAddressLatLng().longitude);
                }
                estimatePresenter.markAddressChanged();
            });
        }

    }

    private void loadSavedPhoto() {

        // A stored Base64 photo wins. Otherwise option 5 or 6 selects a default drawable, and any
        // other option leaves the layout's image as it is.
        savedPhoto = AppPreferences.getSnap(getContext());
        if (savedPhoto != null) {
            Bitmap imageBitmap = decodeBase64Image(savedPhoto);
            layoutBinding.propertyPhoto.setImageBitmap(imageBitmap);
        } else {
            if (estimatePresenter.getSelectedOption() == 5) {
                layoutBinding.propertyPhoto.setImageResource(R.drawable.image_single_family_home_default);
            } else if (estimatePresenter.getSelectedOption() == 6) {
                layoutBinding.propertyPhoto.setImageResource(R.drawable.image_condominium_default);
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener() {

        // Hides the keyboard while the user drags across the screen
        rootView.setOnTouchListener((v, event) -> {

            // Only ACTION_MOVE is handled and consumed by returning true; every other action
            // returns false so the touch passes on.
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    InputMethodManager inputMethodManager = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null && getActivity().getCurrentFocus() != null) {
                        inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }

                    View focusedView = Objects.requireNonNull(getActivity()).getCurrentFocus();
                    if (focusedView != null) {
                        if (event.getAction() == MotionEvent.ACTION_UP ||
                                event.getAction() == MotionEvent.ACTION_MOVE) {
                            if (focusedView instanceof EditText && !focusedView.getClass().getName().startsWith("android.webkit.")) {
                                int[] srcCoordinates = new int[2];
                                focusedView.getLocationOnScreen(srcCoordinates);

                                // Turns raw screen coordinates into the focused view's parent
                                // coordinates. With the field at screen x 100 and left 40 in its
                                // parent, a touch at rawX 130 maps to 70, which lies inside the
                                // field's horizontal bounds.
                                float eventRawXLeftMargin = event.getRawX() + focusedView.getLeft() - srcCoordinates[0];
                                float eventRawYTopMargin = event.getRawY() + focusedView.getTop() - srcCoordinates[1];

                                // When the drag point lies outside the focused field's bounds, the
                                // keyboard is hidden using the decor view's window token.
                                if (eventRawXLeftMargin < focusedView.getLeft() || eventRawXLeftMargin > focusedView.getRight() || eventRawYTopMargin < focusedView.getTop() || eventRawYTopMargin > focusedView.getBottom()) {
                                    if (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
                                        if (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
                                            ((InputMethodManager) Objects
                                                    .requireNonNull(getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)))
                                                    .hideSoftInputFromWindow(getActivity()
                                                            .getWindow()
                                                            .getDecorView()
                                                            .getApplicationWindowToken(), 0);
                                        }
                                    }
                                }


                            }
                        }
                    }

                    return true;

            }
            return false;
        });

    }

    private void showPendingPopup() {

        // An IllegalStateException from show, for example after the state has been saved, is
        // swallowed, so the popup is simply skipped.
        try {
            if (pendingPopup.getDialog() == null || (pendingPopup.getDialog() != null && !pendingPopup.getDialog().isShowing())) {
                // Registers this fragment so that the popup's retry reaches onRetry.
                pendingPopup.setListener(this);
                if (getFragmentManager() != null) {
                    pendingPopup.show(getFragmentManager(), EstimateFragment.class.getSimpleName());
                }
            }
        } catch (IllegalStateException ignored) {
        }

    }

    private void showReAppraisingPopup() {

        if (getContext() != null) {
            // The message argument is set before show. The isStateSaved check skips showing after
            // onSaveInstanceState, when a fragment transaction would throw.
            if (reAppraisingPopup.getDialog() == null || (reAppraisingPopup.getDialog() != null && !reAppraisingPopup.getDialog().isShowing())) {
                Bundle args = new Bundle();
                args.putString("PopupMessage", getResources().getString(R.string.re_appraising));
                reAppraisingPopup.setArguments(args);
                if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
                    reAppraisingPopup.show(getFragmentManager(), EstimateFragment.class.getSimpleName());
                }
            }
        }

    }

    private void showEmailSentMessage() {

        showSuccessPopup(getResources().getString(R.string.email_sent_successfully));

    }

    private void showSendingPopup() {

        // Sets resultPopup to "sending" text; the success or failure popup later swaps the content
        // of this same instance.
        Bundle args = new Bundle();
        args.putString("PopupMessage", getResources().getString(R.string.sending));
        resultPopup.setArguments(args);
        if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
            resultPopup.show(getFragmentManager(), EstimateFragment.class.getSimpleName());
        }

    }

    private void addMarker(double lat, double lon, String text) {

        // Renders the marker layout to a bitmap: it measures with UNSPECIFIED so the layout takes
        // its natural size, lays it out at that size and reads back the drawing cache.
        MarkerRegularBindingBase customMarkerView = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.layout_custom_map_marker_white, null,
                false);
        customMarkerView.textView.setText(text);
        customMarkerView.rootLayout.setDrawingCacheEnabled(true);
        customMarkerView.rootLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        customMarkerView.rootLayout.layout(0, 0, customMarkerView.rootLayout.getMeasuredWidth(), customMarkerView.rootLayout.getMeasuredHeight());
        customMarkerView.rootLayout.buildDrawingCache(true);

        Bitmap returnedBitmap = customMarkerView.rootLayout.getDrawingCache();

        // Clearing the map first keeps exactly one marker. This method needs googleMap and
        // appSettings to be set.
        googleMap.clear();
        // An anchor of (0.05, 1.0) puts the point near the left end of the bitmap's bottom edge on
        // the coordinate.
        googleMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).icon(BitmapDescriptorFactory.fromBitmap(returnedBitmap)).anchor(0.05f, 1.0f));
        LatLng cameraPosition = new LatLng(lat, lon);
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(cameraPosition);
        builder.zoom(appSettings.getMapZoomLevel());
        // Moves the camera to the marker at the configured zoom in a 100 ms animation.
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()), 100, null);

    }

    private void showRetryDialog(Context mContext, String reason) {

        AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(mContext);
        errorDialogBuilder.setTitle(mContext.getResources().getString(R.string.failed));
        errorDialogBuilder.setMessage(mContext.getResources().getString(R.string.failed_to_send_your_appraisal));
        errorDialogBuilder.setPositiveButton(mContext.getResources().getString(R.string.retry),
                (dialog, which) -> {
                    // The reason "reAppraisal" repeats the estimate request; any other reason is
                    // treated as a report send. Each one shows its loading popup first.
                    if (reason.equals("reAppraisal")) {
                        showReAppraisingPopup();
                        estimatePresenter.scheduleEstimateRequest();
                    } else {
                        showSendingPopup();
                        estimatePresenter.sendReport();
                    }
                });
        errorDialogBuilder.setNegativeButton(mContext.getResources().getString(R.string.cancel),
                (dialog, id) -> dialog.dismiss());
        // requireNonNull throws if the fragment has already been detached from its activity.
        if (!Objects.requireNonNull(getActivity()).isFinishing()) {
            errorDialogBuilder.show();
        }

    }

    private void hideKeyboard(TextView someTextView) {

        if (getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(someTextView.getWindowToken(), 0);
            }
        }

    }

    private Bitmap decodeBase64Image(String base64Image) {

        // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
        // returns null if the bytes are not an image, and setImageBitmap then shows no image.
        byte[] decodedString = Base64.decode(base64Image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

    }

    private void showErrorPopup(String msg) {

        Bundle args = new Bundle();
        args.putString("PopupMessage", msg);
        args.putInt("PopupDrawableID", R.drawable.ic_action_not_done);
        // Switches the loading popup that is already showing over to error content instead of
        // opening a new dialog.
        reAppraisingPopup.showPopupContent(args);

        // The Handler is bound to the looper of the calling thread, so the dismiss runs on that
        // thread after the delay.
        Handler handler = new Handler();
        Runnable runnable = () -> {
            if (reAppraisingPopup.isVisible()) {
                reAppraisingPopup.dismiss();
            }
        };
        // The configured value is whole seconds as a string: "3" gives a 3000 ms delay. A
        // non-numeric value throws NumberFormatException.
        handler.postDelayed(runnable, Integer.parseInt(appSettings.getAlertDismissDelayInSeconds()) * 1000);
        // If the popup is closed first, this listener cancels the pending runnable so that it does
        // not fire later.
        reAppraisingPopup.setListener(() -> handler.removeCallbacks(runnable));

    }

    private void showFailurePopup(String msg) {

        Bundle args = new Bundle();
        args.putString("PopupMessage", msg);
        args.putInt("PopupDrawableID", R.drawable.ic_action_not_done);
        // Same timed pattern as showErrorPopup, but on resultPopup, which carries report sending.
        resultPopup.showPopupContent(args);

        Handler handler = new Handler();
        Runnable runnable = () -> {
            if (resultPopup.isVisible()) {
                resultPopup.dismiss();
            }
        };
        handler.postDelayed(runnable, Integer.parseInt(appSettings.getAlertDismissDelayInSeconds()) * 1000);
        resultPopup.setListener(() -> handler.removeCallbacks(runnable));

    }

    /**
     * Same timing as the failure popup.
     */
    private void showSuccessPopup(String msg) {

        // The done icon is the only difference from showFailurePopup.
        Bundle args = new Bundle();
        args.putString("PopupMessage", msg);
        args.putInt("PopupDrawableID", R.drawable.ic_action_done);
        resultPopup.showPopupContent(args);

        Handler handler = new Handler();
        Runnable runnable = () -> {
            if (resultPopup.isVisible()) {
                resultPopup.dismiss();
            }
        };
        handler.postDelayed(runnable, Integer.parseInt(appSettings.getAlertDismissDelayInSeconds()) * 1000);
        resultPopup.setListener(() -> handler.removeCallbacks(runnable));
    }

    @Override
    public void showCategoryImage(int id) {

        // Same fallback as loadSavedPhoto; a stored photo is never replaced by a category default.
        if (savedPhoto == null) {
            if (id == 5) {
                layoutBinding.propertyPhoto.setImageResource(R.drawable.image_single_family_home_default);
            } else if (id == 6) {
                layoutBinding.propertyPhoto.setImageResource(R.drawable.image_condominium_default);
            }

        }

    }

    @Override
    public void onInputCommitted(TextView someTextView) {

        hideKeyboard(someTextView);

    }

    @Override
    public void showEstimate(RealEstateDetails estimate) {

        // The first estimate result tracks the analytics action once. The loading popup is then
        // closed before the response is applied.
        if (!objectEventSent) {
            objectEventSent = true;
            MobileCore.trackAction("object-first-modified", null);
        }
        dismissReAppraisingPopup();
        estimatePresenter.applyEstimateResponse(estimate);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.googleMap = googleMap;
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // All gestures are turned off, so the map is only a static preview. If the map becomes
        // ready later, onStart places the marker again.
        this.googleMap.getUiSettings().setAllGesturesEnabled(false);
        if (estimatePresenter.getAddressLatLng() != null) {
            addMarker(estimatePresenter.getAddressLatLng().latitude,
                    estimatePresenter.getAddressLatLng().longitude,
                    estimatePresenter.getShortAddress());
        }

    }

    @Override
    public void onInfoOneClicked() {

        estimatePresenter.resetUiState();
        if (connectivityChecker.hasInternet()) {
            // Passes the key string under "urlToLoad" and hands this fragment to the popup. This
            // fragment implements PopupDismissListener, so the popup can call
            // closeAffordabilityPopup. When offline, the pending popup is shown instead.
            if (webPopup.getDialog() == null || (webPopup.getDialog() != null && !webPopup.getDialog().isShowing())) {
                if (getFragmentManager() != null) {
                    Bundle args = new Bundle();
                    args.putString("urlToLoad", "affordabilityUrl");
                    webPopup.setArguments(args);
                    webPopup.setEstimate(EstimateFragment.this);
                    webPopup.show(getFragmentManager(), EstimateFragment.class.getSimpleName());
                }
            }
        } else {
            showPendingPopup();
        }

    }

    @Override
    public void showError(int statusCode) {

        // Handles report errors. The submit button is re-enabled in every case, undoing the
        // disable in onSubmitClicked.
        layoutBinding.submitButton.setClickable(true);
        switch (statusCode) {
            case 1:
                dismissResultPopup();
                showPendingPopup();
                break;
            case 401:
                // resultPopup stays open while the PriceFetcher renews the session; its callback
                // then calls sendReport again or cleans up.
                messageDialog.requestPrice("report");
                break;
            case 429:
                showFailurePopup(getResources().getString(R.string.usage_limit_exceeded_try_again_tomorrow));
                break;
            default:
                dismissResultPopup();
                if (getContext() != null) {
                    showRetryDialog(getContext(), "report");
                }
                break;
        }

    }

    @Override
    public void showSavedEstimate(RealEstateDetails estimate) {

        // Unlike showEstimate, a saved report counts as the first object modification only when
        // the view model reports object changes.
        if (estimatePresenter.hasObjectChanges() && !objectEventSent) {
            objectEventSent = true;
            MobileCore.trackAction("object-first-modified", null);
        }
        layoutBinding.submitButton.setClickable(true);
        showEmailSentMessage();
        estimatePresenter.applyEstimateResponse(estimate);

    }

    @Override
    public void shakeField(String fieldName) {

        // Maps field names from the response onto the edit texts; an unknown name does nothing.
        switch (fieldName) {
            case "parcelArea":
                layoutBinding.feeEditText.setAnimation(shakeAnimation);
                layoutBinding.feeEditText.startAnimation(shakeAnimation);
                break;
            case "netLivingArea":
                layoutBinding.rateEditText.setAnimation(shakeAnimation);
                layoutBinding.rateEditText.startAnimation(shakeAnimation);
                break;
            case "rooms":
                layoutBinding.extraEditText.setAnimation(shakeAnimation);
                layoutBinding.extraEditText.startAnimation(shakeAnimation);
                break;
            case "annualIncome":
                layoutBinding.amountEditText.setAnimation(shakeAnimation);
                layoutBinding.amountEditText.startAnimation(shakeAnimation);
                break;
            case "equity":
                layoutBinding.termEditText.setAnimation(shakeAnimation);
                layoutBinding.termEditText.startAnimation(shakeAnimation);
                break;
        }

    }

    @Override
    public void showDetails(View view) {

        // Navigates to the settings screen with the current estimate's real estate id.
        EstimateFragmentDirections.ActionEstimateFragmentToSettingsFragment actionEstimateFragmentToSettingsFragment =
                EstimateFragmentDirections.actionEstimateFragmentToSettingsFragment(estimatePresenter.getEstimate().getRealEstateId());
        androidx.navigation.Navigation.findNavController(view).navigate(actionEstimateFragmentToSettingsFragment);

    }

    @Override
    public void showLoading() {

        showReAppraisingPopup();

    }

    @Override
    public void onAffordabilityRecalculated() {

        if (isFirstAffordabilityEvent) {
            isFirstAffordabilityEvent = false;
        } else {
            // After the skipped first recalculation, the action is tracked once, and only when the
            // view model has pending changes.
            if (estimatePresenter.hasPendingChanges() && !affordabilityEventSent) {
                affordabilityEventSent = true;
                MobileCore.trackAction("affordability-first-modified", null);
            }
        }

    }

    @Override
    public void hideProgress() {

        dismissReAppraisingPopup();

    }

    @Override
    public void showErrorCode(int statusCode) {

        // Counterpart of showError for estimate requests; each branch closes or changes
        // reAppraisingPopup rather than resultPopup.
        switch (statusCode) {
            case 1:
                dismissReAppraisingPopup();
                showPendingPopup();
                break;
            case 401:
                // The PriceFetcher callback repeats scheduleEstimateRequest on 200.
                messageDialog.requestPrice("reAppraisal");
                break;
            case 429:
                showErrorPopup(getResources().getString(R.string.usage_limit_exceeded_try_again_tomorrow));
                break;
            default:
                dismissReAppraisingPopup();
                if (getContext() != null) {
                    showRetryDialog(getContext(), "reAppraisal");
                }
                break;
        }

    }

    @Override
    public void onInfoThreeClicked() {

        // Same flow as onInfoOneClicked with a different key, but here the arguments are set
        // before the showing check.
        estimatePresenter.resetUiState();
        if (connectivityChecker.hasInternet()) {
            Bundle args = new Bundle();
            args.putString("urlToLoad", "loanToValueUrl");
            webPopup.setArguments(args);
            webPopup.setEstimate(EstimateFragment.this);
            if (webPopup.getDialog() == null || (webPopup.getDialog() != null && !webPopup.getDialog().isShowing())) {
                if (getFragmentManager() != null) {
                    webPopup.show(getFragmentManager(), EstimateFragment.class.getSimpleName());
                }
            }
        } else {
            showPendingPopup();
        }

    }

    @Override
    public void onSubmitClicked() {

        // Order of steps: track the send, close any estimate popup, and disable submit so repeat
        // taps are blocked until showSavedEstimate or an error path enables it again. Then reset
        // the UI, show the sending popup and send.
        HashMap<String, String> properties = new HashMap<>();
        properties.put("language", AppUtils.getLocaleCantonTag());
        MobileCore.trackAction("sendReport-estimate", properties);
        dismissReAppraisingPopup();
        layoutBinding.submitButton.setClickable(false);
        estimatePresenter.resetUiState();

        showSendingPopup();

        estimatePresenter.sendReport();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Must be ready before either info-click handler can run.
        connectivityChecker = new NetworkChecker(getContext());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The view model is created directly, not through ViewModelProviders, so it does not
        // survive recreation; its state is carried across by the "estimateData" JSON instead.
        estimatePresenter = new EstimateViewModel();
        if (getActivity() != null) {
            // Activity-scoped, so it shares the selected address with the address search screen.
            addressViewModel = ViewModelProviders.of(getActivity()).get(AddressSearchViewModel.class);
            addressViewModel.ensureSelectedAddress();
        }
        estimatePresenter.setListener(this);
        estimatePresenter.setConfig(AppPreferences.getDefaultParameters(getContext()));
        estimatePresenter.setAuthToken(AppPreferences.getSessionKey(getContext()));
        estimatePresenter.initializeUiState();
        estimatePresenter.ensureInitialEstimate();
        // On a fresh start the appraisal JSON and the coordinates come from the navigation
        // arguments. parseDouble throws NumberFormatException on a coordinate that is not numeric.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                RealEstateDetails realEstateDetails = jsonHelper.fromJson(EstimateFragmentArgs.fromBundle(args)
                                .getDefaultAppraisal(),
                        RealEstateDetails.class);
                estimatePresenter.applyEstimateResponse(realEstateDetails);
                estimatePresenter.notifyMapLocation(Double.parseDouble(EstimateFragmentArgs.fromBundle(args)
                                .getLatitude()),
                        Double.parseDouble(EstimateFragmentArgs.fromBundle(args)
                                .getLongitude()));


                // An empty address in the arguments means the label is built from the view model;
                // otherwise the address is restored from the arguments.
                if (EstimateFragmentArgs.fromBundle(args).getAddress().isEmpty()) {
                    estimatePresenter.buildAddressLabel();
                } else {
                    estimatePresenter.restoreFromBundle(args);
                }

                if (getActivity() != null && estimatePresenter.getAddressLatLng() != null) {
                    ((MainActivity) getActivity()).setSelectedLocation(
                            estimatePresenter.getAddressLatLng().latitude,
                            estimatePresenter.getAddressLatLng().longitude);
                }
            }
        } else {
            // Reads back the JSON that onSaveInstanceState wrote under this key.
            estimateData = jsonHelper.fromJson(savedInstanceState.getString("estimateData", null),
                    PropertyInfo.class);
            estimatePresenter.applySavedEstimate(estimateData);
            SelectedAddress fetchedAddressDetails = new SelectedAddress(estimateData.getLongAddress(),
                    estimateData.getShortAddress(),
                    new LatLng(estimateData.getLatitude(), estimateData.getLongitude()));
            // The same address is published both as current and as initial, so the observer's
            // equality check ignores it when it is delivered again.
            estimatePresenter.publishAddress(fetchedAddressDetails);
            estimatePresenter.publishInitialEstimate(fetchedAddressDetails);

            if (getActivity() != null && estimatePresenter.getAddressLatLng() != null) {
                ((MainActivity) getActivity()).setSelectedLocation(
                        estimatePresenter.getAddressLatLng().latitude,
                        estimatePresenter.getAddressLatLng().longitude);
            }
        }
        // Runs after the initial address is published, so observeAddress can compare new addresses
        // against it.
        observeAddress();
        HashMap<String, String> properties = new HashMap<>();
        properties.put("language", AppUtils.getLocaleCantonTag());
        MobileCore.trackState("estimate", properties);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view model and this fragment become binding variables. initViews must come after
        // inflation because it uses layoutBinding.
        layoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_estimate, container, false);
        layoutBinding.setEstimateViewModel(estimatePresenter);
        layoutBinding.setEstimateHandler(this);
        YearSpinnerAdapter yearSpinnerAdapter = new YearSpinnerAdapter(getContext(), estimatePresenter.getYearOptions());
        yearSpinnerAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
        layoutBinding.setYearSpinnerAdapter(yearSpinnerAdapter);
        initViews();
        return layoutBinding.getRoot();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Clears the activity-scoped address data so it does not outlive this fragment.
        addressViewModel.setLongAddress("");
        addressViewModel.setShortAddress("");
        addressViewModel.setLocation(null);

    }

    @Override
    public void onPause() {

        super.onPause();
        // Detaches the scroll listener and closes any loading or result dialogs still visible
        // while the fragment is paused.
        unregisterScrollListener();
        if (loadingPopup.isVisible()) {
            loadingPopup.dismiss();
        }
        if (sendingPopup.isVisible()) {
            sendingPopup.dismiss();
        }

        if (reAppraisingPopup.isVisible()) {
            reAppraisingPopup.dismiss();
        }

    }

    @Override
    public void onResume() {

        super.onResume();
        // A required forced update shows the redirect dialog before the fragment resumes its
        // checks and scroll handling.
        if (AppPreferences.isForceUpdateRequired(getContext())) {
            AppUtils.createRedirectDialog(getContext()).show();
        }
        estimatePresenter.onStartCheckEdits();
        registerScrollListener();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Copies the view model's values into PropertyInfo and stores them as JSON under
        // "estimateData". applySavedEstimate in onCreate must read each value from the same setter
        // slot written here. getAddressLatLng() must be non-null at this point.
        estimateData = new PropertyInfo();
        estimateData.setLongAddress(estimatePresenter.getAddress());
        estimateData.setShortAddress(estimatePresenter.getShortAddress());
        estimateData.setRealEstate(estimatePresenter.getEstimate());
        estimateData.setLongitude(estimatePresenter.getAddressLatLng().longitude);
        estimateData.setLatitude(estimatePresenter.getAddressLatLng().latitude);
        estimateData.setLoanToValue(estimatePresenter.getRooms());
        estimateData.setRoomCount(estimatePresenter.getParcelArea());
        estimateData.setFloorCount(estimatePresenter.getLivingArea());
        estimateData.setBuildYear(estimatePresenter.getAnnualIncome());
        estimateData.setLandSurface(estimatePresenter.getEquity());
        estimateData.setLivingSurface(estimatePresenter.getSelectedOption());
        estimateData.setBathroomCount(estimatePresenter.getYearBuilt());
        estimateData.setFeatures(estimatePresenter.getChangedFields());
        estimateData.setBuildingCondition(estimatePresenter.getIncomeOffset());
        estimateData.setAnnualIncome(estimatePresenter.getEquityOffset());
        estimateData.setParkingCount(estimatePresenter.getParcelAreaProgress());
        estimateData.setBasementArea(estimatePresenter.getLivingAreaProgress());
        estimateData.setAppraisalValue(estimatePresenter.getRoomsProgress());
        outState.putString("estimateData", jsonHelper.toJson(estimateData));
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onStart() {

        super.onStart();
        // When the map is already ready, for example on return from another screen, the marker is
        // drawn again at the current address, which must be non-null.
        if (googleMap != null) {
            addMarker(estimatePresenter.getAddressLatLng().latitude,
                    estimatePresenter.getAddressLatLng().longitude,
                    estimatePresenter.getShortAddress());
        }

    }

    @Override
    public void onStop() {

        super.onStop();
        // Resets the UI state each time the fragment leaves the screen.
        estimatePresenter.resetUiState();

    }

    @Override
    public void showTooltip(View view) {

        // Passes the current coordinates as strings, plus both address forms, to the address
        // search screen and marks it as opened from here. It also stores the current address in
        // the shared view model before navigating.
        EstimateFragmentDirections.ActionEstimateFragmentToAddressSearchFragment actionEstimateFragmentToAddressSearchFragment =
                EstimateFragmentDirections.actionEstimateFragmentToAddressSearchFragment( null,
                        String.valueOf(estimatePresenter.getAddressLatLng().latitude),
                        String.valueOf(estimatePresenter.getAddressLatLng().longitude),
                        estimatePresenter.getShortAddress(), estimatePresenter.getAddress());
        actionEstimateFragmentToAddressSearchFragment.setFromEstimateFragment(true);
        addressViewModel.setSelectedAddress(estimatePresenter.getEstimateLiveData().getValue());
        androidx.navigation.Navigation.findNavController(view).navigate(actionEstimateFragmentToAddressSearchFragment);

    }

    @Override
    public void closeAffordabilityPopup() {

        // Dismisses only a tooltip that is showing, then refreshes the UI state that the
        // info-click handlers reset.
        if (webPopup.getDialog() != null && webPopup.getDialog().isShowing()) {
            if (getFragmentManager() != null) {
                webPopup.dismiss();
                estimatePresenter.refreshUiState();
            }
        }

    }
}
