/*
 * Forwards the start of a seek bar touch drag to a shared handler, together with a fixed integer
 * id. One handler object can then serve several seek bars or listeners.
 */
package ch.telvoro.binding.callback;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import android.widget.SeekBar;

public final class StartTrackingListener implements SeekBarBindingAdapter.OnStartTrackingTouch {

    final StartTrackingHandler handler;
    final int callbackId;

    public StartTrackingListener(StartTrackingHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The seek bar is passed through unchanged, and the id is the one given at construction.
        handler.onStartTracking(callbackId, seekBar);
    }

    public interface StartTrackingHandler {
        void onStartTracking(int callbackId, SeekBar seekBar);
    }
}
