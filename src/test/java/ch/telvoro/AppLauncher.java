package ch.telvoro;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the app from its manifest under Robolectric with the backend
 * stand-in, and prints what the first screen shows. Not part of the test run (no *Test name).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + AppRun.backend.baseUrl());
        Activity activity = AppRun.launch();
        System.out.println("Screen: " + AppRun.destination(activity));
        for (String text : AppRun.visibleTexts(activity)) {
            System.out.println("  " + text);
        }
    }
}
