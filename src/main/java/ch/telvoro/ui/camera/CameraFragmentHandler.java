/*
 * Handles the camera screen's back and cancel callbacks: back pops the navigation stack, and
 * cancel passes the default request constant to the fragment's handleRequest.
 */
package ch.telvoro.ui.camera;

import androidx.navigation.Navigation;

class CameraFragmentHandler implements CameraFragment.CameraFragmentCallbacks {

    /**
     * The fragment's binding must already be set when onBackClick runs, or the lookup throws
     * NullPointerException.
     */
    final CameraFragment fragment;

    CameraFragmentHandler(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackClick() {
        Navigation.findNavController(fragment.binding.getRoot()).popBackStack();
    }

    @Override
    public void onCancelClick() {
        fragment.handleRequest(CameraFragment.DEFAULT_REQUEST);
    }
}
