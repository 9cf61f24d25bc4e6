/*
 * Callbacks that the settings layout binding calls on back and item clicks.
 */
package ch.telvoro.ui.settings;

import android.view.View;

public interface SettingsClickListener {

  void onBackClicked(View view);

  void onSettingsItemClicked(View view, String tag);
}
