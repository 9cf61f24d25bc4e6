/*
 * Unit tests for GaugeView and CustomSpinner, run under Robolectric with a bare Application and no
 * app setup. The first test sets a gauge's type, band range and value through the ViewStyler
 * helpers, then reads back band colours and needle angles. The second test steps the gauge's
 * animation by hand to check where the needle starts and where it ends. The third test feeds
 * window-focus and click events to a spinner attached to a real activity, and records the
 * listener's callbacks in order.
 */
package ch.telvoro.ui.custom_views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.animation.Transformation;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.casacheck.R;
import ch.telvoro.utils.app_utils.LoanCheckType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The gauges show the loan check's band and value; the build-year spinner reports open, then the year. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomViewsTest {

    @Test
    public void gaugeMapsValuesToBandsAndAngles() {
        // A null attribute set builds the gauge without any layout XML, so the only configuration
        // is what the ViewStyler calls apply.
        GaugeView affordability = new GaugeView(RuntimeEnvironment.getApplication(), null);
        ViewStyler.setGaugeType(affordability, LoanCheckType.AFFORDABILITY);
        // With the range 33 to 38, the lower bound itself is still good, 35 falls between the
        // bounds and is fair, and 38.5 lies above the upper bound and is poor.
        ViewStyler.setGaugeRange(affordability, 33, 38);
        assertEquals(R.color.goodColor, affordability.bandColor(33));
        assertEquals(R.color.fairColor, affordability.bandColor(35));
        assertEquals(R.color.poorColor, affordability.bandColor(38.5));
        // These expectations map 0 to 100 onto a half circle from 180 to 360 degrees: 50 gives 180
        // + 50 × 1.8 = 270, while -5 and 120 are clamped to the ends.
        assertEquals(180f, affordability.angleOf(-5), 0f);
        assertEquals(270f, affordability.angleOf(50), 0f);
        assertEquals(360f, affordability.angleOf(120), 0f);

        // Loan-to-value: the fair band holds only while the required equity stays within the gap.
        GaugeView loanToValue = new GaugeView(RuntimeEnvironment.getApplication(), null);
        ViewStyler.setGaugeType(loanToValue, LoanCheckType.LOAN_TO_VALUE);
        ViewStyler.setGaugeRange(loanToValue, 67.0, 80.0);
        // While the first amount (10000) stays below the second (50000), 75 is fair; when the
        // first is raised to 60000, above 50000, the same 75 turns poor.
        ViewStyler.setGaugeValue(loanToValue, 10000.0, 50000.0);
        assertEquals(R.color.goodColor, loanToValue.bandColor(60));
        assertEquals(R.color.fairColor, loanToValue.bandColor(75));
        ViewStyler.setGaugeValue(loanToValue, 60000.0, 50000.0);
        assertEquals(R.color.poorColor, loanToValue.bandColor(75));
        // 81 is above the upper bound of 80, so it is poor whatever equity values were set.
        assertEquals(R.color.poorColor, loanToValue.bandColor(81));
    }

    @Test
    public void gaugeAnimationMovesNeedleFromPreviousToNewValue() {
        GaugeView gauge = new GaugeView(RuntimeEnvironment.getApplication(), null);
        Transformation t = new Transformation();
        // Both ratio setters drive the same gauge, so the later affordability call animates from
        // where this loan-to-value call left the needle.
        ViewStyler.setLoanToValueRatio(gauge, 40f);
        // The first getTransformation call fixes the animation's start time; the call at 1000 ms
        // then lies past the end, as long as the duration is at most one second, so the needle
        // must sit at its final value.
        gauge.getAnimation().getTransformation(0, t);
        gauge.getAnimation().getTransformation(1000, t);
        assertEquals(40f, gauge.needle, 0f);

        // The next animation starts where the needle stands and ends at the new value, clamped.
        ViewStyler.setAffordabilityRatio(gauge, 120f);
        gauge.getAnimation().getTransformation(0, t);
        // At time 0 of the new animation the needle has not yet moved from 40.
        assertEquals(40f, gauge.needle, 0f);
        gauge.getAnimation().getTransformation(1000, t);
        // The target of 120 is clamped to 100.
        assertEquals(100f, gauge.needle, 0f);
    }

    @Test
    public void spinnerReportsOpenThenSelection() {
        // A set-up activity gives the spinner a window to attach to, which a bare context could
        // not.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomSpinner spinner = new CustomSpinner(activity, null);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, Arrays.asList(1990, 2000, 2010)));
        activity.setContentView(spinner);
        List<String> events = new ArrayList<>();
        ViewStyler.setSpinnerListener(spinner, new CustomSpinner.SpinnerSelectionListener() {
            @Override
            public void onOpened() {
                events.add("opened");
            }

            @Override
            public void onItemSelected(AppCompatSpinner s) {
                events.add("selected " + s.getSelectedItem());
            }
        });

        // Across this sequence the assertion expects exactly one open event and one selection
        // event. The first focus gain reports nothing, and gaining focus twice in a row does not
        // report the selection twice.
        spinner.onWindowFocusChanged(true);
        spinner.performClick();
        spinner.setSelection(2);
        spinner.onWindowFocusChanged(false);
        spinner.onWindowFocusChanged(true);
        spinner.onWindowFocusChanged(true);
        assertEquals(Arrays.asList("opened", "selected 2010"), events);
    }
}
