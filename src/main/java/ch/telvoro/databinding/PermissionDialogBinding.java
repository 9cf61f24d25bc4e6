/*
 * Abstract base for a permission dialog binding that exposes a confirm button and three text views
 * and holds a LocationRequiredHandler as its view model. The constructor initialises
 * ViewDataBinding with the root and local field count and then stores the views in final fields.
 * Subclasses must implement setViewModel, and mViewModel is protected so they can keep the handler
 * there.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.ui.location_permission.LocationRequiredHandler;

public abstract class PermissionDialogBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final TextView messageText;
    public final TextView titleText;
    public final TextView detailText;
    protected LocationRequiredHandler mViewModel;

    protected PermissionDialogBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButtonParam, ImageView iconParam, TextView messageTextParam, TextView titleTextParam, TextView detailTextParam, Toolbar toolbarParam) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButtonParam;
        this.messageText = messageTextParam;
        this.titleText = titleTextParam;
        this.detailText = detailTextParam;
    }

    public abstract void setViewModel(LocationRequiredHandler viewModel);
}
