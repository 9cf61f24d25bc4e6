/*
 * Robolectric tests cover settings reached through MainActivity: the saved valuations list with
 * its photos and its delete, the list leaving out the property shown, and the FAQ page with its
 * link rules, error text and offline dialog. userWithTwoValuations logs in through the API and
 * keeps the auth header in the auth field, then makes one valuation by photo and one by address.
 * settings validates the network, launches and navigates to settings, and valuations opens the
 * list and waits until it is filled. The two find overloads search the view tree, one for an exact
 * text and one for the first shown view of a type.
 */
package ch.telvoro.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import ch.telvoro.AppRun;
import ch.telvoro.casacheck.R;
import ch.telvoro.estate.DeviceInfo;
import ch.telvoro.estate.PropertyImage;
import ch.telvoro.estate.PropertyLocation;
import ch.telvoro.k.b.model.TokenResponse;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.ui.timeline.TimelineFragment;
import ch.telvoro.ui.timeline.TimelineViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import retrofit2.Callback;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;

/** Settings, saved valuations with delete, in-app web pages: through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /** A 2 x 1 PNG, the photo of the valuation by photo. */
    private static final String PHOTO = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAABCAIAAAB7QOjdAAAADUlEQVR4nGP4z8AARAAI/gH/xp559wAAAABJRU5ErkJggg==";

    /**
     * Token type and token joined by a space, set by userWithTwoValuations and sent to the API
     * after a delete to count what the backend still holds.
     */
    private String auth;

    @Test
    public void savedValuationsAreListedWithTheirPhotoAndDeletingOneRemovesItOnTheBackendAndFromTheList() throws Exception {
        userWithTwoValuations();
        Activity activity = settings(null);

        RecyclerView list = valuations(activity);

        assertTrue(AppRun.visibleTexts(activity).contains("Bahnhofstrasse 1"));
        // The photo counts as loaded once the row's bitmap is 2 pixels wide, the width of PHOTO.
        ImageView photo = list.getChildAt(0).findViewById(R.id.imageView_Property_Image);
        assertTrue(AppRun.waitFor(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 2));
        // The second row is the address valuation, and the checks below confirm that its text
        // disappears.
        list.getChildAt(1).findViewById(R.id.checkBox).performClick();
        AppRun.click(activity, "Delete selected");

        assertTrue(AppRun.waitFor(() -> list.getChildCount() == 1));
        assertFalse(AppRun.visibleTexts(activity).contains("Bahnhofstrasse 1"));
        // The backend must hold one property after the delete, not just the on-screen list.
        assertEquals(1, AppRun.api().propertyList(auth).execute().body().getData().size());
        // Every dialog shown so far is searched, because the confirmation may no longer be the
        // latest dialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog ->
                find(dialog.getWindow().getDecorView(), "The pictures were deleted.")));

        // After going back and opening the list again, it must still have one row.
        back(activity);
        assertEquals(1, valuations(activity).getChildCount());
    }

    @Test
    public void anImageAnsweredOrFailedForARowGoneByADeleteLeavesTheShorterList() throws Exception {
        userWithTwoValuations();
        Activity activity = settings(null);
        RecyclerView list = valuations(activity);
        list.getChildAt(1).findViewById(R.id.checkBox).performClick();
        AppRun.click(activity, "Delete selected");
        assertTrue(AppRun.waitFor(() -> list.getChildCount() == 1));
        // The timeline fragment's private viewModel field is read by reflection, taking the
        // fragment as the primary navigation fragment of the nav host.
        Field field = TimelineFragment.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        TimelineViewModel viewModel = (TimelineViewModel) field.get(((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment());
        // The id of the only row left is used to replay requests addressed to the position the
        // deleted row held.
        String kept = viewModel.getAdapter().getProperties().get(0).getRealEstateId();

        // the answers of requests made for the second row before the delete
        viewModel.loadImage(1, kept);
        AppRun.settle();
        // The nested callback's constructor takes the outer TimelineViewModel first, then the row
        // position and the id, so its failure can be delivered for position 1, which no longer
        // exists.
        Constructor<?> request = Class.forName(TimelineViewModel.class.getName() + "$ImageRequestCallback")
                .getDeclaredConstructor(TimelineViewModel.class, int.class, String.class);
        request.setAccessible(true);
        ((Callback<?>) request.newInstance(viewModel, 1, kept)).onFailure(null, new IOException("no network"));
        AppRun.settle();

        // Neither the late image answer nor the failure may add rows back or change the count.
        assertEquals(1, list.getChildCount());
        assertEquals(1, viewModel.getAdapter().getProperties().size());
    }

    @Test
    public void fromAnEstimateTheListLeavesOutThePropertyShown() throws Exception {
        // Settings is opened with the address valuation's id, as the estimate does, so the list
        // shows only the photo valuation.
        String shown = userWithTwoValuations();

        RecyclerView list = valuations(settings(shown));

        assertEquals(1, list.getChildCount());
        assertEquals("Limmatquai 8", ((TextView) list.getChildAt(0).findViewById(R.id.textView_Address1)).getText().toString());
    }

    /**
     * The French qualifier makes the FAQ request carry lang=fr.
     */
    @Test
    @Config(qualifiers = "fr")
    public void faqOpensItsPageForTheDeviceLanguageKeepsOtherHostsOutOfTheAppShowsTheContactOnErrorsAndNeedsTheNetwork() throws Exception {
        AppRun.signIn();
        Activity activity = settings(null);

        AppRun.click(activity, "FAQ");

        assertEquals("fragment_web_view", AppRun.destination(activity));
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        String faq = AppRun.backend.baseUrl() + "page/faq?lang=fr";
        assertEquals(faq, shadowOf(web).getLastLoadedUrl());
        // A link on the backend host stays in the WebView (false), while a link on another host is
        // handled by the client (true) and opened as an ACTION_VIEW intent.
        assertFalse(followLink(web, AppRun.backend.baseUrl() + "page/terms?lang=fr"));
        assertTrue(followLink(web, "https://elsewhere.example/faq"));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/faq", browser.getDataString());
        // The WebView must still show the FAQ after the outside link.
        assertEquals(faq, shadowOf(web).getLastLoadedUrl());
        // A timeout on the main frame must show the message that ends with the contact e-mail
        // address.
        shadowOf(web).getWebViewClient().onReceivedError(web, AppRun.request(faq, true), AppRun.error(WebViewClient.ERROR_TIMEOUT));
        assertTrue(AppRun.visibleTexts(activity).stream().anyMatch(text -> text.endsWith("please contact us at info@example.ch.")));

        back(activity);
        // Without VALIDATED, tapping FAQ leaves the app on settings and shows the no-internet
        // dialog.
        network().removeCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        AppRun.click(activity, "FAQ");

        assertEquals("fragment_settings", AppRun.destination(activity));
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No internet connection"));
    }

    @Test
    public void faqPageStaysWhenAnImageFailsAndRetryAfterConnectErrorsLoadsItAgain() throws Exception {
        AppRun.signIn();
        Activity activity = settings(null);
        AppRun.click(activity, "FAQ");
        AppRun.failAndRetry(find(activity.getWindow().getDecorView(), WebView.class));
    }

    /** The signed-in user of AppRun with a valuation by address and one by photo, made as the app makes them; returns the id of the one by address. */
    private String userWithTwoValuations() throws Exception {
        // The API login uses the same e-mail and device id that the signed-in app uses, so the
        // valuations belong to the same user.
        String email = AppRun.signIn();
        Context context = RuntimeEnvironment.getApplication();
        TokenResponse token = AppRun.api().mobileAuthLogin(new DeviceInfo(email,
                AppPreferences.getDeviceId(context), "AcmePriceAndroid", "1", "15")).execute().body();
        auth = token.getTokenType() + " " + token.getToken();
        // The photo valuation's result is not used; only its Limmatquai 8 entry in the list
        // matters.
        AppRun.api().defaultPrice(new PropertyImage(PHOTO, "47.3700", "8.5436", "Limmatquai 8, 8001 Zürich", "de-CH"), auth).execute();
        return AppRun.api().defaultAddressPrice(new PropertyLocation("47.3667", "8.5400", "Bahnhofstrasse 1, 8001 Zürich", "de-CH"), auth)
                .execute().body().getRealEstateId();
    }

    /** The device's active network. */
    private static ShadowNetworkCapabilities network() {
        // Returns the shadow of the capabilities reported for the active network; the tests add
        // VALIDATED to it or remove it from it.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        return shadowOf(manager.getNetworkCapabilities(manager.getActiveNetwork()));
    }

    /** On a validated network, starts the app and opens settings as home's settings icon (no id) or the estimate's (its id) does. */
    private static Activity settings(String shownRealEstateId) throws Exception {
        // The network is marked validated before launch so that opening settings and the list is
        // not stopped by the no-internet dialog.
        network().addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Activity activity = AppRun.launch();
        Bundle arguments = null;
        if (shownRealEstateId != null) {
            arguments = new Bundle();
            // Only the estimate passes an id; a null id leaves the navigation without arguments,
            // as the home icon does.
            arguments.putString("current_real_estate_id", shownRealEstateId);
        }
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.settingsFragment, arguments);
        AppRun.settle();
        assertEquals("fragment_settings", AppRun.destination(activity));
        return activity;
    }

    /** Taps "My valuations" on settings and returns the shown list once it is filled. */
    private static RecyclerView valuations(Activity activity) {
        // Waiting for the photo valuation's address confirms the list is filled before the
        // timeline destination and the RecyclerView are checked.
        AppRun.click(activity, "My valuations");
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(activity).contains("Limmatquai 8")));
        assertEquals("fragment_timeline", AppRun.destination(activity));
        return find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    /** Taps the screen's back arrow. */
    private static void back(Activity activity) {
        ArrayList<View> arrows = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(arrows, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Only a shown "Back" view is tapped, since hidden screens can still hold one; get()
        // throws when none is shown.
        arrows.stream().filter(View::isShown).findFirst().get().performClick();
        AppRun.settle();
    }

    /** Asks the page's WebViewClient about a link as the WebView does when it is tapped. */
    private static boolean followLink(WebView web, String url) {
        // A true result means the client took the URL itself and the WebView does not load it.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AppRun.request(url, true));
    }

    /**
     * Matches only a TextView whose whole text equals the string, so "No internet connection."
     * would not match "No internet connection".
     */
    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (find(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The same pre-order search as in the registration test: the first shown view of the type, or
     * null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
