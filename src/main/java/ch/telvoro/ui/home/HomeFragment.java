package ch.telvoro.ui.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.HomeBinding;
import ch.telvoro.k.prefs.AppPreferences;

import java.util.Objects;

/**
 * Start screen of a registered user: the photo tile (camera, or camera-required without the
 * permission), the address tile (address search) and the settings icon.
 */
public class HomeFragment extends Fragment implements HomeClickListener {

    /**
     * Matched in onRequestPermissionsResult; results carrying any other request code are ignored.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 2;

    private HomeViewModel viewModel;
    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // Scoped to this fragment, so it survives configuration changes but is cleared when the
        // fragment is destroyed.
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // Needed so that LiveData bound in the layout updates the views.
        binding.setLifecycleOwner(this);
        binding.setHomeViewModel(viewModel);
        binding.setHomeHandler(this);
        viewModel.setConfig(AppPreferences.getDefaultParameters(getContext()));
        // Kept so onRequestPermissionsResult, which gets no clicked view, can still find the
        // navigation controller.
        root = binding.getRoot();
        return root;
    }

    /**
     * Also run on the way back from the system settings, where the camera may have been allowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // setValue rather than postValue, since onResume runs on the main thread.
        viewModel.getCameraAllowed().setValue(hasCameraPermission());
    }

    /**
     * The five address arguments address search requires, all empty: the search starts with no
     * photo, location or address.
     */
    @Override
    public void onAddressLookupClick(View view) {
        Bundle bundle = new Bundle();
        // putString with null still creates the key, so checks based on containsKey see all five
        // arguments present.
        bundle.putString("imageFilePath", null);
        bundle.putString("latitude", null);
        bundle.putString("longitude", null);
        bundle.putString("shortAddress", null);
        bundle.putString("longAddress", null);
        Navigation.findNavController(view).navigate(R.id.addressSearchFragment, bundle);
    }

    /**
     * Without the permission it is requested while it may still be asked, as the location screens
     * do; once "don't ask again" was chosen, camera-required is shown instead.
     */
    @Override
    public void onPhotoLookupClick(View view) {
        if (hasCameraPermission()) {
            Navigation.findNavController(view).navigate(R.id.cameraFragment);
        } else if (!AppPreferences.isDoNotAskCameraPermission(getContext())) {
            // The answer arrives in onRequestPermissionsResult, which navigates to the camera or
            // to camera-required.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        } else {
            Navigation.findNavController(view).navigate(R.id.cameraRequiredFragment);
        }
    }

    @Override
    public void onSettingsClick(View view) {
        Navigation.findNavController(view).navigate(R.id.settingsFragment);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // An empty result array, as from an interrupted request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Navigation.findNavController(root).navigate(R.id.cameraFragment);
            } else {
                // No rationale after a denial means "don't ask again" was chosen. A first request
                // closed without an answer leaves none either, so this counts only once the
                // permission was answered before (isFirstTimeCameraPermission stays false until then).
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                        && AppPreferences.isFirstTimeCameraPermission(getContext())) {
                    AppPreferences.setDoNotAskCameraPermission(getContext(), true);
                }
                // Set after the check above, so the first denial only arms it and a later denial
                // can record "don't ask again".
                AppPreferences.setFirstTimeCameraPermission(getContext(), true);
                Navigation.findNavController(root).navigate(R.id.cameraRequiredFragment);
            }
        }
    }

    private boolean hasCameraPermission() {
        // requireNonNull throws if this runs while the fragment is detached from its context.
        return ContextCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
