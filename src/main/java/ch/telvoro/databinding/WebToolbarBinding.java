/*
 * Abstract base for a web screen with a toolbar. It keeps the back image, title TextView and
 * WebView that a subclass hands in after ViewDataBinding is initialised. ToolbarCloseWebBinding
 * extends it and passes its close image as backImage.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class WebToolbarBinding extends ViewDataBinding {

    public final ImageView backImage;
    public final TextView titleText;
    public final WebView contentWebView;

    protected WebToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageView backImageParam, TextView titleTextParam, Toolbar toolbarParam, WebView contentWebViewParam) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImageParam;
        this.titleText = titleTextParam;
        this.contentWebView = contentWebViewParam;
    }
}
