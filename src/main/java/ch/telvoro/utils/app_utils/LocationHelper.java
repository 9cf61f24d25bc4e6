/*
 * Gets a single location fix from the Google Play services fused location provider after checking
 * that device settings allow a high-accuracy request. start creates the clients, request and
 * callback on first use and then checks the settings. If the check succeeds, it subscribes to
 * updates; the first result goes to the LocationResultListener, and the updates are removed. A
 * resolvable settings failure is passed to that listener, while any other failure or a loss of
 * availability shows a retry dialog. The dialog listener receives give-up, cancel and settings
 * choices. The context given at construction must be an Activity.
 */
package ch.telvoro.utils.app_utils;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;

import ch.telvoro.casacheck.R;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import java.lang.ref.WeakReference;

public class LocationHelper {

    /**
     * Held weakly, while activity below keeps a strong reference to the same object, taken at
     * construction.
     */
    private final WeakReference<Context> contextRef;
    private final Activity activity;

    private com.google.android.gms.location.LocationCallback locationCallback;
    private LocationRequest locationRequest;
    private com.google.android.gms.location.FusedLocationProviderClient fusedClient;
    private com.google.android.gms.location.SettingsClient settingsClient;
    private LocationSettingsRequest settingsRequest;

    private LocationDialogListener dialogListener;
    private LocationResultListener locationListener;

    public interface LocationDialogListener {
        void onSettingsChoice(boolean enabled);
        void onLocationCancelled();
        void onGiveUp();
    }

    public interface LocationResultListener {
        void onError(com.google.android.gms.common.api.ResolvableApiException exception);
        void onLocation(double lat, double lon);
    }

    public LocationHelper(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
        // The cast fails with ClassCastException if the context is not an Activity; a reference
        // that is already cleared makes activity null.
        this.activity = (Activity) contextRef.get();
    }

