/*
 * Forwards text-change events to a shared handler under a fixed integer id, so one handler can
 * serve several text fields.
 */
package ch.telvoro.binding.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangedListener implements TextViewBindingAdapter.OnTextChanged{

    final TextChangedHandler handler;
    final int callbackId;

    public TextChangedListener(TextChangedHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The arguments follow the standard text watcher meaning, passed on unchanged. Typing one
        // character at index 4 gives start 4, before 0 and count 1.
        handler.onTextChanged2(callbackId, s, start, before, count);
    }

    public interface TextChangedHandler {
        void onTextChanged2(int callbackId, CharSequence s, int start, int before, int count);
    }
}
