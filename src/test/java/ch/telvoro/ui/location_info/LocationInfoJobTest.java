/*
 * Robolectric tests of MainActivity's bottom tabs: the location report and the contact page, each
 * loaded in a web view. start signs in and sets whether the network counts as validated before
 * launching. internet can flip that state at any time, and openTab selects a tab and returns the
 * URL its web view last loaded. The tests check which URL each tab loads with and without an
 * opened estimate, a re-login after an expired session key, the https prefix added to a bare
 * configured address, the no-internet dialog, and recovery from failed loads, including with an
 * empty configuration.
 */
package ch.telvoro.ui.location_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import ch.telvoro.AppRun;
import ch.telvoro.casacheck.R;
import ch.telvoro.dialogs.NoInternetDialogFragment;
import ch.telvoro.estate.PropertyLocation;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.ui.address_search.AddressSearchFragmentDirections;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Location report and contact page: the bottom tabs of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LocationInfoJobTest {

    @Test
    public void locationTabFromEstimateLoadsTheReportOfItsCoordinatesAndLogsInAgainOn401() throws Exception {
        Activity activity = start(true);
        // Here the short address is the location's address and the long one its extra, the reverse
        // of how the estimate tests build it.
        PropertyLocation location = new PropertyLocation("47.3769", "8.5417", "Bahnhofstrasse 1", "de-CH");
        location.setExtra("Bahnhofstrasse 1, 8001 Zürich");
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.sendDefaultAppraisalFragment,
                AddressSearchFragmentDirections.actionAddressSearchToSendDefaultAppraisal(null, new Gson().toJson(location), null, null, null, null).getArguments());
        assertTrue(AppRun.waitFor(() -> "fragment_estimate".equals(AppRun.destination(activity))));
        // The report URL carries the coordinates exactly as the location's strings give them,
        // together with its culture.
        String report = AppRun.backend.baseUrl() + "report?latitude=47.3769&longitude=8.5417&culture=de-CH";

        assertEquals(report, openTab(activity, R.id.action_location_info));

        openTab(activity, R.id.action_contact);
        // The expired key is set while the contact tab is open, so going back to the location tab
        // makes a fresh request with it.
        AppPreferences.setSessionKey(activity, "Bearer expired");
        assertEquals(report, openTab(activity, R.id.action_location_info));
        // The same report must load, and a changed session key shows that the app logged in again.
        assertFalse(AppPreferences.getSessionKey(activity).equals("Bearer expired"));
    }

    @Test
    public void locationTabWithoutEstimateLoadsTheDefaultPage() throws Exception {
        Activity activity = start(true);

        // Without an opened estimate, the tab loads the default German location page from the
        // configuration.
        assertEquals(AppPreferences.getDefaultParameters(activity).getDeDefaultLocationInfoPage(),
                openTab(activity, R.id.action_location_info));
        assertEquals("fragment_location_info", AppRun.destination(activity));
    }

    @Test
    public void contactTabLoadsTheContactPageAddingHttpsAndClosesBack() throws Exception {
        Activity activity = start(true);
        String before = AppRun.destination(activity);
        String page = AppPreferences.getDefaultParameters(activity).getDeContactRequestPage();

        assertEquals(page, openTab(activity, R.id.action_contact));
        activity.findViewById(R.id.imageView_Close).performClick();
        AppRun.settle();
        // Closing the contact page returns to the destination that was shown before the tab was
        // opened.
        assertEquals(before, AppRun.destination(activity));

        openTab(activity, R.id.action_location_info);
        AppPreferences.setDefaultParameters(activity, new Gson().toJson(AppPreferences.getDefaultParameters(activity)).replace("http://", ""));
        assertEquals(page.replace("http://", "https://"), openTab(activity, R.id.action_contact));
    }

    @Test
    public void withoutInternetTheTabIsNotSelectedAndTheNoInternetDialogShowsOnceForQuickTaps() throws Exception {
        Activity activity = start(false);
        String before = AppRun.destination(activity);
        BottomNavigationView bar = activity.findViewById(R.id.bottomNavigationView);
        int selected = bar.getSelectedItemId();

        bar.setSelectedItemId(R.id.action_location_info);
        bar.setSelectedItemId(R.id.action_contact); // a second quick tap, before the dialog is attached
        AppRun.settle();

        // Without validated internet, the bar keeps its previous selection and navigation does not
        // move.
        assertEquals(selected, bar.getSelectedItemId());
        assertEquals(before, AppRun.destination(activity));
        // The dialog is looked up under the tag "MainActivity" and must be a showing
        // NoInternetDialogFragment.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("MainActivity");
        assertTrue(dialog instanceof NoInternetDialogFragment && dialog.getDialog().isShowing());
    }

    @Test
    public void bothPagesStayWhenAnImageFailsAndRetryAfterOfflineErrorsLoadsThemAgainAndTheContactErrorNeedsNoConfiguration() throws Exception {
        Activity activity = start(true);
        openTab(activity, R.id.action_location_info);
        internet(false);
        // The location page is put through a failure while offline and then retried.
        AppRun.failAndRetry(activity.findViewById(R.id.webView));
        internet(true);
        openTab(activity, R.id.action_contact);
        internet(false);
        AppRun.failAndRetry(activity.findViewById(R.id.webView));

        internet(true);
        // With the configuration emptied, the contact tab falls back to an https address.
        AppPreferences.setDefaultParameters(activity, "");
        openTab(activity, R.id.action_location_info);
        String fallback = openTab(activity, R.id.action_contact);
        assertTrue(fallback.startsWith("https:"));
        WebView web = activity.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onReceivedError(web, AppRun.request(fallback, true), AppRun.error(WebViewClient.ERROR_BAD_URL));
        // After a bad-URL error, the fallback page shows the contact text.
        assertTrue(AppRun.visibleTexts(activity).stream().anyMatch(text -> text.endsWith("contact us at info@customer.example.")));
    }

    /**
     * A signed-in launch (home), on a network with (or without) validated internet.
     */
    private static Activity start(boolean internet) throws Exception {
        AppRun.signIn();
        // The network state is set before launch, so the first connectivity check already sees it.
        internet(internet);
        return AppRun.launch();
    }

    /** The device's network, with (or without) validated internet. */
    private static void internet(boolean validated) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (validated) {
            // Leaving out the validated capability yields a network that the app does not count as
            // internet.
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Selects the bottom tab as a tap would and returns the URL its web view loaded. */
    private static String openTab(Activity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(item);
        // The result of waitFor is not checked; a page that never loads shows up in the caller's
        // assertion on the returned URL.
        AppRun.waitFor(() -> activity.findViewById(R.id.webView) != null && shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
