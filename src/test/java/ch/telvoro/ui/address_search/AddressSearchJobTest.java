/*
 * Drives address search end to end on the launcher activity after AppRun.signIn. openAddressSearch
 * fakes a validated network, location permission and a fix in Zürich, navigates to the search
 * destination, and returns the map once its async callback arrives. A destination listener records
 * the arguments of each arrival at the appraisal screen in appraisals, so tests can assert on
 * exactly what the search passes on. Tests click the map, the location arrow or the typed-search
 * list, answer settings requests through sendResult, and check the camera, shown texts, dialogs
 * and recorded arguments; one test checks the generated navigation classes directly.
 */
package ch.telvoro.ui.address_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import ch.telvoro.AppRun;
import ch.telvoro.PlaceSearchActivity;
import ch.telvoro.casacheck.R;
import ch.telvoro.dialogs.HooplaDialogFragment;
import ch.telvoro.ui.camera.CameraFragmentDirections;
import ch.telvoro.ui.camera_permission.CameraRequiredFragmentDirections;
import ch.telvoro.ui.custom_views.CustomTypefaceSpan;
import ch.telvoro.ui.location_permission.LocationRequiredFragmentDirections;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Address search on the map and by typing: MainActivity from a signed-in start, the device in Zürich. */
@RunWith(RobolectricTestRunner.class)
public class AddressSearchJobTest {

    /**
     * Set by openAddressSearch; the helpers and assertions read the screen from it.
     */
    private Activity activity;
    /**
     * Filled by the listener added in openAddressSearch, with one bundle per arrival at the
     * appraisal destination; JUnit makes a new instance for each test, so every test starts with
     * an empty list.
     */
    private final List<Bundle> appraisals = new ArrayList<>();

