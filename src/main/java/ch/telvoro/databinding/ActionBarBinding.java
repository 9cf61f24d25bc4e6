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

  public final Button actionButton;

  public final ConstraintLayout rootLayout;

  public final TextView detailText;

  public final TextView messageText;

  protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionBarButton, ConstraintLayout actionBarCamera, ConstraintLayout actionBarMessage,
      ImageView cameraFaceInMoonScanCameraOffImage, ImageView cameraFaceShapeImage,
      TextView actionBarMessageText, TextView cameraFaceInMoonScanCameraOffText, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionBarButton;
    this.rootLayout = actionBarCamera;
    this.detailText = actionBarMessageText;
    this.messageText = cameraFaceInMoonScanCameraOffText;
  }
}
