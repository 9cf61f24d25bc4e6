/*
 * Builds the verification and resend requests from the typed code and the screen arguments, sends
 * them through Retrofit, and reports each outcome as an integer on one of two LiveData fields that
 * OtpFragment observes. Both calls share ResultCallback, so an HTTP status and a transport failure
 * arrive on the same field: the status code for any response, 1 when none arrived. verifyOtp sends
 * whatever setOtp last stored, null if it never ran.
 */
package ch.telvoro.ui.otp;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import android.text.TextUtils;

import ch.telvoro.estate.OtpRequest;
import ch.telvoro.estate.ProfileRequest;
import ch.telvoro.k.b.api.ApiService;
import ch.telvoro.k.b.client.RetrofitClient;
import ch.telvoro.ui.registration.RegistrationViewModel;
import ch.telvoro.utils.app_utils.AppUtils;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the code typed on the OTP screen; the binding writes every keystroke here and reads it
 * back into the code input. Sends the code for checking and asks for a new one.
 */
public class OTPViewModel extends ViewModel {

    final MutableLiveData<Integer> verificationResult = new MutableLiveData<>();
    final MutableLiveData<Integer> resendResult = new MutableLiveData<>();

    /**
     * True once a code is typed; the submit button is enabled by it.
     */
    final MutableLiveData<Boolean> codeEntered = new MutableLiveData<>();

    private String otp;

    public void setOtp(CharSequence otp) {
        this.otp = otp.toString();
        // Runs on every keystroke, so clearing the field disables submit again.
        codeEntered.setValue(!TextUtils.isEmpty(otp));
    }

    public String getOtp() {
        return otp;
    }

    void verifyOtp(String userEmail, String deviceId) {
        // The timestamp is whole seconds: integer division drops the milliseconds, e.g. 12345 ms
        // becomes 12. The uid is computed over the Gson JSON of this same data object, so both
        // describe identical values.
        OtpRequest.OtpData data = new OtpRequest.OtpData(userEmail, deviceId, "ExamplePriceAndroid", otp,
                System.currentTimeMillis() / 1000L);
        RetrofitClient.getClient("https://prod.registration.example/api/mobile/")
                .create(ApiService.class)
                .validateOtp(new OtpRequest(data, RegistrationViewModel.encodeUid(new Gson().toJson(data)), AppUtils.getLocaleCantonTag()))
                .enqueue(new ResultCallback(verificationResult));
    }

    void resendOtp(OtpFragmentArgs args) {
        // Every profile field comes from the screen arguments, so a resend repeats the
        // registration data exactly as it was passed here.
        ProfileRequest.ProfileData data = new ProfileRequest.ProfileData("ExamplePriceAndroid", args.getContactPhone(),
                AppUtils.getLocaleCantonTag(), args.getDeviceId(), System.currentTimeMillis() / 1000L,
                args.getUserEmail(), args.getUserFirstName(), args.getUserLastName());
        RetrofitClient.getClient("https://prod.registration.example/api/mobile/")
                .create(ApiService.class)
                .resendAppOtp(new ProfileRequest(data, RegistrationViewModel.encodeUid(new Gson().toJson(data))))
                .enqueue(new ResultCallback(resendResult));
    }

    private static class ResultCallback implements Callback<String> {
        private final MutableLiveData<Integer> result;

        ResultCallback(MutableLiveData<Integer> result) {
            this.result = result;
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // Any response, success or not, reports its status; OtpFragment treats only 200 as
            // success.
            result.setValue(response.code());
        }

        @Override
        public void onFailure(Call<String> call, Throwable error) {
            // 1 is not an HTTP status, so it marks a call that got no response at all, such as a
            // network error or a cancelled call.
            result.setValue(1);
        }
    }
}
