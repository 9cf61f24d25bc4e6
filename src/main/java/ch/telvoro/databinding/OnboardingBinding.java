/*
 * Declares the onboarding screen's typed view handles and one variable, mViewModel, which is typed
 * as OnBoardingListener. A subclass passes the found views to the constructor and implements
 * setViewModel to store the listener that its click handling calls.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import ch.telvoro.ui.onboarding.OnBoardingListener;

public abstract class OnboardingBinding extends ViewDataBinding {
    protected OnBoardingListener mViewModel;
    public final TextView nextLabel;
    public final ConstraintLayout topLayout;
    public final TextView titleText;
    public final View getStartedView;

    /**
     * The second constraint layout, the image view, the scroll view and the toolbar are accepted
     * but not stored; only four views become fields.
     */
    protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nextLabel, ConstraintLayout topLayout, ConstraintLayout constraintLayoutTop,
            ImageView imageViewOnBoarding, ScrollView scrollView, TextView titleText, Toolbar toolbar,
            View getStartedView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextLabel = nextLabel;
        this.topLayout = topLayout;
        this.titleText = titleText;
        this.getStartedView = getStartedView;
    }
    public abstract void setViewModel(OnBoardingListener viewModel);
}
