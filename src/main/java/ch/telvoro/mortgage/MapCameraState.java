/*
 * Mutable holder for a map camera position (center, zoom, bearing, tilt) and a set of price and
 * affordability numbers; it computes nothing, so each getter returns exactly what the matching
 * setter last stored, or zero if never set.
 */
package ch.telvoro.mortgage;

public class MapCameraState {

    /**
     * Center coordinates are ints, so a caller storing a fractional position loses the fraction;
     * bearing and tilt stay float.
     */
    private int centerX;
    private int centerY;
    private int zoomLevel;
    private float bearing;
    private float tilt;
    /**
     * The estimate screen's affordability figures: price, equity and income go in, affordability
     * and loan-to-value (both percent) come out.
     */
    private int price;
    private int equity;
    private int income;
    /**
     * Not derived here from price, equity and income; a caller that changes one of those inputs
     * must store fresh results, or the old ones remain.
     */
    private float affordability;
    private float loanToValue;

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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getEquity() {
        return equity;
    }

    public void setEquity(int equity) {
        this.equity = equity;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public float getAffordability() {
        return affordability;
    }

    public void setAffordability(float affordability) {
        this.affordability = affordability;
    }

    public float getLoanToValue() {
        return loanToValue;
    }

    public void setLoanToValue(float loanToValue) {
        this.loanToValue = loanToValue;
    }
}
