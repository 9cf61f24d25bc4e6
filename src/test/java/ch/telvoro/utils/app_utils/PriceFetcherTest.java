/*
 * Registers an account through the API, confirms it with the server's one-time code, and stores
 * that account and device id in AppPreferences as the app would. It then checks that
 * PriceFetcher.requestPrice logs in and leaves a session key that the property list call accepts.
 * A second test shows that an account the server does not know ends in 401 through the callback.
 * The requestPrice helper turns the asynchronous callback into a return value by polling.
 */
package ch.telvoro.utils.app_utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import backend.BackendServer;
import ch.telvoro.estate.OtpRequest;
import ch.telvoro.estate.SubmitRequest;
import ch.telvoro.k.b.api.ApiService;
import ch.telvoro.k.b.client.RetrofitClient;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.mortgage.UserSession;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/** PriceFetcher logs in against the backend stand-in and stores the session key callers use. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriceFetcherTest {

    /**
     * Shared by both tests; otp(email) supplies the one-time code that validateOtp expects for the
     * registered address.
     */
    private static final BackendServer server = BackendServer.shared();

    private Context context;
    private ApiService api;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        api = RetrofitClient.getClient("https://prod.api.example/api/mobilebank/").create(ApiService.class);
    }

    @Test
    public void registeredAccountGetsSessionKeyThatAuthorizes() throws Exception {
        String email = "anna@example.ch";
        String deviceId = UUID.randomUUID().toString();
        // Seconds since the epoch, the same value sent with the registration and with the code
        // check.
        long txp = System.currentTimeMillis() / 1000;
        assertEquals(200, api.registerApp(new SubmitRequest(new SubmitRequest.ProfileDetails("Anna", "Muster", email,
                "+41790000000", deviceId, "ExamplePriceAndroid", "de-CH", txp, "1"), "uid")).execute().code());
        assertEquals(200, api.validateOtp(new OtpRequest(new OtpRequest.OtpData(email, deviceId,
                "ExamplePriceAndroid", server.otp(email), txp), "uid", "de-CH")).execute().code());
        AppPreferences.setUserAccount(context, new Gson().toJson(new UserSession(email)));
        AppPreferences.setDeviceId(context, deviceId);
        // Clearing the key makes the first property list call fail with 401, so the 200 that
        // follows can only come from the key that requestPrice stored.
        AppPreferences.setSessionKey(context, "");

        assertEquals(401, api.propertyList(AppPreferences.getSessionKey(context)).execute().code());
        assertEquals(200, requestPrice("propertyListRequest"));
        assertEquals(200, api.propertyList(AppPreferences.getSessionKey(context)).execute().code());
        // A second request made while a key is already stored must still succeed.
        assertEquals(200, requestPrice("propertyListRequest"));
    }

    @Test
    public void unknownAccountGets401() throws Exception {
        AppPreferences.setUserAccount(context, new Gson().toJson(new UserSession("nobody@example.ch")));
        AppPreferences.setDeviceId(context, UUID.randomUUID().toString());

        assertEquals(401, requestPrice("propertyListRequest"));
    }

    /** Calls requestPrice as the screens do and waits for the callback (main looper or HTTP thread). */
    private int requestPrice(String tag) throws InterruptedException {
        AtomicInteger code = new AtomicInteger();
        PriceFetcher fetcher = new PriceFetcher(context);
        // A callback for another reason records -1, so it fails the assertion instead of passing;
        // 0 means no answer has come yet.
        fetcher.setCallback((reason, statusCode) -> code.set(tag.equals(reason) ? statusCode : -1));
        fetcher.requestPrice(tag);
        // At most 500 rounds of 20 ms, about 10 seconds: idling runs callbacks posted to the main
        // looper, and the sleep gives an HTTP thread time to answer.
        for (int i = 0; i < 500 && code.get() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Still 0 when no callback arrived in time.
        return code.get();
    }
}
