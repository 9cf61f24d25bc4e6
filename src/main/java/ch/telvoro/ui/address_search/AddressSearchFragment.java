/*
 * Lets the user pick a property address on a map, accepts only results in Switzerland, and passes
 * the chosen address on through navigation. The map comes from a child map fragment. Once it is
 * ready, it shows a stored selection, the device's current location through LocationHelper, or a
 * country-wide view. A map tap reverse-geocodes the point through the activity-scoped
 * AddressSearchViewModel, whose callbacks either place a labelled marker or raise dialogs; on a
 * 401, PriceFetcher is asked for new access and its 200 reply repeats the search. The address
 * leaves either by popping back in change-address mode, or by navigating to the appraisal screen
 * with a JSON payload whose type depends on the image-flow flags read from the arguments.
 */
package ch.telvoro.ui.address_search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import ch.telvoro.MainActivity;
import ch.telvoro.PlaceSearchActivity;
import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.AddressSearchFormBinding;
import ch.telvoro.databinding.ContainerBinding;
import ch.telvoro.estate.PropertyImage;
import ch.telvoro.estate.PropertyImageRef;
import ch.telvoro.estate.PropertyLocation;
import ch.telvoro.dialogs.HooplaDialogFragment;
import ch.telvoro.dialogs.LoadingDialogFragment;
import ch.telvoro.dialogs.NoInternetDialogFragment;
import ch.telvoro.dialogs.SuccessDialogFragment;
import ch.telvoro.k.b.model.AddressResponse;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.mortgage.AppConfig;
import ch.telvoro.mortgage.SelectedAddress;
import ch.telvoro.utils.app_utils.AppUtils;
import ch.telvoro.utils.app_utils.LocationFailure;
import ch.telvoro.utils.app_utils.LocationHelper;
import ch.telvoro.utils.app_utils.NetworkChecker;
import ch.telvoro.utils.app_utils.PriceFetcher;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Serves as map callback, marker and tap listener, location result and dialog listener, view-model
 * address listener and data-binding presenter at once, so many methods below are called by the
 * map, LocationHelper, the view model or layout clicks rather than from inside this class.
 */
