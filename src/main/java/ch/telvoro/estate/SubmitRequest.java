/*
 * Wraps a ProfileDetails payload and a uid so they can be serialized to JSON by Gson, with the
 * payload under data, and written to and restored from an Android Parcel. SubmitRequest writes the
 * nested ProfileDetails with writeParcelable and then the uid, and its private Parcel constructor
 * reads them back in that same order. ProfileDetails flattens its nine fields in a fixed order
 * that its own Parcel constructor mirrors. Both classes are mutable and have no-argument
 * constructors, so a caller can build one empty and fill it through setters.
 */
package ch.telvoro.estate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubmitRequest implements Parcelable {
    /**
     * Android looks up this public static CREATOR field by name when unparceling; createFromParcel
     * delegates to the private Parcel constructor.
     */
    public static final Creator<SubmitRequest> CREATOR = new Creator<SubmitRequest>() {
        @Override
        public SubmitRequest createFromParcel(Parcel in) {
            return new SubmitRequest(in);
        }

        @Override
        public SubmitRequest[] newArray(int size) {
            return new SubmitRequest[size];
        }
    };

    @SerializedName("data")
    private ProfileDetails data;
    @SerializedName("uid")
    private String uid;

    private SubmitRequest(Parcel in) {
        // readParcelable needs a class loader that can see ProfileDetails to find its CREATOR, and
        // a null written by writeToParcel comes back as null. These two reads must stay in the
        // same order as the writes.
        data = in.readParcelable(SubmitRequest.class.getClassLoader());
        uid = in.readString();
    }

    /**
     * Leaves data and uid null; toString then throws NullPointerException until setData supplies a
     * payload.
     */
    public SubmitRequest() {
    }

    public SubmitRequest(ProfileDetails data, String uid) {
        this.data = data;
        this.uid = uid;
    }

    @SuppressWarnings("unused")
    private String getUid() {
        return uid;
    }

    @SuppressWarnings("unused")
    public ProfileDetails getData() {
        return data;
    }

    public void setData(ProfileDetails data) {
        this.data = data;
    }

    /**
     * 0 means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Dereferences data without a check; a null uid prints as the text null.
        return "{" + '\n' +
                "data : {" + '\n' +
                "\tuserFirstName : " + data.getUserFirstName() + "," + '\n' +
                "\tuserLastName : " + data.getUserLastName() + "," + '\n' +
                "\tuserEmail : " + data.getUserEmail() + "," + '\n' +
                "\tcontactPhone : " + data.getContactPhone() + "," + '\n' +
                "\tdeviceId : " + data.getDeviceId() + "," + '\n' +
                "\tapp : " + data.getApp() + "," + '\n' +
                "\tculture : " + data.getCulture() + "," + '\n' +
                "\ttxp : " + data.getTxp() + "," + '\n' +
                "\tbankId : " + data.getBankId() + "," + '\n' +
                "}," + '\n' +
                "uid : " + getUid() + '\n' +
                "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes data first, then uid, matching the read order in the Parcel constructor; flags
        // pass through to the nested writeToParcel.
        dest.writeParcelable(data, flags);
        dest.writeString(uid);
    }

    @SuppressWarnings("unused")
    public static class ProfileDetails implements Parcelable {
        /**
         * Lets readParcelable rebuild the nested payload through the package-private Parcel
         * constructor.
         */
        public static final Creator<ProfileDetails> CREATOR = new Creator<ProfileDetails>() {
            @Override
            public ProfileDetails createFromParcel(Parcel in) {
                return new ProfileDetails(in);
            }

            @Override
            public ProfileDetails[] newArray(int size) {
                return new ProfileDetails[size];
            }
        };
        @SerializedName("userFirstName")
        private String userFirstName;
        @SerializedName("userLastName")
        private String userLastName;
        @SerializedName("userEmail")
        private String userEmail;
        @SerializedName("contactPhone")
        private String contactPhone;
        @SerializedName("deviceId")
        private String deviceId;
        @SerializedName("app")
        private String app;
        @SerializedName("culture")
        private String culture;
        /**
         * Primitive long, so it is 0 after the no-argument constructor and is never null.
         */
        @SerializedName("txp")
        private long txp;
        @SerializedName("bankId")
        private String bankId;

        /**
         * Reads the nine fields in exactly the order writeToParcel writes them; adding or moving a
         * field means changing both methods together, or every later value lands in the wrong
         * field.
         */
        ProfileDetails(Parcel in) {
            userFirstName = in.readString();
            userLastName = in.readString();
            userEmail = in.readString();
            contactPhone = in.readString();
            deviceId = in.readString();
            app = in.readString();
            culture = in.readString();
            txp = in.readLong();
            bankId = in.readString();
        }

        public ProfileDetails() {

        }

        /**
         * Parameter order matches the Parcel order, userFirstName through bankId, even though the
         * assignments are listed differently.
         */
        public ProfileDetails(String userFirstName, String userLastName, String userEmail, String contactPhone, String deviceId, String app, String culture, long txp, String bankId) {
            this.app = app;
            this.contactPhone = contactPhone;
            this.culture = culture;
            this.deviceId = deviceId;
            this.txp = txp;
            this.userEmail = userEmail;
            this.userFirstName = userFirstName;
            this.userLastName = userLastName;
            this.bankId = bankId;
        }

        String getApp() {
            return app;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        String getBankId() {
            return bankId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        String getCulture() {
            return culture;
        }

        public void setUserFirstName(String userFirstName) {
            this.userFirstName = userFirstName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setUserLastName(String userLastName) {
            this.userLastName = userLastName;
        }

        long getTxp() {
            return txp;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public String getUserFirstName() {
            return userFirstName;
        }

        public String getUserLastName() {
            return userLastName;
        }

        /**
         * Writes the strings and the txp long in a fixed sequence; readString restores a null
         * string as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userFirstName);
            dest.writeString(userLastName);
            dest.writeString(userEmail);
            dest.writeString(contactPhone);
            dest.writeString(deviceId);
            dest.writeString(app);
            dest.writeString(culture);
            dest.writeLong(txp);
            dest.writeString(bankId);
        }
    }
}
