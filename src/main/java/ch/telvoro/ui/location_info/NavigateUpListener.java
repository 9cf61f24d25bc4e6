/*
 * Handles an up action, given the view that triggered it.
 */
package ch.telvoro.ui.location_info;

import android.view.View;

public interface NavigateUpListener {

    void onNavigateUp(View view);

}
