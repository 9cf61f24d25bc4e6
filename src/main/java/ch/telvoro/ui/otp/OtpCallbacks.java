/*
 * Callbacks an OTP screen's host receives when the code is verified, a resend is requested, or the
 * contact is to be edited.
 */
package ch.telvoro.ui.otp;

public interface OtpCallbacks {
    void onVerified();

    void onResend();

    void onEditContact();
}
