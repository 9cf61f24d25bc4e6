// Stand-in for Google Maps' BitmapDescriptor (play-services-maps; the map renderer lives in the Play services
// app): a marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
