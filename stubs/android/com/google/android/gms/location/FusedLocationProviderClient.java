// Stand-in for fused location's FusedLocationProviderClient (play-services-location; the fused provider lives in the Play services app): answers from Android's
// LocationManager with the newest last known location of its enabled GPS and network providers, on the
// caller's Looper, first at once and then every request interval until the callback is removed.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    private final LocationManager manager;
    private final Map<LocationCallback, Updates> updates = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Updates next = new Updates(request, callback, new Handler(looper != null ? looper : Looper.myLooper()));
        updates.put(callback, next);
        next.handler.post(next);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Updates removed = updates.remove(callback);
        if (removed != null) {
            removed.handler.removeCallbacks(removed);
        }
        return Tasks.forResult(null);
    }

    private Location lastKnownLocation() {
        Location newest = null;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        }
        return newest;
    }

    private final class Updates implements Runnable {
        final LocationRequest request;
        final LocationCallback callback;
        final Handler handler;
        Boolean available;

        Updates(LocationRequest request, LocationCallback callback, Handler handler) {
            this.request = request;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            // This stub never asks a provider for a new fix, so results change only when something
            // else updates a last known location. The real client drives the providers itself.
            Location location = lastKnownLocation();
            // availability is reported when it changes, a result for each fix
            if (available == null || available != (location != null)) {
                available = location != null;
                callback.onLocationAvailability(new LocationAvailability(available));
            }
            if (location != null && updates.get(callback) == this) {
                callback.onLocationResult(new LocationResult(location));
            }
            if (updates.get(callback) == this) {
                handler.postDelayed(this, request.getInterval());
            }
        }
    }
}
