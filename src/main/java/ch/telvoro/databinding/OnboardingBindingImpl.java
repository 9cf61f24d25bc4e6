/*
 * Binds the onboarding layout, attaches click handling to three views and sets fonts on two text
 * views. The constructor creates three ClickListener objects, each given this binding and an id
 * (1, 2 or 3) that onClicked switches on. executeBindings attaches them under dirty bit 0x2, which
 * only invalidateAll sets. onClicked reads mViewModel at the moment of the click, so a listener
 * set later through setViewModel is used without reattaching anything.
 */
package ch.telvoro.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.casacheck.R;
import ch.telvoro.ui.onboarding.OnBoardingListener;

public class OnboardingBindingImpl extends OnboardingBinding implements ch.telvoro.binding.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 are found by id; slots 0 to 4 hold the root, topLayout, titleText,
        // nextLabel and getStartedView.
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.constraintLayout_Top, 6);
        sViewsWithIds.put(R.id.imageView_OnBoarding, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Attached to topLayout and created with id 1.
     */
    private final View.OnClickListener layoutClickListener;
    /**
     * Attached to getStartedView and created with id 3.
     */
    private final View.OnClickListener viewClickListener;
    /**
     * Attached to nextLabel and created with id 2.
     */
    private final View.OnClickListener nextClickListener;
    /**
     * All bits start set; invalidateAll in the constructor replaces the value with 0x2.
     */
    private long dirtyFlags = -1;
    public OnboardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 9 is the highest slot (8) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.view.View) bindings[4]
            );
        // Clears the tags on the views found by tag, including the root layout set below.
        this.nextLabel.setTag(null);
        this.topLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.getStartedView.setTag(null);
        setRootTag(root);
        // listeners
        layoutClickListener = new ch.telvoro.binding.callback.ClickListener(this, 1);
        // Ids 1, 2 and 3 pair topLayout, nextLabel and getStartedView with the matching case in
        // onClicked.
        viewClickListener = new ch.telvoro.binding.callback.ClickListener(this, 3);
        nextClickListener = new ch.telvoro.binding.callback.ClickListener(this, 2);
        // Runs after the three listener fields are assigned, so the first binding pass has real
        // listeners to attach.
        invalidateAll();
    }

    /**
     * Dispatches a click by source id. Each of ids 1, 2 and 3 calls onLetsGoClick on the current
     * listener, so all three views do the same thing. A click while mViewModel is null does
     * nothing, and an unknown id falls through the switch.
     */
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // viewModel
        ch.telvoro.ui.onboarding.OnBoardingListener viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLetsGoClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLetsGoClick();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLetsGoClick();
                }
                break;
            }
        }
    }
    /**
     * Stores the listener and sets bit 0x1. executeBindings tests only 0x2, so the pass this
     * requests changes no view; the new listener takes effect because onClicked reads mViewModel
     * on each click.
     */
    @Override
    public void setViewModel(OnBoardingListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll. Listeners and fonts are therefore set on the
        // first pass and again after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.nextLabel.setOnClickListener(nextClickListener);
            ViewStyler.applyTextFont(this.nextLabel, "FrutigerNextLTW1G-Light.otf");
            this.topLayout.setOnClickListener(layoutClickListener);
            ViewStyler.applyTextFont(this.titleText, "FrutigerNextLTW1G-Light.otf");
            this.getStartedView.setOnClickListener(viewClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending 0x1 from setViewModel is dropped.
            // executeBindings ignores that bit anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
