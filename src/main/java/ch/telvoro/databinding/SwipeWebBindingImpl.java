/*
 * Binds the swipe web screen: it sets a title string into one text view and applies fonts to two.
 * Construction maps seven slots, keeps slot 1 as its own TextView, clears the tags and calls
 * invalidateAll, which sets bit 2. setTitle stores the string, sets bit 1, notifies field id 10
 * and requests a rebind. executeBindings then writes the title when bit 1 or 2 is set and
 * reapplies fonts only for bit 2.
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

public class SwipeWebBindingImpl extends SwipeWebBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The toolbar, back arrow, refresh layout and web view take slots 3 to 6, and slots 0 to 2 are
     * tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final TextView mTitleText;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imageView_BackArrow, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.webView, 6);
    }

    public SwipeWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SwipeWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[4], (SwipeRefreshLayout) bindings[5], (TextView) bindings[2], (Toolbar) bindings[3], (WebView) bindings[6]);

        rootLayout.setTag(null);
        mTitleText = (TextView) bindings[1];
        mTitleText.setTag(null);
        titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        // A null title is stored as given and passed on unchanged in executeBindings().
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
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
        String title = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        title = this.mTitle;

        // bit 1: title changed, bit 2: full rebind
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, title);
        }
        if ((dirtyFlags & 2L) != 0L) {
            ViewStyler.applyTextFont(this.mTitleText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.titleText, "FrutigerNextLTW1G-Regular.otf");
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
            // Assigning 2 clears a pending bit 1, but the title is still written because the mask
            // 3 includes bit 2.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }
}
