/*
 * Asks the user for coarse and fine location. It goes to the home screen when both are granted or
 * the platform predates runtime permissions, and to the location-required screen on a deny tap or
 * a refusal. onAllowClick disables the accept button, then does one of three things: starts the
 * system request, shows a dialog leading to app settings once a do-not-ask flag is stored, or
 * navigates at once. onRequestPermissionsResult re-enables the button, stores that flag when no
 * rationale will be shown, and navigates. An askPermission argument makes the allow path run by
 * itself half a second after the view is created.
 */
package ch.telvoro.ui.location_permission;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.LocationPermissionBinding;
import ch.telvoro.k.prefs.AppPreferences;

import java.util.Objects;

public class LocationPermissionFragment extends Fragment implements LocationPermissionHandler {
    /**
     * Assigned in onCreateView; the click, result and resume methods that read it assume the view
     * has been created.
     */
    private LocationPermissionBinding binding;
    /**
     * Stays false unless the navigation arguments carry askPermission as true; read once, while
     * the view is created.
     */
    private boolean askPermission;
    /**
     * Anchors the nav controller lookup in callbacks that get no view of their own, such as the
     * permission result and the delayed automatic allow.
     */
    private View allowButton;

    @Override
    public void onDenyClick(View view) {
        // Leaves without asking the system for anything.
        NavDirections directions;
        directions = LocationPermissionFragmentDirections.toLocationRequiredFragment();
        Navigation.findNavController(view).navigate(directions);
    }

    @Override
    public void onAllowClick(View view) {
        // Blocks repeat taps while a request or dialog is pending; the permission result, the
        // dialog's cancel button and onResume enable it again.
        binding.acceptButton.setClickable(false);

        // Runtime permissions start at API 23, so older releases skip the checks and go straight
        // home.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasLocationPermission()) {
                // The flag is stored after a denial with no rationale to show, so the system
                // request is skipped and the settings dialog is shown instead.
                if (!AppPreferences.isDoNotAskLocationPermission(getContext())) {
                    // Request code 1 is what onRequestPermissionsResult matches; coarse lands at
                    // index 0 and fine at index 1 of the results.
                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                } else {
                    showPermissionDialog();
                }
                // Navigation waits for the permission result or the dialog, so nothing below runs
                // while either permission is missing.
                return;
            }
        }

        NavDirections directions;
        directions = LocationPermissionFragmentDirections.toHomeFragment();
        Navigation.findNavController(view).navigate(directions);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_permission, container, false);
        allowButton = binding.getRoot().findViewById(R.id.button_Allow);
        // Hands this fragment to the layout as its presenter.
        binding.setPresenter(this);
        if (getArguments() != null) {
            // Without arguments askPermission keeps its false default.
            askPermission = LocationPermissionFragmentArgs.fromBundle(getArguments()).getAskPermission();
        }
        // Set when arriving from the retry action, so the request starts without a tap, unless
        // this view has left the screen by then.
        if (askPermission) {
            /* to add interval to avoid immediate call */
            new Handler().postDelayed(() -> {
                // allowButton is passed as the clicked view so findNavController has a view inside
                // this fragment's hierarchy.
                if (getView() != null) onAllowClick(allowButton);
            }, 500);
        }
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Enabled first so the button works again after every result, granted or not.
        binding.acceptButton.setClickable(true);
        if (requestCode == 1) {
            // Both entries must be granted to go home; an empty array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Navigation.findNavController(allowButton).navigate(LocationPermissionFragmentDirections.toHomeFragment());
            } else {
                // With no rationale to show after a denial, the refusal is stored as permanent, so
                // the next allow tap opens the settings dialog instead of a request.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    AppPreferences.setDoNotAskLocationPermission(getContext(), true);
                }
                NavDirections directions;
                directions = LocationPermissionFragmentDirections.toLocationRequiredFragment();
                // allowButton anchors the lookup because this callback receives no view.
                Navigation.findNavController(allowButton).navigate(directions);
            }
        }
    }

    /**
     * The positive button, labelled cancel, only enables the accept button again and closes. The
     * negative button, labelled settings, opens the app's system details page. Back and outside
     * taps cannot dismiss it, so one of the two must be chosen.
     */
    private void showPermissionDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.unable_to_access_the_Location)
                .setCancelable(false)
                .setMessage(R.string.to_enable_access_go_to_Settings_Privacy_location_services_and_turn_on_location_access_for_this_app_ANDROID)
                .setPositiveButton(R.string.cancel, (dialog, which) -> {
                    binding.acceptButton.setClickable(true);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.settings, (dialog, which) -> openAppSettings())
                .show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package URI picks which app's details page opens; requireNonNull throws if the
        // fragment has no context.
        Uri uri = Uri.fromParts("package", Objects.requireNonNull(getContext()).getPackageName(), null);
        intent.setData(uri);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the settings page resumes the fragment, so the button is enabled here
        // even though no permission result arrives.
        binding.acceptButton.setClickable(true);
    }

    /**
     * True only when both fine and coarse are granted; either one missing sends onAllowClick down
     * the request path.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
