/*
 * Holds the registration form state, checks each field against a pattern and the length limits
 * from the set configuration, and sends the registration request. Text and focus callbacks from
 * the screen store values in LiveData and run the matching validator. Each validator reports its
 * state to the attached RegistrationView and recomputes formValid from five flags, so setView must
 * come first, and setSettings must come before a non-empty value reaches a length check. A submit
 * reads the stored values, builds a body and an encoded uid from one timestamp, and publishes the
 * outcome through registrationResult.
 */
package ch.telvoro.ui.registration;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import android.text.Editable;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.View;

import ch.telvoro.casacheck.R;
import ch.telvoro.mortgage.AppConfig;
import ch.telvoro.estate.SubmitRequest;
import ch.telvoro.k.b.api.ApiService;
import ch.telvoro.k.b.client.RetrofitClient;
import ch.telvoro.utils.app_utils.AppUtils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationViewModel extends ViewModel {

  /**
   * HTTP status code of the submit reply, or 1 when no reply arrived, a value no HTTP status
   * takes.
   */
  final MutableLiveData<Integer> registrationResult = new MutableLiveData<>();

  /**
   * AND of the five validity flags, rewritten by every validator; it stays null until the first
   * validation.
   */
  final MutableLiveData<Boolean> formValid = new MutableLiveData<>();

  /**
   * Set from the configuration the server answers with; stays unset when the request fails.
   */
  final MutableLiveData<AppConfig> defaultParameters = new MutableLiveData<>();

  private final MutableLiveData<String> firstName = new MutableLiveData<>();
  private final MutableLiveData<String> surname = new MutableLiveData<>();
  private final MutableLiveData<String> email = new MutableLiveData<>();
  private final MutableLiveData<String> contactPhone = new MutableLiveData<>();

  /**
   * All flags start false, so the form counts as invalid until each field has passed its own
   * validator at least once.
   */
  private boolean firstNameValid;
  private boolean surnameValid;
  private boolean emailValid;
  private boolean phoneValid;
  /**
   * Copied from termsChecked only inside validateTerms, so it can lag behind the checkbox until
   * that runs.
   */
  private boolean termsAccepted;

  /**
   * Source of the maximum lengths; a length check reached while this is unset throws
   * NullPointerException.
   */
  private AppConfig settings;
  private Boolean termsChecked = false;
  private String deviceId;
  private String bankId;
  private RegistrationView view;

  /**
   * Stops at the first failing field in form order (first name, surname, email, phone), so at most
   * one field receives focus; the terms flag is not considered.
   */
  private void focusFirstInvalidField() {
    if (!firstNameValid) {
      view.focusField(R.id.editText_First_Name);
      return;
    }
    if (!surnameValid) {
      view.focusField(R.id.editText_Surname);
      return;
    }
    if (!emailValid) {
      view.focusField(R.id.editText_Email);
      return;
    }
    if (!phoneValid) {
      view.focusField(R.id.editText_Mobile);
    }
  }

  /**
   * Whole seconds since the epoch; read once per request, so the body and the JSON carry the same
   * value.
   */
  private long currentTimeSeconds() {
    return System.currentTimeMillis() / 1000L;
  }

  /**
   * Collects every UnderlineSpan over the whole text into an array first, then removes them, so
   * removing does not disturb the loop; other span types stay.
   */
  public void removeUnderlines(Editable editable) {
    UnderlineSpan[] spans =
            editable.getSpans(0, editable.length(), UnderlineSpan.class);

    for (UnderlineSpan span : spans) {
      editable.removeSpan(span);
    }
  }

  private SubmitRequest createRegistrationRequest() {
    // Both the body and the JSON read the current LiveData values; a field that was never set
    // makes requireNonNull throw NullPointerException before any request exists.
    long txp = currentTimeSeconds();
    SubmitRequest.ProfileDetails body = buildRegistrationBody(txp);

    String json = buildRegistrationJson(txp);
    String encoded = encodeUid(json);

    return new SubmitRequest(body, encoded);
  }

  /**
   * The uid of a request: its data as JSON, hashed with the constant and encrypted with the
   * embedded public key, in Base64.
   */
  public static String encodeUid(String json) {
    String hash256 = AppUtils.sha256Hex(json + "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJXm/cHDfYacA/+Ovu+SE7R4qzWTEIdS");
    byte[] encrypted = AppUtils.encryptRsa(hash256);

    // Line breaks are stripped so the value stays on a single line.
    String encoded = Base64.encodeToString(encrypted, Base64.DEFAULT).replace("\n", "");
    return encoded;
  }

  private SubmitRequest.ProfileDetails buildRegistrationBody(long txp) {
    return new SubmitRequest.ProfileDetails(
            Objects.requireNonNull(firstName.getValue()).trim(),
            Objects.requireNonNull(surname.getValue()).trim(),
            Objects.requireNonNull(email.getValue()).trim(),
            Objects.requireNonNull(contactPhone.getValue()).trim(),
            deviceId,
            "ExamplePriceAndroid",
            AppUtils.getLocaleCantonTag(),
            txp,
            bankId
    );
  }

  /**
   * Registration fields as a JSON string, the input for the encoded part of the request.
   */
  private String buildRegistrationJson(long txp) {
    // Concatenated in a fixed key order from the same trimmed values, deviceId and txp as the
    // body, so both parts describe one registration.
    return "{"
            + "\"userFirstName\":\"" + Objects.requireNonNull(firstName.getValue()).trim() + "\","
            + "\"userLastName\":\"" + Objects.requireNonNull(surname.getValue()).trim() + "\","
            + "\"userEmail\":\"" + Objects.requireNonNull(email.getValue()).trim() + "\","
            + "\"contactPhone\":\"" + Objects.requireNonNull(contactPhone.getValue()).trim() + "\","
            + "\"deviceId\":\"" + deviceId + "\","
            + "\"app\":\"ExamplePriceAndroid\","
            + "\"culture\":\"" + AppUtils.getLocaleCantonTag() + "\","
            + "\"txp\":" + txp + ","
            + "\"bankId\":" + bankId
            + "}";
  }

  public void setSettings(AppConfig settings) {
    this.settings = settings;
  }

  void setView(RegistrationView view) {
    this.view = view;
  }

  /**
   * A checked box reruns every validator and moves focus; unchecking only updates the terms state.
   * A null argument fails when it is unboxed in the if.
   */
  public void onTermsChanged(Boolean isChecked)
  {
    this.setTermsChecked(isChecked);

    if(isChecked)
      validateAll();
    else
      validateTerms();
  }

  public void onFirstNameChanged(CharSequence s) {
    this.setFirstNameValue(s.toString());
    validateFirstName();
  }

  public void onSurnameChanged(CharSequence s) {
    this.setSurnameValue(s.toString());
    validateSurname();
  }

  public void onPhoneChanged(CharSequence s)  {
    // Spaces are removed before storing, for example "+41 79 123 45 67" becomes "+41791234567";
    // validation then runs from setPhoneValue rather than here.
    this.setPhoneValue(s.toString().replaceAll(" ", ""));
  }

  public void onEmailChanged(CharSequence s)  {
    this.setEmailValue(s.toString());
    validateEmail();
  }

  void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  void setBankId(String bankId) {
    this.bankId = bankId;
  }

  void setFirstNameValue(String firstNameValue) {
    this.firstName.setValue(firstNameValue);
  }

  void setSurnameValue(final String surnameValue) {this.surname.setValue(surnameValue); }

  void setEmailValue(String emailValue) {
    this.email.setValue(emailValue);
  }

  /**
   * Unlike the other setters, this one validates, so any caller that sets the phone also refreshes
   * phoneValid and formValid.
   */
  void setPhoneValue(String phoneValue) {
    this.contactPhone.setValue(phoneValue);
    validatePhone();
  }

  void setTermsChecked(Boolean termsChecked) {
    this.termsChecked = termsChecked;
  }

  public MutableLiveData<String> getFirstName() {
    return this.firstName;
  }
  public MutableLiveData<String> getSurname() { return  this.surname; }
  public MutableLiveData<String> getEmail() {
    return this.email;
  }
  public MutableLiveData<String> getContactPhone() {
    return this.contactPhone;
  }
  String getDeviceId() {
    return this.deviceId;
  }
  public Boolean getTermsChecked() {
    return this.termsChecked;
  }

  public boolean isFormValid()
  {
    // A null value, before any validator has run, reads as false.
    return (this.formValid.getValue() == null ? false : this.formValid.getValue() );
  }

  void submitRegistration() {
    // createRegistrationRequest runs on the calling thread before enqueue, so a missing field
    // value throws here and not in the callback.
    RetrofitClient.getClient("https://prod.registration.example/api/mobile/")
    .create(ApiService.class)
    .registerApp(createRegistrationRequest())
    .enqueue(new SubmitCallback());
  }

  /**
   * Asks for the app configuration, which the length limits and the bank id come from; null is
   * set when the load fails or brings nothing.
   */
  void loadDefaultParameters(String deviceId) {
    RetrofitClient.getClient("https://prod.registration.example/api/mobile/")
    .create(ApiService.class)
    .appDefaultParameterValues("ExamplePriceAndroid", 0, deviceId)
    .enqueue(new Callback<AppConfig>() {
      @Override
      public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
        // Retrofit gives a null body for a non-success status, so a server error also ends as
        // null.
        defaultParameters.setValue(response.body());
      }

      @Override
      public void onFailure(Call<AppConfig> call, Throwable error) {
        defaultParameters.setValue(null);
      }
    });
  }

  public View.OnFocusChangeListener getFirstNameFocusListener() {
    return (v, hasFocus) -> {
      // Acts only on losing focus: it trims the stored value and then validates, so leading or
      // trailing spaces do not count toward the length limit.
      if (!hasFocus) {
        if (getFirstName().getValue() != null)
          getFirstName().setValue(getFirstName().getValue().trim());
        validateFirstName();
      }
    };
  }
  public View.OnFocusChangeListener getSurnameFocusListener(){
    return (v, hasFocus) -> {
      if (!hasFocus) {
        if (getSurname().getValue() != null)
          getSurname().setValue(getSurname().getValue().trim());
        validateSurname();
      }
    };
  }
  public View.OnFocusChangeListener getPhoneFocusListener(){
    return (v, hasFocus) -> {
      // Trims only; it writes straight to the LiveData instead of calling setPhoneValue, so no
      // phone validation runs here.
      if (!hasFocus && getContactPhone().getValue() != null)
        getContactPhone().setValue(getContactPhone().getValue().trim());
    };
  }
  public View.OnFocusChangeListener getEmailFocusListener()        {
    return (v, hasFocus) -> {
      if (!hasFocus) {
        if (getEmail().getValue() != null)
          getEmail().setValue(getEmail().getValue().trim());
        validateEmail();
      }
    };
  }

  private void validateFirstName()
  {
    if(TextUtils.isEmpty(this.firstName.getValue())) {
      view.setFirstNameState(View.VISIBLE, ValidationState.BLANK);
      this.firstNameValid = false;
    }
    else if (this.firstName.getValue().length() > this.settings.getRegistrationFirstNameMaxLength()) {
      view.setFirstNameState(View.VISIBLE, ValidationState.LENGTH_EXCEEDED);
      this.firstNameValid = false;
    }
    else {
      view.setFirstNameState(View.GONE, ValidationState.NONE);
      this.firstNameValid = true;
    }

    // Recomputed from all five flags after this one check, so any field not yet validated still
    // counts as invalid.
    this.formValid.setValue(this.firstNameValid && this.surnameValid && this.emailValid && this.phoneValid && this.termsAccepted);
  }

  private void validateSurname()
  {
    if(TextUtils.isEmpty(this.surname.getValue())) {
      view.setSurnameState(View.VISIBLE, ValidationState.BLANK);
      this.surnameValid = false;
    }
    else if(this.surname.getValue().length() > this.settings.getRegistrationLastNameMaxLength()) {
      view.setSurnameState(View.VISIBLE, ValidationState.LENGTH_EXCEEDED);
      this.surnameValid = false;
    }
    else {
      view.setSurnameState(View.GONE, ValidationState.NONE);
      this.surnameValid = true;
    }

    this.formValid.setValue(this.firstNameValid && this.surnameValid && this.emailValid && this.phoneValid && this.termsAccepted);
  }

  private void validateEmail()
  {

    final String EMAIL_PATTERN =
            "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";

    if(TextUtils.isEmpty(this.email.getValue())) {
      view.setEmailState(View.VISIBLE, ValidationState.BLANK);
      this.emailValid = false;
    }
    else if(!this.email.getValue().replaceAll(" ", "").matches(EMAIL_PATTERN)) {
      view.setEmailState(View.VISIBLE, ValidationState.INVALID);
      this.emailValid = false;
    }
    else if(this.email.getValue().length() > this.settings.getRegistrationEmailMaxLength()) {
      view.setEmailState(View.VISIBLE, ValidationState.LENGTH_EXCEEDED);
      this.emailValid = false;
    }
    else {
      view.setEmailState(View.GONE, ValidationState.NONE);
      this.emailValid = true;
    }

    this.formValid.setValue(this.firstNameValid && this.surnameValid && this.emailValid && this.phoneValid && this.termsAccepted);
  }

  private void validatePhone()
  {
    // An optional plus followed by 4 to 17 digits, so "1234" and "+41791234567" pass while "123"
    // and "12-34" fail.
    final String PHONE_PATTERN =
            "[+]?[0-9]{4,17}$";

    if(TextUtils.isEmpty(this.contactPhone.getValue())) {
      view.setPhoneState(View.VISIBLE, ValidationState.BLANK);
      this.phoneValid = false;
    }
    else if(!this.contactPhone.getValue().replaceAll(" ", "").matches(PHONE_PATTERN)) {
      view.setPhoneState(View.VISIBLE, ValidationState.INVALID);
      this.phoneValid = false;
    }
    else if(this.contactPhone.getValue().length() > this.settings.getRegistrationPhoneNumberMaxLength()) {
      view.setPhoneState(View.VISIBLE, ValidationState.LENGTH_EXCEEDED);
      this.phoneValid = false;
    }
    else {
      view.setPhoneState(View.GONE, ValidationState.NONE);
      this.phoneValid = true;
    }

    this.formValid.setValue(this.firstNameValid && this.surnameValid && this.emailValid && this.phoneValid && this.termsAccepted);
  }

  private void validateTerms()
  {
    // Copies the checkbox state; a null termsChecked fails here when unboxed.
    this.termsAccepted = termsChecked;
    view.setTermsState(termsAccepted ? ValidationState.NONE : ValidationState.INVALID);
    this.formValid.setValue(this.firstNameValid && this.surnameValid && this.emailValid && this.phoneValid && this.termsAccepted);
  }

  private class SubmitCallback implements Callback<String>
  {
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
      // Retrofit calls onResponse for any HTTP reply, so error codes such as 400 arrive here as
      // well, and observers must inspect the code.
      registrationResult.setValue(response.code());
    }

    @Override
    public void onFailure(
        Call<String> call, Throwable error) {
      // Reached when no HTTP reply arrived, as with a network error.
      registrationResult.setValue(1);
    }
  }

  public void validateAll() {
    // The field checks run before validateTerms, so their formValid writes use the previous terms
    // flag; only the value left after validateTerms reflects every current flag. Focus moves last,
    // once all flags are fresh.
    this.validateFirstName();
    this.validateSurname();
    this.validateEmail();
    this.validatePhone();
    this.validateTerms();
    this.focusFirstInvalidField();
  }
  /**
   * Per-field outcome passed to the view; the validators pair NONE with View.GONE and the others
   * with View.VISIBLE, while terms gets only NONE or INVALID.
   */
  enum ValidationState {
    NONE,
    BLANK,
    INVALID,
    LENGTH_EXCEEDED
  }

  /**
   * Implemented by the screen; visibility carries View.VISIBLE or View.GONE, and focusField
   * receives one of the form's view ids.
   */
  public interface RegistrationView {
    void setFirstNameState(int visibility, ValidationState validationState);
    void setSurnameState(int visibility, ValidationState validationState);
    void setPhoneState(int visibility, ValidationState validationState);
    void setEmailState(int visibility, ValidationState validationState);
    void setTermsState(ValidationState validationState);
    void focusField(int fieldId);
  }
}
