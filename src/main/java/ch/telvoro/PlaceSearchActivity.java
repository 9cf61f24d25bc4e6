/*
 * Lets the user pick an address in the "CH" country area through Places autocomplete and returns
 * the choice to the calling activity. Typing is debounced: each edit cancels the pending Timer and
 * schedules a new search 500 ms later, and results fill the adapter with the non-matching parts of
 * each title in bold. One session token covers every autocomplete query and the final detail
 * fetch. A primary click fetches place details, builds a full and a short address from the address
 * components, and finishes with an OK result carrying both strings plus latitude and longitude.
 * The header text and clear icon show either a hint or an error state, and network failures open a
 * single no-internet dialog.
 */
package ch.telvoro;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;

import ch.telvoro.adapters.PlacesListAdapter;
import ch.telvoro.adapters.PlacesListAdapter.PlaceItem;
import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.AddressSearchBinding;
import ch.telvoro.dialogs.NoInternetDialogFragment;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.ui.custom_views.CustomTypefaceSpan;

import com.adobe.marketing.mobile.MobileCore;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class PlaceSearchActivity extends AppCompatActivity implements PlacesListAdapter.PlaceClickListener {
    /**
     * A single dialog instance is reused so showNoInternetDialog can check whether it is already
     * on screen before showing it again.
     */
    private final NoInternetDialogFragment noInternetDialog = new NoInternetDialogFragment();
    /**
     * Created once in onCreate and attached to both findAutocompletePredictions and fetchPlace, so
     * every query and the final selection belong to one session.
     */
    private AutocompleteSessionToken sessionToken;
    private PlacesClient placesClient;
    private PlacesListAdapter adapter;
    private AddressSearchBinding binding;
    /**
     * Replaced with a new Timer on each afterTextChanged, because a cancelled Timer cannot
     * schedule again; onTextChanged cancels the current one first, so only the last edit within
     * 500 ms leads to a search.
     */
    private Timer timer = new Timer();

    /**
     * Provides the key passed to Places.initialize; its implementation comes from the library
     * loaded in the static block below.
     */
    public native String googleMapKeyFromJNI();

    public void onBackArrowClicked(View view) {
        finish();
    }

    static {
        // Runs when the class is initialised, before onCreate can call googleMapKeyFromJNI.
        System.loadLibrary("native-lib");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_place_search);

        // The order matters: the client and token must exist before any search runs, and the
        // adapter must exist before the watcher fires, because onTextChanged calls
        // adapter.setPlaces.
        initPlacesClient();
        createSessionToken();
        setupRecyclerView();
        setupSearchField();
        // Runs after the watcher is attached, so restoring a saved string fires the watcher and
        // schedules a search for it.
        restoreSavedAddress();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with lifecycleStart in onResume so Adobe lifecycle tracking sees this screen pause
        // and resume.
        MobileCore.lifecyclePause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobileCore.setApplication(getApplication());
        MobileCore.lifecycleStart(null);
    }

    private void initPlacesClient() {
        Places.initialize(this, googleMapKeyFromJNI());
        placesClient = Places.createClient(this);
    }

    private void restoreSavedAddress() {
        String savedSearch = AppPreferences.getPlaceSearchString(this);
        if (!savedSearch.isEmpty()) {
            // Non-empty saved text is restored with the cursor placed at its end.
            binding.searchInput.setText(savedSearch);
            binding.searchInput.setSelection(binding.searchInput.getText().length());
        } else {
            // Empty text still goes through setText, so the watcher path that shows the
            // enter-address hint runs.
            binding.searchInput.setText("");
        }
    }

    /**
     * Requests five fields with the shared session token; success turns them into a result and
     * closes the activity, while failure reacts only to a network error.
     */
    private void fetchPlaceDetails(String placeId) {
        // Specify the fields to return.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
                Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS);

        // Construct a request object, passing the place ID and fields list.
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields)
                .setSessionToken(sessionToken)
                .build();

        // Add a listener to handle the response.
        Task task = placesClient.fetchPlace(request);
        task.addOnSuccessListener((OnSuccessListener<FetchPlaceResponse>) response -> {
            Place place = response.getPlace();

            // requireNonNull throws if the response carries no address components, even though
            // ADDRESS_COMPONENTS was requested.
            List<AddressComponent> addressComponentList = Objects.requireNonNull(place.getAddressComponents()).asList();
            String fullAddress = buildFullAddress(addressComponentList);
            String shortAddress = buildShortAddress(addressComponentList);

            // If the components lack the parts the builders use, the formatted address from the
            // response is used for either string.
            if (fullAddress.isEmpty()) {
                fullAddress = place.getAddress();
            }
            if (shortAddress.isEmpty()) {
                shortAddress = place.getAddress();
            }
            Intent resultIntent = new Intent();
            resultIntent.putExtra("placeAddress", fullAddress);
            resultIntent.putExtra("placeShortAddress", shortAddress);
            // LatLng is checked for null once here; the next line reuses it.
            resultIntent.putExtra("latitude", Objects.requireNonNull(place.getLatLng()).latitude);
            resultIntent.putExtra("longitude", place.getLatLng().longitude);
            resultIntent.putExtra("cancelled", false);

            // Stored so that later searches in moveSavedPlaceToTop put this place first.
            AppPreferences.setLastSelectedPlaceId(this, placeId);
            setResult(Activity.RESULT_OK, resultIntent);

            finish();
        });
        task.addOnFailureListener((OnFailureListener) exception -> {
            // Failures that are not ApiException, and other status codes, are ignored and the
            // activity stays open.
            if (exception instanceof com.google.android.gms.common.api.ApiException) {
                int statusCode = ((com.google.android.gms.common.api.ApiException) exception).getStatusCode();
                // 7: network error
                if (statusCode == CommonStatusCodes.NETWORK_ERROR) {
                    showNoInternetDialog();
                }
            }
        });
    }

    /**
     * Assigns each component to the first type that matches in this else-if order, and a later
     * component of the same type overwrites an earlier one. For example, a route "Main Street", a
     * street number "5", a postal code "1000" and a locality "Town" give "Main Street 5, 1000
     * Town".
     */
    private String buildFullAddress(List<AddressComponent> addressComponentList) {
        String route = "";
        String streetNumber = "";
        String postcode = "";
        String locality = "";
        String sublocality = "";
        String colloquialArea = "";
        if (addressComponentList.size() > 0) {
            for (AddressComponent addressComp : addressComponentList) {
                if (addressComp.getTypes().contains("postal_code")) {
                    postcode = addressComp.getName();
                } else if (addressComp.getTypes().contains("locality")) {
                    locality = addressComp.getName();
                } else if (addressComp.getTypes().contains("sublocality")) {
                    sublocality = addressComp.getName();
                } else if (addressComp.getTypes().contains("colloquial_area")) {
                    colloquialArea = addressComp.getName();
                } else if (addressComp.getTypes().contains("street_number")) {
                    streetNumber = addressComp.getName();
                } else if (addressComp.getTypes().contains("route")) {
                    route = addressComp.getName();
                }
            }
        }
        // When locality is missing it falls back to sublocality, then to the colloquial area,
        // which may itself be empty.
        if (locality.isEmpty()) {
            if (!sublocality.isEmpty()) {
                locality = sublocality;
            } else {
                locality = colloquialArea;
            }
        }

        String fullAddress = "";
        // A street number is only used together with a route; a number on its own is dropped.
        if (!route.isEmpty()) {
            fullAddress = fullAddress + route;
            if (!streetNumber.isEmpty()) {
                fullAddress = fullAddress + " " + streetNumber;
            }
        }

        if (!fullAddress.isEmpty()) {
            fullAddress = "" + fullAddress;
        }
        // The ", " separator is added only when a street part precedes the postcode; with no route
        // the example gives "1000 Town".
        if (!postcode.isEmpty()) {
            if (fullAddress.isEmpty()) {
                fullAddress = "" + fullAddress + postcode;
            } else {
                fullAddress = "" + fullAddress + ", " + postcode;
            }
        }
        if (!locality.isEmpty()) {
            if (fullAddress.isEmpty()) {
                fullAddress = "" + fullAddress + locality;
            } else {
                fullAddress = "" + fullAddress + " " + locality;
            }
        }
        return fullAddress;
    }

    /**
     * Prefers the most specific part. The order is street_address, then route plus number, then
     * sublocality, subpremise, premise or point_of_interest. Postcode and locality are used only
     * if none of these are present.
     */
    private String buildShortAddress(List<AddressComponent> addressComponentList) {
        String shortAddress = "";
        String route = "";
        String streetNumber = "";
        String postcode = "";
        String locality = "";
        String sublocality = "";
        String colloquialArea = "";
        String streetAddress = "";
        String subpremise = "";
        String premise = "";
        String pointOfInterest = "";
        if (addressComponentList.size() > 0) {
            for (AddressComponent addressComp : addressComponentList) {
                if (addressComp.getTypes().contains("postal_code")) {
                    postcode = addressComp.getName();
                } else if (addressComp.getTypes().contains("locality")) {
                    locality = addressComp.getName();
                } else if (addressComp.getTypes().contains("sublocality")) {
                    sublocality = addressComp.getName();
                } else if (addressComp.getTypes().contains("colloquial_area")) {
                    colloquialArea = addressComp.getName();
                } else if (addressComp.getTypes().contains("street_address")) {
                    streetAddress = addressComp.getName();
                } else if (addressComp.getTypes().contains("street_number")) {
                    streetNumber = addressComp.getName();
                } else if (addressComp.getTypes().contains("route")) {
                    route = addressComp.getName();
                } else if (addressComp.getTypes().contains("premise")) {
                    premise = addressComp.getName();
                } else if (addressComp.getTypes().contains("subpremise")) {
                    subpremise = addressComp.getName();
                } else if (addressComp.getTypes().contains("point_of_interest")) {
                    pointOfInterest = addressComp.getName();
                }
            }
        }
        if (locality.isEmpty()) {
            if (!sublocality.isEmpty()) {
                locality = sublocality;
            } else {
                locality = colloquialArea;
            }
        }
        if (!route.isEmpty()) {
            shortAddress = shortAddress + route;
            if (!streetNumber.isEmpty()) {
                shortAddress = shortAddress + " " + streetNumber;
            }
        }
        // A street_address component replaces the route-plus-number string built just above.
        if (!streetAddress.isEmpty()) {
            shortAddress = streetAddress;
        } else if (shortAddress.isEmpty()) {
            if (!route.isEmpty()) {
                shortAddress = route;
            } else if (!sublocality.isEmpty()) {
                shortAddress = sublocality;
            } else if (!subpremise.isEmpty()) {
                shortAddress = subpremise;
            } else if (!premise.isEmpty()) {
                shortAddress = premise;
            } else if (!pointOfInterest.isEmpty()) {
                shortAddress = pointOfInterest;
            }
        }

        if (!shortAddress.isEmpty()) {
            shortAddress = "" + shortAddress;
        } else {
            // Used only when no street-level or named part was found. For example, postal code
            // "1000" and locality "Town" give "1000 Town".
            if (!postcode.isEmpty()) {
                shortAddress = shortAddress + postcode + " ";
            }
            if (!locality.isEmpty()) {
                shortAddress = "" + shortAddress + locality;
            }
        }

        return shortAddress;
    }


    private void createSessionToken() {
        sessionToken = AutocompleteSessionToken.newInstance();
    }

    private void searchPlaces(String query) {
        // The bold face is loaded from assets on every search and used for all spans below.
        Typeface frutigerNextLTW1GBold = Typeface.createFromAsset(getAssets(), "fonts/FrutigerNextLTW1G-Bold.otf");
        FindAutocompletePredictionsRequest request =
                FindAutocompletePredictionsRequest.builder()
                        .setCountry("CH")
                        .setSessionToken(sessionToken)
                        .setQuery(query)
                        .build();
        Task task = placesClient.findAutocompletePredictions(request);
        task.addOnSuccessListener((OnSuccessListener<FindAutocompletePredictionsResponse>) response -> {
            List<AutocompletePrediction> predictions = response.getAutocompletePredictions();
            List<PlaceItem> places = new ArrayList<>();
            for (AutocompletePrediction prediction : predictions) {

                // Passing null as the match style returns plain text, so the spans set below are
                // the only styling on the title.
                SpannableString title = prediction.getPrimaryText(null);
                SpannableString subtitle = prediction.getSecondaryText(null);


                // Set the bold typeface on the parts of the title that do not match the query
                if (query.length() < title.length()) {
                    // The match ignores case, and the query passed in is already trimmed by the
                    // watcher. For "hof" in "Bahnhofstrasse" the index is 4, so characters 0–4 and
                    // 7–14 are bold. For "bahn" the index is 0, so only 4–14 is bold, and with no
                    // match nothing is bold.
                    int indexIgnoreCase = title.toString().toLowerCase().indexOf(query.trim().toLowerCase());
                    if (indexIgnoreCase == 0) {
                        title.setSpan(new CustomTypefaceSpan("", frutigerNextLTW1GBold), query.length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (indexIgnoreCase >= 0) {
                        title.setSpan(new CustomTypefaceSpan("", frutigerNextLTW1GBold), 0, indexIgnoreCase, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        title.setSpan(new CustomTypefaceSpan("", frutigerNextLTW1GBold), indexIgnoreCase + query.length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                PlaceItem placeItem = new PlaceItem(prediction.getPlaceId(),
                        title, subtitle);
                places.add(placeItem);
            }

            // The field is re-checked because it may have been cleared while the request was in
            // flight; in that case the results are dropped and the hint is shown instead.
            if (places.size() > 0) {
                if (!binding.searchInput.getText().toString().isEmpty()) {
                    // The last selected place is moved to the top before the list reaches the
                    // adapter.
                    if (AppPreferences.getLastSelectedPlaceId(getBaseContext()) != null) {
                        moveSavedPlaceToTop(places);
                    }
                    adapter.setPlaces(places);
                    binding.headerText.setVisibility(View.GONE);
                } else {
                    showEnterAddressHint();
                }
            } else {
                if (!binding.searchInput.getText().toString().isEmpty()) {
                    showInvalidAddressError();
                } else {
                    showEnterAddressHint();
                }
            }
        });
        task.addOnFailureListener((OnFailureListener) exception -> {
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).getStatusCode();
                // 7: network error
                if (statusCode == CommonStatusCodes.NETWORK_ERROR) {
                    showNoInternetDialog();
                }
                // On any ApiException the list is emptied, whether or not the network dialog was
                // shown.
                adapter.setPlaces(null);
            }
        });
    }

    /**
     * Compares each item's place ID as a string against the stored ID and moves the first match to
     * index 0. For example, [A, B, C] with C saved becomes [C, A, B]. With no match the list is
     * left unchanged.
     */
    private void moveSavedPlaceToTop(List<PlaceItem> placeList) {
        PlaceItem savedPlaceItem = null;
        String lastSavedPlaceID = AppPreferences.getLastSelectedPlaceId(this);
        // -9 marks that the saved place is not in the list
        int index = -9;
        for (PlaceItem placeItem : placeList) {
            if (placeItem.getPlaceId().toString().equals(lastSavedPlaceID)) {
                index = placeList.indexOf(placeItem);
                savedPlaceItem = placeItem;
                break;
            }
        }
        if (index != -9) {
            placeList.remove(index);
            placeList.add(0, savedPlaceItem);
        }
    }

    private void setupRecyclerView() {
        adapter = new PlacesListAdapter(this);
        binding.resultsList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultsList.setAdapter(adapter);
    }

    private void setupSearchField() {

        // The field gets focus as soon as the screen opens.
        binding.searchInput.requestFocus();

        binding.searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(final Editable editable) {
                // Every UnderlineSpan is stripped from the whole text on each change before the
                // search is scheduled.
                UnderlineSpan[] spansToRemove = editable.getSpans(0, editable.length(), UnderlineSpan.class);
                for (UnderlineSpan span : spansToRemove) {
                    editable.removeSpan(span);
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own thread, so views and the adapter are
                        // touched only through runOnUiThread.
                        runOnUiThread(() -> {
                            if (editable.toString().trim().length() > 0) {
                                if (adapter != null) {
                                    // Non-blank text re-attaches the adapter to the list before
                                    // the search runs.
                                    binding.resultsList.setAdapter(adapter);
                                }
                            } else {
                                adapter.clearPlaces();
                                adapter.notifyDataSetChanged();
                            }
                            // Whitespace-only text is never sent as a query, and the query is
                            // always trimmed.
                            if (!editable.toString().trim().contentEquals("")) {
                                searchPlaces(editable.toString().trim());
                            }
                        });
                    }
                }, 500);
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Cancels the search scheduled for the previous text and empties the list at once,
                // so predictions for older text are not left on screen.
                if (timer != null) {
                    timer.cancel();
                }
                adapter.setPlaces(null);

                // For blank text the hint is shown, which also hides the clear icon and cancels
                // the timer; otherwise the header is hidden.
                if (s.toString().trim().isEmpty()) {
                    showEnterAddressHint();
                } else {
                    binding.headerText.setVisibility(View.GONE);
                }
                // Any non-empty text shows the clear icon, including whitespace-only text, where
                // it is made visible again right after the hint hid it.
                if (!s.toString().isEmpty()) {
                    binding.clearIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Resets to the idle state: neutral-coloured hint, empty list, hidden clear icon and no
     * pending search.
     */
    private void showEnterAddressHint() {
        binding.headerText.setVisibility(View.VISIBLE);
        binding.headerText.setText(getString(R.string.please_enter_a_valid_swiss_address));
        adapter.setPlaces(null);
        binding.clearIcon.setVisibility(View.INVISIBLE);
        binding.headerText.setTextColor(getColor(R.color.textColor));
        timer.cancel();
    }

    /**
     * Shown when a non-blank query returned no predictions; the header text turns red and any
     * pending search is cancelled.
     */
    private void showInvalidAddressError() {
        binding.headerText.setText(getString(R.string.invalid_google_search_text_address));
        adapter.setPlaces(null);
        binding.headerText.setVisibility(View.VISIBLE);
        binding.headerText.setTextColor(getColor(R.color.errorColorRed));
        timer.cancel();
    }

    private void showNoInternetDialog() {
        // Shows the dialog only when it is not already showing, so repeated network failures
        // during fast typing do not stack dialogs; showNow commits immediately.
        if ((noInternetDialog.getDialog() == null || !noInternetDialog.getDialog().isShowing()) && getSupportFragmentManager() != null) {
            noInternetDialog.showNow(getSupportFragmentManager(), PlaceSearchActivity.class.getSimpleName());
        }
    }


    @Override
    public void onSecondaryClick(List<PlaceItem> placesList, int selectedItemIndex) {
        if (placesList != null) {
            if (placesList.size() > 0) {
                binding.searchInput.setText(placesList.get(selectedItemIndex).getPrimaryText().toString());
                binding.searchInput.setSelection(binding.searchInput.getText().length());
            }
        }
    }

    @Override
    public void onPrimaryClick(List<PlaceItem> placesList, int selectedItemIndex) {
        // The index comes from the adapter and is used as is; on success fetchPlaceDetails sets
        // the result and finishes the activity.
        if (placesList != null) {
            if (placesList.size() > 0) {
                String placeId = String.valueOf(placesList.get(selectedItemIndex).getPlaceId());

                fetchPlaceDetails(placeId);
            }
        }
    }

    public void clearSearchQueryEditText(View v) {
        // Setting empty text already runs the watcher; the calls after it reset the hint, the list
        // and the timer directly as well.
        binding.searchInput.setText("");
        showEnterAddressHint();
        adapter.setPlaces(null);
        timer.cancel();
    }
}
