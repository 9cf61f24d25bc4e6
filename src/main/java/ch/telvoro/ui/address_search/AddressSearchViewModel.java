/*
 * Holds the address search screen's state in LiveData: the chosen address, a search result for the
 * estimate, a loading flag, an error message and a title. searchAddress calls reverseGeocode with
 * coordinates and reports the outcome to the listener given to setListener. formatAddress and
 * formatShortAddress turn a reply into long and short display strings. The location and
 * address-text setters edit the held SelectedAddress in place and do nothing while none is held,
 * so ensureSelectedAddress or setSelectedAddress must come first.
 */
package ch.telvoro.ui.address_search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ch.telvoro.estate.Coordinates;
import ch.telvoro.k.b.api.ApiService;
import ch.telvoro.k.b.client.RetrofitClient;
import ch.telvoro.k.b.model.AddressResponse;
import ch.telvoro.mortgage.SelectedAddress;
import ch.telvoro.utils.app_utils.AppUtils;

import com.google.android.gms.maps.model.LatLng;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressSearchViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * "Find address" or "Change address", set by the fragment; no view of fragment_address_search
     * binds it yet.
     */
    private final MutableLiveData<String> title = new MutableLiveData<>();

    /**
     * Receives the outcome of searchAddress: either the parsed reply together with the queried
     * coordinates, or an error code.
     */
    public interface AddressResultListener {
        void onAddressFound(AddressResponse addressResponse, LatLng latLng);

        void onError(int code);
    }

    private final MutableLiveData<SelectedAddress> searchResult = new MutableLiveData<>();
    private final MutableLiveData<SelectedAddress> selectedAddress = new MutableLiveData<>();

    /**
     * Passed with each reverseGeocode request; it is null until setSearchToken is called.
     */
    private String searchToken;


    private AddressResultListener listener;

    public AddressSearchViewModel() {
    }


    public void onMapZoomChanged(float zoom) {
        // Intentionally left empty.
    }

    public void setSearchResult(SelectedAddress selectedAddress) {
        searchResult.setValue(selectedAddress);
    }

    public MutableLiveData<SelectedAddress> getSearchResult() {
        return searchResult;
    }

    public void setListener(AddressResultListener listener) {
        this.listener = listener;
    }

    public void setSearchToken(String searchToken) {
        this.searchToken = searchToken;
    }

    private String getSearchToken() {
        return this.searchToken;
    }

    public void setSelectedAddress(SelectedAddress address) {
        this.selectedAddress.setValue(address);
    }

    public MutableLiveData<SelectedAddress> getSelectedAddress() {
        return this.selectedAddress;
    }

    /**
     * Publishes a chosen address both to this screen (selectedAddress) and to the estimate, which
     * observes searchResult.
     */
    public void saveSelectedAddress(SelectedAddress address) {
        setSelectedAddress(address);
        setSearchResult(address);
    }

    /**
     * Returns null both when nothing is selected and when the selected address has no LatLng, as
     * is the case right after ensureSelectedAddress.
     */
    LatLng getSelectedLocation() {
        if (this.selectedAddress.getValue() != null) {
            return this.selectedAddress.getValue().getLatLng();
        } else {
            return null;
        }
    }

    /**
     * Changes the held object in place. If saveSelectedAddress gave searchResult the same object,
     * searchResult sees the new location too, but only selectedAddress notifies its observers.
     */
    public void setLocation(final LatLng latLng) {
        if (this.selectedAddress.getValue() != null) {
            this.selectedAddress.getValue().setLatLng(latLng);
            this.setSelectedAddress(this.getSelectedAddress().getValue());
        }
    }

    /**
     * Writes into the address's long-address field, which getSelectedLongAddress reads back.
     */
    public void setLongAddress(final String longAddress) {
        if (this.selectedAddress.getValue() != null) {
            this.selectedAddress.getValue().setLongAddress(longAddress);
            this.setSelectedAddress(this.getSelectedAddress().getValue());
        }
    }

    /**
     * Writes into the address's short-address field, which getSelectedShortAddress reads. Like
     * setLocation, it sets the same object again so observers are notified, and it does nothing
     * while no address is selected.
     */
    public void setShortAddress(final String shortAddress) {
        if (this.selectedAddress.getValue() != null) {
            this.selectedAddress.getValue().setShortAddress(shortAddress);
            this.setSelectedAddress(this.getSelectedAddress().getValue());
        }
    }

    /**
     * Returns an empty string, not null, when nothing is selected; otherwise it returns whatever
     * the address holds, unchanged.
     */
    public String getSelectedLongAddress() {
        if (this.selectedAddress.getValue() != null) {
            return this.selectedAddress.getValue().getLongAddress();
        } else {
            return "";
        }
    }

    public String getSelectedShortAddress() {
        if (this.selectedAddress.getValue() != null) {
            return this.selectedAddress.getValue().getShortAddress();
        } else {
            return "";
        }
    }

    /**
     * Seeds an address with empty texts and no location so that setLocation and the address
     * setters, which do nothing on null, have an object to change.
     */
    public void ensureSelectedAddress() {
        if (this.getSelectedAddress().getValue() == null) {
            this.setSelectedAddress(new SelectedAddress("", "", null));
        }
    }

    /**
     * LiveData.setValue must run on the main thread, so this is only for main-thread callers.
     */
    void postErrorMessage(String error) {
        errorMessage.setValue(error);
    }

    void searchAddress(final String latitude, final String longitude) {

        // enqueue returns at once, and the reply arrives later through the callback. The query
        // carries the coordinates as given, the canton tag for the locale, and the search token.
        RetrofitClient.getClient("https://api.valuation.example/api/mobile/").create(ApiService.class).reverseGeocode(
                new Coordinates(latitude, longitude, AppUtils.getLocaleCantonTag()), getSearchToken()).enqueue(new Callback<AddressResponse>() {
            @Override
            public void onResponse(Call<AddressResponse> call, Response<AddressResponse> response) {
                // Only status 200 counts as found; any other HTTP status, 204 included, goes to
                // onError with that code. The body may still be null. The LatLng is parsed from
                // the same strings that were sent, so a non-numeric latitude throws
                // NumberFormatException here.
                if (response.code() == 200) {
                    AddressResponse addressResponse = response.body();
                    // listener is used without a null check, so setListener must run before the
                    // reply arrives.
                    listener.onAddressFound(addressResponse, new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
                } else {
                    listener.onError(response.code());
                }
            }

            @Override
            public void onFailure(Call<AddressResponse> call, Throwable t) {
                // A network or conversion failure is reported as code 1, which no HTTP status
                // uses, so a listener can tell it apart from a server reply.
                listener.onError(1);
            }
        });
    }

    public void setLoading(boolean state) {
        loading.setValue(state);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public void setTitle(String title) {
        this.title.setValue(title);
    }

    /**
     * Joins the non-empty parts as street and number, then a comma before the zip, then a space
     * before the town; each separator is added only when something precedes it. For example,
     * street Hauptweg, number 3, zip 3000 and town Bern give "Hauptweg 3, 3000 Bern"; without the
     * zip they give "Hauptweg 3 Bern", and a town alone gives "Bern".
     */
    String formatAddress(AddressResponse addressResponse) {
        String street = "";
        if (addressResponse.getStreet() != null && !addressResponse.getStreet().isEmpty()) {
            street = addressResponse.getStreet();
        }
        if (addressResponse.getStreetNumber() != null && !addressResponse.getStreetNumber().isEmpty()) {
            // The space is added even when the street is empty, so a number alone yields " 3".
            street = street + " " + addressResponse.getStreetNumber();
        }

        String zip = "";
        if (addressResponse.getZip() != null && !addressResponse.getZip().isEmpty()) {
            zip = addressResponse.getZip();
        }
        String town = "";
        if (addressResponse.getTown() != null && !addressResponse.getTown().isEmpty()) {
            town = addressResponse.getTown();
        }

        String address = "";
        if (!street.isEmpty()) {
            address = address + street;
        }

        if (!zip.isEmpty()) {
            address = !address.isEmpty() ? address + ", " + zip : address + zip;

        }
        if (!town.isEmpty()) {
            address = !address.isEmpty() ? address + " " + town : address + town;

        }
        return address;
    }


    /**
     * Prefers the street line alone and falls back to zip and town only when it is empty, then to
     * the town alone. With all four parts it gives "Hauptweg 3"; with no street, "3000 Bern"; with
     * only a town, "Bern"; with nothing, an empty string.
     */
    String formatShortAddress(AddressResponse addressResponse) {
        String street = "";
        if (addressResponse.getStreet() != null && !addressResponse.getStreet().isEmpty()) {
            street = addressResponse.getStreet();
        }
        if (addressResponse.getStreetNumber() != null && !addressResponse.getStreetNumber().isEmpty()) {
            street = street + " " + addressResponse.getStreetNumber();
        }

        String zip = "";
        if (addressResponse.getZip() != null && !addressResponse.getZip().isEmpty()) {
            zip = addressResponse.getZip();
        }
        String town = "";
        if (addressResponse.getTown() != null && !addressResponse.getTown().isEmpty()) {
            town = addressResponse.getTown();
        }

        String address = "";
        if (!street.isEmpty()) {
            address = address + street;
        } else {
            if (!zip.isEmpty()) {
                address = address + zip;
                if (!town.isEmpty()) {
                    address = address + " " + town;
                }
            } else if (!town.isEmpty()) {
                address = address + town;
            }
        }
        return address;
    }

}
