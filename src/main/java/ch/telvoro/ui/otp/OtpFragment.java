/*
 * Connects the OTP layout to OTPViewModel: the layout's buttons call the OtpCallbacks methods
 * here, which start requests in the view model, and observers on its three LiveData fields react
 * to the answers. Arguments are parsed once in onCreate and read by every later step; resendCount
 * starts from them and is raised locally before each resend. A 200 from verification stores the
 * login and user session and navigates on; other codes from either request go through showError.
 * Both dialogs are held as fields, so repeated errors reuse one instance.
 */
package ch.telvoro.ui.otp;

import androidx.lifecycle.ViewModelProviders;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.OtpBinding;
import ch.telvoro.dialogs.NoInternetDialogFragment;
import ch.telvoro.dialogs.SuccessDialogFragment;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.mortgage.AppConfig;
import ch.telvoro.mortgage.UserSession;

import com.google.gson.Gson;

/**
 * Checks the one-time code sent at registration. A valid code logs the user in and leads to the
 * location permission; a new code can be asked for as often as the configuration allows, and the
 * contact data can be edited on the registration screen.
 */
public class OtpFragment extends Fragment implements OtpCallbacks {

    private final SuccessDialogFragment errorPopup = new SuccessDialogFragment();
    private final NoInternetDialogFragment noNetworkDialog = new NoInternetDialogFragment();
    private OtpBinding binding;
    private OTPViewModel viewModel;
    private OtpFragmentArgs args;

    /**
     * Codes asked for again so far; travels through registration when the contact data is edited.
     */
    private int resendCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment, so the view model and the typed code outlive a rebuilt view on
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(OTPViewModel.class);
        args = OtpFragmentArgs.fromBundle(requireArguments());
        resendCount = args.getResendCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp, container, false);
        binding.setPresenter(this);
        binding.setViewModel(viewModel);

        // Observers are bound to the view lifecycle, so they are removed with the view and
        // registered again by the next onCreateView.
        viewModel.codeEntered.observe(getViewLifecycleOwner(), binding::setEnabled);
        viewModel.verificationResult.observe(getViewLifecycleOwner(), code -> {
            // Only exactly 200 counts; e.g. 204 falls to showError and gets the generic
            // failed-to-log-in text.
            if (code == 200) {
                AppPreferences.setLogin(getContext(), true);
                AppPreferences.setUserAccount(getContext(), new Gson().toJson(new UserSession(args.getUserEmail())));
                Navigation.findNavController(binding.getRoot())
                        .navigate(OtpFragmentDirections.actionOtpFragmentToLocationPermissionFragment());
            } else showError(code);
        });
        viewModel.resendResult.observe(getViewLifecycleOwner(), code -> {
            // A successful resend changes nothing on screen; only failures are reported.
            if (code != 200) showError(code);
        });

        return binding.getRoot();
    }

    @Override
    public void onVerified() {
        viewModel.verifyOtp(args.getUserEmail(), args.getDeviceId());
    }

    @Override
    public void onResend() {
        AppConfig config = AppPreferences.getDefaultParameters(getContext());
        // Example: with otpRetryCount 3 and resendCount arriving as 0, three presses send requests
        // and raise the count to 3, the fourth shows the limit message without a request. The
        // count rises before the answer, so failed resends also use up the allowance.
        if (resendCount < config.getOtpRetryCount()) {
            resendCount++;
            viewModel.resendOtp(args);
        } else showErrorPopup(getString(R.string.usage_limit_exceeded_try_again_tomorrow));
    }

    @Override
    public void onEditContact() {
        // Passes the current resendCount, not the one this screen started with, so resends done
        // here still count after the round trip.
        Navigation.findNavController(binding.getRoot())
                .navigate(OtpFragmentDirections.actionOtpToRegistration(args.getUserEmail(), args.getContactPhone(),
                        args.getUserFirstName(), args.getUserLastName(), resendCount).setComingBackToEdit(true));
    }

    /**
     * The same answers as registration: 1 means no response arrived.
     */
    private void showError(int code) {
        // 400 means invalid input and 429 the usage limit; every other status, e.g. 500, shows the
        // generic login failure.
        switch (code) {
            case 400:
                showErrorPopup(getString(R.string.invalid_input));
                break;
            case 429:
                showErrorPopup(getString(R.string.usage_limit_exceeded_try_again_tomorrow));
                break;
            case 1:
                showNoNetworkDialog();
                break;
            default:
                showErrorPopup(getString(R.string.failed_to_log_in));
                break;
        }
    }

    private void showErrorPopup(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("PopupMessage", message);
        bundle.putInt("PopupDrawableID", R.drawable.ic_action_not_done);
        errorPopup.setArguments(bundle);
        errorPopup.setCancelable(true);
        // When the dialog is already added, show is skipped, so a second error while it is open
        // does not open another copy.
        if (getFragmentManager() != null && !errorPopup.isAdded())
            errorPopup.show(getFragmentManager(), OtpFragment.class.getSimpleName());

        AppConfig config = AppPreferences.getDefaultParameters(getContext());
        Handler handler = new Handler();
        Runnable runnable = () -> {
            if (errorPopup.isVisible()) errorPopup.dismiss();
        };
        // The delay is configured in seconds as a string; e.g. "4" gives 4000 ms. The timer is
        // scheduled even when show was skipped above.
        handler.postDelayed(runnable, Integer.parseInt(config.getAlertDismissDelayInSeconds()) * 1000);
        // The listener removes the pending dismiss runnable when SuccessDialogFragment invokes it.
        errorPopup.setListener(() -> handler.removeCallbacks(runnable));
    }

    private void showNoNetworkDialog() {
        // getDialog is null before the first show, so the first error always shows the dialog;
        // later ones only while it is not already on screen.
        if (noNetworkDialog.getDialog() == null || !noNetworkDialog.getDialog().isShowing()) {
            if (getFragmentManager() != null)
                noNetworkDialog.show(getFragmentManager(), OtpFragment.class.getSimpleName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closed on pause so the popup does not stay up behind another screen; a pending dismiss
        // then finds it not visible and does nothing.
        if (errorPopup.isVisible()) errorPopup.dismiss();
    }
}
