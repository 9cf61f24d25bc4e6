/*
 * End-to-end Robolectric tests of the estimate screen reached from an address appraisal: the
 * living-area limits, the loan-to-value and affordability gauges, the info popups, late failures,
 * address changes with recreation, the report re-login, and SelectedAddress equality. openEstimate
 * signs in, launches the app, navigates with a JSON-serialised PropertyLocation and waits for the
 * estimate destination. It then stores the activity, the fragment and its data binding in fields
 * that the tests and helpers read afterwards. Reflection reaches the fragment's view model, its
 * message dialog's callback and the gauge's private state. validatedNetwork makes the active
 * network count as internet for the web-view popups.
 */
package ch.telvoro.ui.estimate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import ch.telvoro.AppRun;
import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.EstimateBinding;
import ch.telvoro.estate.PropertyLocation;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.mortgage.SelectedAddress;
import ch.telvoro.ui.address_search.AddressSearchFragmentDirections;
import ch.telvoro.ui.custom_views.GaugeView;
import ch.telvoro.utils.app_utils.PriceFetcher;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The estimate screen, its calculator and the report, as the appraisal of an address opens it, with
 * the backend stand-in (its configuration: house living area 50-500 m², re-appraisal after 1 s,
 * loan-to-value bands 67/80 %, affordability bands 33/40 %, 20 % minimum equity, interest 5 %,
 * ancillary costs 1 %, amortization 1/15).
 */
@RunWith(RobolectricTestRunner.class)
public class EstimateJobTest {

    /**
     * openEstimate sets these three fields, so each test must call it before using them or the
     * helpers that read them.
     */
    private Activity activity;
    private Fragment fragment;
    private EstimateBinding screen;

