package ch.telvoro.ui.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ch.telvoro.casacheck.R;
import ch.telvoro.utils.app_utils.LoanCheckType;

/**
 * Half-circle gauge for a loan check: a 0..100 % scale split into good, fair and poor bands, and a
 * needle that GaugeAnimation moves to the value last set.
 */
public class GaugeView extends View {

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private LoanCheckType gaugeType;
    // Values up to goodLimit are good, up to fairLimit fair, above it poor (percent).
    private double goodLimit;
    private double fairLimit;
    // Loan-to-value only: the fair band holds while the equity still required stays within the
    // allowed gap, as the view model's rule has it.
    private double target;
    private double targetMax;
    /**
     * value is where the next animation ends and needle where the needle is drawn now, both in
     * percent; package-visible so GaugeAnimation can read and move them.
     */
    float value;
    float needle;

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setStyle(Paint.Style.STROKE);
        needlePaint.setColor(context.getColor(R.color.textColor));
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setGaugeType(LoanCheckType gaugeType) {
        this.gaugeType = gaugeType;
        invalidate();
    }

    public void setRange(double goodLimit, double fairLimit) {
        this.goodLimit = goodLimit;
        this.fairLimit = fairLimit;
        invalidate();
    }

    public void setTarget(double target, double max) {
        this.target = target;
        this.targetMax = max;
        invalidate();
    }

    /** Sets the value the next GaugeAnimation moves the needle to, clamped to 0..100 %. */
    public void setValue(float value) {
        // Example: 130 becomes 100 and -5 becomes 0.
        this.value = Math.max(0f, Math.min(100f, value));
    }

    /** Puts the needle at initial and sets target as the value to animate to. */
    public void setOrigin(double initial, double target) {
        // The needle is not clamped here; angleOf clamps it when it is drawn.
        needle = (float) initial;
        setValue((float) target);
        invalidate();
    }

    /** Colour resource of the band a value falls in. */
    int bandColor(double value) {
        if (value <= goodLimit) {
            return R.color.goodColor;
        } else if (value <= fairLimit && (gaugeType != LoanCheckType.LOAN_TO_VALUE || target <= targetMax)) {
            // For loan-to-value a target above targetMax turns values in the fair range poor as
            // well.
            return R.color.fairColor;
        }
        return R.color.poorColor;
    }

    /** Canvas angle of a value: 0 % points left (180 degrees), 100 % right (360 degrees). */
    float angleOf(double value) {
        // Example: 50 % gives 180 + 90 = 270 degrees, straight up, since the canvas y axis points
        // down.
        return (float) (180.0 + 1.8 * Math.max(0.0, Math.min(100.0, value)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example for 400x150: the smaller measure is 150, so the stroke is 30, the radius 120 and
        // the centre y 135, which puts the outer edge of the arc at the top.
        float stroke = Math.min(getWidth() / 2f, getHeight()) / 5f;
        float radius = Math.min(getWidth() / 2f, getHeight()) - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() - stroke / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        bandPaint.setStrokeWidth(stroke);
        // Bands run 0 to goodLimit, goodLimit to fairLimit and fairLimit to 100; each takes the
        // colour of its upper bound, which bandColor places in that band.
        double[] bounds = {0.0, goodLimit, fairLimit, 100.0};
        for (int i = 0; i < 3; i++) {
            float start = angleOf(bounds[i]);
            float end = angleOf(bounds[i + 1]);
            // Empty or reversed bands are skipped, such as fairLimit below goodLimit, or limits
            // outside 0..100 that clamp to the same angle.
            if (end > start) {
                bandPaint.setColor(getContext().getColor(bandColor(bounds[i + 1])));
                canvas.drawArc(oval, start, end - start, false, bandPaint);
            }
        }
        // The needle uses the same clamped angle as the bands, so a value beyond 0..100 rests at
        // one end.
        double angle = Math.toRadians(angleOf(needle));
        needlePaint.setStrokeWidth(stroke / 3f);
        canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), needlePaint);
    }
}
