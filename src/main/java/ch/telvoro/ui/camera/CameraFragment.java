/*
 * Shows a live back-camera preview and turns the frame on screen into the property photo. The
 * camera opens only when three things hold: the fragment is resumed, the permission is granted,
 * and the TextureView's surface exists. onResume and onSurfaceTextureAvailable each check the
 * other two, so whichever comes last opens it, and onPause closes it. openCamera picks the camera
 * and preview size, then sizes and transforms the view and asks for the device; its onOpened
 * starts the preview session. Failures report through callbacks.onCancelClick, and a capture
 * stores the frame in AppPreferences before navigating to the appraisal screen.
 */
package ch.telvoro.ui.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.CameraBinding;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.ui.custom_views.AutoFitTextureView;
import ch.telvoro.utils.app_utils.AppUtils;

import java.util.Collections;

/**
 * Photo of the property: a Camera2 preview on the AutoFitTextureView. The photo is the preview's
 * picture at the moment of the tap, stored as Base64 JPEG for the appraisal screen, which has it
 * validated. Without the camera (permission refused, camera unavailable) the camera-required screen
 * offers the other ways on.
 */
public class CameraFragment extends Fragment implements CameraViewListener, TextureView.SurfaceTextureListener {

    /** The camera permission request; handled as "no camera" when refused or cancelled. */
    static final int DEFAULT_REQUEST = 1;

    /**
     * Implemented by CameraFragmentHandler, which is created in onCreateView; onCancelClick is the
     * route the failure paths below take.
     */
    interface CameraFragmentCallbacks {
        void onBackClick();
        void onCancelClick();
    }

    CameraBinding binding;
    private CameraFragmentCallbacks callbacks;
    private AutoFitTextureView textureView;
    /**
     * Chosen in openCamera and read by startPreview and configureTransform; while it is still
     * null, configureTransform sets only the identity matrix.
     */
    private Size previewSize;
    /**
     * Non-null only between onOpened and closeCamera, onDisconnected or onError; capture, retake
     * and onConfigured test it before use.
     */
    private CameraDevice camera;
    /** The camera's callbacks come on the main thread. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** A camera request that cannot be served; the default one leads to the camera-required screen. */
    void handleRequest(int request) {
        if (request == DEFAULT_REQUEST) {
            Navigation.findNavController(binding.getRoot()).navigate(CameraFragmentDirections.actionCameraToCameraRequired());
        }
    }

