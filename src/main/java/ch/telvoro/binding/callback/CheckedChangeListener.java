/*
 * Turns each compound button checked-state change into a call on a shared handler. The call
 * carries this listener's fixed id, the button and the new state, so one handler can serve several
 * buttons.
 */
package ch.telvoro.binding.callback;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final CheckedChangeHandler handler;
    final int callbackId;

    public CheckedChangeListener(CheckedChangeHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The button is passed through as given, so the handler can tell which widget fired even
        // when two listeners share an id.
        handler.onChecked(callbackId, compoundButton, isChecked);
    }

    public interface CheckedChangeHandler {
        void onChecked(int callbackId, CompoundButton button, boolean isChecked);
    }
}
