/*
 * Binds a registration form to a RegistrationViewModel, a RegistrationStepListener presenter and
 * an enabled flag. Four text live data (phone, email, first name and surname) are registered at
 * slots 0 to 3. Their changes set dirty bits through onFieldChange, and executeBindings then
 * writes the current values into the four inputs. In the other direction, text, after-text,
 * checked and click listeners, each with its own source id, route user input back to the view
 * model or the presenter through the handler methods at the end. Fonts and watchers are attached
 * once, on the full rebind the constructor requests, and the enabled flag gates the submit button.
 */
package ch.telvoro.databinding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.binding.callback.AfterTextChangedListener;
import ch.telvoro.binding.callback.CheckedChangeListener;
import ch.telvoro.binding.callback.ClickListener;
import ch.telvoro.binding.callback.TextChangedListener;
import ch.telvoro.casacheck.R;
import ch.telvoro.ui.registration.RegistrationStepListener;
import ch.telvoro.ui.registration.RegistrationViewModel;

/**
 * Implements four handler interfaces, so each kind of listener funnels into one method that
 * switches on the source id.
 */
public class RegistrationBindingImpl extends RegistrationBinding implements TextChangedListener.TextChangedHandler, AfterTextChangedListener.AfterTextChangedHandler, CheckedChangeListener.CheckedChangeHandler,
        ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The toolbar and the confirm arrow have no binding expressions. They take slots 19 and 20 of
     * the bindings array, after the 19 tagged views at 0 to 18.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.imageView_Go_Arrow_Confirm, 20);
    }
    // text change callbacks
    private final TextViewBindingAdapter.OnTextChanged mCallback1;
    private final TextViewBindingAdapter.AfterTextChanged mCallback2;
    private final TextViewBindingAdapter.OnTextChanged mCallback3;
    private final TextViewBindingAdapter.AfterTextChanged mCallback4;
    private final TextViewBindingAdapter.OnTextChanged mCallback5;
    // OnCheckedChangeListener callbacks
    private final CompoundButton.OnCheckedChangeListener mCallback6;
    private final TextViewBindingAdapter.OnTextChanged mCallback7;
    // OnClickListener callbacks
    private final View.OnClickListener mCallback8;
    private final TextViewBindingAdapter.AfterTextChanged mCallback9;
    // dirty flags
    private long mDirtyFlags = -1;

    /**
     * mapBindings fills 21 slots from the inflated root.
     */
    public RegistrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, sViewsWithIds));
    }
    private RegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of live data slots used in executeBindings; each cast takes a view
        // from its slot and must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 4
            , (Button) bindings[17]
            , (CheckBox) bindings[15]
            , (EditText) bindings[9]
            , (EditText) bindings[3]
            , (EditText) bindings[12]
            , (EditText) bindings[6]
            , (ImageView) bindings[20]
            , (ScrollView) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[18]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (Toolbar) bindings[19]
            );
        // Clears the tags by which mapBindings found the bound views; setRootTag then ties the
        // root view to this binding.
        this.submitButton.setTag(null);
        this.termsCheckBox.setTag(null);
        this.firstNameInput.setTag(null);
        this.surnameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.scrollView.setTag(null);
        this.noteText.setTag(null);
        this.captionText.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        this.errorText.setTag(null);
        this.infoText.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        this.linkText.setTag(null);
        this.detailText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new TextChangedListener(this, 6);
        // Source ids, not field numbers, choose the handler branch. Text-changed ids 2, 4, 6 and 7
        // update surname, phone, first name and email; after-text ids 1, 3 and 5 go to
        // removeUnderlines; id 8 is the terms checkbox and id 9 the submit click.
        mCallback2 = new AfterTextChangedListener(this, 1);
        mCallback3 = new TextChangedListener(this, 7);
        mCallback4 = new AfterTextChangedListener(this, 3);
        mCallback5 = new TextChangedListener(this, 2);
        mCallback6 = new CheckedChangeListener(this, 8);
        mCallback7 = new TextChangedListener(this, 4);
        mCallback8 = new ClickListener(this, 9);
        mCallback9 = new AfterTextChangedListener(this, 5);
        // Requests the first full rebind, which attaches the fonts, the text watchers and the
        // checkbox listener.
        invalidateAll();
    }
    /**
     * Sets 0x80 alone, replacing the initial -1. Every mask in executeBindings contains 0x80, so
     * one pass rewrites all views.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 callback: a value change (fieldId 0) sets 0x4, so executeBindings rewrites only the
     * first-name input.
     */
    private boolean onChangeViewModelFirstName(MutableLiveData<String> ViewModelFirstName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 callback: bit 0x8 rewrites the surname input.
     */
    private boolean onChangeViewModelSurname(MutableLiveData<String> ViewModelSurname, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 callback: bit 0x2 rewrites the email input.
     */
    private boolean onChangeViewModelEmail(MutableLiveData<String> ViewModelEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0 callback: bit 0x1 rewrites the phone input. The bit order follows the slot order, not
     * the order of the fields on screen.
     */
    private boolean onChangeViewModelContactPhone(MutableLiveData<String> ViewModelContactPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variable ids exist here; the variables are set through the typed setters.
        return false;
    }

    /**
     * Maps each slot to its handler, using the slots assigned by updateLiveDataRegistration in
     * executeBindings: 0 phone, 1 email, 2 first name, 3 surname. An unknown slot requests no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContactPhone((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstName((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSurname((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x20 feeds the 0xa0 mask, so only the submit button's enabled state and clickability are
     * redone. A null Boolean unboxes to false.
     */
    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests 0x10, so no view changes. onClicked reads mPresenter when
     * the button is pressed, so a new presenter is used on the next click.
     */
    @Override
    public void setPresenter(RegistrationStepListener Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * 0x40 lies in every view-model mask (0xc0 and 0xc1 to 0xc8), so all four live data are
     * re-registered and the terms state and focus listeners are read again.
     */
    @Override
    public void setViewModel(RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    // dirty flags: 0x1-0x8 the view model's live data, 0x10 presenter, 0x20 enabled, 0x40 view model, 0x80 full rebind
    @Override
    protected void executeBindings() {
        // Bits are taken and cleared together under the lock; a change that arrives during this
        // pass sets new bits and is handled in a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The enabled flag and the view model are read once, so the whole pass works from one
        // snapshot of both.
        Boolean enabled = mEnabled;
        RegistrationViewModel viewModel = mViewModel;
        boolean androidSafeUnboxEnabled = false;
        boolean androidSafeUnboxViewModelTermsAccepted = false;
        String viewModelFirstNameValue = null;
        String viewModelSurnameValue = null;
        String viewModelEmailValue = null;
        String viewModelPhoneValue = null;
        View.OnFocusChangeListener viewModelFirstNameFocusListener = null;
        View.OnFocusChangeListener viewModelSurnameFocusListener = null;
        View.OnFocusChangeListener viewModelEmailFocusListener = null;
        View.OnFocusChangeListener viewModelPhoneFocusListener = null;

        // 0xa0 means the enabled flag changed or a full rebind is due. safeUnbox maps a null flag
        // to false, so until setEnabled is called the submit button is disabled and ignores
        // clicks.
        if ((dirtyFlags & 0xa0L) != 0) {
            androidSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0xa0L) != 0) {
                if (androidSafeUnboxEnabled) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        // 0xcf covers the view model, the full rebind and each of the four live data bits. When
        // one live data changes, for example flags 0x4 for the first name, only the 0xc4 block
        // reads a value and the other inputs keep their text.
        if ((dirtyFlags & 0xcfL) != 0) {
            // The terms state and focus listeners are plain getter results, not live data, so they
            // are read again only when the view model is set or on a full rebind. Without a view
            // model the box is unchecked and the focus listeners are null.
            if ((dirtyFlags & 0xc0L) != 0) {
                Boolean viewModelTermsAccepted = null;
                if (viewModel != null) {
                    viewModelTermsAccepted = viewModel.getTermsChecked();
                    viewModelPhoneFocusListener = viewModel.getPhoneFocusListener();
                    viewModelFirstNameFocusListener = viewModel.getFirstNameFocusListener();
                    viewModelEmailFocusListener = viewModel.getEmailFocusListener();
                    viewModelSurnameFocusListener = viewModel.getSurnameFocusListener();
                }
                androidSafeUnboxViewModelTermsAccepted = ViewDataBinding.safeUnbox(viewModelTermsAccepted);
            }
            if (((dirtyFlags & 0xc1L) != 0)) {
                LiveData<String> viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.getContactPhone();
                }
                // Registers slot 0 before reading, so later phone changes return through
                // onChangeViewModelContactPhone; a null live data removes the earlier
                // registration.
                updateLiveDataRegistration(0, viewModelPhone);

                if (viewModelPhone != null) {
                    viewModelPhoneValue = viewModelPhone.getValue();
                }
            }
            if (((dirtyFlags & 0xc2L) != 0)) {
                LiveData<String> viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }
                // Registers email at slot 1 the same way.
                updateLiveDataRegistration(1, viewModelEmail);

                if (viewModelEmail != null) {
                    viewModelEmailValue = viewModelEmail.getValue();
                }
            }
            if (((dirtyFlags & 0xc4L) != 0)) {
                LiveData<String> viewModelFirstName = null;
                if (viewModel != null) {
                    viewModelFirstName = viewModel.getFirstName();
                }
                // Registers first name at slot 2 the same way.
                updateLiveDataRegistration(2, viewModelFirstName);

                if (viewModelFirstName != null) {
                    viewModelFirstNameValue = viewModelFirstName.getValue();
                }
            }
            if (((dirtyFlags & 0xc8L) != 0)) {
                LiveData<String> viewModelSurname = null;
                if (viewModel != null) {
                    viewModelSurname = viewModel.getSurname();
                }
                // Registers surname at slot 3 the same way.
                updateLiveDataRegistration(3, viewModelSurname);

                if (viewModelSurname != null) {
                    viewModelSurnameValue = viewModelSurname.getValue();
                }
            }
        }
        // setOnClick both attaches mCallback8 and sets clickable from the flag, so a disabled
        // button neither looks enabled nor calls the presenter.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.submitButton.setEnabled(androidSafeUnboxEnabled);
            ViewBindingAdapter.setOnClick(this.submitButton, mCallback8, androidSafeUnboxEnabled);
        }
        // Runs only on a full rebind, because fonts, the checkbox listener and the text watchers
        // do not depend on the view model. The email input gets no after-text watcher, so
        // removeUnderlines runs only for the other three inputs.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewStyler.applyButtonFont(this.submitButton, "FrutigerNextLTW1G-Light.otf");
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, mCallback6, null);
            ViewStyler.applyEditTextFont(this.firstNameInput, "FrutigerNextLTW1G-Light.otf");
            // The arguments are the before-change, on-change and after-change listeners plus an
            // attribute-change listener; the first name uses on-change id 6 and after-change id 5.
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, mCallback1, mCallback9, null);
            ViewStyler.applyEditTextFont(this.surnameInput, "FrutigerNextLTW1G-Light.otf");
            TextViewBindingAdapter.setTextWatcher(this.surnameInput, null, mCallback5, mCallback2, null);
            ViewStyler.applyEditTextFont(this.emailInput, "FrutigerNextLTW1G-Light.otf");
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, mCallback3, null, null);
            ViewStyler.applyEditTextFont(this.phoneInput, "FrutigerNextLTW1G-Light.otf");
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, mCallback7, mCallback4, null);
            ViewStyler.applyTextFont(this.noteText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.captionText, "FrutigerNextLTW1G-Regular.otf");
            ViewStyler.applyTextFont(this.detailText, "FrutigerNextLTW1G-Regular.otf");
            ViewStyler.applyTextFont(this.actionText, "FrutigerNextLTW1G-Regular.otf");
            ViewStyler.applyTextFont(this.titleText, "FrutigerNextLTW1G-Regular.otf");
            ViewStyler.applyTextFont(this.footerText, "FrutigerNextLTW1G-Regular.otf");
            ViewStyler.applyTextFont(this.errorText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.infoText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.subtitleText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.labelText, "FrutigerNextLTW1G-Regular.otf");
            ViewStyler.applyTextFont(this.hintText, "FrutigerNextLTW1G-Light.otf");
            ViewStyler.applyTextFont(this.linkText, "FrutigerNextLTW1G-Regular.otf");
        }
        // These are written after the listeners, so on the first pass a true terms value set here
        // also reaches onTermsChanged through mCallback6.
        if ((dirtyFlags & 0xc0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, androidSafeUnboxViewModelTermsAccepted);
            ViewStyler.setEditTextFocusListener(this.firstNameInput, viewModelFirstNameFocusListener);
            ViewStyler.setEditTextFocusListener(this.surnameInput, viewModelSurnameFocusListener);
            ViewStyler.setEditTextFocusListener(this.emailInput, viewModelEmailFocusListener);
            ViewStyler.setEditTextFocusListener(this.phoneInput, viewModelPhoneFocusListener);
        }
        // The watchers are already attached when these values are written, so a value that differs
        // from the current text also reaches the view model's change handler.
        // TextViewBindingAdapter.setText skips writes whose content is unchanged.
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstNameValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.surnameInput, viewModelSurnameValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneValue);
        }
    }
    // callback implementations
    @Override
    public final void onChecked(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        RegistrationViewModel viewModel = mViewModel;

        boolean viewModelJavaLangObjectNull = false;

        // Only mCallback6 delivers checked changes, so sourceId is not consulted. The new checked
        // state goes to the view model, and nothing happens without one.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onTermsChanged(callbackArg_1);
        }
    }
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        RegistrationStepListener presenter = mPresenter;

        // Only the submit button's mCallback8 reaches this method, so sourceId is not checked; a
        // click with no presenter is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onStepChanged();
        }
    }
    @Override
    public final void onAfterTextChanged(int sourceId, Editable callbackArg_0) {
        // Ids 1, 3 and 5 are the after-text watchers of the surname, phone and first name inputs.
        // Each passes the editable text to removeUnderlines, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                RegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.removeUnderlines(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel
                RegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.removeUnderlines(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel
                RegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.removeUnderlines(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void onTextChanged2(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Each id belongs to one input: 2 surname, 4 phone, 6 first name, 7 email. Only the new
        // text is forwarded, not the position arguments, and a missing view model drops the
        // change.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RegistrationViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSurnameChanged(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel
                RegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPhoneChanged(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RegistrationViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFirstNameChanged(callbackArg_0);
                }
                break;
            }
            case 7: {
                // viewModel
                RegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onEmailChanged(callbackArg_0);
                }
                break;
            }
        }
    }
}
