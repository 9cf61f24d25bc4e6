/*
 * Declares typed view handles for a one-time-code screen, plus three variables: a presenter, a
 * view model and a boxed enabled flag. A subclass passes the found views to the constructor and
 * implements the four abstract setters. OtpBindingImpl does this by storing each value and marking
 * its own dirty bit; it uses the presenter for clicks, the view model for the code text and the
 * flag for the submit button.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import ch.telvoro.ui.otp.OTPViewModel;
import ch.telvoro.ui.otp.OtpCallbacks;

public abstract class OtpBinding extends ViewDataBinding {
    protected OtpCallbacks mPresenter;
    protected OTPViewModel mViewModel;
    /**
     * Boxed, so it can be null; OtpBindingImpl unboxes null as false, which disables the submit
     * button.
     */
    protected Boolean mEnabled;
    public final Button submitButton;
    public final EditText codeInput;
    public final ScrollView scrollView;
    public final TextView headerText;
    public final TextView resendText;
    public final TextView timerText;
    public final TextView hintText;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView editContactText;

    /**
     * The toolbar is accepted but not stored; the other ten views become public fields.
     */
    protected OtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, EditText codeInput, ScrollView scrollView, TextView headerText,
            TextView resendText, TextView timerText, TextView hintText, TextView detailText,
            TextView footerText, TextView editContactText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.resendText = resendText;
        this.timerText = timerText;
        this.hintText = hintText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.editContactText = editContactText;
    }
    public abstract void setViewModel(OTPViewModel viewModel);
    public abstract void setPresenter(OtpCallbacks presenter);
    public abstract void setHint(String hint);
    public abstract void setEnabled(Boolean enabled);
}