    /** The first back camera (else the first camera), its largest preview size up to 1920x1080. */
    private void openCamera(int width, int height) {
        CameraManager manager = (CameraManager) requireContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            // A device without any camera ends the screen at once.
            if (ids.length == 0) {
                callbacks.onCancelClick();
                return;
            }
            // Falls back to the first id when no camera reports a back-facing lens; LENS_FACING
            // may be null, hence the null check.
            String cameraId = ids[0];
            for (String id : ids) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id;
                    break;
                }
            }
            previewSize = null;
            // Keeps the size with the most pixels within 1920x1080: from 4032x3024, 1920x1080 and
            // 1440x1080 it skips the first and keeps 1920x1080, since 2,073,600 pixels beat
            // 1,555,200.
            for (Size size : manager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(SurfaceTexture.class)) {
                if (size.getWidth() <= 1920 && size.getHeight() <= 1080 && (previewSize == null
                        || size.getWidth() * size.getHeight() > previewSize.getWidth() * previewSize.getHeight())) {
                    previewSize = size;
                }
            }
            // The sensor is landscape: in portrait the preview is as wide as the buffer is high.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                textureView.setAspectRatio(previewSize.getWidth(), previewSize.getHeight());
            } else {
                textureView.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
            }
            // The transform needs previewSize, so it follows the size choice and comes before the
            // device opens.
            configureTransform(width, height);
            // The callbacks arrive on handler, the main looper, so camera is only written on the
            // main thread.
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    camera = device;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    // The device is closed here as well as cleared, since closeCamera only closes
                    // what the field still holds.
                    device.close();
                    camera = null;
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    device.close();
                    camera = null;
                    callbacks.onCancelClick();
                }
            }, handler);
        } catch (CameraAccessException | SecurityException e) {
            // Also catches SecurityException, which CameraManager.openCamera throws when the
            // camera permission is not held.
            callbacks.onCancelClick();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.close();
            camera = null;
        }
    }

    /** A new session replaces the running one; closing the camera ends it. */
    private void startPreview() {
        // Called from onOpened and onRetakeClick, so camera is non-null here and openCamera ran
        // only once the surface was available.
        SurfaceTexture texture = textureView.getSurfaceTexture();
        // The buffer takes the chosen preview size, not the view size; the view's aspect ratio and
        // transform make it fit.
        texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        Surface surface = new Surface(texture);
        try {
            CaptureRequest.Builder request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            request.addTarget(surface);
            // Continuous-picture autofocus keeps refocusing without any trigger request.
            request.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            camera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // The fragment may have paused while the session was being configured, in
                    // which case closeCamera has already cleared the field.
                    if (camera == null) {
                        return;
                    }
                    try {
                        // The repeating request keeps frames flowing to the surface until the
                        // session is replaced or the camera closes; the null listener means no
                        // per-capture callback.
                        session.setRepeatingRequest(request.build(), null, handler);
                    } catch (CameraAccessException ignored) {
                        // the camera went away meanwhile; onDisconnected/onError tell of it
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    callbacks.onCancelClick();
                }
            }, handler);
        } catch (CameraAccessException e) {
            callbacks.onCancelClick();
        }
    }

    /** In landscape the buffer is turned with the display, as the TextureView does not do it. */
    private void configureTransform(int viewWidth, int viewHeight) {
        // Only the 90 and 270 degree rotations need work; for 0 and 180 the identity matrix is
        // set, which also resets any earlier transform.
        int rotation = requireActivity().getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        if (previewSize != null && (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)) {
            RectF view = new RectF(0, 0, viewWidth, viewHeight);
            // Width and height are swapped because the sensor frame is landscape.
            RectF buffer = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
            buffer.offset(view.centerX() - buffer.centerX(), view.centerY() - buffer.centerY());
            matrix.setRectToRect(view, buffer, Matrix.ScaleToFit.FILL);
            // The larger of the two ratios scales the frame to cover the view, cropping rather
            // than letterboxing.
            float scale = Math.max((float) viewHeight / previewSize.getHeight(), (float) viewWidth / previewSize.getWidth());
            matrix.postScale(scale, scale, view.centerX(), view.centerY());
            // ROTATION_90 is 1 and ROTATION_270 is 3, so this rotates by -90 and 90 degrees
            // respectively.
            matrix.postRotate(90 * (rotation - 2), view.centerX(), view.centerY());
        }
        textureView.setTransform(matrix);
    }

    /** "Take photo": the shown preview picture becomes the photo the appraisal screen validates. */
    @Override
    public void onCaptureClick(View v) {
        // getBitmap copies the frame at the view's size; with no open camera no photo is taken and
        // the tap does nothing.
        Bitmap photo = camera != null ? textureView.getBitmap() : null;
        if (photo == null) {
            return;
        }
        // The photo travels through preferences as the string encodeBitmapToBase64 returns, not as
        // a navigation argument.
        AppPreferences.setSnap(getContext(), AppUtils.encodeBitmapToBase64(photo));
        // The action's six arguments are passed as null, and only the image-validation flag is
        // set.
        Navigation.findNavController(v).navigate(CameraFragmentDirections
                .actionCameraFragmentToSendDefaultAppraisalFragment(null, null, null, null, null, null)
                .setValidateImageCase(true));
    }

    /** "Retake": starts the preview again. */
    @Override
    public void onRetakeClick(View v) {
        // Builds a fresh session on the running camera; without an open camera, retake does
        // nothing.
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera, container, false);
        binding.setPresenter(this);
        // The callbacks must exist before the permission request, because a refusal calls
        // onCancelClick.
        callbacks = new CameraFragmentHandler(this);
        Toolbar toolbar = binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> callbacks.onBackClick());
        textureView = binding.getRoot().findViewById(R.id.textureView);
        // The listener is set before the view is returned, so onSurfaceTextureAvailable fires once
        // the texture is ready.
        textureView.setSurfaceTextureListener(this);
        if (!hasCameraPermission()) {
            // The answer comes in onRequestPermissionsResult; after a grant, the camera opens
            // through onResume or the surface callback.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, DEFAULT_REQUEST);
        }
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a missing permission is handled here; a cancelled dialog also leaves it missing and
        // takes the same path.
        if (requestCode == DEFAULT_REQUEST && !hasCameraPermission()) {
            callbacks.onCancelClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause the surface still exists, so the camera is reopened here.
        if (textureView.isAvailable() && hasCameraPermission()) {
            openCamera(textureView.getWidth(), textureView.getHeight());
        }
    }

    @Override
    public void onPause() {
        // Closing on every pause releases the device; onResume opens it again.
        closeCamera();
        super.onPause();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Covers a surface that becomes ready after onResume, which onResume's isAvailable check
        // would miss.
        if (isResumed() && hasCameraPermission()) {
            openCamera(width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Rotation and scale depend on the view size, so a resize recomputes the transform.
        configureTransform(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
