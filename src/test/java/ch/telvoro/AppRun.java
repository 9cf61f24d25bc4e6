package ch.telvoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import backend.BackendServer;
import ch.telvoro.casacheck.R;
import ch.telvoro.estate.OtpRequest;
import ch.telvoro.estate.SubmitRequest;
import ch.telvoro.k.b.api.ApiService;
import ch.telvoro.k.b.client.RetrofitClient;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.mortgage.UserSession;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * The host's part for tests and the start command: the backend stand-in on 127.0.0.1, the launcher
 * activity started from the manifest as Android starts it, and the main looper run while the app
 * waits for the network or its own delays.
 */
public final class AppRun {

    /**
     * One server object shared by every test and the start command. Its base URL is what the app's
     * Retrofit client is pointed at.
     */
    public static final BackendServer backend = BackendServer.shared();

    private AppRun() {
    }

    /** The backend stand-in as the app's Retrofit client reaches it. */
    public static ApiService api() {
        return RetrofitClient.getClient(backend.baseUrl()).create(ApiService.class);
    }

    /**
     * The state an earlier run leaves after onboarding, registration and the one-time code: a
     * verified account on the backend, login and account stored, the configuration stored as loaded.
     * No session key yet, so the first authorized call logs in.
     */
    public static String signIn() throws Exception {
        // Drops the preferences store first, so the values written below land in this test's
        // application.
        newProcess();
        android.content.Context context = RuntimeEnvironment.getApplication();
        String email = "user" + UUID.randomUUID().toString().substring(0, 8) + "@example.ch";
        String deviceId = UUID.randomUUID().toString();
        // Seconds since the epoch. The same value goes into registration and into code validation.
        long txp = System.currentTimeMillis() / 1000;
        api().registerApp(new SubmitRequest(new SubmitRequest.ProfileDetails("Anna", "Muster", email,
                "+41790000000", deviceId, "ExamplePriceAndroid", "de-CH", txp, "1"), "uid")).execute();
        // Validates with the code the server holds for this address, which leaves the account
        // verified.
        api().validateOtp(new OtpRequest(new OtpRequest.OtpData(email, deviceId, "ExamplePriceAndroid",
                backend.otp(email), txp), "uid", "de-CH")).execute();
        AppPreferences.setOnboardingComplete(context, true);
        AppPreferences.setLogin(context, true);
        AppPreferences.setUserAccount(context, new Gson().toJson(new UserSession(email)));
        AppPreferences.setDeviceId(context, deviceId);
        AppPreferences.setSessionKey(context, "");
        // The configuration is fetched from the server and stored as JSON, the same form the app
        // reads back.
        AppPreferences.setDefaultParameters(context, new Gson().toJson(
                api().appDefaultParameterValues("ExamplePriceAndroid", 0, deviceId).execute().body()));
        return email;
    }

    /** Starts the manifest's launcher activity (the Application is the manifest's, made by Robolectric). */
    public static Activity launch() throws Exception {
        newProcess();
        // The intent matches only this package's launcher. If the manifest declares none, info is
        // null and the next line throws.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() drives create, start, resume and visible, as a real start would.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets startup navigation and its first requests finish before the caller looks at the
        // screen.
        settle();
        return activity;
    }

    /**
     * A new process: the preferences store, a process-wide singleton, is made again from this
     * test's application instead of the previous test's.
     */
    public static void newProcess() throws Exception {
        // Looked up by name through reflection, so renaming the class or the field breaks this
        // only at run time. set(null, …) requires the field to be static.
        java.lang.reflect.Field instance = Class.forName("ch.telvoro.k.prefs.PreferencesStore").getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper (advancing its clock) until the condition holds, for up to 10 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        // 500 rounds of 100 ms looper time plus a 20 ms real sleep each. That is up to 50 s on the
        // looper clock and about 10 s of wall time.
        for (int i = 0; i < 500; i++) {
            // idleFor advances the paused main looper's clock and runs whatever falls due, so
            // posted delays fire without waiting in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            // A real pause lets background threads, such as network calls, progress between
            // rounds.
            sleep();
        }
        // The condition never held; callers assert on this result.
        return false;
    }

    /** Lets pending work, requests and short delays finish. */
    public static void settle() {
        // Always runs all 25 rounds, with no condition to stop early. That is 2.5 s of looper
        // time, so longer delays are still pending afterwards.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }

    public static String destination(Activity activity) {
        NavDestination destination = Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination();
        // Returns null when there is no destination, and the string "null" when the destination
        // has no label.
        return destination == null ? null : String.valueOf(destination.getLabel());
    }

    /** The texts of the shown text views (buttons and fields included), in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Taps the shown text: the view holding it, or the nearest one around it that takes the tap. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no shown view with text \"" + text + "\" in " + visibleTexts(activity));
        }
        // Climbs to the first ancestor with a click listener. If none has one, it stops at the
        // root view and clicks that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        // isShown is false if the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares characters, so styled (spanned) text matches its plain string.
        // The first match in depth-first layout order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // Empty text views are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * A failed image leaves the page shown; lookup and connect errors of the page itself, while
     * offline, open one no-internet dialog, whose retry loads the page again with the same client.
     */
    public static void failAndRetry(WebView web) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        String page = shadowOf(web).getLastLoadedUrl();
        // An image error (not the main frame) must not replace the page.
        client.onReceivedError(web, request(page + "/logo.png", false), error(WebViewClient.ERROR_FILE_NOT_FOUND));
        assertTrue(web.isShown());
        // Two page errors in a row must still open only one dialog.
        client.onReceivedError(web, request(page, true), error(WebViewClient.ERROR_HOST_LOOKUP));
        client.onReceivedError(web, request(page, true), error(WebViewClient.ERROR_CONNECT));
        settle();
        web.loadUrl("about:blank"); // the WebView's error page in place of the page
        // Pressing the dialog's imageView_Close is what must load the page again.
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView_Close).performClick();
        settle();
        // After the retry the last loaded URL is the page again, not about:blank.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The retry must keep the same WebViewClient instance.
        assertEquals(client, shadowOf(web).getWebViewClient());
    }

    /** A request as the WebView reports it, for the page or a part of it (image, script). */
    public static WebResourceRequest request(String url, boolean mainFrame) {
        // Fixed answers for the fields a client may read: GET, user gesture, not a redirect, no
        // headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    public static WebResourceError error(int code) {
        return new WebResourceError() {
            public int getErrorCode() { return code; }
            public CharSequence getDescription() { return "error " + code; }
        };
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it. The loop itself carries
            // on.
            Thread.currentThread().interrupt();
        }
    }
}
