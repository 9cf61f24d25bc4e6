/*
 * Binds the one-time-code layout and keeps the code field and submit button in sync with three
 * variables. Each setter records one dirty bit: 0x2 for the presenter, 0x4 for enabled, 0x8 for
 * the view model, with 0x10 meaning full invalidation. executeBindings combines these with masks
 * 0x14 (enabled state of the submit button), 0x18 (code text from the view model) and 0x10 (fonts,
 * the text watcher and static click listeners). Clicks reach mPresenter through onClicked, and
 * typing reaches mViewModel.setOtp through onTextChanged2. Both read the current field at event
 * time, so neither needs a rebind when those variables change.
 */
package ch.telvoro.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.casacheck.R;
import ch.telvoro.ui.otp.OTPViewModel;
import ch.telvoro.ui.otp.OtpCallbacks;

public class OtpBindingImpl extends OtpBinding implements ch.telvoro.binding.callback.ClickListener.ClickHandler, ch.telvoro.binding.callback.TextChangedListener.TextChangedHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar, in slot 10, is found by id; the other ten views sit in slots 0 to 9.
        sViewsWithIds.put(R.id.toolbar, 10);
    }
    /**
     * Created with id 3 and attached to editContactText.
     */
    private final View.OnClickListener editContactClickListener;
    /**
     * Created with id 1; it forwards the code field's onTextChanged to onTextChanged2.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged textWatcher;
    /**
     * Created with id 4 and attached to resendText.
     */
    private final View.OnClickListener resendClickListener;
    /**
     * Created with id 2 and attached to the submit button through setOnClick, together with the
     * enabled state.
     */
    private final View.OnClickListener submitClickListener;
    /**
     * All bits start set until the constructor's invalidateAll narrows the value to 0x10.
     */
    private long dirtyFlags = -1;
    public OtpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        this.submitButton.setTag(null);
        this.codeInput.setTag(null);
        // The scroll view is the root, slot 0, so its tag is cleared here with the rest.
        this.scrollView.setTag(null);
        this.headerText.setTag(null);
        this.resendText.setTag(null);
        this.timerText.setTag(null);
        this.hintText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        this.editContactText.setTag(null);
        setRootTag(root);
        // listeners
        editContactClickListener = new ch.telvoro.binding.callback.ClickListener(this, 3);
        // Ids 2, 3 and 4 select the submit, edit-contact and resend cases in onClicked. The
        // watcher's id 1 is not checked by onTextChanged2.
        textWatcher = new ch.telvoro.binding.callback.TextChangedListener(this, 1);
        resendClickListener = new ch.telvoro.binding.callback.ClickListener(this, 4);
        submitClickListener = new ch.telvoro.binding.callback.ClickListener(this, 2);
        // Runs after the listener fields exist, so the first pass can attach them.
        invalidateAll();
    }

    /**
     * Maps the source id to a presenter call: 2 calls onVerified, 3 calls onEditContact and 4
     * calls onResend. Clicks are dropped while mPresenter is null.
     */
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // presenter
        ch.telvoro.ui.otp.OtpCallbacks presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onVerified();
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onEditContact();
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onResend();
                }
                break;
            }
        }
    }
    /**
     * Passes the field's new text to the view model on every change, ignoring the start, before
     * and count arguments; it does nothing while mViewModel is null.
     */
    @Override
    public final void onTextChanged2(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewModel
        ch.telvoro.ui.otp.OTPViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.setOtp(callbackArg_0);
        }
    }
    /**
     * Bit 0x8 makes the next pass copy viewModel.getOtp() into the code field.
     */
    @Override
    public void setViewModel(OTPViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches no mask in executeBindings. onClicked reads mPresenter on each click, so the
     * next click already uses the new presenter.
     */
    @Override
    public void setPresenter(OtpCallbacks Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHint(String Hint) {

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
    /**
     * Bit 0x4 makes the next pass reapply the submit button's enabled and clickable state.
     */
    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.otp
        java.lang.String viewModelOtp = null;
        // enabled
        java.lang.Boolean enabled = mEnabled;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ch.telvoro.ui.otp.OTPViewModel viewModel = mViewModel;
        // viewModel.otp
        java.lang.String viewModelOtpCharSequence1 = null;
        // enabled
        boolean enabled1 = false;

        // Mask 0x18 means a view model change or a full invalidation. With a null view model,
        // viewModelOtp stays null and setText below clears the field.
        if ((dirtyFlags & 0x18L) != 0) {



                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                    // read viewModel.otp
                    viewModelOtpCharSequence1 = viewModel.getOtp();

                    viewModelOtp = viewModelOtpCharSequence1;
            }
        }
        // Mask 0x14 means an enabled change or a full invalidation. safeUnbox turns null into
        // false, so enabled1 is false unless mEnabled is TRUE.
        if ((dirtyFlags & 0x14L) != 0) {



                // read enabled
                enabled1 = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x14L) != 0) {
                if(enabled1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {

            // Example: setEnabled(false) sets 0x4, so enabled1 is false. The button is disabled,
            // and setOnClick attaches the submit listener but marks the button not clickable.
            this.submitButton.setEnabled(enabled1);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.submitButton, this.submitClickListener, enabled1);
        }
        // Bit 0x10 is set only by invalidateAll. Fonts, the text watcher and the resend and
        // edit-contact listeners are therefore installed once, not on every variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewStyler.applyButtonFont(this.submitButton, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyEditTextFont(this.codeInput, "FrutigerNextLTW1G-Regular.otf");
            // Only the on-text-changed slot is filled; the before-change and after-change slots
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, null, this.textWatcher, null, null);
            ViewStyler.applyTextFont(this.headerText, "FrutigerNextLTW1G-Light.otf");
            this.resendText.setOnClickListener(this.resendClickListener);
            ViewStyler.applyTextFont(this.resendText, "FrutigerNextLTW1G-Regular.otf");
            ViewStyler.applyTextFont(this.timerText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.hintText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.detailText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.footerText, "FrutigerNextLTW1G-Light.otf");
            this.editContactText.setOnClickListener(this.editContactClickListener);
            ViewStyler.applyTextFont(this.editContactText, "FrutigerNextLTW1G-Regular.otf");
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // TextViewBindingAdapter.setText leaves the field as it is when its contents already
            // equal viewModelOtp, so the text is only replaced when the value differs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelOtp);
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
            // Assigns 0x10 and discards pending bits. Masks 0x14 and 0x18 both include 0x10, so
            // every branch of executeBindings runs on the next pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
