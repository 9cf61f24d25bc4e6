package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.ui.address_search.AddressSearchCallbacks;
import ch.telvoro.ui.address_search.AddressSearchViewModel;

/**
 * Base type for the address search form with its map container and confirm button.
 */
public abstract class AddressSearchFormBinding extends ViewDataBinding {
    protected AddressSearchCallbacks mPresenter;
    protected AddressSearchViewModel mViewModel;
    public final Button confirmButton;
    public final ConstraintLayout rootLayout;
    public final ImageView backImage;
    public final ImageView clearImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView addressText;
    public final TextView detailText;

    /**
     * constraintLayout, guideLine, searchIcon, mapContainer and toolbar are taken in but not
     * stored, so the map container cannot be reached through this binding.
     */
    protected AddressSearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button confirmButton, ConstraintLayout rootLayout, ConstraintLayout constraintLayout,
            Guideline guideLine, ImageView backImage, ImageView clearImage, ImageView searchIcon,
            FrameLayout mapContainer, TextView titleText, TextView subtitleText, TextView hintText,
            TextView addressText, TextView detailText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.clearImage = clearImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.addressText = addressText;
        this.detailText = detailText;
    }
    /**
     * Both setters are left to the subclass, which decides how each value triggers a rebind.
     */
    public abstract void setViewModel(AddressSearchViewModel viewModel);
    public abstract void setPresenter(AddressSearchCallbacks presenter);
}
