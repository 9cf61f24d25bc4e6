package ch.telvoro.ui.location_permission;

import android.view.View;

/**
 * Click callbacks bound to the permission screen's buttons through data binding.
 */
public interface LocationPermissionHandler {
    /**
     * This Method is called when we reject the required permissions to get Device Location
     *
     * @param view the view
     */
    void onDenyClick(View view);

    /**
     * This method is called to get the defined permissions to get Device Location
     *
     * @param view the view
     */
    void onAllowClick(View view);
}
