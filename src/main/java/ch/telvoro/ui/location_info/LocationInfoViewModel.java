/*
 * Requests a location report URL with Retrofit for given coordinates, a language tag and a session
 * key, and reports the outcome through ResultListener. The call runs asynchronously, so
 * setListener must come before loadLocationInfo.
 */
package ch.telvoro.ui.location_info;

import androidx.lifecycle.ViewModel;

import ch.telvoro.k.b.api.ApiService;
import ch.telvoro.k.b.client.RetrofitClient;
import ch.telvoro.k.b.model.UrlResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationInfoViewModel extends ViewModel {

    private ResultListener listener;

    void loadLocationInfo(double latitude, double longitude, String language, String sessionKey) {
        RetrofitClient.getClient("https://prod.backend.example/api/mobile/")
                .create(ApiService.class)
                .locationReport(latitude, longitude, language, sessionKey)
                .enqueue(new InfoCallback());
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * A 200 with a body yields onUrlReady, and a 200 with no body calls neither method. Any other
     * code goes to onError as is, and a failure without a response goes to onError as status 1.
     */
    private class InfoCallback implements Callback<UrlResponse> {

        @Override
        public void onResponse(Call<UrlResponse> call, Response<UrlResponse> response) {
            int status = response.code();
            if (status == 200) {
                if (response.body() != null) {
                    String url = response.body().getUrl();
                    listener.onUrlReady(url);
                }
            } else {
                listener.onError(status);
            }
        }

        @Override
        public void onFailure(Call<UrlResponse> call, Throwable t) {
            listener.onError(1);
        }
    }

    public interface ResultListener {

        void onUrlReady(String url);

        void onError(int status);
    }
}
