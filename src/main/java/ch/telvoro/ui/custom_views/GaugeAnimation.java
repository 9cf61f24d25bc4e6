package ch.telvoro.ui.custom_views;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves a GaugeView's needle from where it stands to the value last set with setValue.
 */
public class GaugeAnimation extends Animation {

    private final GaugeView gaugeView;
    private final float from;
    private final float to;

    public GaugeAnimation(GaugeView gaugeView) {
        this.gaugeView = gaugeView;
        // Both ends are read once here, so a setValue made after construction takes effect only
        // through a new animation.
        this.from = gaugeView.needle;
        this.to = gaugeView.value;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: from 20 to 60 at interpolatedTime 0.5 the needle stands at 40.
        gaugeView.needle = from + (to - from) * interpolatedTime;
        gaugeView.invalidate();
    }
}
