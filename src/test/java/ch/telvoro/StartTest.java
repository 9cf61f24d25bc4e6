/*
 * Starts the app's launcher activity through AppRun and checks where navigation lands. A fresh
 * install opens onboarding, and its button moves to registration and marks onboarding complete. A
 * stored onboarding flag without a login goes straight to registration. A third case checks that
 * the analytics core holds the id the application reads natively and has recorded a lifecycleStart
 * hit.
 */
package ch.telvoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import ch.telvoro.k.prefs.AppPreferences;

import com.adobe.marketing.mobile.MobileCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start and shell, onboarding: MainActivity as the manifest starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshStartShowsOnboardingAndLetsGoOpensRegistration() throws Exception {
        Activity activity = AppRun.launch();
        assertEquals("fragment_on_boarding", AppRun.destination(activity));

        AppRun.click(activity, "Get started");

        assertEquals("fragment_registration", AppRun.destination(activity));
        assertTrue(AppPreferences.isOnboardingComplete(activity));
    }

    @Test
    public void startAfterOnboardingWithoutLoginOpensRegistration() throws Exception {
        // The store is reset before writing so that the flag lands in this test's application;
        // launch resets the store again, and the new instance reads the same stored flag.
        AppRun.newProcess();
        AppPreferences.setOnboardingComplete(RuntimeEnvironment.getApplication(), true);

        Activity activity = AppRun.launch();

        assertEquals("fragment_registration", AppRun.destination(activity));
    }

    @Test
    public void analyticsConfiguredWithTheNativeIdAndLifecycleStarted() throws Exception {
        Activity activity = AppRun.launch();

        String nativeId = ((AdobeApplication) activity.getApplication()).prodIDFromJNI();
        assertNotNull(nativeId);
        assertEquals(nativeId, MobileCore.getAppId());
        // Any lifecycleStart among the recorded hits passes, whatever other hits came before it.
        assertTrue(MobileCore.getHits().stream().anyMatch(hit -> "lifecycleStart".equals(hit.type)));
    }
}
