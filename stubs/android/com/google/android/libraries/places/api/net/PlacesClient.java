// Stand-in for the Places SDK's PlacesClient (Places SDK; Google's server, the served 6.x SDK cannot be built
// here): autocomplete and place details from the address data file /addresses.json (stubs/data), which the
// backend stand-in shares. Fails with NETWORK_ERROR when the device has no connection.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class PlacesClient {

    /** Google answers with at most five predictions. */
    private static final int MAX_PREDICTIONS = 5;

    /** One line of addresses.json. */
    private static final class Entry {
        String street;
        String streetNr;
        String zip;
        String town;
        String canton;
        String countryCode;
        double latitude;
        double longitude;

        /**
         * Place IDs in this stub are readable keys joined from country code, zip, street and
         * number, where the Places SDK returns opaque IDs; fetchPlace looks an entry up by this
         * key, so an ID from the real service fails there.
         */
        String id() {
            return countryCode + "/" + zip + "/" + street + "/" + streetNr;
        }

        String country() {
            return new Locale("", countryCode).getDisplayCountry(Locale.ENGLISH);
        }
    }

    private static Entry[] entries;

    private final Context context;

    /** Made by Places.createClient (the real PlacesClient is an interface). */
    public PlacesClient(Context context) {
        this.context = context;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        if (!isOnline()) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR)));
        }
        List<String> queryWords = words(request.query);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Entry entry : entries()) {
            if (predictions.size() < MAX_PREDICTIONS
                    && (request.country == null || request.country.equalsIgnoreCase(entry.countryCode))
                    && matches(entry, queryWords)) {
                predictions.add(new AutocompletePrediction(entry.id(), entry.street + " " + entry.streetNr,
                        entry.town + ", " + entry.country()));
            }
        }
        // The Task is already complete when it is returned, and on first use the address file is
        // read on the calling thread; the Places SDK's Task completes later, once the server has
        // answered.
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        if (!isOnline()) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR)));
        }
        for (Entry entry : entries()) {
            if (entry.id().equals(request.placeId)) {
                return Tasks.forResult(new FetchPlaceResponse(place(entry, request.placeFields)));
            }
        }
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + request.placeId)));
    }

    private static Place place(Entry entry, List<Place.Field> fields) {
        String name = entry.street + " " + entry.streetNr;
        List<AddressComponent> components = Arrays.asList(
                new AddressComponent(entry.streetNr, Arrays.asList("street_number")),
                new AddressComponent(entry.street, Arrays.asList("route")),
                new AddressComponent(entry.town, Arrays.asList("locality", "political")),
                new AddressComponent(entry.canton, Arrays.asList("administrative_area_level_1", "political")),
                new AddressComponent(entry.country(), Arrays.asList("country", "political")),
                new AddressComponent(entry.zip, Arrays.asList("postal_code")));
        return new Place(
                fields.contains(Place.Field.ID) ? entry.id() : null,
                fields.contains(Place.Field.NAME) ? name : null,
                fields.contains(Place.Field.LAT_LNG) ? new LatLng(entry.latitude, entry.longitude) : null,
                fields.contains(Place.Field.ADDRESS)
                        ? name + ", " + entry.zip + " " + entry.town + ", " + entry.country() : null,
                fields.contains(Place.Field.ADDRESS_COMPONENTS) ? AddressComponents.newInstance(components) : null);
    }

    /** Every query word starts one of the entry's words (street, number, zip, town, country). */
    private static boolean matches(Entry entry, List<String> queryWords) {
        List<String> entryWords = words(entry.street + " " + entry.streetNr + " " + entry.zip + " "
                + entry.town + " " + entry.country());
        for (String queryWord : queryWords) {
            boolean found = false;
            for (String entryWord : entryWords) {
                found |= entryWord.startsWith(queryWord);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** Lower case, without accents, split at everything but letters and digits. */
    private static List<String> words(String text) {
        String plain = Normalizer.normalize(text.toLowerCase(Locale.ROOT), Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "");
        List<String> words = new ArrayList<>();
        for (String word : plain.split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    private boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private static synchronized Entry[] entries() {
        if (entries == null) {
            try (Reader reader = new InputStreamReader(
                    PlacesClient.class.getClassLoader().getResourceAsStream("addresses.json"),
                    StandardCharsets.UTF_8)) {
                entries = new Gson().fromJson(reader, Entry[].class);
            } catch (IOException e) {
                throw new IllegalStateException("addresses.json", e);
            }
        }
        return entries;
    }
}
