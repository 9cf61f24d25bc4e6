/*
 * Declares the click handlers that the camera-required layout calls, each passed the clicked view
 * for finding the NavController.
 */
package ch.telvoro.ui.camera_permission;

import android.view.View;

public interface CameraRequiredListener {
    void onHomeClick(View v);
    void onAddressSearchClick(View v);
    void onCameraClick(View v);
}
