/*
 * Base for the settings screen binding: it keeps the logo and three clickable text views that the
 * subclass passes in, plus the listener those clicks are sent to.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.ui.settings.SettingsClickListener;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final TextView faqText;

  public final TextView imagesText;

  public final TextView termsText;

  protected SettingsClickListener mSettingsActions;

  protected AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, TextView faqText, TextView imagesText, TextView termsText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.faqText = faqText;
    this.imagesText = imagesText;
    this.termsText = termsText;
  }

  /**
   * The subclass stores the listener and requests a rebind; clicks read it later, so it may be
   * replaced at any time.
   */
  public abstract void setSettingsActions(SettingsClickListener settingsActions);
}
