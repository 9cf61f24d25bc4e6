/*
 * Carries the identity and address of one property, plus a display label and a selection flag,
 * readable from JSON through Gson keys and passable between Android components as a Parcelable.
 * writeToParcel and the private parcel constructor must write and read the same eight values in
 * the same order, since a Parcel carries no field names; the selected flag is not among them.
 * Apart from label and selected, every field is final and set only at construction.
 */
package ch.telvoro.mortgage;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class SavedProperty implements Parcelable {

    @SerializedName("zip") private final String zipCode;
    @SerializedName("town") private final String town;
    @SerializedName("street") private final String street;
    @SerializedName("country") private final String country;
    @SerializedName("realEstateId") private final String realEstateId;
    @SerializedName("catCode") private final int catCode;
    @SerializedName("appraisalType") private final String appraisalType;

    private String label;
    /**
     * Not parceled, so a copy rebuilt by CREATOR always starts unselected even if the original was
     * selected.
     */
    private boolean selected = false;

    /**
     * Reads in the exact order writeToParcel writes; swapping town and street in only one of the
     * two methods would silently exchange their values.
     */
    private SavedProperty(Parcel source) {
        zipCode = source.readString();
        town = source.readString();
        street = source.readString();
        country = source.readString();
        realEstateId = source.readString();
        catCode = source.readInt();
        appraisalType = source.readString();
        label = source.readString();
    }

    public String getAppraisalType() {
        return appraisalType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCatCode() {
        return catCode;
    }

    public String getLabel() {
        return label;
    }

    public String getRealEstateId() {
        return realEstateId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public String getStreet() {
        return street;
    }

    public String getTown() {
        return town;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zipCode);
        dest.writeString(town);
        dest.writeString(street);
        dest.writeString(country);
        dest.writeString(realEstateId);
        dest.writeInt(catCode);
        dest.writeString(appraisalType);
        dest.writeString(label);
    }

    public static final Parcelable.Creator<SavedProperty> CREATOR
            = new Parcelable.Creator<SavedProperty>() {
        @Override
        public SavedProperty createFromParcel(Parcel in) {
            return new SavedProperty(in);
        }

        @Override
        public SavedProperty[] newArray(int size) {
            return new SavedProperty[size];
        }
    };
}
