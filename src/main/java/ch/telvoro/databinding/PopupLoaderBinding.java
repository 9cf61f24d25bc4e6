/*
 * Declares the three views of a loading popup, its root layout, image and text, and stores each as
 * given.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class PopupLoaderBinding extends ViewDataBinding {

  public final ConstraintLayout popupLoader;

  public final ImageView popupLoaderImage;

  public final TextView popupLoaderText;

  /**
   * Takes the views in root, image, text order from the subclass's bindings array.
   */
  protected PopupLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout popupLoader, ImageView popupLoaderImage, TextView popupLoaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupLoader = popupLoader;
    this.popupLoaderImage = popupLoaderImage;
    this.popupLoaderText = popupLoaderText;
  }
}
