/*
 * Declares the home screen's views and two binding variables, a HomeViewModel and a
 * HomeClickListener, each set through an abstract setter that a subclass implements.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.telvoro.ui.custom_views.CustomScrollView;
import ch.telvoro.ui.home.HomeClickListener;
import ch.telvoro.ui.home.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {

  public final ConstraintLayout addressLayout;

  public final ConstraintLayout pictureLayout;

  public final ImageView cameraImage;

  public final ImageView settingsImage;

  public final CustomScrollView mainScrollView;

  public final TextView title1;

  public final TextView title2;

  public final TextView title3;

  public final TextView title4;

  /**
   * The subclass reads these when it evaluates bindings and when a click arrives.
   */
  protected HomeViewModel mHomeViewModel;

  protected HomeClickListener mHomeHandler;

  /**
   * The search image, the button container and the toolbar are accepted but not kept as fields.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addressLayout, ConstraintLayout pictureLayout, ImageView cameraImage,
      ImageView searchImage, ImageView settingsImage, LinearLayout linearLayoutButtonsContainer,
      CustomScrollView mainScrollView, TextView title1, TextView title2, TextView title3,
      TextView title4, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.pictureLayout = pictureLayout;
    this.cameraImage = cameraImage;
    this.settingsImage = settingsImage;
    this.mainScrollView = mainScrollView;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
  }

  public abstract void setHomeViewModel(HomeViewModel homeViewModel);

  public abstract void setHomeHandler(HomeClickListener homeHandler);
}