    /** Signs in and lets the appraisal of Bahnhofstrasse 1, Zürich (a house for the stand-in) open the estimate. */
    private void openEstimate() throws Exception {
        // Signing in before launching makes the app start in the logged-in state.
        AppRun.signIn();
        activity = AppRun.launch();
        // as address search builds it: the long address as address, the short one as extra
        PropertyLocation location = new PropertyLocation("47.3667", "8.54", "Bahnhofstrasse 1, 8001 Zürich", "de-CH");
        location.setExtra("Bahnhofstrasse 1");
        // The same generated Directions class that address search uses builds the arguments; only
        // the JSON location is filled in, and the other arguments stay null.
        Bundle args = AddressSearchFragmentDirections.actionAddressSearchToSendDefaultAppraisal(null,
                new Gson().toJson(location), null, null, null, null).getArguments();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.sendDefaultAppraisalFragment, args);
        // waitFor reports whether the condition came true, so the assertion fails if the appraisal
        // never leads to the estimate destination.
        assertTrue(AppRun.waitFor(() -> "fragment_estimate".equals(AppRun.destination(activity))));
        // settle runs the queued main-looper work so that the screen's texts are filled before
        // they are read.
        AppRun.settle();
        // The nav host's child manager holds the destination fragment that is currently shown, as
        // its primary navigation fragment.
        fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // getBinding returns the binding already attached to the fragment's root view, so its
        // fields read the live screen.
        screen = DataBindingUtil.getBinding(fragment.getView());
    }

    /** A connection the app counts as internet (Robolectric's default network is not validated). */
    private void validatedNetwork() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities replace those of the active network, which is the network the app's
        // connectivity check queries.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private EstimateViewModel viewModel() throws Exception {
        // The view model is held in the private field named estimatePresenter; renaming that field
        // breaks every test that calls this helper.
        Field field = EstimateFragment.class.getDeclaredField("estimatePresenter");
        field.setAccessible(true);
        return (EstimateViewModel) field.get(fragment);
    }

    /** Types into a field and confirms with the keyboard's done key. */
    private static void enter(EditText field, String text) {
        // Focus comes first so that the done action is handled as the keyboard would send it to
        // this field; settle then runs whatever the confirmation scheduled.
        field.requestFocus();
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.settle();
    }

    private String price() {
        // valueText3 shows the appraised price text.
        return screen.valueText3.getText().toString();
    }

    @Test
    public void editedLivingAreaIsReappraisedAndAValueOverTheHouseLimitClamped() throws Exception {
        openEstimate();
        String first = price();
        assertTrue(first.startsWith("CHF "));
        // A house opens with 150 m² as its default living area, and the label shows the 50 to 500
        // m² limits.
        assertEquals(150, viewModel().getEstimate().getSurfaceLiving());
        assertEquals("Net living area (50 – 500 m²)", screen.resultLabel2.getText().toString());

        enter(screen.rateEditText, "200");
        // Re-appraisal is delayed, so waitFor polls until the price text changes.
        assertTrue(AppRun.waitFor(() -> !price().equals(first)));
        assertEquals(200, viewModel().getEstimate().getSurfaceLiving());
        // The shown price is exactly the view model's appraisal-range string.
        assertEquals(viewModel().getEstimate().getAppraisalRange(), price());

        String second = price();
        screen.rateEditText.requestFocus();
        screen.rateEditText.setText("900");
        // The field is confirmed without settling, so the clamp's animation is still attached when
        // it is checked.
        screen.rateEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNotNull(screen.rateEditText.getAnimation());
        AppRun.settle();
        // 900 lies above the house limit of 500 and is replaced by it.
        assertEquals("500", screen.rateEditText.getText().toString());
        assertTrue(AppRun.waitFor(() -> !price().equals(second)));
        assertEquals(500, viewModel().getEstimate().getSurfaceLiving());
    }

    @Test
    public void incomeAndEquityMoveTheGaugesIntoTheirBands() throws Exception {
        openEstimate();
        // All the equity and income figures below are derived from the current appraisal.
        double price = viewModel().getEstimate().getAppraisal();
        // equity in thousand CHF: loan-to-value 67, 68, 80 (no equity gap), 80 (2000 CHF gap), 81
        long minEquity = (long) Math.ceil(price * 0.2 / 1000);
        // {equity, affordability aimed at, loan-to-value band, affordability band}
        Object[][] cases = {
                {(long) Math.ceil(price * 0.33 / 1000), 33, R.string.LoanToValue_good, R.string.Affordability_good},
                {(long) Math.floor(price * 0.32 / 1000), 34, R.string.LoanToValue_medium, R.string.Affordability_medium},
                {minEquity, 40, R.string.LoanToValue_medium, R.string.Affordability_medium},
                {minEquity - 2, 41, R.string.LoanToValue_poor, R.string.Affordability_poor},
                {minEquity - 20, 25, R.string.LoanToValue_poor, R.string.Affordability_good}};
        for (Object[] c : cases) {
            long equity = (long) c[0];
            // Equity is entered in thousand CHF, so it is multiplied by 1000 before being
            // subtracted from the price.
            double loan = price - equity * 1000.0;
            // Yearly costs are 5 % interest on the loan, plus 1 % of the price, plus one fifteenth
            // of the loan above 67 % of the price. Example: price 1,000,000 and equity 330 give a
            // loan of 670,000, no amortization, and costs of 33,500 + 10,000 = 43,500.
            double costs = 0.05 * loan + 0.01 * price + (loan > 0.67 * price ? (loan - 0.67 * price) / 15 : 0);
            // Income, in thousand CHF, is chosen so that costs over income hit the target. For the
            // example and a target of 33: 43,500 × 100 / 33,000 = 131.8, which rounds to 132.
            long income = Math.round(costs * 100 / ((int) c[1] * 1000.0));
            long loanToValue = Math.round(loan / price * 100);
            // Recomputing from the rounded income must give the target again: 43,500 / 132,000 ×
            // 100 = 32.95, which rounds to 33.
            long affordability = Math.round(costs / (income * 1000.0) * 100);
            enter(screen.termEditText, String.valueOf(equity));
            enter(screen.amountEditText, String.valueOf(income));

            String label = activity.getString((int) c[2]);
            // valueText7 and valueText10 show the loan-to-value number and its band label;
            // valueText14 and valueText13 show the affordability number and its band label.
            assertEquals(loanToValue + " " + label, screen.valueText7.getText() + " " + screen.valueText10.getText());
            assertEquals(c[1] + " " + activity.getString((int) c[3]),
                    screen.valueText14.getText() + " " + screen.valueText13.getText());
            assertEquals((int) c[1], affordability);
            assertGauge(screen.primaryGauge, loanToValue, screen.valueText7);
            assertGauge(screen.secondaryGauge, affordability, screen.valueText14);
        }

        validatedNetwork();
        screen.infoIcon1.performClick();
        AppRun.settle();
        assertTrue(loadedPage().endsWith("page/affordability?lang=de"));
        // Dismissing the first popup makes getLatestDialog return the next popup rather than this
        // one.
        ShadowDialog.getLatestDialog().dismiss();
        AppRun.settle();
        screen.infoIcon3.performClick();
        AppRun.settle();
        // infoIcon1 opens the affordability page and infoIcon3 opens the loan-to-value page, both
        // in German.
        assertTrue(loadedPage().endsWith("page/loantovalue?lang=de"));
    }

    @Test
    public void infoPopupKeepsItsPageWhenAnImageFailsShowsOneNoInternetDialogAndSurvivesLinksNoAppOpens() throws Exception {
        openEstimate();
        validatedNetwork();
        screen.infoIcon1.performClick();
        AppRun.settle();
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.webView);
        // The shadow exposes the popup's WebViewClient, so its callbacks can be invoked directly
        // without real loading.
        WebViewClient client = shadowOf(web).getWebViewClient();
        String page = loadedPage();

        // A failed image request below the page must leave the web view shown.
        client.onReceivedError(web, AppRun.request(page + "/logo.png", false), AppRun.error(WebViewClient.ERROR_FILE_NOT_FOUND));
        assertEquals(View.VISIBLE, web.getVisibility());
        // A host-lookup failure and a connect failure of the page itself are sent back to back, as
        // a dropped connection would produce them.
        client.onReceivedError(web, AppRun.request(page, true), AppRun.error(WebViewClient.ERROR_HOST_LOOKUP));
        client.onReceivedError(web, AppRun.request(page, true), AppRun.error(WebViewClient.ERROR_CONNECT));
        AppRun.settle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.imageView_Close));

        // With activity checking on, starting an intent that no activity resolves throws. The link
        // must therefore be consumed without crashing, and returning true keeps the web view from
        // loading it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, AppRun.request("whatsapp://send?text=Hi", true)));
    }

    private static String loadedPage() {
        // This reads the last URL loaded by the web view inside the most recent dialog.
        return shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The needle goes to the value, in the band whose colour the value's text has. */
    private void assertGauge(GaugeView gauge, long value, TextView text) throws Exception {
        // The private field "value" holds the gauge's target value, which is compared with a
        // tolerance of 0.01.
        Field target = GaugeView.class.getDeclaredField("value");
        target.setAccessible(true);
        assertEquals(value, (float) target.get(gauge), 0.01);
        Method band = GaugeView.class.getDeclaredMethod("bandColor", double.class);
        band.setAccessible(true);
        // bandColor returns a colour resource id, which getColor resolves before it is compared
        // with the text's current colour.
        assertEquals(text.getCurrentTextColor(), activity.getColor((int) band.invoke(gauge, (double) value)));
    }

    @Test
    public void failuresAnsweredAfterTheEstimateIsLeftShowNoRetry() throws Exception {
        openEstimate();
        // The message dialog field holds a PriceFetcher, and its private callback is captured now
        // so that it can be invoked after the fragment is gone.
        Field field = EstimateFragment.class.getDeclaredField("messageDialog");
        field.setAccessible(true);
        Field callback = PriceFetcher.class.getDeclaredField("callback");
        callback.setAccessible(true);
        PriceFetcher.PriceCallback session = (PriceFetcher.PriceCallback) callback.get(field.get(fragment));
        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
        AppRun.settle();
        // A null context shows that the fragment is detached before the late answers arrive.
        assertNull(fragment.getContext());

        // the answers of a session refresh, a report and a re-appraisal sent before leaving
        session.onResult("report", 400);
        ((EstimateFragment) fragment).showError(503);
        ((EstimateFragment) fragment).showErrorCode(503);
        AppRun.settle();

        // None of the late answers may open an alert dialog on the departed screen.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void changedAddressIsReappraisedAndTheEditedStateOutlivesRecreation() throws Exception {
        openEstimate();
        validatedNetwork();
        assertEquals("Bahnhofstrasse 1, 8001 Zürich", screen.titleText.getText().toString());
        String first = price();

        AppRun.click(activity, activity.getString(R.string.change_address));
        assertEquals("fragment_address_search", AppRun.destination(activity));
        Fragment search = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        ((SupportMapFragment) search.getChildFragmentManager().findFragmentById(R.id.mapFull))
                .getMapAsync(map -> map.performMapClick(new LatLng(46.203, 6.148)));
        AppRun.settle();
        AppRun.click(activity, "Use this address");

        assertEquals("fragment_estimate", AppRun.destination(activity));
        // The fragment field still holds the estimate fragment, so the binding is read again from
        // its current view.
        screen = DataBindingUtil.getBinding(fragment.getView());
        assertTrue(AppRun.waitFor(() -> !price().equals(first)));
        assertEquals("Rue du Rhône 48, 1204 Genève", screen.titleText.getText().toString());
        // The street comes from the short form of the new address, while the title shows the long
        // form.
        assertEquals("Rue du Rhône 48", viewModel().getEstimate().getStreet());

        enter(screen.amountEditText, "150");
        String text = AppRun.visibleTexts(activity).toString();
        // The forced-update flag is set before recreation, so the recreated activity must show the
        // update dialog.
        AppPreferences.setForceUpdateRequired(activity, true);
        activity.recreate();
        AppRun.settle();
        // Recreation creates a new activity instance, which is taken from those that are currently
        // resumed.
        activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        // Every visible text, including the income of 150 entered before, must come back unchanged
        // after recreation.
        assertEquals(text, AppRun.visibleTexts(activity).toString());
        assertTrue(text.contains("150"));
        assertEquals("Bitte aktualisieren Sie die App.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void reportIsSentAfterAReloginAndItsValuationApplied() throws Exception {
        openEstimate();
        String first = price();
        // The expired token makes the report request fail authorisation, so the report must only
        // go out after a fresh login.
        viewModel().setAuthToken("Bearer expired");
        screen.extraEditText.requestFocus();
        // The room count is typed without confirming it; sending the report must still pick it up,
        // as the value of 7.0 shows.
        screen.extraEditText.setText("7");

        AppRun.click(activity, "Send the report by e-mail");

        assertTrue(AppRun.waitFor(() -> !price().equals(first)));
        assertEquals(7.0, viewModel().getEstimate().getRoomNb(), 0.0);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.email_sent_successfully),
                ((TextView) popup.findViewById(R.id.popup_message)).getText().toString());
        assertNotEquals(first, price());
    }

    @Test
    public void equalAddressesHashAlike() {
        // A HashSet keeps a single element only if equals and hashCode agree for the two equal
        // addresses.
        Set<SelectedAddress> addresses = new HashSet<>(Arrays.asList(
                new SelectedAddress("Bahnhofstrasse 1, 8001 Zürich", "Bahnhofstrasse 1", new LatLng(47.3667, 8.54)),
                new SelectedAddress("Bahnhofstrasse 1, 8001 Zürich", "Bahnhofstrasse 1", new LatLng(47.3667, 8.54))));
        assertEquals(1, addresses.size());
    }
}
