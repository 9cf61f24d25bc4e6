/*
 * Offers a second try at location after the permission screen was left by a deny tap or refusal.
 * onAllowClick requests coarse and fine location, or shows a dialog leading to app settings once
 * the do-not-ask flag is stored. Releases without runtime permissions go to address search. The
 * result callback goes home on a full grant; otherwise it goes to address search with
 * fromLocationRequiredFragment set, storing the flag when no rationale will be shown. onRetryClick
 * returns to LocationPermissionFragment with askPermission true, so that screen starts its request
 * by itself.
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
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.PermissionDialogBinding;
import ch.telvoro.k.prefs.AppPreferences;

import java.util.Objects;

public class LocationRequiredFragment extends Fragment implements LocationRequiredHandler {
    /**
     * Assigned in onCreateView; its confirmButton is disabled by onRetryClick and enabled again by
     * the result callback and onResume.
     */
    private PermissionDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_required, container, false);
        // Passes this fragment to the layout as its viewModel variable.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void onAllowClick(View view) {
        NavDirections directions;
        // Before API 23 location is granted at install, so there is nothing to ask; this branch
        // goes to address search rather than home.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasLocationPermission()) {
                // A stored do-not-ask flag skips the system request and opens the settings dialog.
                if (!AppPreferences.isDoNotAskLocationPermission(getContext())) {
                    // Request code 1 and the coarse-then-fine order are what
                    // onRequestPermissionsResult checks.
                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                } else {
                    showPermissionDialog();
                }
                return;
            } else {
                directions = LocationRequiredFragmentDirections.toHomeFragment();
            }
        } else {
            // All five address arguments are null; only the fromLocationRequiredFragment flag is
            // set, to true.
            LocationRequiredFragmentDirections.ActionLocationRequiredFragmentToAddressSearchFragment actionLocationRequiredFragmentToAddressSearchFragment = LocationRequiredFragmentDirections.toAddressSearchFragment(null, null, null, null, null);
            actionLocationRequiredFragmentToAddressSearchFragment.setFromLocationRequiredFragment(true);
            directions = actionLocationRequiredFragmentToAddressSearchFragment;
        }
        Navigation.findNavController(view).navigate(directions);
    }

    @Override
    public void onRetryClick(View view) {
        // Disabled so a double tap cannot start the navigation twice; onResume enables it when
        // this fragment is shown again.
        binding.confirmButton.setClickable(false);
        LocationRequiredFragmentDirections.ActionLocationRequiredToLocationPermission directions =
                LocationRequiredFragmentDirections.toLocationPermissionFragment();
        // With this flag LocationPermissionFragment runs its allow path on its own about 500 ms
        // after its view is created.
        directions.setAskPermission(true);
        Navigation.findNavController(view).navigate(directions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Enabled on every result so the screen stays usable whatever the outcome.
        binding.confirmButton.setClickable(true);
        if (requestCode == 1) {
            NavDirections directions;
            // Coarse sits at index 0 and fine at index 1; both must be granted to reach home, and
            // an empty array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                directions = LocationRequiredFragmentDirections.toHomeFragment();
            } else {
                // A denial with no rationale to show is stored as permanent, so later allow taps
                // open the settings dialog.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    AppPreferences.setDoNotAskLocationPermission(getContext(), true);
                }
                // A refusal still moves on, to address search with fromLocationRequiredFragment
                // true.
                LocationRequiredFragmentDirections.ActionLocationRequiredFragmentToAddressSearchFragment actionLocationRequiredFragmentToAddressSearchFragment = LocationRequiredFragmentDirections.toAddressSearchFragment(null, null, null, null, null);
                actionLocationRequiredFragmentToAddressSearchFragment.setFromLocationRequiredFragment(true);
                directions = actionLocationRequiredFragmentToAddressSearchFragment;
            }
            // The root view anchors the nav controller lookup because this callback gets no view.
            Navigation.findNavController(binding.getRoot()).navigate(directions);
        }
    }

    /**
     * True only when both fine and coarse are granted.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Unlike the permission screen's dialog, cancel here leaves for address search instead of
     * staying on this screen; settings opens the app's details page. Back and outside taps cannot
     * dismiss it.
     */
    private void showPermissionDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.unable_to_access_the_Location)
                .setCancelable(false)
                .setMessage(R.string.to_enable_access_go_to_Settings_Privacy_location_services_and_turn_on_location_access_for_this_app_ANDROID)
                .setPositiveButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    LocationRequiredFragmentDirections.ActionLocationRequiredFragmentToAddressSearchFragment actionLocationRequiredFragmentToAddressSearchFragment = LocationRequiredFragmentDirections.toAddressSearchFragment(null, null, null, null, null);
                    actionLocationRequiredFragmentToAddressSearchFragment.setFromLocationRequiredFragment(true);
                    Navigation.findNavController(binding.getRoot()).navigate(actionLocationRequiredFragmentToAddressSearchFragment);
                })
                .setNegativeButton(R.string.settings, (dialog, which) -> openAppSettings())
                .show();
    }

    /**
     * Opens this package's system details page, where location can be granted by hand;
     * requireNonNull throws if the fragment has no context.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
        // Coming back to this fragment, for example from the settings page, enables confirmButton
        // again after onRetryClick or a permission request left it disabled.
        binding.confirmButton.setClickable(true);
    }
}
