/*
 * Declares the click, delete and refresh actions bound from the timeline layout.
 */
package ch.telvoro.ui.timeline;

import android.view.View;

public interface TimelineActions {
    void onNavigationClick(View view);

    void onDeleteClicked();

    void onRefresh();
}
