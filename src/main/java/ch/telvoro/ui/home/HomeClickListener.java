package ch.telvoro.ui.home;

import android.view.View;

/**
 * Click handler wired to the home layout through data binding.
 */
public interface HomeClickListener {

    /**
     * Each handler gets the clicked view, from which it finds the navigation controller.
     */
    void onAddressLookupClick(View view);

    void onPhotoLookupClick(View view);

    void onSettingsClick(View view);
}
