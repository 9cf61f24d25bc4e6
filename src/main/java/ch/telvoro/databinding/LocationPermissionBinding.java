/*
 * Abstract base for the location permission screen binding, exposing the accept button, scroll
 * container and three text views and holding the LocationPermissionHandler presenter. The
 * constructor initialises ViewDataBinding and then stores those views in final fields. Subclasses
 * implement setPresenter and read mPresenter when they dispatch clicks, so a presenter change
 * needs no view update.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import ch.telvoro.ui.location_permission.LocationPermissionHandler;

public abstract class LocationPermissionBinding extends ViewDataBinding {

    public final Button acceptButton;
    public final ScrollView scrollContainer;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView headerText;
    protected LocationPermissionHandler mPresenter;

    protected LocationPermissionBinding(Object bindingComponent, View root, int localFieldCount, Button acceptButtonParam, ImageView imageViewParam, ScrollView scrollViewParam, TextView subtitleTextParam, TextView descriptionTextParam, TextView headerTextParam, Toolbar toolbarParam) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButtonParam;
        this.scrollContainer = scrollViewParam;
        this.subtitleText = subtitleTextParam;
        this.descriptionText = descriptionTextParam;
        this.headerText = headerTextParam;
    }

    public abstract void setPresenter(LocationPermissionHandler presenter);
}