public class AddressSearchFragment extends Fragment implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        LocationHelper.LocationResultListener, AddressSearchViewModel.AddressResultListener,
        LocationHelper.LocationDialogListener,
        AddressSearchCallbacks,
        GoogleMap.OnMapClickListener {

    /**
     * Request codes for startIntentSenderForResult; onActivityResult dispatches on them, so each
     * must stay distinct.
     */
    private static final int REQUEST_LOCATION_ENABLED = 204;
    private static final int REQUEST_LOCATION_SOURCE_SETTINGS = 205;
    private static final int REQUEST_APP_SETTINGS = 206;
    private static final int REQUEST_PLACE_SEARCH_RESULT = 207;

    /**
     * Assigned only in onMapReady; the methods that touch it (startLoading, addMarker, onSkip,
     * onRetry and others) assume the map is already ready.
     */
    private GoogleMap map;
    private SupportMapFragment mapFragment;
    private NetworkChecker networkChecker;
    /**
     * Captured in onCreateView and read again by hasCoordinates.
     */
    private Bundle arguments;
    /**
     * Read from the navigation arguments in onCreateView; true sends the close action to the home
     * screen instead of a back press.
     */
    private boolean fromHome;
    /**
     * Also read from the arguments; true selects the PropertyImageRef payload in
     * returnAddressResult and the camera screen in onViewClick.
     */
    private boolean fromCamera;
    /**
     * Image reference placed into the PropertyImageRef payload of the camera flow.
     */
    private String imageId;
    private LocationHelper locationClient;
    private AppConfig appConfig;
    /**
     * Created in initGeocodingListener; asked for new access when a geocoding search fails with
     * 401.
     */
    private PriceFetcher mHelper;
    /**
     * Scoped to the activity, so the selected address and location survive this fragment being
     * recreated.
     */
    private AddressSearchViewModel viewModel;
    private AddressSearchFormBinding binding;
    /**
     * Camera zoom recorded on each map tap before the address search starts.
     */
    private float zoomLevel;
    /**
     * Each dialog instance is created once per fragment and shown again when needed; the show
     * helpers check getDialog() so the same dialog is not stacked twice.
     */
    private final SuccessDialogFragment errorDialog = new SuccessDialogFragment();
    private final HooplaDialogFragment outsideSwitzerlandDialog = new HooplaDialogFragment();
    private final com.google.gson.Gson gson = new com.google.gson.Gson();
    private final LoadingDialogFragment waitDialog = new LoadingDialogFragment();
    private final NoInternetDialogFragment noInternetDialog = new NoInternetDialogFragment();
    /**
     * Setting true shows the no-internet dialog through the observer added in onCreateView;
     * onDestroyView sets both triggers to false, because LiveData hands its last value to a new
     * observer and a stale true would reopen the dialog.
     */
    MutableLiveData<Boolean> dialogTrigger = new MutableLiveData<>();
    /**
     * Setting true shows the outside-Switzerland dialog in the same way.
     */
    MutableLiveData<Boolean> locationDialogTrigger = new MutableLiveData<>();
    /**
     * Last tapped point, kept so PriceFetcher's 200 callback can repeat the search for it; null
     * until the first tap.
     */
    private LatLng selectedLatLng = null;

    /**
     * True when the arguments say the screen was opened from the estimate screen; then the result
     * returns by popping back and the current location is not looked up.
     */
    private boolean isChangeAddress = false;
    /**
     * Long and short address text, filled from the arguments or from the last accepted geocode
     * result.
     */
    private String longAddress;
    private String shortAddress;
    private String imageFilePath;

    /**
     * Request code 1 here must match the case handled in onRequestPermissionsResult.
     */
    private void requestLocationPermissions() {
        requestPermissions(new String[]{
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION}, 1
        );
    }

    /**
     * In change-address mode the selection already sits in the activity-scoped view model, so
     * popping back is enough; the destination check keeps it from popping another screen.
     * Otherwise one of three JSON payloads is built and handed to the appraisal screen in a
     * different argument slot for each case.
     */
    private void returnAddressResult() {
        androidx.navigation.NavController navController = Navigation.findNavController(binding.getRoot());
        if (isChangeAddress) {
            if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.addressSearchFragment)
                navController.popBackStack();
        } else {
            if (getArguments() != null) {
                // imageFilePath is set again from the arguments on every call, so the image path
                // decides which branch runs.
                imageFilePath = AddressSearchFragmentArgs.fromBundle(getArguments()).getImageFilePath();
            }
            AddressSearchFragmentDirections.ActionAddressSearchToSendDefaultAppraisal action;
            // Neither camera flow nor image path: the stored snap is cleared and a
            // PropertyLocation goes in the second argument slot.
            if (!fromCamera && imageFilePath == null) {
                AppPreferences.setSnap(getContext(), null);
                // requireNonNull throws NullPointerException when no location has been selected.
                PropertyLocation dataObject = new PropertyLocation(
                        String.valueOf(Objects.requireNonNull(viewModel.getSelectedLocation()).latitude),
                        String.valueOf(viewModel.getSelectedLocation().longitude),
                        viewModel.getSelectedLongAddress(),
                        AppUtils.getLocaleCantonTag());
                dataObject.setExtra(viewModel.getSelectedShortAddress());

                String json = gson.toJson(dataObject);

                action = AddressSearchFragmentDirections.actionAddressSearchToSendDefaultAppraisal(
                        null, json, null, null, null, imageFilePath
                );
            } else if (!fromCamera) {
                String path = AppPreferences.getSnap(getContext());

                PropertyImage dataObject = new PropertyImage(
                        path,
                        String.valueOf(Objects.requireNonNull(viewModel.getSelectedLocation()).latitude),
                        String.valueOf(viewModel.getSelectedLocation().longitude),
                        viewModel.getSelectedLongAddress(),
                        AppUtils.getLocaleCantonTag()
                );

                AppPreferences.setSnap(getContext(), path);
                String json = gson.toJson(dataObject);

                action = AddressSearchFragmentDirections.actionAddressSearchToSendDefaultAppraisal(
                        json, null, null, null, null, null
                );
            } else {
                PropertyImageRef dataObject = new PropertyImageRef(
                        imageId,
                        String.valueOf(viewModel.getSelectedLocation().latitude),
                        String.valueOf(viewModel.getSelectedLocation().longitude),
                        viewModel.getSelectedLongAddress(),
                        AppUtils.getLocaleCantonTag()
                );

                dataObject.setExtra(viewModel.getSelectedShortAddress());

                String json = gson.toJson(dataObject);

                action = AddressSearchFragmentDirections.actionAddressSearchToSendDefaultAppraisal(
                        null, null, json, null, null, null
                );
            }

            navController.navigate(action);
        }
    }

    /**
     * Counterpart of startLoading: clears the loading flag and lets the user pan and zoom again.
     */
    private void stopLoading() {
        viewModel.setLoading(false);
        map.getUiSettings().setAllGesturesEnabled(true);
    }

    /**
     * Does nothing when the wait dialog was never shown or is already hidden, so every callback
     * path can call it freely.
     */
    private void dismissWaitDialog() {
        if (waitDialog.getDialog() != null) {
            if (waitDialog.getDialog().isShowing()) {
                waitDialog.dismiss();
            }
        }
    }

    /**
     * Handles PriceFetcher's reply to the access renewal requested in onError(int) after a 401
     * from the address search.
     */
    private void initGeocodingListener() {
        mHelper = new PriceFetcher(getContext());
        mHelper.setCallback((message, responseCode) -> {

            switch (responseCode) {
                // A second 401 ends the attempt and sends the user to registration.
                case 401: {
                    dismissWaitDialog();
                    if (getContext() != null) {
                        AppUtils.navigateToRegistration(getContext());
                    }
                    break;
                }
                // Code 1 raises the no-internet dialog through the trigger.
                case 1: {
                    dismissWaitDialog();
                    dialogTrigger.setValue(true);
                    break;
                }
                // Access renewed: the fresh session key is loaded into the view model and the
                // reverse geocode is repeated for the last tapped point, while the wait dialog
                // stays open for it. This relies on onMapClick having set selectedLatLng.
                case 200: {
                    viewModel.setSearchToken(AppPreferences.getSessionKey(getContext()));
                    viewModel.searchAddress(String.valueOf(selectedLatLng.latitude),
                            String.valueOf(selectedLatLng.longitude));
                    break;
                }
                // 429 shows the usage-limit dialog instead of the generic error.
                case 429: {
                    dismissWaitDialog();
                    if (getContext() != null)
                        AppUtils.showUsageLimitDialog(getContext());
                    break;
                }
                // Any other code ends with the generic address failure message.
                default:
                    dismissWaitDialog();
                    showErrorDialog(getString(R.string.failed_to_get_address));
                    break;
            }
        });
    }

    /**
     * Requires both fine and coarse grants; returns false when the fragment has no context.
     */
    private boolean hasLocationPermission() {
        return getContext() != null && androidx.core.content.ContextCompat.checkSelfPermission(getContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(getContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The map lives in the child fragment manager, which keeps it while the view is made again; a
     * map found there, or a new one, gets this fragment as its ready callback.
     */
    private void setupMapFragment() {
        // The map lives in the child manager, which keeps it while the view is made again; a map
        // found there or a new one gets this fragment as its ready callback.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFull);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.mapFull, mapFragment);
            transaction.commit();
        }
        mapFragment.getMapAsync(this);
    }

    /**
     * The helper holds the context only through a weak reference; onMapReady and onConfirm
     * register this fragment as listener again before each start.
     */
    private void setupLocationClient() {
        locationClient = new LocationHelper(new WeakReference<>(getContext()));
        locationClient.setDialogListener(this);
        locationClient.setLocationListener(this);
    }

    /**
     * The current location is only looked up when GPS is on, permission is held and the screen is
     * not in change-address mode; requireNonNull throws if the fragment is detached.
     */
    private boolean canUseCurrentLocation() {
        return AppUtils.isGpsEnabled(Objects.requireNonNull(getContext())) &&
                AppUtils.hasLocationPermission(getContext()) && !isChangeAddress;
    }

    /**
     * Locks map gestures while a selection is pending; called once a geocoded marker lands and on
     * a marker tap.
     */
    private void startLoading() {
        viewModel.setLoading(true);
        map.getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * Redraws the stored selection without starting loading and with the saved or default zoom
     * (zoomChanged false), as when the map becomes ready again after recreation.
     */
    private void moveToSelectedLocation() {
        if (viewModel.getSelectedLocation() != null)
            addMarker(
                    Objects.requireNonNull(viewModel.getSelectedLocation()).latitude,
                    Objects.requireNonNull(viewModel.getSelectedLocation()).longitude,
                    viewModel.getSelectedShortAddress(),
                    false,
                    false
            );

    }

    /**
     * Shown only when not already visible and while state is not saved, since committing a dialog
     * after onSaveInstanceState throws IllegalStateException.
     */
    private void showNoInternetDialog() {
        if (noInternetDialog.getDialog() == null || !noInternetDialog.getDialog().isShowing()) {
            if (!getChildFragmentManager().isStateSaved()) {
                noInternetDialog.show(this.getChildFragmentManager(), AddressSearchFragment.class.getSimpleName());
            }
        }
    }

    /**
     * The positive button carries the cancel label and only closes; the negative settings button
     * opens app details, and the REQUEST_APP_SETTINGS result checks the permission again.
     */
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.unable_to_access_the_Location)
                .setCancelable(false)
                .setMessage(R.string.to_enable_access_go_to_Settings_Privacy_location_services_and_turn_on_location_access_for_this_app_ANDROID)
                .setPositiveButton(R.string.cancel, (dialogInterface, i) -> {
                    dismissWaitDialog();
                    dialogInterface.dismiss();
                })
                .setNegativeButton(R.string.settings, (dialogInterface, i) -> startSettingsIntent(LocationFailure.PERMISSION)).show();
    }

    /**
     * Both listener actions only dismiss; gestures are turned back on so the user can tap another
     * point after a rejected result.
     */
    private void showOutsideSwitzerlandDialog() {
        if (outsideSwitzerlandDialog.getDialog() == null || outsideSwitzerlandDialog.getDialog() != null && !outsideSwitzerlandDialog.getDialog().isShowing()) {
            outsideSwitzerlandDialog.setCancelable(true);
            outsideSwitzerlandDialog.setListener(new HooplaDialogFragment.HooplaDialogListener() {
                @Override
                public void onAddressSearch() {
                    outsideSwitzerlandDialog.dismiss();
                }

                @Override
                public void onClose() {
                    outsideSwitzerlandDialog.dismiss();
                }
            });
            if (!getChildFragmentManager().isStateSaved()) {
                outsideSwitzerlandDialog.show(this.getChildFragmentManager(), AddressSearchFragment.class.getSimpleName());
                map.getUiSettings().setAllGesturesEnabled(true);
            }
        }
    }

    /**
     * The guard returns only when the dialog exists and is showing; otherwise it is shown with the
     * please-wait message through the parent fragment manager, unlike the no-internet and
     * outside-Switzerland dialogs, which use the child manager.
     */
    private void showWaitDialog() {
        if (!(waitDialog.getDialog() == null) && !(waitDialog.getDialog() != null && !waitDialog.getDialog().isShowing())) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString("PopupMessage", getResources().getString(R.string.please_wait));
        waitDialog.setArguments(bundle);
        if (getFragmentManager() != null) {
            waitDialog.show(getFragmentManager(), AddressSearchFragment.class.getSimpleName());
        }
    }

    /**
     * Moves the camera to Switzerland, falling back to fixed coordinates when geocoding fails.
     */
    private void moveToSwitzerland() {
        // Geocoder lookups run synchronously on the calling thread, here the thread that delivered
        // onMapReady.
        Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
        double latitude = 47.166168;
        double longitude = 8.515495;
        try {
            // No result (null or an empty list) or an IOException keeps the fixed coordinates.
            List<Address> addressList = geocoder.getFromLocationName("Switzerland", 1);
            if (addressList != null && !addressList.isEmpty()) {
                Address address = addressList.get(0);
                latitude = address.getLatitude();
                longitude = address.getLongitude();
            }
        } catch (IOException ignored) { }
        // Fixed zoom 7 gives a much wider view than the street-level default of 17 used elsewhere.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 7);
        map.moveCamera(cameraUpdate);
    }

    /**
     * Computes the camera position for the desired center and zoom value
     *
     * @return the created camera position
     */
    private CameraPosition computeCameraPosition(double latitude, double longitude, float zoom) {
        // The offset doubles for each whole zoom level below 17 and halves for each level above
        // it; the zoom is truncated first. Zoom 15.6 gives factor 2 and offset 0.0004 * 4 =
        // 0.0016, zoom 19.2 gives factor -2 and offset 0.0001, and zoom 17.9 keeps 0.0004.
        int offsetFactor = 17 - (int) (zoom);
        double offset = 0.0004;
        if (offsetFactor > 0) {
            for (int i = 0; i < offsetFactor; i++) {
                offset *= 2.0;
            }
            // Aiming south of the point makes the point, and so the marker, appear above the
            // centre of an unrotated map; since each zoom level doubles the scale, the on-screen
            // gap stays about the same at any zoom.
            return new CameraPosition.Builder().target(new LatLng(latitude - offset, longitude)).zoom(zoom).build();
        } else if (offsetFactor < 0) {
            for (int i = offsetFactor; i < 0; i++) {
                offset /= 2.0;
            }
            return new CameraPosition.Builder().target(new LatLng(latitude - offset, longitude)).zoom(zoom).build();
        } else {
            return new CameraPosition.Builder().target(new LatLng(latitude - offset, longitude)).zoom(zoom).build();
        }
    }

    /**
     * Adds a marker to the map.
     */
    private void addMarker(final double latitude, final double longitude, String txt, final boolean isAddressSelect, boolean zoomChanged) {
        // The marker icon is rendered from an inflated layout: measured with no size limit, laid
        // out at that size and captured through the drawing cache into the Bitmap used as icon.
        final ContainerBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_custom_map_marker_blue, null, false);
        binding.titleText.setText(txt);
        binding.rootLayout.setDrawingCacheEnabled(true);
        binding.rootLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        binding.rootLayout.layout(0, 0, binding.rootLayout.getMeasuredWidth(), binding.rootLayout.getMeasuredHeight());
        binding.rootLayout.buildDrawingCache(true);
        final Bitmap bitmap = binding.rootLayout.getDrawingCache();
        //Get The Zoom-Level that the user has set on the map
        float zoomLevel;
        // Zoom comes from the live camera after a user action; from the configured default when
        // the address is being changed, with 17 when no config exists; otherwise from the saved
        // zoom. A saved value of -1 means none was stored, and the configured default (17 without
        // a config) is used.
        if (zoomChanged) {
            zoomLevel = map.getCameraPosition().zoom;
            viewModel.onMapZoomChanged(zoomLevel);
        } else if (isChangeAddress) {
            AppConfig config = AppPreferences.getDefaultParameters(getContext());
            if (config != null) {
                zoomLevel = config.getMapZoomLevel();
            } else {
                zoomLevel = 17f;
            }
            viewModel.onMapZoomChanged(zoomLevel);
        } else {
            zoomLevel = AppPreferences.getZoomLevelToMaintain(getContext());
            if (zoomLevel != -1) {
                viewModel.onMapZoomChanged(zoomLevel);
            } else {
                AppConfig config = AppPreferences.getDefaultParameters(getContext());
                zoomLevel = config != null ? config.getMapZoomLevel() : 17f;
            }
        }
        // Earlier markers are removed here; the new marker appears only when the animation
        // finishes, so a cancelled animation leaves the map without a marker.
        map.clear();
        // If loading is already set, gestures stay locked during the animation.
        if (viewModel.getLoading().getValue() != null && viewModel.getLoading().getValue())
            map.getUiSettings().setAllGesturesEnabled(false);
        // Worked the same way as a marker tap, so the marker lands above the centre at the chosen
        // zoom.
        final CameraPosition point = computeCameraPosition(latitude, longitude, zoomLevel);

        map.animateCamera(CameraUpdateFactory.newCameraPosition(point), new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                map.addMarker(new MarkerOptions()
                        .position(new LatLng(latitude, longitude))
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .anchor(0.5f, 0.56f));
                // For a geocoded selection, loading starts after the marker lands and keeps
                // gestures locked until onRetry or onCancel calls stopLoading.
                if (isAddressSelect)
                    startLoading();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Opens either app details (PERMISSION) or location source settings (LOCATION_SOURCE) through
     * a PendingIntent, so the return reaches onActivityResult with the matching request code; any
     * other failure kind does nothing, and a failed send is ignored.
     */
    private void startSettingsIntent(final LocationFailure locationFailure) {
        Intent settingsIntent;
        PendingIntent intent;
        if (locationFailure == LocationFailure.PERMISSION) {
            settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            settingsIntent.setData(Uri.fromParts("package", Objects.requireNonNull(getContext()).getPackageName(), null));
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent = PendingIntent.getActivity(getContext(), REQUEST_APP_SETTINGS, settingsIntent, 0);
            try {
                startIntentSenderForResult(intent.getIntentSender(), REQUEST_APP_SETTINGS, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException ignored) {
            }
        } else if (locationFailure == LocationFailure.LOCATION_SOURCE) {
            settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS); // access Location settings page
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent = PendingIntent.getActivity(getContext(), REQUEST_LOCATION_SOURCE_SETTINGS, settingsIntent, 0);
            try {
                startIntentSenderForResult(intent.getIntentSender(), REQUEST_LOCATION_SOURCE_SETTINGS, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }

    /**
     * Both coordinate arguments must be present before restoreArguments parses them.
     */
    private boolean hasCoordinates(Bundle bundle) {
        return AddressSearchFragmentArgs.fromBundle(bundle).getLatitude() != null &&
                AddressSearchFragmentArgs.fromBundle(arguments).getLongitude() != null;
    }

    /**
     * Used for a current-location fix: enables the my-location layer when permitted and jumps
     * without animation or marker to the configured zoom, or 17 without a config.
     */
    @SuppressLint("MissingPermission")
    private void moveCamera(double latitude, double longitude) {
        if (AppUtils.hasLocationPermission(getContext())) {
            map.setMyLocationEnabled(true);
        }

        AppConfig config = AppPreferences.getDefaultParameters(getContext());
        final CameraPosition point = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(config != null ? config.getMapZoomLevel() : 17f)
                .build();
        map.moveCamera(CameraUpdateFactory.newCameraPosition(point));
    }

    private boolean hasStreetAddress(Bundle bundle) {
        return AddressSearchFragmentArgs.fromBundle(bundle).getLongAddress() != null;
    }

    private boolean hasCityName(Bundle bundle) {
        return AddressSearchFragmentArgs.fromBundle(bundle).getShortAddress() != null;
    }


    /**
     * Seeds the view model from the arguments only while the selected address is an empty value; a
     * null value skips seeding. Coordinates fill only an empty location but clear it when absent,
     * and each address string follows the same rule, keeping a non-empty value already held.
     */
    private void restoreArguments(Bundle bundle) {
        if (viewModel.getSelectedAddress().getValue() != null && viewModel.getSelectedAddress().getValue().isEmpty()) {
            if (bundle != null) {
                if (hasCoordinates(bundle)) {
                    // Double.parseDouble throws NumberFormatException for text that is not a
                    // number.
                    double lat = Double.parseDouble(Objects.requireNonNull(AddressSearchFragmentArgs.fromBundle(bundle).getLatitude()));
                    double lon = Double.parseDouble(Objects.requireNonNull(AddressSearchFragmentArgs.fromBundle(bundle).getLongitude()));
                    if (viewModel.getSelectedLocation() == null) {
                        viewModel.setLocation(new LatLng(lat, lon));
                    }
                } else {
                    viewModel.setLocation(null);
                }

                if (hasCityName(bundle)) {
                    shortAddress = AddressSearchFragmentArgs.fromBundle(bundle).getShortAddress();
                    if (viewModel.getSelectedShortAddress().isEmpty()) {
                        viewModel.setShortAddress(shortAddress);
                    }
                } else {
                    viewModel.setShortAddress("");
                }
                if (hasStreetAddress(bundle)) {
                    longAddress = AddressSearchFragmentArgs.fromBundle(bundle).getLongAddress();
                    if (viewModel.getSelectedLongAddress().isEmpty()) {
                        viewModel.setLongAddress(longAddress);
                    }
                } else {
                    viewModel.setLongAddress("");
                }
            }
        }
    }

    /**
     * Uses the same show guard as showWaitDialog, so a visible error dialog is not replaced.
     */
    private void showErrorDialog(String errorReason) {
        if (!(errorDialog.getDialog() == null) && !(errorDialog.getDialog() != null && !errorDialog.getDialog().isShowing())) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString("PopupMessage", errorReason);
        bundle.putInt("PopupDrawableID", R.drawable.ic_action_not_done);
        errorDialog.setArguments(bundle);
        errorDialog.setCancelable(true);
        if (getFragmentManager() != null)
            errorDialog.show(getFragmentManager(), AddressSearchFragment.class.getSimpleName());

        // The Handler posts to the looper of the thread that calls this method.
        final Handler handler = new Handler();
        Runnable runnable = () -> {
            if (errorDialog.getDialog() != null) {
                if (errorDialog.getDialog().isShowing()) {
                    errorDialog.dismiss();
                }
            }
        };
        // The error dialog closes itself after the configured number of seconds. A non-numeric
        // value throws NumberFormatException; without a config it stays until closed by hand.
        if (appConfig != null) {
            // A setting of "3" gives 3 * 1000 = 3000 ms; the product is computed in int before it
            // widens to long.
            long delay = Integer.parseInt(appConfig.getAlertDismissDelayInSeconds()) * 1000;
            handler.postDelayed(runnable, delay);
        }

        // The dialog's listener removes the pending auto-dismiss runnable.
        errorDialog.setListener(() -> handler.removeCallbacks(runnable));
    }

    /**
     * Observers are bound to the view lifecycle, so they stop with the view and each onCreateView
     * adds them again.
     */
    public void observeDialogTrigger() {
        dialogTrigger.observe(getViewLifecycleOwner(), trigger -> {
            if (trigger) {
                showNoInternetDialog();
            }
        });
    }

    public void observeLocationDialogTrigger() {
        locationDialogTrigger.observe(getViewLifecycleOwner(), trigger -> {
            if (trigger) {
                showOutsideSwitzerlandDialog();
            }
        });
    }

    // ____ LocationHelper.LocationResultListener Methods

    @Override
    public void onLocation(double latitude, double longitude) {
        // A location fix only moves the camera; no marker or address lookup follows until the user
        // taps the map.
        dismissWaitDialog();
        moveCamera(latitude, longitude);
    }

    // AddressSearchCallbacks methods
    @Override
    public void onViewClick(View view) {
        // Close action: change-address pops back, the camera flow returns to the camera screen,
        // and otherwise the selection is reset to an empty address before leaving to home or
        // through a back press.
        if (isChangeAddress) {
            Navigation.findNavController(view).popBackStack();
        } else if (fromCamera) {
            Navigation.findNavController(view).navigate(R.id.cameraFragment);
        } else {
            final SelectedAddress selectedAddress = new SelectedAddress("", "", null);
            viewModel.saveSelectedAddress(selectedAddress);
            stopLoading();
            if (fromHome) {
                Navigation.findNavController(view).navigate(R.id.homeFragment, null);
            } else {
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }

        }
    }

    @Override
    public void onAddressFound(AddressResponse response, LatLng latlngAddress) {
        dismissWaitDialog();
        // Only addresses with country code "CH" are accepted. Any other country, or a null code,
        // opens the outside-Switzerland dialog instead of placing a marker.
        if (response.getCountryCode() != null && response.getCountryCode().contentEquals("CH")) {
            // Both strings are formatted by the view model from the response and kept for the
            // marker label.
            longAddress = viewModel.formatAddress(response);
            shortAddress = viewModel.formatShortAddress(response);
            SelectedAddress selectedAddress = new SelectedAddress(longAddress, shortAddress, latlngAddress);
            viewModel.saveSelectedAddress(selectedAddress);
            // The marker uses the live zoom and starts loading once placed; map taps are ignored
            // until onCancel attaches the click listener again.
            addMarker(Objects.requireNonNull(viewModel.getSelectedLocation()).latitude, viewModel.getSelectedLocation().longitude, shortAddress, true, true);
            map.getUiSettings().setAllGesturesEnabled(false);
            map.setOnMapClickListener(null);
        } else {
            locationDialogTrigger.setValue(true);
        }
    }

    /**
     * Asks the user to resolve the location settings problem; the answer comes back as
     * REQUEST_LOCATION_ENABLED.
     */
    @Override
    public void onError(com.google.android.gms.common.api.ResolvableApiException e) {
        try {
            startIntentSenderForResult(e.getResolution().getIntentSender(), REQUEST_LOCATION_ENABLED, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException sendEx) {
            sendEx.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        androidx.navigation.NavController navController = Navigation.findNavController(binding.getRoot());
        // Bottom navigation is hidden only while this fragment is the current destination; the
        // cast expects a MainActivity host.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.addressSearchFragment) {
            if (getActivity() != null)
                ((MainActivity) getActivity()).hideBottomNavigation();
        }
        map = googleMap;
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.getUiSettings().setAllGesturesEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(false);

        // Order of choice: existing selection, then current location, then the country-wide view.
        if (viewModel.getSelectedLocation() != null) {
            moveToSelectedLocation();
        } else if (canUseCurrentLocation()) {
            map.setMyLocationEnabled(true);
            locationClient.setLocationListener(this);
            showWaitDialog();
            locationClient.setDialogListener(this);
            // The wait dialog stays open until onLocation, onLocationCancelled, onGiveUp or a
            // declined settings choice dismisses it.
            locationClient.start();
        } else {
            moveToSwitzerland();
        }

        map.setOnMarkerClickListener(this);
        map.setOnMapClickListener(this);
    }

    /**
     * Records the zoom so the marker keeps it, remembers the point for a repeat after access
     * renewal, and starts reverse geocoding; the answer comes through onAddressFound or
     * onError(int).
     */
    @Override
    public void onMapClick(LatLng location) {
        showWaitDialog();
        zoomLevel = map.getCameraPosition().zoom;
        viewModel.onMapZoomChanged(zoomLevel);
        selectedLatLng = location;
        viewModel.searchAddress(String.valueOf(location.latitude),
                String.valueOf(location.longitude));
    }

    @Override
    public void onSettingsChoice(boolean isGoingToSettings) {
        // Accepting opens location source settings; declining closes the wait dialog.
        if (isGoingToSettings) {
            startSettingsIntent(LocationFailure.LOCATION_SOURCE);
        } else
            dismissWaitDialog();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the tap, so the map's default marker handling does not run;
        // instead gestures lock and the camera re-centres with the same offset as addMarker.
        startLoading();
        final CameraPosition point = computeCameraPosition(marker.getPosition().latitude, marker.getPosition().longitude, map.getCameraPosition().zoom);
        map.moveCamera(CameraUpdateFactory.newCameraPosition(point));
        return true;
    }

    @Override
    public void onError(int errorCode) {
        switch (errorCode) {
            // Code 1 closes the wait dialog and raises the no-internet dialog.
            case 1: {
                dismissWaitDialog();
                dialogTrigger.setValue(true);
                break;
            }
            case 401: {
                // The wait dialog stays open here; PriceFetcher's callback carries the flow on and
                // dismisses it.
                mHelper.requestPrice("reverseGeocodingRequest");
                break;
            }
            default: {
                dismissWaitDialog();
                showErrorDialog(getString(R.string.failed_to_get_address));
                break;
            }
        }
    }

    @Override
    public void onConfirm() {
        // Location starts only with both permissions; otherwise they are requested and
        // onRequestPermissionsResult starts it when granted.
        showWaitDialog();
        locationClient.setLocationListener(this);
        locationClient.setDialogListener(this);
        if (hasLocationPermission()) {
            locationClient.start();
        } else {
            requestLocationPermissions();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Used by onRetry to decide between returning the address and showing the no-internet
        // dialog.
        networkChecker = new NetworkChecker(getContext());

    }

    @Override
    public void onActivityResult(int code, int result, Intent data) {
        super.onActivityResult(code, result, data);
        switch (code) {
            case REQUEST_LOCATION_ENABLED: {
                // Declining the resolution shows the helper's GPS-disabled dialog; accepting
                // starts the location request again.
                if (result == Activity.RESULT_CANCELED) {
                    locationClient.showGpsDisabledDialog();
                } else {
                    locationClient.start();
                }
                break;
            }
            case REQUEST_APP_SETTINGS: {
                // Back from app settings, the permission is checked again: still missing shows the
                // denied dialog, granted starts location.
                if (!hasLocationPermission()) {
                    showPermissionDeniedDialog();
                } else {
                    locationClient.start();
                }
                break;
            }
            case REQUEST_LOCATION_SOURCE_SETTINGS: {
                locationClient.start();
                break;
            }
            case REQUEST_PLACE_SEARCH_RESULT: {
                // A non-OK result, no data, or a cancelled flag (a missing flag counts as
                // cancelled) leaves the selection unchanged.
                if (result != Activity.RESULT_OK || data == null || data.getBooleanExtra("cancelled", true))
                    return;

                // Missing coordinate extras default to 0.0.
                final SelectedAddress address = new SelectedAddress(
                        data.getStringExtra("placeAddress"),
                        data.getStringExtra("placeShortAddress"),
                        new LatLng(data.getDoubleExtra("latitude", 0.0),
                                data.getDoubleExtra("longitude", 0.0))
                );
                viewModel.setSelectedAddress(address);
                viewModel.saveSelectedAddress(address);
                // An address picked in place search skips the map marker and goes straight to the
                // result path.
                returnAddressResult();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The location client exists before any map or view callback can use it.
        setupLocationClient();
        if (getActivity() != null) {
            // Activity scope keeps the selection across recreation of this fragment.
            viewModel = ViewModelProviders.of(getActivity()).get(AddressSearchViewModel.class);
        }
        viewModel.setSearchToken(AppPreferences.getSessionKey(getContext()));
        viewModel.setListener(this);
        viewModel.ensureSelectedAddress();
        // Registered here so a 401 from the first search already has a handler.
        initGeocodingListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_search, container, false);
        // The binding follows the activity's lifecycle and calls back into this fragment as
        // presenter.
        binding.setLifecycleOwner(getActivity());
        binding.setPresenter(this);
        binding.setViewModel(viewModel);
        // onSkip makes the overlay unclickable while place search is open; onResume makes it
        // clickable again.
        binding.mapOverlay.setClickable(true);
        appConfig = AppPreferences.getDefaultParameters(getContext());
        arguments = getArguments();
        restoreArguments(arguments);
        isChangeAddress = AddressSearchFragmentArgs.fromBundle(arguments).getFromEstimateFragment();
        // The title depends on change-address mode: change address versus find address.
        viewModel.setTitle(isChangeAddress?getResources().getString(R.string.change_address):getResources().getString(R.string.Find_address));
        fromHome = AddressSearchFragmentArgs.fromBundle(arguments).getFromLocationRequiredFragment();
        fromCamera = AddressSearchFragmentArgs.fromBundle(arguments).getValidateImageCase();
        imageId = AddressSearchFragmentArgs.fromBundle(arguments).getImageId();

        // The host activity is told the camera and home flags; the cast expects MainActivity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setCameraFlow(fromCamera);
            ((MainActivity) getActivity()).setReturnHomeOnBack(fromHome);
        }
        // Map setup comes after the flags are read, since onMapReady and canUseCurrentLocation
        // depend on them.
        setupMapFragment();
        observeDialogTrigger();
        observeLocationDialogTrigger();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears both triggers so a recreated view does not reopen their dialogs.
        dialogTrigger.setValue(false);
        locationDialogTrigger.setValue(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Open dialogs are closed when the fragment pauses, so neither stays over the next screen.
        if (errorDialog.isVisible()) {
            errorDialog.dismiss();
        }
        dismissWaitDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The grants come back in the order requested by requestLocationPermissions: coarse,
            // then fine.
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    locationClient.start();
                } else {
                    showPermissionDeniedDialog();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the overlay clickable again after returning from place search.
        binding.mapOverlay.setClickable(true);
    }

    @Override
    public void onLocationCancelled() {
        // The location request was cancelled, so only the wait dialog needs closing.
        dismissWaitDialog();
    }

    @Override
    public void onSkip() {
        // The saved zoom is what addMarker reads later with zoomChanged false, so a returning
        // selection keeps the current zoom.
        final float zoomLevel = map.getCameraPosition().zoom;
        AppPreferences.setZoomLevelToMaintain(getContext(), zoomLevel);
        binding.mapOverlay.setClickable(false);
        final Intent intent = new Intent(getContext(), PlaceSearchActivity.class);
        // The current long address is stored as the starting search text; the result returns as
        // REQUEST_PLACE_SEARCH_RESULT.
        AppPreferences.setPlaceSearchString(getContext(), viewModel.getSelectedLongAddress());
        final PendingIntent pi = PendingIntent.getActivity(getContext(), REQUEST_PLACE_SEARCH_RESULT, intent, 0);
        try {
            startIntentSenderForResult(pi.getIntentSender(), REQUEST_PLACE_SEARCH_RESULT, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException ignored) {
        }
    }

    @Override
    public void onRetry() {
        // Confirms the placed selection: unlocks the map, re-posts the current address value and
        // saves the zoom before returning it.
        stopLoading();
        viewModel.setSelectedAddress(viewModel.getSelectedAddress().getValue());
        AppPreferences.setZoomLevelToMaintain(getContext(), map.getCameraPosition().zoom);
        // Returns the address only when online; otherwise the no-internet dialog appears and the
        // selection stays.
        if (networkChecker.hasInternet()) {
            returnAddressResult();
        } else {
            dialogTrigger.setValue(true);
        }
    }

    @Override
    public void onCancel() {
        // Rejects the placed marker: unlocks gestures and restores the map click listener removed
        // in onAddressFound.
        stopLoading();
        map.setOnMapClickListener(this);
    }

    @Override
    public void onGiveUp() {
        // The user gave up on the location request, so the wait dialog is closed.
        dismissWaitDialog();
    }
}
