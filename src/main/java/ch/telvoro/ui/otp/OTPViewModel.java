package ch.telvoro.ui.otp;

import androidx.lifecycle.ViewModel;

/**
 * Holds the code typed on the OTP screen; the binding writes every keystroke here and reads it
 * back into the code input.
 */
public class OTPViewModel extends ViewModel {

    private String otp;

    public void setOtp(CharSequence otp) {
        this.otp = otp.toString();
    }

    public String getOtp() {
        return otp;
    }
}
