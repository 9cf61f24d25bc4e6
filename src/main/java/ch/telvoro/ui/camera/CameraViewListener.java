/*
 * Declares the capture and retake click callbacks, each receiving the clicked view.
 */
package ch.telvoro.ui.camera;

import android.view.View;

public interface CameraViewListener {
    void onCaptureClick(View v);
    void onRetakeClick(View v);
}
