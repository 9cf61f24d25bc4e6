/*
 * Declares the backend's v1 HTTP endpoints as a Retrofit interface. Each method returns an
 * unexecuted Call, and its body is converted to or from the model types by the Retrofit converter.
 * Login, registration, OTP validation and resend, and the default-parameter lookup carry no
 * Authorization header. Every other call takes its Authorization value from the caller as a plain
 * string. Several price endpoints return RealEstateDetails from different inputs: a request
 * object, an extended real estate, a location, an image reference or an image.
 */
package ch.telvoro.k.b.api;

import ch.telvoro.k.b.model.AddressResponse;
import ch.telvoro.k.b.model.ImageCategoryResponse;
import ch.telvoro.k.b.model.ImageResponse;
import ch.telvoro.k.b.model.PropertyListResponse;
import ch.telvoro.k.b.model.TokenResponse;
import ch.telvoro.k.b.model.UrlResponse;
import ch.telvoro.mortgage.AppConfig;
import ch.telvoro.mortgage.RealEstateDetails;
import ch.telvoro.estate.Coordinates;
import ch.telvoro.estate.DeviceInfo;
import ch.telvoro.estate.ImagePreview;
import ch.telvoro.estate.OtpRequest;
import ch.telvoro.mortgage.request.RealEstateRequest;
import ch.telvoro.estate.ProfileRequest;
import ch.telvoro.estate.PropertyImage;
import ch.telvoro.estate.PropertyImageRef;
import ch.telvoro.estate.PropertyLocation;
import ch.telvoro.estate.RealEstateExtended;
import ch.telvoro.estate.SubmitRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.ArrayList;

public interface ApiService {

    @POST("v1/mobileAuthLogin")
    @Headers("Content-Type: application/json")
    Call<TokenResponse> mobileAuthLogin(@Body DeviceInfo deviceInfo);

    /**
     * The reply body is converted to a String rather than to a model object, as in the next two
     * calls.
     */
    @POST("v1/registerApp")
    @Headers("Content-Type: application/json")
    Call<String> registerApp(@Body SubmitRequest submitRequest);

    @POST("v1/validateOtp")
    @Headers("Content-Type: application/json")
    Call<String> validateOtp(@Body OtpRequest otpRequest);

    @POST("v1/resendAppOtp")
    @Headers("Content-Type: application/json")
    Call<String> resendAppOtp(@Body ProfileRequest profileRequest);

    /**
     * Sends the coordinates in the body and gets back an address split into street, number, zip,
     * town and country fields.
     */
    @POST("v1/reverseGeocode")
    @Headers("Content-Type: application/json")
    Call<AddressResponse> reverseGeocode(@Body Coordinates coordinates, @Header("Authorization") String authorization);

    @POST("v1/price")
    @Headers("Content-Type: application/json")
    Call<RealEstateDetails> price(@Body RealEstateRequest priceRequest, @Header("Authorization") String authorization);

    @POST("v1/reportPrice")
    @Headers("Content-Type: application/json")
    Call<RealEstateDetails> reportPrice(@Body RealEstateExtended realEstate, @Header("Authorization") String authorization);

    /**
     * This is a GET, so all three values travel in the query string as app, tid and uid, and the
     * Content-Type header describes no body.
     */
    @GET("v1/appDefaultParameterValues")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<AppConfig> appDefaultParameterValues(@Query("app") String appName, @Query("tid") long tenantId, @Query("uid") String deviceUid);

    @POST("v1/validateImage")
    @Headers("Content-Type: application/json")
    Call<ImageCategoryResponse> validateImage(@Body ImagePreview imagePreview, @Header("Authorization") String authorization);

    /**
     * Takes no body and no query; the response wraps a list of SavedProperty under the JSON field
     * data.
     */
    @GET("v1/propertyList")
    @Headers("Content-Type: application/json")
    Call<PropertyListResponse> propertyList(@Header("Authorization") String authorization);

    @POST("v1/defaultAddressPrice")
    @Headers("Content-Type: application/json")
    Call<RealEstateDetails> defaultAddressPrice(@Body PropertyLocation location, @Header("Authorization") String authorization);

    @POST("v1/defaultImagePrice")
    @Headers("Content-Type: application/json")
    Call<RealEstateDetails> defaultImagePrice(@Body PropertyImageRef propertyImageRef, @Header("Authorization") String authorization);

    @POST("v1/defaultPrice")
    @Headers("Content-Type: application/json")
    Call<RealEstateDetails> defaultPrice(@Body PropertyImage propertyImage, @Header("Authorization") String authorization);

    /**
     * realEstateId is sent as a query parameter, and the image comes back Base64-encoded inside
     * ImageResponse.
     */
    @GET("v1/propertyImage")
    @Headers("Content-Type: application/json")
    Call<ImageResponse> propertyImage(@Query("realEstateId") String realEstateId, @Header("Authorization") String authorization);

    @HTTP(method = "DELETE", path = "v1/deleteObjects", hasBody = true)
    @Headers("Content-Type: application/json")
    Call<Integer> deleteObjects(@Body ArrayList<String> objects, @Header("Authorization") String authorization);

    /**
     * The coordinates and culture go in the query string, and the reply holds only a URL.
     */
    @GET("v1/locationReport")
    @Headers("Content-Type: application/json")
    Call<UrlResponse> locationReport(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("culture") String culture, @Header("Authorization") String authorization);

}
