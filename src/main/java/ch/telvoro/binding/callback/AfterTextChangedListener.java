/*
 * Adapts the data binding after-text-changed callback into a call on one shared handler. Each
 * event carries the fixed integer id this listener was built with, so one handler can tell several
 * listeners apart.
 */
package ch.telvoro.binding.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;

public final class AfterTextChangedListener implements TextViewBindingAdapter.AfterTextChanged{

    final AfterTextChangedHandler handler;
    /**
     * Set once in the constructor and passed back unchanged with every event.
     */
    final int callbackId;

    public AfterTextChangedListener(AfterTextChangedHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void afterTextChanged(Editable s) {
        handler.onAfterTextChanged(callbackId, s);
    }

    public interface AfterTextChangedHandler {
        void onAfterTextChanged(int callbackId, Editable text);
    }
}
