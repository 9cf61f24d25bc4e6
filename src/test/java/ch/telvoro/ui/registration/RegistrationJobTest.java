/*
 * Robolectric tests drive MainActivity through configuration, registration and the one-time code:
 * each scenario starts a new process with onboarding marked complete, launches the app, then
 * checks the navigation destination, the stored preferences and the code AppRun.backend holds for
 * the e-mail. The helpers chain as open, then fill, then register, and enterCode types into the
 * code screen. Validating the network before launch keeps the no-internet dialog away; two tests
 * launch without it to exercise that dialog. The last test checks the generated navigation actions
 * and arguments for defaults, equality, hashCode and toString.
 */
package ch.telvoro.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ch.telvoro.AppRun;
import ch.telvoro.casacheck.R;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.ui.otp.OtpFragmentDirections;

import com.adobe.marketing.mobile.MobileCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Arrays;
import java.util.UUID;
import java.util.stream.Collectors;

/** App configuration, registration and the one-time code: MainActivity started after onboarding. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobTest {

    private Activity activity;
    /**
     * The eight-character random suffix gives each test instance a fresh address, and every
     * backend lookup in these tests is keyed by it.
     */
    private final String email = "user" + UUID.randomUUID().toString().substring(0, 8) + "@example.ch";

    @Test
    public void emptyFieldShowsItsErrorAndSendsNothing() throws Exception {
        open();
        // An empty last name must stop the submit: the error text shows, the screen stays on
        // registration and the backend holds no code for the address.
        fill("Anna", "", email, "0791234567");

        assertTrue(AppRun.visibleTexts(activity).contains(activity.getString(R.string.please_enter_last_name)));
        assertEquals("fragment_registration", AppRun.destination(activity));
        assertNull(AppRun.backend.otp(email));
    }

    @Test
    public void firstStartWithoutNetworkWaitsForTheConfigurationBehindTheNoInternetDialog() throws Exception {
        // The network is not marked validated before this launch, so the app shows the no-internet
        // dialog instead of loading the configuration.
        AppRun.newProcess();
        AppPreferences.setOnboardingComplete(RuntimeEnvironment.getApplication(), true);
        activity = AppRun.launch();
        AppRun.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("Close this message to try again."));
        assertEquals("fragment_registration", AppRun.destination(activity));

        // The network is validated while the dialog is still open, so the retry started by its
        // close icon can load and store the configuration.
        validateNetwork();
        dialog.findViewById(R.id.imageView_Close).performClick();
        assertTrue(AppRun.waitFor(() -> AppPreferences.getDefaultParameters(activity) != null));
        EditText firstName = activity.findViewById(R.id.editText_First_Name);
        // Typing a character and then clearing it makes the field change to empty, which is what
        // brings up the first-name error checked below.
        firstName.setText("A");
        firstName.setText("");
        AppRun.settle();

        assertTrue(AppRun.visibleTexts(activity).contains(activity.getString(R.string.please_enter_first_name)));
    }

    @Test
    public void termsOpenBeforeTheConfigurationIsStored() throws Exception {
        AppRun.newProcess();
        AppPreferences.setOnboardingComplete(RuntimeEnvironment.getApplication(), true);
        activity = AppRun.launch();
        // Back dismisses the no-internet dialog without the close icon, and the test later expects
        // no stored configuration, so the terms must open without it.
        ShadowDialog.getLatestDialog().onBackPressed();
        AppRun.settle();
        validateNetwork();

        Dialog terms = openTerms();

        assertTrue(terms.isShowing());
        assertNull(AppPreferences.getDefaultParameters(activity));
        WebView web = terms.findViewById(R.id.webView);
        // no configuration, so no allow list: a link stays in the page
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AppRun.request("https://www.example.ch/terms", true)));
    }

    @Test
    public void termsPageStaysWhenAnImageFailsAndRetryAfterConnectErrorsLoadsItAgain() throws Exception {
        open();
        // AppRun.failAndRetry takes the terms WebView and makes the assertions the test name
        // describes.
        AppRun.failAndRetry(openTerms().findViewById(R.id.webView));
    }

    @Test
    public void registrationAndCodeLogInAndOpenLocationPermission() throws Exception {
        // The hit count is taken before registering so that only hits sent during this
        // registration are checked.
        int tracked = MobileCore.getHits().size();
        register();
        // analytics: the screen and the submit reach it
        assertTrue(MobileCore.getHits().subList(tracked, MobileCore.getHits().size()).stream().map(hit -> hit.type + ":" + hit.name)
                .collect(Collectors.toList()).containsAll(Arrays.asList("state:registration", "action:submit-registration")));
        enterCode(AppRun.backend.otp(email));

        assertTrue(AppRun.waitFor(() -> "fragment_location_permission".equals(AppRun.destination(activity))));
        assertTrue(AppPreferences.isLogin(activity));
        assertEquals(email, AppPreferences.getUserAccount(activity));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        register();
        String code = AppRun.backend.otp(email);
        // The entered code is chosen to differ from the issued one: if the backend issued 000000,
        // the test enters 111111.
        enterCode(code.equals("000000") ? "111111" : "000000");

        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.invalid_input))));
        assertEquals("fragment_otp", AppRun.destination(activity));
        assertFalse(AppPreferences.isLogin(activity));
    }

    @Test
    public void resendIssuesANewCodeUpToTheConfiguredCount() throws Exception {
        register();
        // The loop runs as many times as the stored configuration's OTP retry count, and each tap
        // must produce a new code; with a count of 3, three taps change the code and the fourth
        // leaves it as it was.
        for (int i = 0; i < AppPreferences.getDefaultParameters(activity).getOtpRetryCount(); i++) {
            String before = AppRun.backend.otp(email);
            AppRun.click(activity, "Send a new code");
            assertTrue(AppRun.waitFor(() -> !before.equals(AppRun.backend.otp(email))));
        }
        String last = AppRun.backend.otp(email);
        AppRun.click(activity, "Send a new code");
        assertEquals(last, AppRun.backend.otp(email));

        // The code issued last still logs in after the extra resend was refused.
        enterCode(last);
        assertTrue(AppRun.waitFor(() -> "fragment_location_permission".equals(AppRun.destination(activity))));
    }

    @Test
    public void editContactReturnsToRegistrationWithTheData() throws Exception {
        register();

        // The edit link must go back to registration with the entered e-mail still in the form.
        AppRun.click(activity, "Change e-mail or mobile number");

        assertEquals("fragment_registration", AppRun.destination(activity));
        assertEquals(email, ((EditText) activity.findViewById(R.id.editText_Email)).getText().toString());
    }

    @Test
    public void submitAfterTheViewIsMadeAgainOpensTheCodeScreenOnce() throws Exception {
        open();
        // The registration fragment is detached and attached again, which rebuilds its view but
        // keeps the instance, and the submit on the new view must still reach the code screen.
        FragmentManager screens = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        Fragment registration = screens.getPrimaryNavigationFragment();
        screens.beginTransaction().detach(registration).commitNow();
        screens.beginTransaction().attach(registration).commitNow();

        fill("Anna", "Muster", email, "0791234567");

        assertTrue(AppRun.waitFor(() -> "fragment_otp".equals(AppRun.destination(activity))));
    }

    @Test
    public void actionsAndArgumentsWithoutTheOptionalFlagsGiveTheirDefaults() {
        // Two actions built from equal values must be equal, and the optional flags that are left
        // unset come back false through RegistrationFragmentArgs.
        OtpFragmentDirections.ActionOtpToRegistration edit = OtpFragmentDirections.actionOtpToRegistration(email, "+41791234567", "Anna", "Muster", 1);
        OtpFragmentDirections.ActionOtpToRegistration same = OtpFragmentDirections.actionOtpToRegistration(email, "+41791234567", "Anna", "Muster", 1);
        assertEquals(edit, same);
        RegistrationFragmentArgs args = RegistrationFragmentArgs.fromBundle(edit.getArguments());
        assertFalse(args.isComingBackToEdit());
        assertEquals(args, RegistrationFragmentArgs.fromBundle(same.getArguments()));
        edit.setComingBackToEdit(true);
        same.setComingBackToEdit(true);
        assertEquals(edit, same);
        assertEquals(edit.hashCode(), same.hashCode());
        assertTrue(edit.toString().contains("comingBackToEdit=true") && edit.toString().contains("registerWithoutLocation=false"));
        args = RegistrationFragmentArgs.fromBundle(edit.getArguments());
        assertFalse(args.isRegisterWithoutLocation());
        assertEquals(args.hashCode(), RegistrationFragmentArgs.fromBundle(same.getArguments()).hashCode());
        assertTrue(args.toString().contains("registerWithoutLocation=false"));

        OtpFragmentDirections.ActionOtpFragmentToLocationPermissionFragment permission = OtpFragmentDirections.actionOtpFragmentToLocationPermissionFragment();
        assertEquals(permission, OtpFragmentDirections.actionOtpFragmentToLocationPermissionFragment());
        assertEquals(permission.hashCode(), OtpFragmentDirections.actionOtpFragmentToLocationPermissionFragment().hashCode());
        assertTrue(permission.toString().contains("askPermission=false"));
    }

    /** Registration opens on a start after onboarding and loads the configuration. */
    private void open() throws Exception {
        // The onboarding flag and the validated network are both set before launch, so the app
        // starts on registration and loads the configuration without the no-internet dialog.
        AppRun.newProcess();
        AppPreferences.setOnboardingComplete(RuntimeEnvironment.getApplication(), true);
        validateNetwork();
        activity = AppRun.launch();
        assertEquals("fragment_registration", AppRun.destination(activity));
        assertTrue(AppRun.waitFor(() -> AppPreferences.getDefaultParameters(activity) != null));
    }

    /**
     * Builds a capabilities object carrying only VALIDATED and assigns it to the active network in
     * the shadow ConnectivityManager, which is how the app is given a working connection.
     */
    private static void validateNetwork() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), validated);
    }

    private void register() throws Exception {
        open();
        fill("Anna", "Muster", email, "0791234567");
        assertTrue(AppRun.waitFor(() -> "fragment_otp".equals(AppRun.destination(activity))));
        assertNotNull(AppRun.backend.otp(email));
    }

    /**
     * Fills the four fields, ticks the first shown CheckBox and taps Register, settling before and
     * after the tap so that validation and navigation have run.
     */
    private void fill(String first, String last, String mail, String phone) {
        ((EditText) activity.findViewById(R.id.editText_First_Name)).setText(first);
        ((EditText) activity.findViewById(R.id.editText_Surname)).setText(last);
        ((EditText) activity.findViewById(R.id.editText_Email)).setText(mail);
        ((EditText) activity.findViewById(R.id.editText_Mobile)).setText(phone);
        find(activity.getWindow().getDecorView(), CheckBox.class).setChecked(true);
        AppRun.settle();
        activity.findViewById(R.id.button_Register).performClick();
        AppRun.settle();
    }

    private void enterCode(String code) {
        // Takes the first shown EditText and the first shown Button of the code screen in tree
        // order, so the code field and the submit button must come first in its layout.
        find(activity.getWindow().getDecorView(), EditText.class).setText(code);
        AppRun.settle();
        find(activity.getWindow().getDecorView(), Button.class).performClick();
    }

    /**
     * A depth-first, pre-order search that returns the first view of the given type that is shown,
     * or null when there is none; a hidden ViewGroup is still searched.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the terms link of the form and returns the dialog it opens. */
    private Dialog openTerms() {
        // The link text must be a Spanned with at least one ClickableSpan; the first span is
        // clicked as a tap on the link would click it.
        TextView link = activity.findViewById(R.id.textView_Terms_And_Conditions);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        AppRun.settle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Joins the text of every TextView in the tree in pre-order, putting a space before each
     * child's text, so callers test with contains; a group holding "Oops" and "Retry" gives " Oops
     * Retry".
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(' ').append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
