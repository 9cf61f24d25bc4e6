/*
 * Declares a web popup's close button, caption and WebView, plus a PopupDismissListener variable
 * that a subclass sets.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.ui.estimate.PopupDismissListener;

public abstract class WebViewBinding extends ViewDataBinding {

  public final ImageView buttonClose;

  public final TextView caption;

  public final WebView webView;

  protected PopupDismissListener webHandler;

  /**
   * The title view passed in is stored under the name caption.
   */
  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonClose, TextView webviewTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.caption = webviewTitle;
    this.webView = webView;
  }

  public abstract void setWebHandler(PopupDismissListener webHandler);
}
