package ch.telvoro.ui.settings;

import androidx.lifecycle.ViewModel;

import ch.telvoro.k.b.api.ApiService;
import ch.telvoro.k.b.client.RetrofitClient;
import ch.telvoro.k.b.model.PropertyListResponse;
import ch.telvoro.mortgage.SavedProperty;

import retrofit2.Callback;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Loads the saved property list for the current session key and reports either the
 * JSON-serialized list or a failure status to the single registered callback.
 */
public class SettingsViewModel extends ViewModel {

  /*
   * Session key, sent as the Authorization header
   */
  private String sessionKey;

  /* Settings callback */
  private SettingsCallback callback;

  public interface SettingsCallback {

    void onPropertyListLoaded(String data);

    void onPropertyListFailed(int statusCode);
  }

  public void setCallback(SettingsCallback callback) {
    this.callback = callback;
  }

  public void setSessionKey(String sessionKey) {
    this.sessionKey = sessionKey;
  }

  private class PropertyListCallback implements Callback<PropertyListResponse> {

    @Override
    public void onResponse(retrofit2.Call<PropertyListResponse> call, retrofit2.Response<PropertyListResponse> response) {

      // Status codes follow the callback contract: 200 sends serialized data, 1 means no response
      // arrived, and 600 means a 200 whose body could not be read or serialized.
      int responseCode = response.code();
      if (responseCode == 200) {
        try {
          com.google.gson.Gson gson = new com.google.gson.Gson();
          // A null body throws here and is reported as 600 instead of crashing.
          ArrayList<SavedProperty> savedPropertyList = Objects.requireNonNull(response.body()).getData();
          callback.onPropertyListLoaded(gson.toJson(savedPropertyList));
        } catch (Exception e) {
          callback.onPropertyListFailed(600);
        }
      } else {
        callback.onPropertyListFailed(responseCode);
      }
    }

    @Override
    public void onFailure(retrofit2.Call<PropertyListResponse> call, Throwable t) {
      // Status 1 stands for a transport failure with no HTTP status. The fragment treats it as
      // having no internet.
      callback.onPropertyListFailed(1);
    }
  }

  /*
   * @desc Load property list
   */
  void loadPropertyList() {
    ApiService apiService =
        RetrofitClient.getClient("https://prod.valuation.example/api/mobile/").create(ApiService.class);
    // sessionKey is read when the call is created. Changes made after this point do not affect a
    // request already in flight.
    retrofit2.Call<PropertyListResponse> call = apiService.propertyList(sessionKey);
    call.enqueue(new PropertyListCallback());
  }
}
