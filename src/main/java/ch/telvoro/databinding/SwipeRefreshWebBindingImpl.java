/*
 * Binds the swipe-refresh web screen, whose only dynamic work is setting fonts on two text views.
 * Construction maps seven slots, passes them to SwipeRefreshWebBinding, keeps slot 1 as its own
 * TextView, clears the tags and calls invalidateAll. invalidateAll sets bit 1 and queues
 * executeBindings, which takes and clears the flags under the lock and styles both views when bit
 * 1 is set.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.casacheck.R;

public class SwipeRefreshWebBindingImpl extends SwipeRefreshWebBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The toolbar, close image, refresh layout and web view fill slots 3 to 6, and slots 0 to 2
     * are the tagged root, the extra text view and the title.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final TextView mTitleText;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imageView_Close, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.webView, 6);
    }

    public SwipeRefreshWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SwipeRefreshWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[4], (SwipeRefreshLayout) bindings[5], (TextView) bindings[2], (Toolbar) bindings[3], (WebView) bindings[6]);

        rootLayout.setTag(null);
        mTitleText = (TextView) bindings[1];
        mTitleText.setTag(null);
        titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0l;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The two text views get different font files: the slot 1 view gets one, and the parent's
        // title gets another.
        if ((dirtyFlags & 1L) != 0L) {
            ViewStyler.applyTextFont(this.mTitleText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.titleText, "FrutigerNextLTW1G-Regular.otf");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }
}
