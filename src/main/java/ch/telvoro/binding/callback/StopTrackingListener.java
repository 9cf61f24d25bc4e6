/*
 * Forwards the end of a seek bar touch drag to a shared handler, together with a fixed integer id.
 * One handler can then tell several seek bars or listeners apart.
 */
package ch.telvoro.binding.callback;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import android.widget.SeekBar;

public final class StopTrackingListener implements SeekBarBindingAdapter.OnStopTrackingTouch{

    final StopTrackingHandler handler;
    final int callbackId;

    public StopTrackingListener(StopTrackingHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Called once per finished drag, with the same id that was given to the constructor.
        handler.onStopTracking(callbackId, seekBar);
    }

    public interface StopTrackingHandler {
        void onStopTracking(int callbackId, SeekBar seekBar);
    }
}
