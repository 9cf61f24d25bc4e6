/*
 * Holds the views of the send-default-appraisal screen and the listener slot its concrete binding
 * fills. The concrete subclass maps the inflated layout, casts each view and hands them up through
 * the single constructor, after which the final fields stay fixed for the binding's life. Loading,
 * error, no-connection, limit and outside-area layouts are all kept as separate fields next to the
 * main layout.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ch.telvoro.ui.send_default_appraisal.SendDefaultAppraisalListener;

public abstract class AbstractSendDefaultAppraisalBinding extends ViewDataBinding {
  public final Button continueButton;

  public final Button backButton;

  public final ConstraintLayout mainLayout;

  public final ConstraintLayout error500Layout;

  public final ConstraintLayout hopplaLayout;

  public final ConstraintLayout limitErrorLayout;

  public final ConstraintLayout loadingLayout;

  public final ConstraintLayout noInternetLayout;

  public final ConstraintLayout outsideChLayout;

  public final ConstraintLayout validatingImageLayout;

  public final TextView titleText;

  public final ImageView hopplaImage;

  public final TextView messageText;

  public final TextView detailText;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView captionText;

  public final TextView subtitleText;

  public final TextView hintText;

  public final TextView footerText;

  public final TextView infoText;

  public final TextView extraText;

  public final TextView statusText;

  public final TextView tipText;

  /**
   * Set through setAppraisalActions and read on each click, so a null value just leaves the
   * buttons and image inert.
   */
  protected SendDefaultAppraisalListener mAppraisalActions;

  /**
   * Arguments arrive by position and many share a type, so a subclass that swaps two TextView
   * arguments still compiles but binds the wrong view to a field; the subclass's array indices
   * must follow this parameter order exactly.
   */
  protected AbstractSendDefaultAppraisalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueButton, Button backButton,
      ConstraintLayout mainLayout, ConstraintLayout error500Layout, ConstraintLayout hopplaLayout,
      ConstraintLayout limitErrorLayout, ConstraintLayout loadingLayout,
      ConstraintLayout noInternetLayout, ConstraintLayout outsideChLayout,
      ConstraintLayout validatingImageLayout, TextView titleText, ImageView logoImage,
      ImageView hopplaImage, ImageView imageViewHoppla500Error,
      ImageView imageViewHopplaLimitError, ImageView imageViewHopplaOutsideCh, TextView messageText,
      TextView detailText, ProgressBar progressbar, ProgressBar progressbarValidatingImage,
      TextView labelText, TextView valueText, TextView captionText,
      TextView subtitleText, TextView hintText, TextView footerText, TextView infoText,
      TextView extraText, TextView statusText, TextView tipText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.backButton = backButton;
    this.mainLayout = mainLayout;
    this.error500Layout = error500Layout;
    this.hopplaLayout = hopplaLayout;
    this.limitErrorLayout = limitErrorLayout;
    this.loadingLayout = loadingLayout;
    this.noInternetLayout = noInternetLayout;
    this.outsideChLayout = outsideChLayout;
    this.validatingImageLayout = validatingImageLayout;
    this.titleText = titleText;
    this.hopplaImage = hopplaImage;
    this.messageText = messageText;
    this.detailText = detailText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.infoText = infoText;
    this.extraText = extraText;
    this.statusText = statusText;
    this.tipText = tipText;
  }

  /**
   * Implemented by the subclass to store the listener and mark the binding dirty before requesting
   * a rebind.
   */
  public abstract void setAppraisalActions(SendDefaultAppraisalListener appraisalActions);
}
