// Stand-in for Google Maps' GoogleMap (play-services-maps; the map renderer lives in the Play services app): keeps
// the camera, the markers and the listeners, and fires them as a map would; draws nothing.
// Test hooks (not in the real API): performMapClick(LatLng), getMarkers().
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(MIN_ZOOM).build();
    private OnMapClickListener mapClickListener;
    private Runnable animation;
    private CancelableCallback animationCallback;

    GoogleMap() {
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        moveTo(update.position);
    }

    /** The animation ends on the next turn of the main looper; a newer camera change cancels it. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        cancelAnimation();
        animationCallback = callback;
        animation = () -> {
            animation = null;
            animationCallback = null;
            moveTo(update.position);
            if (callback != null) {
                callback.onFinish();
            }
        };
        handler.post(animation);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // This stub ignores durationMs and ends the move on the next main-looper turn. The real
        // map animates for that long.
        animateCamera(update, callback);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Nothing is drawn here, so the map type changes nothing. */
    public void setMapType(int type) {
    }

    /** Nothing is drawn here, so there is no location dot to show. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** Markers are not drawn here, so nothing taps them. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    /** Test hook: a tap on the map at point, outside any marker. */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    /** Test hook: the markers on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    private void moveTo(CameraPosition position) {
        camera = new CameraPosition.Builder().target(position.target)
                .zoom(Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom))).build();
    }

    private void cancelAnimation() {
        if (animation != null) {
            CancelableCallback callback = animationCallback;
            handler.removeCallbacks(animation);
            animation = null;
            animationCallback = null;
            if (callback != null) {
                callback.onCancel();
            }
        }
    }
}
