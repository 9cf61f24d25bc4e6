package ch.telvoro.ui.location_permission;

import android.view.View;

/**
 * Click callbacks bound to the location-required screen's buttons.
 */
public interface LocationRequiredHandler {
    /**
     * This method is called to get the defined permissions to get Device Location
     *
     * @param view the view
     */
    void onAllowClick(View view);

    /**
     * This Method is called to retry location permission fragment
     *
     * @param view the view
     */
    void onRetryClick(View view);
}
