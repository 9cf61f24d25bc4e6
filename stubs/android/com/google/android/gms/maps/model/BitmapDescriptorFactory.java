// Stand-in for Google Maps' BitmapDescriptorFactory (play-services-maps; the map renderer lives in the Play
// services app).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * This works before the maps library is initialized, unlike the real factory, which throws
     * until then.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
