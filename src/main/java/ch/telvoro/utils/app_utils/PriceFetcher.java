/*
 * Logs the device in through the mobile auth endpoint and reports the result through
 * PriceCallback. requestPrice builds device info from the stored account, device id, app version
 * name and OS release. It sends that asynchronously with Retrofit and, on success, stores the
 * returned token as the session key. It then hands the unchanged priceText back with a status
 * code. setCallback must be called before a response or failure arrives, because callback is used
 * without a null check.
 */
package ch.telvoro.utils.app_utils;

import android.content.Context;
import android.os.Build;

import ch.telvoro.k.b.api.ApiService;
import ch.telvoro.k.b.client.RetrofitClient;
import ch.telvoro.k.b.model.TokenResponse;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.estate.DeviceInfo;

public class PriceFetcher {
    public interface PriceCallback {
        void onResult(String priceResponse, int statusCode);
    }

    private final Context context;
    private PriceCallback callback;

    public PriceFetcher(Context context) {
        this.context = context;
    }

    public void setCallback(PriceCallback callback) {
        this.callback = callback;
    }

    public void requestPrice(String priceText) {
        DeviceInfo deviceInfo = new DeviceInfo(
                AppPreferences.getUserAccount(context),
                AppPreferences.getDeviceId(context),
                "AcmePriceAndroid",
                AppUtils.getVersionName(context),
                Build.VERSION.RELEASE
        );

        ApiService apiService = RetrofitClient.getClient("https://prod.api.example/api/mobilebank/")
                .create(ApiService.class);

        apiService.mobileAuthLogin(deviceInfo).enqueue(new retrofit2.Callback<TokenResponse>() {
            @Override
            public void onResponse(retrofit2.Call<TokenResponse> call, retrofit2.Response<TokenResponse> response) {
                // Folds HTTP codes into 200, 400, 401 or 500, so any other code, such as 403 or
                // 503, is reported as 500.
                int statusCode;

                if (response.code() == 200) {
                    TokenResponse body = response.body();
                    // A 200 response with an empty body returns without calling the callback at
                    // all.
                    if (body == null) return;

                    // Stores the full header value, token type, a space, then the token, as the
                    // session key.
                    String authHeader = body.getTokenType() + " " + body.getToken();
                    AppPreferences.setSessionKey(context, authHeader);

                    statusCode = 200;
                } else if (response.code() == 400) {
                    statusCode = 400;
                } else if (response.code() == 401) {
                    statusCode = 401;
                } else {
                    statusCode = 500;
                }

                callback.onResult(priceText, statusCode);
            }

            @Override
            public void onFailure(retrofit2.Call<TokenResponse> call, Throwable t) {
                // Network or conversion failures report status 1, which the response branch never
                // produces.
                callback.onResult(priceText, 1);
            }
        });
    }
}
