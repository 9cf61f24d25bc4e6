/*
 * Runs one property appraisal request, or an image check request, and shows a loading, checking or
 * error layout depending on the outcome. onCreateView picks the path from the navigation
 * arguments. With the validate-image flag it sends the stored snap for checking. Otherwise
 * loadAppraisal sends the first of the default, address or image-price parameter sets that is
 * present. ViewModel LiveData answers come back to the observers. On a 200 with category code 5 or
 * 6, an appraisal goes on to the estimate screen and an image check goes on to the location step.
 * Other categories show the "hoppla" layout, and error codes map to the no-internet, limit, 500 or
 * session-retry paths. The visible layout is saved by name and redrawn on restore.
 */
package ch.telvoro.ui.send_default_appraisal;

import android.Manifest;
import android.app.PendingIntent;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import androidx.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import ch.telvoro.casacheck.R;
import ch.telvoro.k.b.model.ImageCategoryResponse;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.databinding.AbstractSendDefaultAppraisalBinding;
import ch.telvoro.estate.PropertyImage;
import ch.telvoro.estate.PropertyImageRef;
import ch.telvoro.estate.PropertyLocation;
import ch.telvoro.ui.send_default_appraisal.SendDefaultAppraisalDirections.ActionSendDefaultAppraisalFragmentToAddressSearchFragment;
import ch.telvoro.ui.send_default_appraisal.SendDefaultAppraisalDirections.ActionSendDefaultAppraisalFragmentToEstimateFragment;
import ch.telvoro.utils.app_utils.AppUtils;
import ch.telvoro.utils.app_utils.LocationHelper;
import ch.telvoro.utils.app_utils.PriceFetcher;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The data-binding layout calls onViewClicked and onPhotoViewClicked. PriceFetcher calls back into
 * onResult, and LocationHelper calls back into the location and dialog methods.
 */
