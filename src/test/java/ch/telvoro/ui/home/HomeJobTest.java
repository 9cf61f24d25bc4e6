/*
 * Robolectric tests of MainActivity's start flow: the home screen, the closure message, the
 * location-permission screen and the location-required screen, and the camera tile with its
 * camera-required screen. Most tests sign in and launch; permissionScreen also navigates straight
 * to the location-permission destination. Permission requests are never shown by a system dialog.
 * Instead, answer takes the recorded request intent, checks the permission names it carries,
 * optionally grants them, and feeds back a result intent shaped like the platform's reply.
 * tapAtOnce and collect find a shown text anywhere in the view tree and tap it while advancing the
 * clock by only 100 ms.
 */
package ch.telvoro.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import ch.telvoro.AppRun;
import ch.telvoro.casacheck.R;
import ch.telvoro.k.prefs.AppPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Location permission, home, the camera-required screen: MainActivity as the manifest starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    /**
     * This is the button text on the location-permission screen that starts the request.
     */
    private static final String LOCATION_PROMPT = "Allow";
    /**
     * A pending permission request lists its permissions under this extra, and the reply carries
     * them back under the same key.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    @Test
    public void loggedInStartShowsHomeWithTheCameraTileAskingForPermission() throws Exception {
        AppRun.signIn();
        Activity activity = AppRun.launch();

        assertEquals("fragment_home", AppRun.destination(activity));
        assertTrue(AppRun.visibleTexts(activity).contains(activity.getString(R.string.text_description)));
        assertTrue(AppRun.visibleTexts(activity).contains(activity.getString(R.string.camera_activation_button_text)));
    }

    @Test
    public void homeShowsTheClosureMessageTheConfigurationAsksFor() throws Exception {
        AppRun.signIn();
        Context context = RuntimeEnvironment.getApplication();
        // The stored configuration is turned into JSON, given two extra properties and stored
        // again, so the launch that follows reads the altered values.
        JsonObject config = new Gson().toJsonTree(AppPreferences.getDefaultParameters(context)).getAsJsonObject();
        config.addProperty("showAppClosureMessage", true);
        config.addProperty("DE_AppClosureMessage", "Closed for good.");
        AppPreferences.setDefaultParameters(context, config.toString());
        // With camera permission already granted, the tile shows its click text instead of the
        // activation button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        Activity activity = AppRun.launch();

        assertTrue(AppRun.visibleTexts(activity).contains("Closed for good."));
        assertFalse(AppRun.visibleTexts(activity).contains(activity.getString(R.string.text_description)));
        assertTrue(AppRun.visibleTexts(activity).contains(activity.getString(R.string.camera_click_text)));
    }

    @Test
    public void grantingOnThePermissionScreenLeadsHome() throws Exception {
        Activity activity = permissionScreen();

        AppRun.click(activity, LOCATION_PROMPT);
        answer(activity, PackageManager.PERMISSION_GRANTED,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        assertEquals("fragment_home", AppRun.destination(activity));
    }

    @Test
    public void denyingOnThePermissionScreenLeadsToLocationRequiredAndRetryAsksAgain() throws Exception {
        Activity activity = permissionScreen();
        // When the rationale is reported as shown, a denial is not treated as do-not-ask-again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);

        AppRun.click(activity, LOCATION_PROMPT);
        answer(activity, PackageManager.PERMISSION_DENIED,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        assertEquals("fragment_location_required", AppRun.destination(activity));
        assertFalse(AppPreferences.isDoNotAskLocationPermission(activity));

        AppRun.click(activity, "Try again");

        // Try again returns to the permission screen and raises a new request, which answer then
        // finds pending.
        assertEquals("fragment_location_permission", AppRun.destination(activity));
        answer(activity, PackageManager.PERMISSION_GRANTED,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals("fragment_home", AppRun.destination(activity));
    }

    @Test
    public void leavingTheAskingPermissionScreenAtOnceAsksNothingThere() throws Exception {
        Activity activity = permissionScreen();
        AppRun.click(activity, "Not now");

        // Both taps let only 100 ms pass, so each destination is reached but no delayed work runs.
        // The assertion below then finds that no request was ever started from that screen.
        tapAtOnce(activity, "Try again");
        tapAtOnce(activity, "Not now");
        AppRun.settle();

        assertEquals("fragment_location_required", AppRun.destination(activity));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void dontAskAgainOnLocationRequiredGoesOnToAddressSearch() throws Exception {
        Activity activity = permissionScreen();
        AppRun.click(activity, "Not now");
        assertEquals("fragment_location_required", AppRun.destination(activity));

        AppRun.click(activity, "Allow location access");
        // No rationale is set here, so this denial counts as do-not-ask-again: the flag is stored
        // and the flow moves on to address search.
        answer(activity, PackageManager.PERMISSION_DENIED,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        assertEquals("fragment_address_search", AppRun.destination(activity));
        assertTrue(AppPreferences.isDoNotAskLocationPermission(activity));
    }

    @Test
    public void photoTileWithoutCameraPermissionAsksThenOpensCameraRequired() throws Exception {
        AppRun.signIn();
        Activity activity = AppRun.launch();

        AppRun.click(activity, activity.getString(R.string.camera_activation_button_text));
        answer(activity, PackageManager.PERMISSION_DENIED, Manifest.permission.CAMERA);

        assertEquals("fragment_camera_required", AppRun.destination(activity));
        // A first denial opens camera-required without setting do-not-ask.
        assertFalse(AppPreferences.isDoNotAskCameraPermission(activity));

        AppRun.click(activity, "Search by address instead");

        assertEquals("fragment_address_search", AppRun.destination(activity));
    }

    @Test
    public void secondDenialWithoutRationaleIsDontAskAgainAndCameraRequiredsHomeLeadsBack() throws Exception {
        AppRun.signIn();
        Activity activity = AppRun.launch();
        String photoTile = activity.getString(R.string.camera_activation_button_text);
        // Both rounds are denied without a rationale; after the second, the do-not-ask flag must
        // be set.
        for (int i = 0; i < 2; i++) {
            AppRun.click(activity, photoTile);
            answer(activity, PackageManager.PERMISSION_DENIED, Manifest.permission.CAMERA);
            assertEquals("fragment_camera_required", AppRun.destination(activity));
            ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(0).performClick();
            AppRun.settle();
            assertEquals("fragment_home", AppRun.destination(activity));
        }
        assertTrue(AppPreferences.isDoNotAskCameraPermission(activity));

        AppRun.click(activity, photoTile);

        assertEquals("fragment_camera_required", AppRun.destination(activity));
        // Once do-not-ask is set, the tile opens camera-required directly, and no permission
        // request is left pending.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
    }

    @Test
    public void addressTileOpensAddressSearch() throws Exception {
        AppRun.signIn();
        Activity activity = AppRun.launch();

        AppRun.click(activity, "Search by address");

        assertEquals("fragment_address_search", AppRun.destination(activity));
    }

    /** A logged-in start moved on to the permission screen, as the one-time code's action does. */
    private static Activity permissionScreen() throws Exception {
        AppRun.signIn();
        Activity activity = AppRun.launch();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.locationPermissionFragment);
        AppRun.settle();
        assertEquals("fragment_location_permission", AppRun.destination(activity));
        return activity;
    }

    /** Taps the shown text and lets only 100 ms pass, so the next screen is there but nothing later ran. */
    private static void tapAtOnce(Activity activity, String text) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        for (View view : views) {
            if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                while (!view.hasOnClickListeners()) view = (View) view.getParent();
                view.performClick();
                // idleFor advances the main looper's clock by only 100 ms, unlike settle.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return;
            }
        }
        // This is reached only when no shown TextView has exactly the given text.
        throw new AssertionError("no shown view with text \"" + text + "\"");
    }

    /**
     * This walks the tree depth first and adds each view before its children.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), views);
        }
    }

    /** The system's answer to the pending permission request: the device state, then the result. */
    private static void answer(Activity activity, int result, String... expected) {
        // It fails if no request was started; the names must equal the expected ones, in the same
        // order.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(expected, request.getStringArrayExtra(NAMES));
        int[] results = new int[expected.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The permissions are granted on the application before the result is delivered, so
            // permission checks made while handling the result already see them.
            shadowOf(activity.getApplication()).grantPermissions(expected);
        }
        // Every permission gets the same result code, and the reply intent mirrors the platform's
        // names and results extras.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, expected).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        AppRun.settle();
    }
}
