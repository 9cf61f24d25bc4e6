/*
 * Sends appraisal and image check requests through Retrofit and publishes each answer in LiveData
 * for the fragment. Every request builds a client for the same base address and enqueues the call.
 * Its callback then sets either the response or the failure in the matching stream. Appraisal
 * callbacks also record which of the three appraisal kinds answered, so the fragment can retry
 * that same kind after a 401.
 */
package ch.telvoro.ui.send_default_appraisal;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ch.telvoro.k.b.api.ApiService;
import ch.telvoro.k.b.client.RetrofitClient;
import ch.telvoro.k.b.model.ImageCategoryResponse;
import ch.telvoro.mortgage.RealEstateDetails;
import ch.telvoro.estate.ImagePreview;
import ch.telvoro.estate.PropertyImage;
import ch.telvoro.estate.PropertyImageRef;
import ch.telvoro.estate.PropertyLocation;

import retrofit2.Call;
import retrofit2.Callback;

public class SendDefaultAppraisalViewModel extends ViewModel {
    /**
     * There are two streams per request family, one for HTTP responses of any status and one for
     * transport failures.
     */
    private final MutableLiveData<retrofit2.Response<RealEstateDetails>> appraisalResult = new MutableLiveData<>();
    private final MutableLiveData<Throwable> appraisalError = new MutableLiveData<>();
    private final MutableLiveData<retrofit2.Response<ImageCategoryResponse>> imageValidationResult = new MutableLiveData<>();
    private final MutableLiveData<Throwable> imageValidationError = new MutableLiveData<>();
    /**
     * Package-private so the fragment observers can read it. It is "" until the first appraisal
     * answer, and each answer overwrites it.
     */
    String lastAppraisalType = "";

    /**
     * Each request method builds a new ApiService and passes the session key with the call.
     */
    void requestAddressAppraisal(PropertyLocation parameters, String session) {
        ApiService client =
                RetrofitClient.getClient("https://appraisal.example/api/mobile/")
                        .create(ApiService.class);

        Call<RealEstateDetails> call =
                client.defaultAddressPrice(parameters, session);

        // The type string is the key that the fragment's onResult switches on to resend this
        // request.
        call.enqueue(new AppraisalCallback("defaultAddressAppraisal"));
    }

    void requestDefaultAppraisal(PropertyImage parameters, String session) {
        ApiService client =
                RetrofitClient.getClient("https://appraisal.example/api/mobile/")
                        .create(ApiService.class);

        Call<RealEstateDetails> call =
                client.defaultPrice(parameters, session);

        call.enqueue(new AppraisalCallback("defaultAppraisal"));
    }

    void requestImagePriceAppraisal(PropertyImageRef parameters, String session) {
        ApiService client =
                RetrofitClient.getClient("https://appraisal.example/api/mobile/")
                        .create(ApiService.class);

        Call<RealEstateDetails> call =
                client.defaultImagePrice(parameters, session);

        call.enqueue(new AppraisalCallback("defaultImagePriceAppraisal"));
    }

    /**
     * The image and locale tag are wrapped in an ImagePreview as the request body.
     */
    void requestImageValidation(String imageBase64, String localeTag, String session) {
        ImagePreview imagePreview =
                new ImagePreview(imageBase64, localeTag);

        ApiService client =
                RetrofitClient.getClient("https://appraisal.example/api/mobile/")
                        .create(ApiService.class);

        Call<ImageCategoryResponse> call =
                client.validateImage(imagePreview, session);

        call.enqueue(new ImageValidationCallback());
    }

    MutableLiveData<retrofit2.Response<RealEstateDetails>> getAppraisalResult() {
        return appraisalResult;
    }

    MutableLiveData<Throwable> getAppraisalError() {
        return appraisalError;
    }

    MutableLiveData<retrofit2.Response<ImageCategoryResponse>> getImageValidationResult() {
        return imageValidationResult;
    }

    MutableLiveData<Throwable> getImageValidationError() {
        return imageValidationError;
    }

    private class AppraisalCallback implements Callback<RealEstateDetails> {
        final String appraisalType;

        AppraisalCallback(String appraisalType) {
            this.appraisalType = appraisalType;
        }

        @Override
        public void onResponse(Call<RealEstateDetails> call,
                      retrofit2.Response<RealEstateDetails> response) {
            // Retrofit on Android delivers callbacks on the main thread, and setValue notifies
            // observers at once. The type is written first so the observer reads the type of this
            // response.
            lastAppraisalType = appraisalType;
            appraisalResult.setValue(response);
        }

        @Override
        public void onFailure(Call<RealEstateDetails> call, Throwable t) {
            lastAppraisalType = appraisalType;
            appraisalError.setValue(t);
        }
    }

    /**
     * Records no type, since image checking has only one request kind.
     */
    private class ImageValidationCallback implements Callback<ImageCategoryResponse> {
        @Override
        public void onResponse(Call<ImageCategoryResponse> call,
                      retrofit2.Response<ImageCategoryResponse> response) {
            // Non-2xx HTTP answers arrive here as responses carrying their status code. Only
            // transport failures reach onFailure.
            imageValidationResult.setValue(response);
        }

        @Override
        public void onFailure(Call<ImageCategoryResponse> call, Throwable t) {
            imageValidationError.setValue(t);
        }
    }
}
