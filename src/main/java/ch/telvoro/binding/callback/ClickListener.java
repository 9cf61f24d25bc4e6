package ch.telvoro.binding.callback;

import android.view.View;

/**
 * Forwards clicks with a fixed id. PermissionDialogBindingImpl uses ids 1 and 2 to tell its button
 * and its text apart.
 */
public final class ClickListener implements View.OnClickListener{

    final ClickHandler handler;
    final int callbackId;
    public ClickListener(ClickHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }
    @Override
    public void onClick(View view) {

        // Called on every click and not guarded, so the handler must be non-null.
        handler.onClicked(callbackId, view);
    }

    public interface ClickHandler {
        void onClicked(int callbackId, View view);
    }
}
