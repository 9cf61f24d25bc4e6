/*
 * Wires the three buttons of one screen to navigation: popping back to home, moving on to address
 * search with no data, or going to the camera. onCreateView inflates the layout through data
 * binding and registers this fragment as its action listener. Clicks can reach the methods below
 * only after that registration.
 */
package ch.telvoro.ui.camera_permission;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.AbstractCameraPermissionBinding;

public class CameraRequiredFragment extends Fragment implements CameraRequiredListener {
    @Override
    public void onHomeClick(View v) {
        // inclusive is false, so home stays as the current destination; if home is not on the back
        // stack, nothing is popped and the call returns false.
        Navigation.findNavController(v).popBackStack(R.id.homeFragment, false);
    }

    @Override
    public void onAddressSearchClick(View v) {
        // All five arguments are null, but the keys are still stored, so the destination's Bundle
        // holds them as null strings rather than leaving them out.
        CameraRequiredFragmentDirections.ActionCameraRequiredToAddressSearch action = CameraRequiredFragmentDirections.actionCameraRequiredToAddressSearch(
                null,
                null,
                null,
                null,
                null
        );
        Navigation.findNavController(v).navigate(action);
    }

    @Override
    public void onCameraClick(View v) {
        NavDirections action = CameraRequiredFragmentDirections.actionCameraRequiredToCamera();
        Navigation.findNavController(v).navigate(action);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        AbstractCameraPermissionBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_camera_required, container, false);
        binding.setCameraPermissionActions(this);
        return binding.getRoot();
    }
}