    @Test
    public void mapOpensAtTheDeviceLocationAndTheConfirmedClickGoesToTheAppraisal() throws Exception {
        GoogleMap map = openAddressSearch(true);
        // The camera must move to the simulated fix; near allows 0.01 degrees on each axis around
        // 47.3769, 8.5417.
        assertTrue(AppRun.waitFor(() -> near(map.getCameraPosition().target, 47.3769, 8.5417)));

        // The tapped point must be resolved to an address shown on screen, and exactly one marker
        // must be placed for it.
        map.performMapClick(new LatLng(47.3723, 8.5390));
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(activity).contains("Bahnhofstrasse 45, 8001 Zürich")));
        assertEquals(1, map.getMarkers().size());
        // Cancel dismisses the confirmation, and "Use this address" must be gone, so the next tap
        // starts a new choice.
        AppRun.click(activity, activity.getString(R.string.cancel));
        assertFalse(AppRun.visibleTexts(activity).contains("Use this address"));
        map.performMapClick(new LatLng(47.3701, 8.5435));
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(activity).contains("Limmatquai 8, 8001 Zürich")));
        // Only the confirmed second point reaches the appraisal, so exactly one bundle is
        // recorded; it carries that point's coordinates as strings, the full address, the culture,
        // and the street part as extra.
        AppRun.click(activity, "Use this address");

        assertEquals(1, appraisals.size());
        assertEquals("{\"latitude\":\"47.3701\",\"longitude\":\"8.5435\",\"address\":\"Limmatquai 8, 8001 Zürich\","
                + "\"culture\":\"de-CH\",\"extra\":\"Limmatquai 8\"}", appraisals.get(0).getString("defaultAddressAppraisalParameters"));
    }

    @Test
    public void aClickOutsideSwitzerlandShowsTheDialog() throws Exception {
        GoogleMap map = openAddressSearch(true);

        // For a point the screen treats as outside Switzerland, the dialog opens while no marker
        // and no confirm button appear.
        map.performMapClick(new LatLng(47.99, 7.85));
        AppRun.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("This location is outside Switzerland."));
        assertTrue(map.getMarkers().isEmpty());
        assertFalse(AppRun.visibleTexts(activity).contains("Use this address"));
    }

    @Test
    public void withTheGpsOffTheMapShowsSwitzerlandAndTheArrowLeadsThroughTheSettingsToTheDevice() throws Exception {
        GoogleMap map = openAddressSearch(false);
        // With GPS off, the map starts on the country view at zoom 7 instead of the device fix.
        assertEquals(7f, map.getCameraPosition().zoom, 0f);

        // The arrow carries no text, so it is found by its content description.
        find(activity.getWindow().getDecorView(), v -> "Use my location".contentEquals(String.valueOf(v.getContentDescription()))).performClick();
        AppRun.settle();
        // The arrow's settings request is answered as cancelled, and the screen then shows its
        // GPS-off dialog.
        sendResult(Activity.RESULT_CANCELED, null);
        AlertDialog gpsOff = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(gpsOff.getWindow().getDecorView()).contains(activity.getString(R.string.to_enable_access_to_gps_ANDROID)));
        // After the negative button, GPS is switched on in the shadow manager, so the next
        // cancelled result finds the provider enabled and the camera moves to the fix.
        gpsOff.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.settle();
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        sendResult(Activity.RESULT_CANCELED, null);

        assertTrue(AppRun.waitFor(() -> near(map.getCameraPosition().target, 47.3769, 8.5417)));
    }

    @Test
    public void aTypedSearchListsMatchesAndTheChosenOneGoesOnToTheAppraisal() throws Exception {
        openAddressSearch(true);
        AppRun.click(activity, activity.getString(R.string.search_address));
        // Typed search starts PlaceSearchActivity; its intent is taken from the application's
        // started activities and used to build that activity here.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlaceSearchActivity.class.getName(), started.getComponent().getClassName());

        Activity search = Robolectric.buildActivity(PlaceSearchActivity.class, started).setup().get();
        RecyclerView list = type(search, "Bahnhofstrasse");
        // Row 1 holds the second match. Its title "Bahnhofstrasse 45" is 17 characters, and the
        // bold span runs from 14 to 17, covering " 45", the part beyond the typed
        // "Bahnhofstrasse".
        Spanned title = (Spanned) rowTitle(list, 1);
        assertEquals("Bahnhofstrasse 45", title.toString());
        CustomTypefaceSpan bold = title.getSpans(0, title.length(), CustomTypefaceSpan.class)[0];
        assertEquals(" 45", title.subSequence(title.getSpanStart(bold), title.getSpanEnd(bold)).toString());
        // The row's arrow picks the place; the search must finish, and its result code and intent
        // are then handed back to the address screen as the system would.
        list.getChildAt(1).findViewById(R.id.imageView_PlaceSearchArrow).performClick();
        assertTrue(AppRun.waitFor(search::isFinishing));
        sendResult(shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        assertEquals(1, appraisals.size());
        assertEquals("{\"latitude\":\"47.3722\",\"longitude\":\"8.5389\",\"address\":\"Bahnhofstrasse 45, 8001 Zürich\","
                + "\"culture\":\"de-CH\",\"extra\":\"Bahnhofstrasse 45\"}", appraisals.get(0).getString("defaultAddressAppraisalParameters"));
        // A new search built from the same intent lists the chosen place in row 0, where it was in
        // row 1 before.
        Activity again = Robolectric.buildActivity(PlaceSearchActivity.class, started).setup().get();
        assertEquals("Bahnhofstrasse 45", rowTitle(type(again, "Bahnhofstrasse"), 0).toString());
    }

    @Test
    public void aLocationShownWithNoZoomKeptOpensAtTheConfiguredZoom() throws Exception {
        // The coordinates are passed as arguments with no zoom kept, so the camera opens there at
        // zoom 16.
        GoogleMap map = openAddressSearch(true, "47.3723", "8.5390");
        AppRun.settle();

        assertEquals(16f, map.getCameraPosition().zoom, 0f);
        assertTrue(near(map.getCameraPosition().target, 47.3723, 8.5390));
    }

    @Test
    @Config(shadows = NoGeocodingBackend.class)
    public void withoutAGeocodingBackendTheMapShowsSwitzerlandAtTheFixedPoint() throws Exception {
        GoogleMap map = openAddressSearch(false);
        AppRun.settle();

        assertEquals(7f, map.getCameraPosition().zoom, 0f);
        // With GPS off and every name lookup empty, the camera falls back to the fixed point
        // 47.166168, 8.515495 at zoom 7.
        assertTrue(near(map.getCameraPosition().target, 47.166168, 8.515495));
    }

    @Test
    public void backOnTheSearchKeepsOneMapAndOpensTheOutsideDialogOnce() throws Exception {
        GoogleMap map = openAddressSearch(true);
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Going to another destination and back recreates the search view; the test then requires
        // one map fragment and, after an outside tap, one dialog fragment, not one per view
        // created.
        nav.navigate(R.id.userContactFragment);
        AppRun.settle();
        nav.popBackStack();
        AppRun.settle();

        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The search fragment is the nav host's primary navigation fragment, and the map and
        // dialog fragments are its children.
        Fragment search = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(1, search.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof SupportMapFragment).count());
        map.performMapClick(new LatLng(47.99, 7.85));
        AppRun.settle();
        assertEquals(1, search.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof HooplaDialogFragment).count());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void actionsAndArgumentsWithoutTheOptionalFlagsCompareHashAndPrint() {
        Bundle bundle = new Bundle();
        for (String key : new String[] {"imageFilePath", "latitude", "longitude", "shortAddress", "longAddress"}) {
            // All five string arguments are put as null and no boolean flag is put, so fromBundle
            // must fall back to the flags' defaults.
            bundle.putString(key, null);
        }
        Object[][] pairs = {
            {AddressSearchFragmentDirections.actionAddressSearchToSendDefaultAppraisal(null, "{}", null, null, null, null),
                AddressSearchFragmentDirections.actionAddressSearchToSendDefaultAppraisal(null, "{}", null, null, null, null)},
            {CameraFragmentDirections.actionCameraFragmentToSendDefaultAppraisalFragment(null, null, "{}", null, null, null),
                CameraFragmentDirections.actionCameraFragmentToSendDefaultAppraisalFragment(null, null, "{}", null, null, null)},
            {CameraRequiredFragmentDirections.actionCameraRequiredToAddressSearch(null, null, null, null, null),
                CameraRequiredFragmentDirections.actionCameraRequiredToAddressSearch(null, null, null, null, null)},
            {LocationRequiredFragmentDirections.toAddressSearchFragment(null, null, null, null, null),
                LocationRequiredFragmentDirections.toAddressSearchFragment(null, null, null, null, null)},
            {LocationRequiredFragmentDirections.toLocationPermissionFragment(), LocationRequiredFragmentDirections.toLocationPermissionFragment()},
            {AddressSearchFragmentArgs.fromBundle(bundle), AddressSearchFragmentArgs.fromBundle(bundle)}};
        // Each pair is built from equal inputs, so the two must be equal and have equal hash
        // codes, and toString must print at least one flag as false.
        for (Object[] pair : pairs) {
            assertEquals(pair[0], pair[1]);
            assertEquals(pair[0].hashCode(), pair[1].hashCode());
            assertTrue(pair[0].toString().contains("=false"));
        }
        AddressSearchFragmentArgs args = AddressSearchFragmentArgs.fromBundle(bundle);
        // Flags absent from the bundle read as false.
        assertFalse(args.getFromEstimateFragment() || args.getFromLocationRequiredFragment() || args.getValidateImageCase());
    }

    /** A device whose geocoder has no backend: every name lookup finds nothing. */
    @Implements(Geocoder.class)
    public static class NoGeocodingBackend {
        /**
         * When this shadow is configured, Robolectric runs this method in place of
         * Geocoder.getFromLocationName.
         */
        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            return new ArrayList<>();
        }
    }

    /**
     * Signed in, network validated, location permitted, the device in Zürich (GPS on or off); address
     * search opened as home opens it, or with a chosen location's coordinates. Returns the map once it
     * is ready.
     */
    private GoogleMap openAddressSearch(boolean gps, String... coordinates) throws Exception {
        // Signing in first resets the preferences store and stores a logged-in account, so the
        // launch below starts signed in.
        AppRun.signIn();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Marks the active network as validated, so the screen sees the device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Only the provider's enabled state differs between the GPS cases; the fix below is
        // simulated either way.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(47.3769);
        here.setLongitude(8.5417);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
        activity = AppRun.launch();
        Bundle args = new Bundle();
        // The five string arguments the search destination reads are all present, and null unless
        // coordinates are given.
        for (String key : new String[] {"imageFilePath", "latitude", "longitude", "shortAddress", "longAddress"}) {
            args.putString(key, null);
        }
        // Coordinates are used only when exactly two values arrive, latitude then longitude; any
        // other count leaves both null.
        if (coordinates.length == 2) {
            args.putString("latitude", coordinates[0]);
            args.putString("longitude", coordinates[1]);
        }
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.addressSearchFragment, args);
        // Only arrivals labelled fragment_send_default_appraisal add their arguments; the address
        // search itself never matches the label.
        Navigation.findNavController(activity, R.id.nav_host_fragment).addOnDestinationChangedListener((c, d, a) -> {
            if ("fragment_send_default_appraisal".contentEquals(d.getLabel())) appraisals.add(a);
        });
        AppRun.settle();
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        GoogleMap[] map = new GoogleMap[1];
        // getMapAsync fills the one-element array from its callback, because a lambda cannot
        // assign a local variable.
        for (Fragment child : host.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (child instanceof SupportMapFragment) ((SupportMapFragment) child).getMapAsync(m -> map[0] = m);
        }
        // The callback may run later on the main looper, so the looper runs until the map has
        // arrived or the wait times out.
        assertTrue(AppRun.waitFor(() -> map[0] != null));
        return map[0];
    }

    /** The system's answer to the screen's last startIntentSenderForResult. */
    private void sendResult(int resultCode, Intent data) {
        // Answers the last intent-sender request with its own request code, as the system would,
        // then settles so the screen can react.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        shadowOf(activity).internalCallDispatchActivityResult(null, request.requestCode, resultCode, data);
        AppRun.settle();
    }

    /** Types into the search field and returns the list once it shows results. */
    private static RecyclerView type(Activity search, String text) {
        ((EditText) find(search.getWindow().getDecorView(), v -> v instanceof EditText)).setText(text);
        RecyclerView list = (RecyclerView) find(search.getWindow().getDecorView(), v -> v instanceof RecyclerView);
        // Results arrive asynchronously, so the looper runs until the list shows at least one row.
        assertTrue(AppRun.waitFor(() -> list.getChildCount() > 0));
        return list;
    }

    private static CharSequence rowTitle(RecyclerView list, int row) {
        // The first TextView in the row, in depth-first order, is taken as its title.
        return ((TextView) find(list.getChildAt(row), v -> v instanceof TextView)).getText();
    }

    private static View find(View view, Predicate<View> which) {
        List<View> found = new ArrayList<>();
        collect(view, which, found);
        // get(0) throws when nothing matches, so a missing view fails the test right here.
        return found.get(0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> void collect(View view, Predicate<View> which, List<T> found) {
        if (which.test(view)) found.add((T) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), which, found);
        }
    }

    /**
     * Returns the texts of every TextView under the view, hidden and empty ones included.
     */
    private static List<String> texts(View view) {
        List<TextView> views = new ArrayList<>();
        collect(view, v -> v instanceof TextView, views);
        List<String> texts = new ArrayList<>();
        for (TextView v : views) texts.add(v.getText().toString());
        return texts;
    }

    private static boolean near(LatLng point, double latitude, double longitude) {
        // Both coordinates must lie within 0.01 degrees; for example, 47.3723 is near 47.3769
        // because the difference is 0.0046.
        return Math.abs(point.latitude - latitude) < 0.01 && Math.abs(point.longitude - longitude) < 0.01;
    }
}
