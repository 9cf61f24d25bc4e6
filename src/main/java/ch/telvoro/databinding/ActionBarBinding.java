package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the action button, the root layout and two texts. The outside-Ch container, images
 * and toolbar are passed but not stored.
 */
public abstract class ActionBarBinding extends ViewDataBinding {

  public final Button actionButton;

  public final ConstraintLayout rootLayout;

  public final TextView detailText;

  public final TextView messageText;

  protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout rootLayout, ConstraintLayout outsideChLayout,
      ImageView closeImage, ImageView hopplaImage,
      TextView detailText, TextView messageText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.detailText = detailText;
    this.messageText = messageText;
  }
}
