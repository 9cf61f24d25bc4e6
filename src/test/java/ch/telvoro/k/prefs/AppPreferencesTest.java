/*
 * Exercises AppPreferences under Robolectric, where the plain my_preferences file serves as the
 * store. Each test starts from a dropped PreferencesStore singleton, so the next AppPreferences
 * call builds the store afresh from the current application. The tests cover three cases: reading
 * values written straight to the plain file without deleting that file, removing keys after a
 * restart with no put in the new process, and printing a stored configuration that has no bank
 * list.
 */
package ch.telvoro.k.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** The app's preferences under Robolectric, where the encrypted store cannot be opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPreferencesTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The reset follows taking the context, so no store built from an earlier test's
        // application is reused.
        newProcess();
    }

    /** Drops the process-wide store, as a restart of the app would. */
    private static void newProcess() throws Exception {
        Field instance = PreferencesStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void plainFallbackKeepsItsFileAndValuesAcrossRestarts() throws Exception {
        // commit writes synchronously and returns true on success, so the file is on disk before
        // AppPreferences first opens the store.
        assertTrue(context.getSharedPreferences("my_preferences", 0).edit()
                .putBoolean("isLogin", true).putString("sessionKey", "Bearer t").commit());
        File file = new File(context.getFilesDir().getParent(), "shared_prefs/my_preferences.xml");
        assertTrue(file.exists());

        assertTrue(AppPreferences.isLogin(context));
        assertEquals("Bearer t", AppPreferences.getSessionKey(context));
        assertTrue("the store in use must not be deleted as a legacy file", file.exists());
    }

    @Test
    public void removeWorksWithoutAnEarlierPut() throws Exception {
        AppPreferences.setLogin(context, true);
        AppPreferences.setDeviceId(context, "device");
        // Dropping the store between the puts and the remove means the remove runs on a freshly
        // built instance that has put nothing itself.
        newProcess();

        AppPreferences.removePreferenceKeys(context, new ArrayList<>(Arrays.asList("isLogin", "deviceId")));

        assertFalse(AppPreferences.isLogin(context));
        // A removed device id reads back as the empty string, not null.
        assertEquals("", AppPreferences.getDeviceId(context));
    }

    @Test
    public void storedConfigurationWithoutBanksPrints() {
        AppPreferences.setDefaultParameters(context, "{\"delay\": 2}");

        // The JSON carries only a delay, so the printed configuration must still show mBankCombo
        // as an empty list, written as "[" then a newline then "]".
        assertTrue(AppPreferences.getDefaultParameters(context).toString().contains("mBankCombo: [\n]"));
    }
}
