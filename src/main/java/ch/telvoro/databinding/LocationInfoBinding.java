/*
 * Abstract base for the location info screen binding that exposes the back image, title TextView
 * and content WebView and holds the NavigateUpListener used as presenter. Subclasses must
 * implement setViewModel and setPresenter. The presenter field is protected so that a subclass can
 * store it and read it when a click arrives.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.ui.location_info.LocationInfoViewModel;
import ch.telvoro.ui.location_info.NavigateUpListener;

public abstract class LocationInfoBinding extends ViewDataBinding {

    public final ImageView backImage;
    public final TextView titleText;
    public final WebView contentWebView;
    protected NavigateUpListener mPresenter;

    protected LocationInfoBinding(Object bindingComponent, View root, int localFieldCount, ImageView backImageParam, TextView titleTextParam, Toolbar toolbarParam, WebView contentWebViewParam) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImageParam;
        this.titleText = titleTextParam;
        this.contentWebView = contentWebViewParam;
    }

    public abstract void setViewModel(LocationInfoViewModel viewModel);

    public abstract void setPresenter(NavigateUpListener presenter);
}
