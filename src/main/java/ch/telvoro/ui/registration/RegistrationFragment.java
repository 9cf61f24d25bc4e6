/*
 * Screen that collects first name, surname, email, phone and terms acceptance, then submits a
 * registration and moves to the OTP screen when the response code is 200. A configuration object,
 * fetched from the server and cached as JSON in AppPreferences, supplies the length limits quoted
 * in error messages and the delay before error popups close. The view model validates the input
 * and reports each field's state back through the RegistrationView methods, which recolour inputs
 * and set error texts. Call order matters: onCreate creates the view model, onCreateView binds it,
 * and onActivityCreated creates the network checker that loading, submitting and opening the terms
 * all use.
 */
package ch.telvoro.ui.registration;

import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.navigation.Navigation;

import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.RegistrationBinding;
import ch.telvoro.dialogs.LoadingDialogFragment;
import ch.telvoro.dialogs.NoInternetDialogFragment;
import ch.telvoro.dialogs.SuccessDialogFragment;
import ch.telvoro.dialogs.WebViewDialogFragment;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.mortgage.AppConfig;
import ch.telvoro.utils.app_utils.AppUtils;
import ch.telvoro.utils.app_utils.NetworkChecker;

import com.adobe.marketing.mobile.MobileCore;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

/**
 * Fragment for user registration data collection
 */

