/*
 * Declares typed handles for a registration form: a submit button, a terms checkbox, four text
 * inputs, a scroll view and twelve text views. It also holds three variables, a step listener
 * presenter, a view model and a boxed enabled flag. A subclass passes the found views to the
 * constructor and implements the three abstract setters that fill mPresenter, mViewModel and
 * mEnabled.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import ch.telvoro.ui.registration.RegistrationStepListener;
import ch.telvoro.ui.registration.RegistrationViewModel;

public abstract class RegistrationBinding extends ViewDataBinding {
    protected RegistrationStepListener mPresenter;
    protected RegistrationViewModel mViewModel;
    /**
     * Boxed, so besides true and false it can also be null.
     */
    protected Boolean mEnabled;
    public final Button submitButton;
    public final CheckBox termsCheckBox;
    public final EditText emailInput;
    public final EditText firstNameInput;
    public final EditText phoneInput;
    public final EditText surnameInput;
    public final ScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView errorText;
    public final TextView hintText;
    public final TextView infoText;
    public final TextView detailText;
    public final TextView noteText;
    public final TextView footerText;
    public final TextView linkText;
    public final TextView labelText;
    public final TextView captionText;
    public final TextView actionText;

    /**
     * The back arrow and the toolbar are accepted but not stored; the other nineteen views become
     * public fields.
     */
    protected RegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, CheckBox termsCheckBox, EditText emailInput, EditText firstNameInput,
            EditText phoneInput, EditText surnameInput, ImageView backArrow, ScrollView scrollView,
            TextView titleText, TextView subtitleText, TextView errorText, TextView hintText,
            TextView infoText, TextView detailText, TextView noteText, TextView footerText,
            TextView linkText, TextView labelText, TextView captionText, TextView actionText,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.emailInput = emailInput;
        this.firstNameInput = firstNameInput;
        this.phoneInput = phoneInput;
        this.surnameInput = surnameInput;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.infoText = infoText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.linkText = linkText;
        this.labelText = labelText;
        this.captionText = captionText;
        this.actionText = actionText;
    }
    /**
     * These three setters are the only way this type offers to supply the form's variables; the
     * protected fields stay null until a subclass assigns them.
     */
    public abstract void setViewModel(RegistrationViewModel viewModel);
    public abstract void setPresenter(RegistrationStepListener presenter);
    public abstract void setEnabled(Boolean enabled);
}