public class SendDefaultAppraisalFragment extends Fragment
        implements SendDefaultAppraisalListener,
        PriceFetcher.PriceCallback,
        LocationHelper.LocationDialogListener,
        LocationHelper.LocationResultListener {
    /**
     * Gson parses the JSON navigation arguments and the stored image check response. It also
     * serialises response bodies passed on to the estimate screen.
     */
    private final com.google.gson.Gson gson = new com.google.gson.Gson();
    private AbstractSendDefaultAppraisalBinding binding;
    /**
     * Category text from the last response whose category code was not 5 or 6. It is saved with
     * the hoppla layout and shown again on restore.
     */
    private String category;
    /**
     * Set from getArguments in onCreateView only when there is no saved state, and again by the
     * loading case of restoreVisibleLayout. The parse methods read it.
     */
    private Bundle arguments;
    private LocationHelper locationHelper;
    /**
     * JSON of the last 200 image check body, or the saved copy after a restore. The address search
     * navigation takes the image id from it.
     */
    private String validateImageJson;
    /**
     * PriceFetcher is used here only for the 401 path. On a 401 it is asked to retry, and its
     * answer comes back through onResult with the type string that was passed in.
     */
    private PriceFetcher sessionErrorHandler;
    /**
     * The three parameter fields are all filled by loadAppraisal. navigateToResult reads them for
     * coordinates, and onResult resends one of them after a 401 retry succeeds.
     */
    private PropertyImageRef imagePriceAppraisal;
    private PropertyImage defaultAppraisal;
    private PropertyLocation addressAppraisal;
    /**
     * The snap last sent for checking, kept so the 401 retry in onResult can send the same image
     * again.
     */
    private String imageBase64;
    private SendDefaultAppraisalViewModel viewModel;
    /**
     * The image file path argument, or "" when it is null. It is set only in loadValidatingImage
     * and is passed as the first address search argument.
     */
    private String appraisalId;

    /**
     * Each show method makes one state layout visible and hides the others. The error layouts also
     * show hopplaImage, while showLoading and showValidatingImage leave hopplaImage as it is.
     */
    private void showLimitError() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.validatingImageLayout.setVisibility(View.GONE);
        binding.noInternetLayout.setVisibility(View.GONE);
        binding.hopplaLayout.setVisibility(View.GONE);
        binding.error500Layout.setVisibility(View.GONE);
        binding.limitErrorLayout.setVisibility(View.VISIBLE);
        binding.hopplaImage.setVisibility(View.VISIBLE);
        binding.outsideChLayout.setVisibility(View.GONE);
    }

    private void show500Error() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.validatingImageLayout.setVisibility(View.GONE);
        binding.noInternetLayout.setVisibility(View.GONE);
        binding.hopplaLayout.setVisibility(View.GONE);
        binding.limitErrorLayout.setVisibility(View.GONE);
        binding.error500Layout.setVisibility(View.VISIBLE);
        binding.hopplaImage.setVisibility(View.VISIBLE);
        binding.outsideChLayout.setVisibility(View.GONE);
    }

    private void showNoInternet() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.validatingImageLayout.setVisibility(View.GONE);
        binding.hopplaLayout.setVisibility(View.GONE);
        binding.error500Layout.setVisibility(View.GONE);
        binding.limitErrorLayout.setVisibility(View.GONE);
        binding.noInternetLayout.setVisibility(View.VISIBLE);
        binding.outsideChLayout.setVisibility(View.GONE);
        binding.hopplaImage.setVisibility(View.VISIBLE);
    }

    /**
     * Below API 23 (M), permissions are granted at install time, so the check returns true. From M
     * on, both fine and coarse location must be granted. requireNonNull throws if the fragment is
     * detached.
     */
    private boolean hasLocationPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (androidx.core.content.ContextCompat.checkSelfPermission(Objects.requireNonNull(getContext()),
                        Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED &&
                        androidx.core.content.ContextCompat.checkSelfPermission(getContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION) ==
                                PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Called only after an image check came back with category 5 or 6. Without permission it goes
     * straight to the manual address picker instead of asking for a location.
     */
    private void requestLocation() {
        if (hasLocationPermission()) {
            locationHelper.start();
        } else {
            openLocationPicker();
        }
    }

    /**
     * Opens address search for the current appraisalId. The other four arguments are null, and the
     * validate-image flag plus the checked image id are set on the action.
     */
    private void openLocationPicker() {
        ActionSendDefaultAppraisalFragmentToAddressSearchFragment action = SendDefaultAppraisalDirections.actionToAddressSearchFragment(
                appraisalId, null, null, null, null);
        action.setValidateImageCase(true);
        // validateImageJson is parsed anew on each call, so this path depends on a 200 image check
        // response having been stored or restored.
        action.setImageId(gson.fromJson(validateImageJson, ImageCategoryResponse.class).getImageId());
        Navigation.findNavController(binding.getRoot()).navigate(action);
    }

    /**
     * All three argument sets are parsed, and the first non-null one in the order default,
     * address, image-price is scheduled. When the first two are null, the image-price request is
     * scheduled even if its parameters are null too.
     */
    private void loadAppraisal() {
        String session = AppPreferences.getSessionKey(getContext());
        showLoading();

        // Gson returns null for a null JSON string, so an argument that was not passed leaves its
        // field null.
        defaultAppraisal = parseDefaultAppraisal(arguments);
        addressAppraisal = parseAddressAppraisal(arguments);
        imagePriceAppraisal = parseImagePriceAppraisal(arguments);

        if (defaultAppraisal != null) {
            scheduleDefaultAppraisal(defaultAppraisal, session);
        } else if (addressAppraisal != null) {
            scheduleAddressAppraisal(addressAppraisal, session);
        } else {
            scheduleImagePriceAppraisal(imagePriceAppraisal, session);
        }
    }

    /**
     * Observers are registered on every onCreateView, with the view's lifecycle as the owner, so
     * they go with the view and a view made again observes once.
     */
    private void observeViewModel() {
        // LiveData hands its latest value to a new observer once it starts, so a response set
        // before the view was made again is delivered again here. A 200 with a null body changes
        // nothing, and the loading layout stays.
        viewModel.getAppraisalResult().observe(getViewLifecycleOwner(), response -> {
            int code = Objects.requireNonNull(response).code();
            if (code == 200) {
                if (response.body() != null) {
                    category = response.body().getCategory();
                    // Only category codes 5 and 6 go on to the estimate screen. The whole body is
                    // serialised as the details argument.
                    if (response.body().getCatCode() == 5 || response.body().getCatCode() == 6) {
                        navigateToResult(gson.toJson(response.body()));
                    } else {
                        showCategoryError(response.body().getCategory());
                    }
                }
            } else {
                // lastAppraisalType is the type of the request that produced this response, so a
                // 401 retry resends the same kind of appraisal.
                handleAppraisalError(code, viewModel.lastAppraisalType);
            }
        });
        // A transport failure is mapped to code 1, which handleAppraisalError shows as the
        // no-internet layout.
        viewModel.getAppraisalError().observe(getViewLifecycleOwner(),
                error -> handleAppraisalError(1, viewModel.lastAppraisalType));
        viewModel.getImageValidationResult().observe(getViewLifecycleOwner(), response -> {
            int code = Objects.requireNonNull(response).code();
            if (code == 200) {
                // Stored before the category check, so the location step, address search and saved
                // state can all read the image id.
                validateImageJson = gson.toJson(response.body());
                if (Objects.requireNonNull(response.body()).getCategoryCode() == 5 ||
                        response.body().getCategoryCode() == 6) {
                    requestLocation();
                } else {
                    showCategoryError(response.body().getCategoryText());
                    category = response.body().getCategoryText();
                }
            } else {
                // A non-200 image check goes through its own handler so a 401 retry resends the
                // image rather than an appraisal.
                handleValidateImageError(code);
            }
        });
        viewModel.getImageValidationError().observe(getViewLifecycleOwner(),
                error -> handleValidateImageError(1));
    }

    /**
     * The fetcher is created once per fragment instance, in onCreate, and answers through
     * onResult.
     */
    private void initSessionErrorHandler() {
        sessionErrorHandler = new PriceFetcher(getContext());
        sessionErrorHandler.setCallback(this);
    }

    /**
     * The helper holds the context only through a WeakReference. Its dialog and location answers
     * come back to this fragment.
     */
    private void initLocationHelper() {
        locationHelper = new LocationHelper(new WeakReference<>(getContext()));
        locationHelper.setDialogListener(this);
        locationHelper.setLocationListener(this);
    }

    /**
     * Unlike the error layouts, the loading and checking layouts do not set hopplaImage.
     */
    private void showLoading() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.validatingImageLayout.setVisibility(View.GONE);
        binding.hopplaLayout.setVisibility(View.GONE);
        binding.error500Layout.setVisibility(View.GONE);
        binding.noInternetLayout.setVisibility(View.GONE);
        binding.outsideChLayout.setVisibility(View.GONE);
        binding.limitErrorLayout.setVisibility(View.GONE);
    }

    private void showValidatingImage() {
        binding.validatingImageLayout.setVisibility(View.VISIBLE);
        binding.hopplaLayout.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.GONE);
        binding.error500Layout.setVisibility(View.GONE);
        binding.noInternetLayout.setVisibility(View.GONE);
        binding.outsideChLayout.setVisibility(View.GONE);
        binding.limitErrorLayout.setVisibility(View.GONE);
    }

    private void showOutsideCh() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.validatingImageLayout.setVisibility(View.GONE);
        binding.noInternetLayout.setVisibility(View.GONE);
        binding.hopplaLayout.setVisibility(View.GONE);
        binding.error500Layout.setVisibility(View.GONE);
        binding.limitErrorLayout.setVisibility(View.GONE);
        binding.hopplaImage.setVisibility(View.VISIBLE);
        binding.outsideChLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the checking layout first, then sends the stored snap with the locale canton tag and
     * the session key.
     */
    private void loadValidatingImage() {
        showValidatingImage();
        String session = AppPreferences.getSessionKey(getContext());
        appraisalId = SendDefaultAppraisalFragmentArgs.fromBundle(arguments).getImageFilePath() != null
                ? SendDefaultAppraisalFragmentArgs.fromBundle(arguments).getImageFilePath() : "";
        // The stored snap is sent as the image payload and kept in imageBase64 so a 401 retry can
        // resend it.
        String snap =
                AppPreferences.getSnap(getContext());
        imageBase64 = snap;
        viewModel.requestImageValidation(snap, AppUtils.getLocaleCantonTag(), session);

    }

    /**
     * Returns null when the address argument was not passed.
     */
    private PropertyLocation parseAddressAppraisal(Bundle args) {
        String addressJson = SendDefaultAppraisalFragmentArgs.fromBundle(args)
                .getDefaultAddressAppraisalParameters();
        return gson.fromJson(addressJson, PropertyLocation.class);
    }

    @Override
    public void onResult(String appraisalType, int code) {
        // A 200 means the session retry succeeded, so the request named by appraisalType is sent
        // again with a fresh session key. A type string outside the four cases does nothing. For
        // example, a 401 on an image check calls requestPrice("validateImage"), and a 200 here
        // resends imageBase64. A further 401 leads to registration.
        switch (code) {
            case 200:
                switch (appraisalType) {
                    case "defaultAppraisal":
                        viewModel.requestDefaultAppraisal(defaultAppraisal,
                                AppPreferences.getSessionKey(getContext()));
                        break;
                    case "defaultAddressAppraisal":
                        viewModel.requestAddressAppraisal(addressAppraisal,
                                AppPreferences.getSessionKey(getContext()));
                        break;
                    case "defaultImagePriceAppraisal":
                        viewModel.requestImagePriceAppraisal(imagePriceAppraisal,
                                AppPreferences.getSessionKey(getContext()));
                        break;
                    case "validateImage":
                        viewModel.requestImageValidation(imageBase64, AppUtils.getLocaleCantonTag(),
                                AppPreferences.getSessionKey(getContext()));
                        break;
                }
                break;
            case 401:
                AppUtils.navigateToRegistration(getContext());
                break;
            case 429:
                showLimitError();
                break;
            case 1:
                showNoInternet();
                break;
            default:
                show500Error();
                break;
        }
    }

    /**
     * Opens the system location settings through a PendingIntent. At API 23 and below,
     * FLAG_ACTIVITY_NEW_TASK is added.
     */
    private void openLocationSettings() {
        Intent locationIntent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        if (Build.VERSION.SDK_INT <= 23) {
            locationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The same request code is used for the PendingIntent and for startIntentSenderForResult.
        int settingsCode = 205;
        PendingIntent settingsPendingIntent =
                PendingIntent.getActivity(getContext(), settingsCode, locationIntent, 0);
        try {
            // If sending fails, the exception is swallowed and the current layout stays as it is.
            startIntentSenderForResult(settingsPendingIntent.getIntentSender(),
                    settingsCode, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException ignored) {
        }
    }

    /**
     * Returns null when the image-price argument was not passed.
     */
    private PropertyImageRef parseImagePriceAppraisal(Bundle args) {
        String imagePriceJson = SendDefaultAppraisalFragmentArgs.fromBundle(args)
                .getDefaultImagePriceParameters();
        return gson.fromJson(imagePriceJson, PropertyImageRef.class);
    }

    @Override
    public void onLocation(double latitude, double longitude) {
        // Only a Swiss location continues to address search. An empty code from a geocoder failure
        // or no match counts as outside Switzerland. No appraisal id is passed on this path. The
        // geocoder blocks on network I/O, so it runs on its own thread and its answer is handled on
        // the main thread while the view is still there.
        new Thread(() -> {
            String countryCode = getCountryCode(new LatLng(latitude, longitude));
            new Handler(Looper.getMainLooper()).post(() -> {
                // The geocoder answer is dropped if the view was destroyed while it ran, since
                // binding and navigation need a live view.
                if (getView() == null) return;
                if (countryCode.contentEquals("CH")) {
                    ActionSendDefaultAppraisalFragmentToAddressSearchFragment action =
                            SendDefaultAppraisalDirections.actionToAddressSearchFragment(
                                    null, null,
                                    null, null,
                                    null);
                    action.setValidateImageCase(true);
                    // Same image id source as openLocationPicker. Unlike that path, the appraisal
                    // id argument stays null.
                    action.setImageId(gson.fromJson(validateImageJson, ImageCategoryResponse.class).getImageId());
                    Navigation.findNavController(binding.getRoot()).navigate(action);
                } else {
                    showOutsideCh();
                }
            });
        }).start();
    }

    /**
     * The resolvable exception is not resolved here. The user is sent to the manual address picker
     * instead.
     */
    @Override
    public void onError(com.google.android.gms.common.api.ResolvableApiException exception) {
        openLocationPicker();
    }

    /**
     * Declining the settings dialog does nothing further here.
     */
    @Override
    public void onSettingsChoice(boolean openSettings) {
        if (openSettings) {
            openLocationSettings();
        }

    }

    /**
     * Returns "" when the fragment is detached, when geocoding throws IOException, or when there
     * is no result or the first result has a null or empty country code. At most one result is
     * asked for.
     */
    private String getCountryCode(LatLng location) {
        Context context = getContext();
        if (context == null) return "";
        Geocoder coder = new Geocoder(context, Locale.getDefault());
        String countryCode = "";
        List<Address> adresses;
        try {
            // Geocoder.getFromLocation blocks while it does network I/O, so onLocation calls this
            // off the main thread.
            adresses = coder.getFromLocation(
                    location.latitude,
                    location.longitude, 1);
            if (adresses != null && (adresses.size() > 0) &&
                    (adresses.get(0).getCountryCode() != null) &&
                    !adresses.get(0).getCountryCode().isEmpty()) {
                countryCode = adresses.get(0).getCountryCode();
            }

        } catch (IOException ignored) {
        }
        return countryCode;
    }

    /**
     * The stored snap is attached to the parsed default parameters, so the default appraisal
     * request carries the image. Returns null when the argument was not passed.
     */
    private PropertyImage parseDefaultAppraisal(Bundle args) {
        String defaultJson = SendDefaultAppraisalFragmentArgs.fromBundle(args)
                .getDefaultAppraisalParameters();
        PropertyImage appraisal = gson.fromJson(defaultJson, PropertyImage.class);
        String snap =
                AppPreferences.getSnap(getContext());
        if (appraisal != null) {
            appraisal.setImageBase64(snap);
        }
        return appraisal;
    }

    private void scheduleAddressAppraisal(PropertyLocation addressAppraisal, String session) {
        // The delay is the configured value in seconds, so a value of 3 gives 3000 ms. Without a
        // configured value the delay is 500 ms. The delayed request is not cancelled if the view goes
        // away.
        long delay;
        if (AppUtils.getDelay(getContext()) != null)
            delay = AppUtils.getDelay(getContext()) * 1000L;
        else
            delay = 500L;
        new Handler().postDelayed(() ->
                        viewModel.requestAddressAppraisal(addressAppraisal, session),
                delay);
    }

    /**
     * Same delay rule as scheduleAddressAppraisal. For example, a configured 2 gives 2000 ms. The
     * no-argument Handler posts to the looper of the calling thread, which is the main thread
     * here.
     */
    private void scheduleDefaultAppraisal(PropertyImage defaultAppraisal, String session) {
        long delay;
        if (AppUtils.getDelay(getContext()) != null)
            delay = AppUtils.getDelay(getContext()) * 1000L;
        else
            delay = 500L;
        new Handler().postDelayed(() -> viewModel.requestDefaultAppraisal(defaultAppraisal, session),
                delay);
    }

    /**
     * Same delay rule and Handler as the other two schedule methods.
     */
    private void scheduleImagePriceAppraisal(PropertyImageRef imagePriceAppraisal, String session) {
        long delay;
        if (AppUtils.getDelay(getContext()) != null)
            delay = AppUtils.getDelay(getContext()) * 1000L;
        else
            delay = 500L;
        new Handler().postDelayed(() ->
                        viewModel.requestImagePriceAppraisal(imagePriceAppraisal, session),
                delay);
    }

    /**
     * Restoring a layout re-sends a request only for the loading and validating states. The
     * loading state re-sends, through loadAppraisal, the appraisal of the type that was first
     * requested.
     */
    private void restoreVisibleLayout(Bundle savedInstanceState) {
        String lastVisibleLayout =
                savedInstanceState.getString("lastVisibleLayout", "");
        String session = AppPreferences.getSessionKey(getContext());
        // A missing or unknown name falls through to the no-internet layout.
        switch (lastVisibleLayout) {
            case "constraintLayoutLoadingLayout":
                showLoading();
                // arguments is read again here because onCreateView sets it only when there is no
                // saved state.
                arguments = getArguments();
                loadAppraisal();
                break;
            case "constraintLayout500Error":
                show500Error();
                break;
            case "constraintLayoutHoppla":
                // Falls back to "" when no category was saved.
                category = savedInstanceState.getString("category", "");
                showHopplaError(category);
                break;
            case "constraintLayoutNoInternet":
                showNoInternet();
                break;
            case "constraintLayoutLimitError":
                showLimitError();
                break;
            case "constraintLayoutValidatingImageLayout":
                showValidatingImage();
                // The snap is read again from preferences. appraisalId is not set on this path.
                imageBase64 = AppPreferences.getSnap(getContext());
                viewModel.requestImageValidation(imageBase64, AppUtils.getLocaleCantonTag(), session);
                break;
            case "constraintLayoutOutsideCh":
                showOutsideCh();
                // Restores the image check JSON so a later address search navigation can still
                // read the image id.
                validateImageJson = savedInstanceState.getString("validateImageResponse", "");
                break;
            default:
                showNoInternet();
                break;
        }

    }

    /**
     * The category is shown between "<<" and ">>". For example, "Garden" becomes "<<Garden>>", and
     * Java string concatenation turns a null category into "<<null>>".
     */
    private void showHopplaError(String category) {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.validatingImageLayout.setVisibility(View.GONE);
        binding.noInternetLayout.setVisibility(View.GONE);
        binding.error500Layout.setVisibility(View.GONE);
        binding.limitErrorLayout.setVisibility(View.GONE);
        binding.hopplaLayout.setVisibility(View.VISIBLE);
        binding.hopplaImage.setVisibility(View.VISIBLE);
        binding.outsideChLayout.setVisibility(View.GONE);

        String valueTextContent =
                "<<" + category + ">>";
        binding.valueText.setText(valueTextContent);
    }

    /**
     * Coordinates come from the same parameter set loadAppraisal chose, using the same priority
     * order. Without any set, latitude and longitude stay "0" and address and extra stay "". The
     * default appraisal supplies no address or extra.
     */
    private void navigateToResult(String details) {
        String latitude = "0", longitude = "0", address = "", extra = "";

        if (defaultAppraisal != null) {
            latitude = defaultAppraisal.getLatitude();
            longitude = defaultAppraisal.getLongitude();
        } else if (addressAppraisal != null) {
            latitude = addressAppraisal.getLatitude();
            longitude = addressAppraisal.getLongitude();
            address = addressAppraisal.getAddress();
            extra = addressAppraisal.getExtra();
        } else if (imagePriceAppraisal != null) {
            latitude = imagePriceAppraisal.getLatitude();
            longitude = imagePriceAppraisal.getLongitude();
            address = imagePriceAppraisal.getAddress();
            extra = imagePriceAppraisal.getExtra();
        }

        ActionSendDefaultAppraisalFragmentToEstimateFragment action =
                SendDefaultAppraisalDirections.actionToEstimateFragment(details,
                        latitude,
                        longitude,
                        address,
                        extra);
        Navigation.findNavController(binding.getRoot()).navigate(action);
    }

    private void showCategoryError(String category) {
        showHopplaError(category);
    }

    /**
     * Code 1 marks a transport failure, as set in observeViewModel. A 401 hands "validateImage" to
     * PriceFetcher so onResult resends the image.
     */
    private void handleValidateImageError(int code) {

        switch (code) {
            case 1:
                showNoInternet();
                break;
            case 401:
                sessionErrorHandler.requestPrice("validateImage");
                break;
            case 429:
                showLimitError();
                break;
            default:
                show500Error();
                break;
        }
    }

    /**
     * Same code mapping as handleValidateImageError. A 401 retry is keyed by the appraisal type
     * recorded by the ViewModel.
     */
    private void handleAppraisalError(int code, String lastRequestedAppraisalType) {
        switch (code) {
            case 1:
                showNoInternet();
                break;
            case 401:
                sessionErrorHandler.requestPrice(lastRequestedAppraisalType);
                break;
            case 429:
                showLimitError();
                break;
            default:
                show500Error();
                break;
        }
    }

    @Override
    public void onViewClicked(View view) {
        // Returns to the previous screen on the back stack.
        Navigation.findNavController(view).popBackStack();
    }

    @Override
    public void onPhotoViewClicked(View view) {
        // Opens the camera screen to take a new photo.
        NavDirections action =
                SendDefaultAppraisalDirections.actionSendDefaultAppraisalToCamera();
        Navigation.findNavController(view).navigate(action);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helpers and the ViewModel are created once per fragment instance, before any
        // onCreateView. The ViewModel is scoped to this fragment and outlives a recreated view.
        super.onCreate(savedInstanceState);
        initSessionErrorHandler();
        initLocationHelper();
        viewModel = ViewModelProviders.of(this).get(SendDefaultAppraisalViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // binding is replaced on each onCreateView. The observers are registered before any
        // request is sent, so they are in place for its answer.
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_send_default_appraisal, container, false);
        binding.setAppraisalActions(this);
        observeViewModel();

        // With no saved state and a null arguments bundle, no request is sent and the layouts stay
        // as inflated.
        if (savedInstanceState == null) {
            arguments = getArguments();
            if (arguments != null) {
                if (!SendDefaultAppraisalFragmentArgs.fromBundle(arguments).getValidateImageCase()) {
                    loadAppraisal();
                } else {
                    loadValidatingImage();
                }
            }
        } else {
            restoreVisibleLayout(savedInstanceState);
        }

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String lastVisibleLayout;
        // The checks run in a fixed order and the first visible layout wins. For example, with
        // both the 500 and loading layouts visible, "constraintLayout500Error" is saved. If none
        // matches, the no-internet name is saved.
        if (binding.error500Layout.getVisibility() == View.VISIBLE) {
            lastVisibleLayout = "constraintLayout500Error";
        } else if (binding.hopplaLayout.getVisibility() == View.VISIBLE) {
            lastVisibleLayout = "constraintLayoutHoppla";
            // category is stored only with the hoppla layout, and validateImageJson only with the
            // outside-CH layout. Only those restore cases read them back.
            outState.putString("category", category);
        } else if (binding.limitErrorLayout.getVisibility() == View.VISIBLE) {
            lastVisibleLayout = "constraintLayoutLimitError";
        } else if (binding.loadingLayout.getVisibility() == View.VISIBLE) {
            lastVisibleLayout = "constraintLayoutLoadingLayout";
        } else if (binding.outsideChLayout.getVisibility() == View.VISIBLE) {
            lastVisibleLayout = "constraintLayoutOutsideCh";
            outState.putString("validateImageResponse", validateImageJson);
        } else if (binding.validatingImageLayout.getVisibility() == View.VISIBLE) {
            lastVisibleLayout = "constraintLayoutValidatingImageLayout";
        } else {
            lastVisibleLayout = "constraintLayoutNoInternet";
        }
        outState.putString("lastVisibleLayout", lastVisibleLayout);

    }

    @Override
    public void onLocationCancelled() {
        // Cancelling the location request falls back to the manual address picker.
        openLocationPicker();
    }

    @Override
    public void onBackPressed() {
        // Same navigation as the Swiss-location branch of onLocation: no appraisal id, and the
        // image id is read from validateImageJson.
        ActionSendDefaultAppraisalFragmentToAddressSearchFragment action =
                SendDefaultAppraisalDirections.actionToAddressSearchFragment(null, null,
                        null, null,
                        null);
        action.setValidateImageCase(true);
        action.setImageId(gson.fromJson(validateImageJson, ImageCategoryResponse.class).getImageId());
        Navigation.findNavController(binding.getRoot()).navigate(action);
    }

    @Override
    public void onGiveUp() {
        // Giving up on the location falls back to the manual address picker.
        openLocationPicker();
    }
}