public class RegistrationFragment extends Fragment implements RegistrationStepListener, RegistrationViewModel.RegistrationView,
        NoInternetDialogFragment.NoInternetDialogListener {

    /**
     * Set in onAttach, which runs before onCreateView, so setupTermsLink can read resources
     * through it.
     */
    private Context context;
    /**
     * Each dialog below is created once per fragment and reused for every show, so its arguments
     * are overwritten before each display.
     */
    private final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
    private final SuccessDialogFragment errorPopup = new SuccessDialogFragment();
    private final WebViewDialogFragment termsDialog = new WebViewDialogFragment();
    private NetworkChecker networkChecker;
    private final NoInternetDialogFragment noNetworkDialog = new NoInternetDialogFragment();
    private RegistrationBinding binding;
    private RegistrationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it survives configuration changes. That
        // lets onActivityCreated skip reloading the configuration when the model already holds it.
        viewModel = ViewModelProviders.of(this).get(RegistrationViewModel.class);
        HashMap<String, String> contextData = new HashMap<>();
        contextData.put("language", AppUtils.getLocaleCantonTag());
        MobileCore.trackState("registration", contextData);
        // Registers this fragment so closing the no-network dialog calls onRetry.
        noNetworkDialog.setListener(this);
    }

    /**
     * The stored configuration is replaced by the server's once it answers. Without a stored one
     * the form can't be validated, so it waits behind the loading dialog, or behind the
     * no-network dialog, whose closing tries again.
     */
    private void loadDefaultParameters() {
        // Whether a configuration is already cached decides whether the user sees any dialog. With
        // a cached copy, the refresh runs silently and its result simply replaces the cached one.
        boolean stored = AppPreferences.getDefaultParameters(getContext()) != null;
        if (networkChecker.hasInternet()) {
            if (!stored) showLoadingDialog();
            viewModel.loadDefaultParameters(AppPreferences.getDeviceId(getContext()));
        } else if (!stored) showNoNetworkDialog();
    }

    @Override
    public void onRetry() {
        // Reloads only while nothing is cached. If a load finished while the dialog was open,
        // closing the dialog does not start another request.
        if (AppPreferences.getDefaultParameters(getContext()) == null) loadDefaultParameters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration, container, false);
        // Lets the layout's LiveData bindings update as the view model's values change.
        binding.setLifecycleOwner(this);

        viewModel.setView(this);
        // When the saved language tag differs from the current one, the terms checkbox is reset.
        // Acceptance given in one language is then not carried into another.
        if (savedInstanceState != null) {
            String savedLanguage = savedInstanceState.getString("savedLanguage");
            if (savedLanguage != null && !savedLanguage.contentEquals(AppUtils.getLocaleCantonTag()))
                viewModel.setTermsChecked(false);
        }

        // Uses the cached configuration, which is null on a first run. The defaultParameters
        // observer replaces it once the server answers.
        viewModel.setSettings(AppPreferences.getDefaultParameters(getContext()));

        //Restore data entered by user when coming back to edit data from OTP screen.
        if (getArguments() != null) {
            // Fields are restored only when the OTP screen sent the user back to edit. The resend
            // count is kept so the next trip to the OTP screen carries it on.
            if (RegistrationFragmentArgs.fromBundle(getArguments()).isComingBackToEdit()) {

                viewModel.setFirstNameValue(RegistrationFragmentArgs.fromBundle(getArguments()).getUserFirstName());
                viewModel.setSurnameValue(RegistrationFragmentArgs.fromBundle(getArguments()).getUserLastName());
                viewModel.setEmailValue(RegistrationFragmentArgs.fromBundle(getArguments()).getUserEmail());
                viewModel.setPhoneValue(RegistrationFragmentArgs.fromBundle(getArguments()).getContactPhone());
                resendCount = RegistrationFragmentArgs.fromBundle(getArguments()).getResendCount();
                // Enables the submit state straight away with the restored values, without waiting
                // for formValid to emit.
                binding.setEnabled(true);
            }
        }

        TextView termsTextView = binding.getRoot().findViewById(R.id.textView_Terms_And_Conditions);
        setupTermsLink(termsTextView);
        observeViewModel();
        binding.setPresenter(this);
        binding.setViewModel(viewModel);

        if (getActivity() != null) {
            // Attaches the activity's NavController to this root view so that
            // Navigation.findNavController on a view inside this layout, as in navigateToNextStep,
            // finds it.
            androidx.navigation.NavController navController =  Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
            Navigation.setViewNavController(binding.getRoot(), navController);
        }

        return binding.getRoot();
    }

    /**
     * Rewrites the phone number to international form before validation. For example, "0791234567"
     * has 10 characters and starts with "07", giving "+417" + "91234567" = "+41791234567". The
     * input "791234567" has 9 characters and starts with "7", giving the same result. Other
     * numbers without "+" or "00" are parsed as a long, which drops leading zeros, so "0441234567"
     * becomes "+41441234567". Numbers starting with "+" or "00" are kept unchanged. The value must
     * be non-null, and in the parse branch it must contain digits only.
     */
    private void normalizePhoneNumber() {

        String newValue;

        if (Objects.requireNonNull(viewModel.getContactPhone().getValue()).length() == 10 && viewModel.getContactPhone().getValue().startsWith("07")) {
            //1. value with 10 digits including starting zero = convert to +417
            newValue = "+417" + viewModel.getContactPhone().getValue().substring(2);
        } else if (viewModel.getContactPhone().getValue().length() == 9 && viewModel.getContactPhone().getValue().startsWith("7")) {
            //2. value with 9 digits starting with 7 = convert to +41
            newValue = "+41" + viewModel.getContactPhone().getValue();
        } else if (!viewModel.getContactPhone().getValue().startsWith("+") && !viewModel.getContactPhone().getValue().startsWith("00")) {
            // Long.parseLong needs the whole value to be digits, optionally signed.
            newValue = "+41" + Long.parseLong(viewModel.getContactPhone().getValue());
        } else newValue = viewModel.getContactPhone().getValue();

        viewModel.setPhoneValue(newValue);
    }

    private void observeViewModel() {

        // Stored as JSON, as AppPreferences reads it back; an app older than the minimum version
        // has to update.
        viewModel.defaultParameters.observe(getViewLifecycleOwner(), settings -> {
            // null: the load failed or brought nothing
            if (AppPreferences.getDefaultParameters(getContext()) == null) {
                // The loading dialog was shown only when nothing was cached, so this is the only
                // case where it needs dismissing. The no-network dialog appears only if there is
                // still nothing usable.
                dismissLoading();
                if (settings == null) showNoNetworkDialog();
            }
            if (settings == null) return;
            AppPreferences.setDefaultParameters(getContext(), new Gson().toJson(settings));
            // Recomputed on every answer. For example, an installed version code of 41 with a
            // minimum of 42 stores true.
            AppPreferences.setForceUpdateRequired(getContext(), AppUtils.getVersionCode(getContext()) < settings.getForceUpdateMinVersion());
            // Passes the fresh configuration to the view model as well, keeping it in step with
            // what was just cached.
            viewModel.setSettings(settings);
        });

        viewModel.formValid.observe(getViewLifecycleOwner(), valid -> {
            // A null emission leaves the current enabled state unchanged.
            if (valid != null)
                binding.setEnabled(valid);
        });

        // Follows the view lifecycle, so a view made again does not add a second observer. The
        // button is made clickable again for every result, including null.
        viewModel.registrationResult.observe(getViewLifecycleOwner(), code -> {
            binding.submitButton.setClickable(true);

            if (code != null) {
                // The loading dialog is closed only for a non-null code. A null result re-enables
                // the button but leaves any open dialog in place.
                dismissLoading();
                switch (code) {
                    case 200:
                        navigateToNextStep();
                        break;
                    case 400:
                        showErrorPopup(getString(R.string.invalid_input));
                        break;
                    case 429:
                        showErrorPopup(getString(R.string.usage_limit_exceeded_try_again_tomorrow));
                        break;
                    // Code 1 is not an HTTP status. It is reported by the view model and shown as
                    // the no-network dialog.
                    case 1:
                        showNoNetworkDialog();
                        break;
                    default:
                        //API failure or unhandled errors
                        showErrorPopup(getString(R.string.failed_to_log_in));
                        break;
                }
            }
        });

    }

    private void navigateToNextStep() {
        // Each form value must be non-null here, or requireNonNull throws before navigating. The
        // device id comes from the view model, which onStepChanged set before submitting.
        RegistrationFragmentDirections.ActionRegistrationFragmentToOtpFragment directions =
                RegistrationFragmentDirections.actionToOtpFragment(Objects.requireNonNull(viewModel.getEmail().getValue()),
                        viewModel.getDeviceId(), Objects.requireNonNull(viewModel.getContactPhone().getValue()), Objects.requireNonNull(viewModel.getFirstName().getValue()),
                        Objects.requireNonNull(viewModel.getSurname().getValue()), resendCount);

        // Finds the NavController through the register button, relying on the controller attached
        // to the root view in onCreateView.
        Navigation.findNavController(binding.getRoot().findViewById(R.id.button_Register))
          .navigate(directions);

    }


    /**
     * Skips showing the dialog when the fragment has no FragmentManager, for example once it is
     * detached. Every dialog here uses the same tag, the class's simple name.
     */
    private void showLoadingDialog() {
        Bundle loadingArgs = new Bundle();
        loadingArgs.putString("PopupMessage", getResources().getString(R.string.please_wait));
        loadingDialog.setArguments(loadingArgs);
        if (getFragmentManager() != null)
            loadingDialog.show(getFragmentManager(), RegistrationFragment.class.getSimpleName());
    }

    /**
     * Does nothing if the dialog was never shown, since it then has no Dialog.
     */
    private void dismissLoading() {
        if (loadingDialog.getDialog() != null)
            loadingDialog.getDialog().dismiss();
    }


    /**
     * Needs a cached configuration, because the auto-close delay comes from it and config is used
     * without a null check.
     */
    private void showErrorPopup(String message) {
        /*Show error*/

        Bundle bundle = new Bundle();
        bundle.putString("PopupMessage", message);
        bundle.putInt("PopupDrawableID", R.drawable.ic_action_not_done);
        errorPopup.setArguments(bundle);
        errorPopup.setCancelable(true);
        if (getFragmentManager() != null)
            errorPopup.show(getFragmentManager(), RegistrationFragment.class.getSimpleName());

        AppConfig config = AppPreferences.getDefaultParameters(getContext());
        Handler handler = new Handler();
        Runnable runnable = () -> {
            if (errorPopup.isVisible()) errorPopup.dismiss();
        };
        // The delay is stored as text in seconds. For example, "5" gives 5 * 1000 = 5000 ms before
        // the popup closes itself.
        handler.postDelayed(runnable, Integer.parseInt(config.getAlertDismissDelayInSeconds()) * 1000);
        // If the popup is closed earlier, its listener cancels the pending close, so a later popup
        // is not dismissed by an old timer.
        errorPopup.setListener(() -> handler.removeCallbacks(runnable));

    }

    @Override
    public void setFirstNameState(int visibility, RegistrationViewModel.ValidationState firstNameState) {
        if (firstNameState == RegistrationViewModel.ValidationState.BLANK) {
            binding.errorText.setText(getResources().getString(R.string.please_enter_first_name));
            binding.firstNameInput.setBackgroundResource(R.drawable.selector_edittext_error_background);
        } else if (firstNameState == RegistrationViewModel.ValidationState.LENGTH_EXCEEDED) {
            // The message quotes the configured maximum length, which requires a cached
            // configuration.
            binding.errorText.setText(String.format(getResources().getString(R.string.invalid_input_first_name),
                    Objects.requireNonNull(AppPreferences.getDefaultParameters(getContext())).getRegistrationFirstNameMaxLength()));
            binding.firstNameInput.setBackgroundResource(R.drawable.selector_edittext_error_background);
        } else binding.firstNameInput.setBackgroundResource(R.drawable.selector_edittext_background);

        binding.errorText.setVisibility(visibility);
    }

    @Override
    public void setSurnameState(int visibility, RegistrationViewModel.ValidationState surnameState) {
        if (surnameState == RegistrationViewModel.ValidationState.BLANK) {
            binding.infoText.setText(getResources().getString(R.string.please_enter_last_name));
            binding.surnameInput.setBackgroundResource(R.drawable.selector_edittext_error_background);
        } else if (surnameState == RegistrationViewModel.ValidationState.LENGTH_EXCEEDED) {
            binding.infoText.setText(String.format(getResources().getString(R.string.invalid_input_last_name),
                    Objects.requireNonNull(AppPreferences.getDefaultParameters(getContext())).getRegistrationLastNameMaxLength()));
            binding.surnameInput.setBackgroundResource(R.drawable.selector_edittext_error_background);
        } else binding.surnameInput.setBackgroundResource(R.drawable.selector_edittext_background);

        binding.infoText.setVisibility(visibility);
    }

    @Override
    public void setEmailState(int visibility, RegistrationViewModel.ValidationState emailState) {
        if (emailState == RegistrationViewModel.ValidationState.BLANK) {
            binding.subtitleText.setText(getResources().getString(R.string.please_enter_e_mail));
            binding.emailInput.setBackgroundResource(R.drawable.selector_edittext_error_background);
        } else if (emailState == RegistrationViewModel.ValidationState.INVALID) {
            binding.subtitleText.setText(getResources().getString(R.string.invalid_email));
            binding.emailInput.setBackgroundResource(R.drawable.selector_edittext_error_background);
        } else if (emailState == RegistrationViewModel.ValidationState.LENGTH_EXCEEDED) {
            binding.subtitleText.setText(String.format(getResources().getString(R.string.invalid_input_email),
                    Objects.requireNonNull(AppPreferences.getDefaultParameters(getContext())).getRegistrationEmailMaxLength()));
            binding.emailInput.setBackgroundResource(R.drawable.selector_edittext_error_background);
        } else
            binding.emailInput.setBackgroundResource(R.drawable.selector_edittext_background);

        binding.subtitleText.setVisibility(visibility);
    }

    @Override
    public void setPhoneState(int visibility, RegistrationViewModel.ValidationState phoneState) {
        if (phoneState == RegistrationViewModel.ValidationState.BLANK) {
            binding.hintText.setText(getResources().getString(R.string.please_enter_mobile_number));
            binding.phoneInput.setBackgroundResource(R.drawable.selector_edittext_error_background);
        } else if (phoneState == RegistrationViewModel.ValidationState.INVALID) {
            binding.hintText.setText(getResources().getString(R.string.invalid_mobile_number));
            binding.phoneInput.setBackgroundResource(R.drawable.selector_edittext_error_background);
        } else if (phoneState == RegistrationViewModel.ValidationState.LENGTH_EXCEEDED) {
            binding.hintText.setText(String.format(getResources().getString(R.string.invalid_input_phone_number),
                    Objects.requireNonNull(AppPreferences.getDefaultParameters(getContext())).getRegistrationPhoneNumberMaxLength()));
            binding.phoneInput.setBackgroundResource(R.drawable.selector_edittext_error_background);
        } else
            binding.phoneInput.setBackgroundResource(R.drawable.selector_edittext_background);
        binding.hintText.setVisibility(visibility);
    }

    @Override
    public void setTermsState(RegistrationViewModel.ValidationState termsState) {
        // Only NONE counts as valid. Any other state shows the error detail and the red unchecked
        // checkbox.
        if (termsState == RegistrationViewModel.ValidationState.NONE) {
            binding.detailText.setVisibility(View.GONE);
            binding.termsCheckBox.setButtonDrawable(getResources().getDrawable(R.drawable.selector_checkbox_background, null));
        } else {
            binding.detailText.setVisibility(View.VISIBLE);
            binding.termsCheckBox.setButtonDrawable(getResources().getDrawable(R.drawable.ic_checkbox_unchecked_red, null));

        }
    }

    @Override
    public void focusField(int field) {

        Animation shakeError = AnimationUtils.loadAnimation(getContext(), R.anim.shake);

        switch (field) {
            case R.id.editText_First_Name:
                binding.firstNameInput.requestFocus();
                binding.firstNameInput.startAnimation(shakeError);

                break;

            case R.id.editText_Surname:
                binding.surnameInput.requestFocus();
                binding.surnameInput.startAnimation(shakeError);

                break;

            case R.id.editText_Email:
                binding.emailInput.requestFocus();
                binding.emailInput.startAnimation(shakeError);
                break;

            case R.id.editText_Mobile:
                binding.phoneInput.requestFocus();
                binding.phoneInput.startAnimation(shakeError);

                break;

            default:
                break;
        }

    }




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The network checker is created here, so loadDefaultParameters, onStepChanged and
        // onTermsClicked must not run before this point.
        networkChecker = new NetworkChecker(getContext());
        // A view model retained across recreation already holds the configuration, so no second
        // request is made.
        if (viewModel.defaultParameters.getValue() == null) loadDefaultParameters();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the error popup when the screen leaves the foreground. If its delayed close fires
        // later, it finds the popup not visible and does nothing.
        if (errorPopup.isVisible()) errorPopup.dismiss();

    }

    /**
     * Complete registration flow
     * <p>
     * 1. Check for network connection.
     * ..a. If connection exists, generate or keep the device id, call normalizePhoneNumber() to convert
     * ...  the given number into a valid format and check if all fields are valid or not.
     * ... If all valid show waiting dialog and call registration API.
     * .... If got 200 OK navigate to OTP Screen.
     * ..b. Show No network dialog
     */

    @Override
    public void onStepChanged() {
        HashMap<String, String> contextData = new HashMap<>();
        contextData.put("language", AppUtils.getLocaleCantonTag());
        MobileCore.trackAction("submit-registration", contextData);

        if (networkChecker.hasInternet()) {

            // Blocks repeated taps. The registrationResult observer or onResume makes the button
            // clickable again.
            binding.submitButton.setClickable(false);

            //Generate or update Device Id
            String previousDeviceId = AppPreferences.getDeviceId(getContext());
            // A new random id is created on every submit but stored only when the saved id is
            // empty. Otherwise the existing id is written back unchanged.
            String newDeviceId = UUID.randomUUID().toString();
            if (previousDeviceId.equals(""))
                AppPreferences.setDeviceId(getContext(), newDeviceId);
            else AppPreferences.setDeviceId(getContext(), previousDeviceId);

            //Normalize phone number
            normalizePhoneNumber();

            if (viewModel.isFormValid()) {

                showLoadingDialog();

                // Device id and bank value are handed to the view model only after validation
                // passes, just before the request goes out.
                viewModel.setDeviceId(AppPreferences.getDeviceId(getContext()));
                viewModel.setBankId(AppPreferences.getDefaultParameterValues(getContext()));
                viewModel.submitRegistration();
            }


        } else {
            showNoNetworkDialog();
        }


    }

    private void showNoNetworkDialog() {
        // Shows the dialog only if it has no Dialog yet or is not currently on screen, which
        // prevents stacking the same dialog twice.
        if (noNetworkDialog.getDialog() == null || !noNetworkDialog.getDialog().isShowing()) {
            if (getFragmentManager() != null)
                noNetworkDialog.show(getFragmentManager(), RegistrationFragment.class.getSimpleName());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        loadingDialog.onDestroy();
        errorPopup.onDestroy();
    }


    /**
     * Handle click on Terms and Conditions
     * <p>
     * 1. Check for network.
     * 2. If exist show the terms dialog fragment.
     * 3. else show no network dialog.
     */
    public void onTermsClicked() {


        if (networkChecker.hasInternet()) {
            // The condition reduces to: no dialog yet, or one that is not showing. It keeps the
            // terms dialog from being shown twice.
            if (!(termsDialog.getDialog() != null) || (termsDialog.getDialog() != null && !termsDialog.getDialog().isShowing())) {
                if (getFragmentManager() != null)
                    termsDialog.show(getFragmentManager(), RegistrationFragment.class.getSimpleName());
            }
        } else showNoNetworkDialog();


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for setupTermsLink, which reads resources through this context during onCreateView.
        this.context = context;
    }

    private void setupTermsLink(final TextView textView) {

        // Clicking the span calls onTermsClicked, so the same network check applies as for any
        // other way of opening the terms.
        final AppUtils.ColoredLinkSpan clickableSpan = AppUtils.createLinkSpan(context);
        clickableSpan.setListener(this::onTermsClicked);


        String spannableString =
                context.getResources()
                        .getString(R.string.i_accept_the_terms_and_conditions);
        // Without a "[u]" marker, the view keeps its layout text and gets no link.
        if (spannableString.contains("[u]")) {
            final int indexOfLink = spannableString.indexOf("[u]");

            // the end index shifts by the length of the removed "[u]" marker
            final int indexOfLinkEnds = spannableString.indexOf("[/u]") - 3;

            spannableString =
                    spannableString.replace("[u]", "").replace("[/u]", "");

            final SpannableString spannableStringToSet =
                    new SpannableString(spannableString);

            spannableStringToSet.setSpan(
                    clickableSpan, indexOfLink, indexOfLinkEnds, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannableStringToSet);
            textView.setClickable(true);
            textView.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the submit button clickable again when the user returns, for example from the OTP
        // screen.
        binding.submitButton.setClickable(true);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // onCreateView compares this tag with the current language to decide whether to clear the
        // terms checkbox.
        savedInstanceState.putString("savedLanguage", AppUtils.getLocaleCantonTag());
    }

    /**
     * Starts at 0 and is replaced by the value from the OTP screen when the user returns to edit.
     * navigateToNextStep passes it on to the OTP screen.
     */
    int resendCount = 0;
}
