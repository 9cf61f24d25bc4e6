package ch.telvoro.ui.estimate;

import android.view.View;

/**
 * Clicks on the estimate screen that the binding hands to the screen rather than to the view model.
 */
public interface EstimateViewCallbacks {
    /**
     * Only these two receive the clicked view; the other three take no arguments.
     */
    void showDetails(View view);

    void showTooltip(View view);

    void onInfoOneClicked();

    void onInfoThreeClicked();

    void onSubmitClicked();
}
