/*
 * Declares the view fields and listener slot that the camera-permission screen's binding shares
 * with its concrete subclass, which locates the views and passes them up through the constructor.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.ui.camera_permission.CameraRequiredListener;

public abstract class AbstractCameraPermissionBinding extends ViewDataBinding {
  public final Button allowButton;

  public final ImageView learnMoreImage;

  public final TextView titleText;

  public final TextView bodyText;

  public final TextView footerText;

  /**
   * Read on each click by the subclass's onClicked, so a listener set after inflation takes effect
   * without rebinding; while it is null, clicks do nothing.
   */
  protected CameraRequiredListener mCameraPermissionActions;

  protected AbstractCameraPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button allowButton, ImageView logoImage, ImageView learnMoreImage,
      TextView titleTextView, TextView bodyText, TextView footerText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowButton = allowButton;
    this.learnMoreImage = learnMoreImage;
    this.titleText = titleTextView;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  public abstract void setCameraPermissionActions(
      CameraRequiredListener cameraPermissionActions);
}
