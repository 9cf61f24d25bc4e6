// Stand-in for the Places SDK's Places (Places SDK; Google's server, the served 6.x SDK cannot be built here).
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static Context applicationContext;

    private Places() {
    }

    /**
     * The API key is ignored here, while the real SDK sends it with every request to Google.
     */
    public static void initialize(Context context, String apiKey) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient(context.getApplicationContext());
    }
}
