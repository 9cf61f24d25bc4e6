/*
 * Abstract base for a screen with a swipe-to-refresh WebView, exposing the root layout, an image,
 * the SwipeRefreshLayout, a title TextView and the WebView. Each field is final and set once,
 * after the ViewDataBinding base is initialised with the root and local field count. The class
 * declares no binding variables, so what is bound into these views is left to subclasses.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class SwipeRefreshWebBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView backImage;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleText;
    public final WebView contentWebView;

    protected SwipeRefreshWebBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayoutParam, ImageView closeImageParam, SwipeRefreshLayout swipeRefreshLayoutParam, TextView titleTextParam, Toolbar toolbarParam, WebView contentWebViewParam) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayoutParam;
        this.backImage = closeImageParam;
        this.refreshLayout = swipeRefreshLayoutParam;
        this.titleText = titleTextParam;
        this.contentWebView = contentWebViewParam;
    }
}
