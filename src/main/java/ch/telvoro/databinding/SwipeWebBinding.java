/*
 * Abstract base for a swipe web screen binding that keeps the root layout and a title TextView and
 * holds a title string in mTitle. Subclasses implement setTitle. SwipeWebBindingImpl stores the
 * string in mTitle and binds it into a text view.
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

public abstract class SwipeWebBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    protected String mTitle;

    protected SwipeWebBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayoutParam, ImageView backImageParam, SwipeRefreshLayout swipeRefreshLayoutParam, TextView titleTextParam, Toolbar toolbarParam, WebView contentWebViewParam) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayoutParam;
        this.titleText = titleTextParam;
    }

    public abstract void setTitle(String title);
}
