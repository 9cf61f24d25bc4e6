/*
 * Binds a web screen: it attaches a click listener to the close image, applies a font to the
 * caption and forwards a close click to the handler's closeAffordabilityPopup. Construction maps
 * four slots, passes the close image, caption and web view to WebViewBinding, keeps the root
 * layout, creates the ClickListener with id 1 and calls invalidateAll, which sets bit 2.
 * setWebHandler stores the handler, sets bit 1, notifies field id 5 and requests a rebind.
 * onClicked reads webHandler on each click, so the listener needs no rebinding.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.binding.callback.ClickListener;
import ch.telvoro.casacheck.R;
import ch.telvoro.ui.estimate.PopupDismissListener;

/**
 * Binds the web screen. Bit 1 records a handler change and bit 2 a full rebind. executeBindings() reacts only to
 * bit 2.
 */
public class WebScreenBinding extends WebViewBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the web view is found by id, at slot 3, and slots 0 to 2 are the tagged root, close
     * image and caption.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.webView, 3);
    }

    private long mDirtyFlags = -1L;

    public WebScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (WebView) bindings[3]);

        buttonClose.setTag(null);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        caption.setTag(null);

        setRootTag(root);
        // The listener is created before invalidateAll so that the pass it queues can attach it to
        // the close image.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mCallback;

    @Override
    public final void onClicked(int id, View view) {
        // A null handler, as before setWebHandler is called, turns the click into a no-op. The id
        // is not checked because only one listener exists.
        PopupDismissListener popupDismissListener = WebScreenBinding.this.webHandler;
        boolean handlerNotNull = popupDismissListener != null;
        if (handlerNotNull) {
            popupDismissListener.closeAffordabilityPopup();
        }
    }

    @Override
    public void setWebHandler(PopupDismissListener webHandler) {
        this.webHandler = webHandler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variable ids exist here; the variables are set through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Example: setWebHandler alone leaves flags 1, and 1 & 2 is 0, so the pass only clears the
        // flags.
        if ((dirtyFlags & 2L) != 0L) {
            this.buttonClose.setOnClickListener(this.mCallback);
            ViewStyler.applyTextFont(this.caption, "FrutigerNextLTW1G-Regular.otf");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards a pending bit 1, and that bit has no effect in executeBindings() anyway.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }
}
