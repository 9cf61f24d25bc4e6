package ch.telvoro.mortgage;

/**
 * Plain holder of a map camera state; center and zoom are whole numbers, bearing and tilt are
 * floats.
 */
public class MapCameraState {

    /**
     * Center is kept as int, so any fractional coordinate set through here is lost before it
     * reaches these fields.
     */
    private int centerX;
    private int centerY;
    private int zoomLevel;
    private float bearing;
    private float tilt;

    public int getCenterY() {
        return centerY;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public int getCenterX() {
        return centerX;
    }

    public void setTilt(float tilt) {
        this.tilt = tilt;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public float getBearing() {
        return bearing;
    }

    public float getTilt() {
        return tilt;
    }
}
