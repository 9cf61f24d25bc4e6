/*
 * Declares the abstract data-binding base for a camera screen. It keeps the container and the
 * flash, capture and switch buttons as public final fields, and a protected presenter field that a
 * concrete subclass fills through setPresenter.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import ch.telvoro.ui.camera.CameraViewListener;
import ch.telvoro.ui.custom_views.AutoFitTextureView;

/**
 * A concrete subclass supplies the views found in the layout and implements the binding logic.
 */
public abstract class CameraBinding extends ViewDataBinding {

    // variables
    protected CameraViewListener mCameraPresenter;
    // views
    public final ConstraintLayout mContainer;
    public final ImageView mFlashButton;
    public final ImageView mCaptureButton;
    public final ImageView mSwitchButton;


    /**
     * localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
     * may register.
     */
    protected CameraBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout container
        , ConstraintLayout cameraControls
        , ImageView flashButton
        , ImageView captureButton
        , ImageView switchButton
        , AutoFitTextureView previewView
        , Toolbar toolbar
        ) 
    {
        super(bindingComponent, root, localFieldCount);
        this.mContainer = container;
        this.mFlashButton = flashButton;
        this.mCaptureButton = captureButton;
        this.mSwitchButton = switchButton;
    }

    public abstract void setPresenter(CameraViewListener Presenter);


}
