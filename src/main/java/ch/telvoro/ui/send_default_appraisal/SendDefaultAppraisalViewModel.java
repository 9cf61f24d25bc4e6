package ch.telvoro.ui.send_default_appraisal;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import ch.telvoro.k.b.api.ApiService;
import ch.telvoro.k.b.client.RetrofitClient;
import ch.telvoro.k.b.model.ImageCategoryResponse;
import ch.telvoro.mortgage.RealEstateDetails;
import ch.telvoro.estate.ImagePreview;
import ch.telvoro.estate.PropertyImage;
import ch.telvoro.estate.PropertyImageRef;
import ch.telvoro.estate.PropertyLocation;

import f.b_2;
import f.d_2;

/**
 * Holds the request results in LiveData so they survive fragment recreation. Each request builds a
 * new client and is sent asynchronously.
 */
public class SendDefaultAppraisalViewModel extends ViewModel {
    private final MutableLiveData<f.r<RealEstateDetails>> appraisalResult = new MutableLiveData<>();
    private final MutableLiveData<Throwable> appraisalError = new MutableLiveData<>();
    private final MutableLiveData<f.r<ImageCategoryResponse>> imageValidationResult = new MutableLiveData<>();
    private final MutableLiveData<Throwable> imageValidationError = new MutableLiveData<>();
    /**
     * Set from the callback, not when the request is sent, so it names the type whose answer
     * arrived most recently. The fragment reads it for the 401 retry.
     */
    String lastAppraisalType = "";

    void requestAddressAppraisal(PropertyLocation income, String session) {
        ApiService client =
                RetrofitClient.getClient("https://appraisal.example/api/mobile/")
                        .a(ApiService.class);

        b_2<RealEstateDetails> call =
                client.defaultAddressPrice(income, session);

        call.a(new AppraisalCallback("defaultAddressAppraisal"));
    }

    void requestDefaultAppraisal(PropertyImage income, String session) {
        ApiService client =
                RetrofitClient.getClient("https://appraisal.example/api/mobile/")
                        .a(ApiService.class);

        b_2<RealEstateDetails> call =
                client.defaultPrice(income, session);

        call.a(new AppraisalCallback("defaultAppraisal"));
    }

    void requestImagePriceAppraisal(PropertyImageRef income, String session) {
        ApiService client =
                RetrofitClient.getClient("https://appraisal.example/api/mobile/")
                        .a(ApiService.class);

        b_2<RealEstateDetails> call =
                client.defaultImagePrice(income, session);

        call.a(new AppraisalCallback("defaultImagePriceAppraisal"));
    }

    /**
     * The image travels as a base64 string inside ImagePreview together with the locale tag.
     */
    void requestImageValidation(String imageBase64, String localeTag, String session) {
        ImagePreview imagePreview =
                new ImagePreview(imageBase64, localeTag);

        ApiService client =
                RetrofitClient.getClient("https://appraisal.example/api/mobile/")
                        .a(ApiService.class);

        b_2<ImageCategoryResponse> call =
                client.validateImage(imagePreview, session);

        call.a(new ImageValidationCallback());
    }

    MutableLiveData<f.r<RealEstateDetails>> getAppraisalResult() {
        return appraisalResult;
    }

    MutableLiveData<Throwable> getAppraisalError() {
        return appraisalError;
    }

    MutableLiveData<f.r<ImageCategoryResponse>> getImageValidationResult() {
        return imageValidationResult;
    }

    MutableLiveData<Throwable> getImageValidationError() {
        return imageValidationError;
    }

    /**
     * Tags each result with its request type before publishing it, so the observer can see which
     * type the answer belongs to.
     */
    private class AppraisalCallback implements d_2<RealEstateDetails> {
        final String appraisalType;

        AppraisalCallback(String appraisalType) {
            this.appraisalType = appraisalType;
        }

        @Override
        public void a(b_2<RealEstateDetails> call,
                      f.r<RealEstateDetails> response) {
            lastAppraisalType = appraisalType;
            // The full response is published, including non-200 codes. The observer handles the
            // status code, and only transport failures go to appraisalError.
            appraisalResult.a(response);
        }

        @Override
        public void a(b_2<RealEstateDetails> call, Throwable t) {
            lastAppraisalType = appraisalType;
            appraisalError.a(t);
        }
    }

    private class ImageValidationCallback implements d_2<ImageCategoryResponse> {
        @Override
        public void a(b_2<ImageCategoryResponse> call,
                      f.r<ImageCategoryResponse> response) {
            imageValidationResult.a(response);
        }

        @Override
        public void a(b_2<ImageCategoryResponse> call, Throwable t) {
            imageValidationError.a(t);
        }
    }
}
