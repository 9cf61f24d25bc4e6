/*
 * Binds a web screen with a close image in its toolbar; its only dynamic work is applying fonts to
 * two text views. It extends WebToolbarBinding by passing the close image, title, toolbar and web
 * view slots, and keeps the root layout at slot 0 and a second TextView at slot 1 in its own
 * fields. The constructor clears the binding tags and calls invalidateAll, which sets bit 1 and
 * queues executeBindings.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.casacheck.R;

public class ToolbarCloseWebBinding extends WebToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The toolbar, close image and web view take slots 3 to 5, and slots 0 to 2 are tagged views,
     * which gives six slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imageView_Close, 4);
        sViewsWithIds.put(R.id.webView, 5);
    }

    private long mDirtyFlags = -1L;

    public ToolbarCloseWebBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarCloseWebBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[2], (Toolbar) bindings[3], (WebView) bindings[5]);
        // The root layout and the slot 1 TextView are not parameters of WebToolbarBinding, so they
        // are held here.
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        mTitleText = (TextView) bindings[1];
        mTitleText.setTag(null);
        titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private final ConstraintLayout mRootLayout;
    private final TextView mTitleText;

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
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 1 comes either from invalidateAll or from the all-ones initial value, and either way
        // both fonts are applied.
        if ((dirtyFlags & 1L) != 0L) {
            ViewStyler.applyTextFont(mTitleText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(titleText, "FrutigerNextLTW1G-Regular.otf");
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
