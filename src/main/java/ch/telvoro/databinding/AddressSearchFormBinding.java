/*
 * Declares typed view handles and two variables for an address search form: a view model and a
 * callbacks presenter. A subclass passes the found views to the constructor and implements the two
 * abstract setters. The protected fields mPresenter and mViewModel are where those variables live
 * for the subclass.
 */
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

public abstract class AddressSearchFormBinding extends ViewDataBinding {
    /**
     * Java defaults this to null, and it stays null until a subclass assigns it; the same holds
     * for mViewModel.
     */
    protected AddressSearchCallbacks mPresenter;
    protected AddressSearchViewModel mViewModel;
    public final Button button_AddressSearch_Retry;
    public final ConstraintLayout constraintLayout_AddressSearch_Idle;
    public final ImageView constraintLayout_AddressSearch_Popup_PlaceContainer;
    public final ImageView imageView_Go_Arrow;
    public final TextView textView_AddressSearch_Title;
    public final TextView textView_AdressSearch_Error;
    public final TextView textView_Cancel_Search;
    public final TextView textView_SelectedAddress_Details;
    public final TextView textView_SelectedAddress_Title;
    public final ConstraintLayout mapOverlay;

    /**
     * guideLine, searchIcon, mapContainer and toolbar are taken in but not
     * stored, so the map container cannot be reached through this binding.
     */
    protected AddressSearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button confirmButton, ConstraintLayout rootLayout, ConstraintLayout constraintLayout,
            Guideline guideLine, ImageView backImage, ImageView clearImage, ImageView searchIcon,
            FrameLayout mapContainer, TextView titleText, TextView subtitleText, TextView hintText,
            TextView addressText, TextView detailText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument goes into the field named on its line, whatever its parameter name. For
        // example confirmButton is exposed as button_AddressSearch_Retry, backImage as
        // constraintLayout_AddressSearch_Popup_PlaceContainer and clearImage as
        // imageView_Go_Arrow.
        this.button_AddressSearch_Retry = confirmButton;
        this.constraintLayout_AddressSearch_Idle = rootLayout;
        this.constraintLayout_AddressSearch_Popup_PlaceContainer = backImage;
        this.imageView_Go_Arrow = clearImage;
        this.textView_AddressSearch_Title = titleText;
        this.textView_AdressSearch_Error = subtitleText;
        this.textView_Cancel_Search = hintText;
        this.textView_SelectedAddress_Details = addressText;
        this.textView_SelectedAddress_Title = detailText;
        // mapOverlay holds the constraintLayout argument. The rootLayout argument is a different
        // view, stored above as constraintLayout_AddressSearch_Idle.
        this.mapOverlay = constraintLayout;
    }
    public abstract void setViewModel(AddressSearchViewModel viewModel);
    public abstract void setPresenter(AddressSearchCallbacks presenter);
}
