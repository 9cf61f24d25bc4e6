package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the action bar button, the camera container and two texts. The message container, images
 * and toolbar are passed but not stored.
 */
public abstract class ActionBarBinding extends ViewDataBinding {

  public final Button actionBarButton;

  public final ConstraintLayout actionBarCamera;

  public final TextView actionBarMessageText;

  public final TextView cameraFaceInMoonScanCameraOffText;

  protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionBarButton, ConstraintLayout actionBarCamera, ConstraintLayout actionBarMessage,
      ImageView cameraFaceInMoonScanCameraOffImage, ImageView cameraFaceShapeImage,
      TextView actionBarMessageText, TextView cameraFaceInMoonScanCameraOffText, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarButton = actionBarButton;
    this.actionBarCamera = actionBarCamera;
    this.actionBarMessageText = actionBarMessageText;
    this.cameraFaceInMoonScanCameraOffText = cameraFaceInMoonScanCameraOffText;
  }
}