    /**
     * Only the first call builds the settings request; later calls create a builder but keep the
     * existing request. locationRequest must be set first, which the call order in initLocation
     * guarantees.
     */
    private void buildSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        if (settingsRequest == null) {
            settingsRequest = builder.build();
        }
    }

    private void ensureFusedClient() {
        if (fusedClient == null) {
            fusedClient = LocationServices.getFusedLocationProviderClient(contextRef.get());
        }
    }

    private void ensureLocationCallback() {
        if (locationCallback == null) {
            locationCallback = new FusedLocationCallback();
        }
    }

    private void ensureLocationRequest() {
        if (locationRequest == null) {
            locationRequest = new LocationRequest();
            // Asks for an update every 10 s and accepts them as often as every 5 s, at high
            // accuracy.
            locationRequest.setInterval(10000L);
            locationRequest.setFastestInterval(5000L);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    private void ensureSettingsClient() {
        if (settingsClient == null) {
            settingsClient = LocationServices.getSettingsClient(contextRef.get());
        }
    }

    /**
     * Retry runs the settings check again with the existing clients and request. OK dismisses the
     * dialog and calls onGiveUp, so a dialog listener must be set before that button is pressed.
     * Nothing is shown while the activity is finishing.
     */
    private void showRetryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(contextRef.get());
        builder.setTitle(R.string.unable_to_access_the_Location);
        builder.setCancelable(false);
        builder.setMessage(R.string.failed_to_get_location);

        builder.setPositiveButton(contextRef.get().getResources().getString(R.string.retry), (d, i) ->
                checkLocationSettings());

        builder.setNegativeButton(contextRef.get().getResources().getString(R.string.ok), (d, i) -> {
            d.dismiss();
            dialogListener.onGiveUp();
        });

        if (!activity.isFinishing()) {
            builder.show();
        }
    }

    /**
     * Order matters: buildSettingsRequest needs locationRequest, and checkLocationSettings needs
     * settingsClient, settingsRequest, fusedClient and locationCallback to exist already.
     */
    private void initLocation() {
        ensureFusedClient();
        ensureSettingsClient();
        ensureLocationCallback();
        ensureLocationRequest();
        buildSettingsRequest();
        checkLocationSettings();
    }

    private void checkLocationSettings() {
        com.google.android.gms.tasks.Task task = settingsClient.checkLocationSettings(settingsRequest);

        // Both listeners are registered with the activity, so Play services removes them when that
        // activity stops.
        task.addOnSuccessListener(activity, (com.google.android.gms.tasks.OnSuccessListener<LocationSettingsResponse>) settingsResponse -> {
            // Only coarse permission is checked; without it the flow ends here, and neither
            // listener is called.
            if (ContextCompat.checkSelfPermission(contextRef.get(), Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // Updates arrive on the looper of the thread running this listener, which for
            // activity-bound task listeners is the main thread.
            fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        });

        task.addOnFailureListener(activity, (com.google.android.gms.tasks.OnFailureListener) exception -> {
            // Assumes the settings task fails with an ApiException; any other exception type makes
            // this cast throw ClassCastException.
            int statusCode = ((com.google.android.gms.common.api.ApiException) exception).getStatusCode();

            // 6: the settings can be fixed by resolving the exception
            if (statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                // When no location listener is set, a resolvable failure is dropped and nothing is
                // shown.
                if (locationListener != null) {
                    locationListener.onError((com.google.android.gms.common.api.ResolvableApiException) exception);
                }
            } else {
                showRetryDialog();
            }
        });
    }

    private void removeLocationUpdates() {
        if (fusedClient != null && locationCallback != null) {
            fusedClient.removeLocationUpdates(locationCallback);
        }
    }

    public void start() {
        initLocation();
    }

    public void setDialogListener(LocationDialogListener listener) {
        dialogListener = listener;
    }

    public void setLocationListener(LocationResultListener listener) {
        locationListener = listener;
    }

    /**
     * Cancel is the positive button and Settings the negative one. Each click reports to the
     * dialog listener only if one is set; without one, the click just closes the dialog.
     */
    public void showGpsDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(contextRef.get());
        builder.setTitle(R.string.unable_to_access_the_Location);
        builder.setCancelable(false);
        builder.setMessage(R.string.to_enable_access_to_gps_ANDROID);

        builder.setPositiveButton(contextRef.get().getResources().getString(R.string.cancel), (d, i) -> {
            if (dialogListener != null) {
                d.dismiss();
                dialogListener.onLocationCancelled();
            }
        });

        builder.setNegativeButton(contextRef.get().getResources().getString(R.string.settings), (d, i) -> {
            if (dialogListener != null) {
                d.dismiss();
                dialogListener.onSettingsChoice(true);
            }
        });

        if (!activity.isFinishing()) {
            builder.show();
        }
    }

    /**
     * If the provider reports location unavailable, it stops updates and offers a retry. Otherwise
     * it delivers the first result and unsubscribes, so each successful start yields at most one
     * onLocation call.
     */
    private class FusedLocationCallback extends com.google.android.gms.location.LocationCallback {
        @Override
        public void onLocationAvailability(LocationAvailability availability) {
            super.onLocationAvailability(availability);

            if (!availability.isLocationAvailable()) {
                fusedClient.removeLocationUpdates(locationCallback);
                showRetryDialog();
            }
        }

        @Override
        public void onLocationResult(LocationResult result) {
            super.onLocationResult(result);

            // If the result has no last location, 0, 0 is reported.
            double latitude = 0;
            double longitude = 0;

            if (result.getLastLocation() != null) {
                latitude = result.getLastLocation().getLatitude();
                longitude = result.getLastLocation().getLongitude();
            }

            if (locationListener != null) {
                locationListener.onLocation(latitude, longitude);
            }

            // Unsubscribing after the first result makes each start a one-shot lookup; calling
            // start again subscribes again with the same callback and request.
            removeLocationUpdates();
        }
    }
}
