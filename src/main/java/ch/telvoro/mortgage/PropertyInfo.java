/*
 * Mutable record of one chosen property, combining the address and coordinates of a picked
 * location with room, surface, appraisal and income numbers and a nested RealEstateDetails. It
 * does no validation or derivation: each setter stores its argument and the matching getter
 * returns it, with unset numbers at zero and unset references at null. toString reports only the
 * addresses and coordinates, leaving out the numbers, the nested details and the features.
 */
package ch.telvoro.mortgage;

import java.util.List;

public class PropertyInfo {

    private String longAddress;
    private String shortAddress;
    /**
     * Defaults to 0.0 when unset, which cannot be told apart from a real position at 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * Held by reference, so changes made through another holder of the same RealEstateDetails
     * object show through getRealEstate.
     */
    private RealEstateDetails realEstate;
    private int roomCount;
    private int floorCount;
    /**
     * A double here but a float in MapCameraState, so moving a value between the two narrows its
     * precision.
     */
    private double loanToValue;
    private int buildYear;
    private int landSurface;
    private int livingSurface;
    private int bathroomCount;
    private int parkingCount;
    private int basementArea;
    private int appraisalValue;
    private int buildingCondition;
    private int annualIncome;
    /**
     * Null until setFeatures is called, so getFeatures can return null.
     */
    private List<String> features;

    public String getLongAddress() {
        return longAddress;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setBuildYear(int buildYear) {
        this.buildYear = buildYear;
    }

    public void setRealEstate(RealEstateDetails realEstate) {
        this.realEstate = realEstate;
    }

    public void setLongAddress(String longAddress) {
        this.longAddress = longAddress;
    }

    /**
     * Stores the caller's list itself without copying, so later changes to that list show through
     * getFeatures.
     */
    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public int getBuildYear() {
        return buildYear;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setBuildingCondition(int buildingCondition) {
        this.buildingCondition = buildingCondition;
    }

    public void setShortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
    }

    public int getBuildingCondition() {
        return buildingCondition;
    }

    public void setLoanToValue(double loanToValue) {
        this.loanToValue = loanToValue;
    }

    public void setBathroomCount(int bathroomCount) {
        this.bathroomCount = bathroomCount;
    }

    public RealEstateDetails getRealEstate() {
        return realEstate;
    }

    public void setLivingSurface(int livingSurface) {
        this.livingSurface = livingSurface;
    }

    public int getBathroomCount() {
        return bathroomCount;
    }

    public void setLandSurface(int landSurface) {
        this.landSurface = landSurface;
    }

    public int getLivingSurface() {
        return livingSurface;
    }

    public void setAnnualIncome(int annualIncome) {
        this.annualIncome = annualIncome;
    }

    public int getLandSurface() {
        return landSurface;
    }

    public void setFloorCount(int floorCount) {
        this.floorCount = floorCount;
    }

    public int getAnnualIncome() {
        return annualIncome;
    }

    public void setBasementArea(int basementArea) {
        this.basementArea = basementArea;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setParkingCount(int parkingCount) {
        this.parkingCount = parkingCount;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setAppraisalValue(int appraisalValue) {
        this.appraisalValue = appraisalValue;
    }

    public int getFloorCount() {
        return floorCount;
    }

    public int getBasementArea() {
        return basementArea;
    }

    public double getLoanToValue() {
        return loanToValue;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public int getParkingCount() {
        return parkingCount;
    }

    public int getAppraisalValue() {
        return appraisalValue;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    @Override
    public String toString() {
        // Produces three lines: long address, short address, and the coordinates in braces such as
        // {1.5, 2.25}; a null address prints as the text null.
        return "Long Address = " + getLongAddress()
                + "\n"
                + "Short Address = " + getShortAddress()
                + "\n"
                + "LatLng = {"
                + getLatitude()
                + ", "
                + getLongitude()
                + "}";
    }

}
