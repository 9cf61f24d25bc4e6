/*
 * Declares five handlers, one for view clicks and four for confirm, retry, cancel and skip.
 */
package ch.telvoro.ui.address_search;

import android.view.View;

public interface AddressSearchCallbacks  {

    void onViewClick(final View view);

    void onConfirm();

    void onRetry();

    void onCancel();

    void onSkip();
}
