/*
 * Wraps a profile payload (userEmail, contactPhone, deviceId, app, culture, a boxed txp,
 * userFirstName and userLastName) with a uid; Gson serializes the payload as a nested object under
 * the data key. ProfileData is immutable, and its getters feed the outer toString, which prints
 * each payload field on its own tab-indented line.
 */
package ch.telvoro.estate;

import com.google.gson.annotations.SerializedName;

public class ProfileRequest {

    @SerializedName("data")
    private final ProfileData data;
    @SerializedName("uid")
    private final String uid;

    public ProfileRequest(ProfileData data, String uid) {
        this.data = data;
        this.uid = uid;
    }

    /**
     * This dereferences data, so it throws when data is null.
     */
    @Override
    public String toString() {
        // getTxp is private in ProfileData yet callable here because an enclosing class can reach
        // its nested class's private members; String.valueOf(Object) turns a null txp into the
        // text null instead of throwing.
        return "{" + '\n' +
                " data : {" + '\n' +
                "\tuserEmail : " + data.getUserEmail() + " ," + '\n' +
                "\tcontactPhone : " + data.getContactPhone() + " ," + '\n' +
                "\tdeviceId : " + data.getDeviceId() + " ," + '\n' +
                "\tapp : " + data.getApp() + " ," + '\n' +
                "\tculture : " + data.getCulture() + " ," + '\n' +
                "\ttxp : " + String.valueOf(data.getTxp()) + " ," + '\n' +
                "\tuserFirstName : " + data.getUserFirstName() + " ," + '\n' +
                "\tuserLastName : " + data.getUserLastName() + " ," + '\n' +
                "}," + '\n' +
                "uid : " + uid + '\n' +
                "}";
    }

    public static class ProfileData {
        @SerializedName("userEmail")
        private final String userEmail;
        @SerializedName("contactPhone")
        private final String contactPhone;
        @SerializedName("deviceId")
        private final String deviceId;
        @SerializedName("app")
        private final String app;
        @SerializedName("culture")
        private final String culture;
        /**
         * Boxed Long, so txp may be null; Gson by default leaves null fields out of the JSON it
         * writes.
         */
        @SerializedName("txp")
        private final Long txp;
        @SerializedName("userFirstName")
        private final String userFirstName;
        @SerializedName("userLastName")
        private final String userLastName;

        /**
         * Parameters come in alphabetical order, not field order: app, contactPhone, culture,
         * deviceId, txp, userEmail, userFirstName, userLastName, so callers passing many Strings
         * must follow this sequence.
         */
        public ProfileData(String app, String contactPhone, String culture, String deviceId, Long txp, String userEmail, String userFirstName, String userLastName) {
            this.userEmail = userEmail;
            this.contactPhone = contactPhone;
            this.deviceId = deviceId;
            this.app = app;
            this.culture = culture;
            this.txp = txp;
            this.userFirstName = userFirstName;
            this.userLastName = userLastName;
        }

        /**
         * Private, so only code inside ProfileRequest can call it.
         */
        private Long getTxp() {
            return txp;
        }

        String getApp() {
            return app;
        }

        @SuppressWarnings("unused")
        public String getContactPhone() {
            return contactPhone;
        }

        String getCulture() {
            return culture;
        }

        public String getDeviceId() {
            return deviceId;
        }

        @SuppressWarnings("unused")
        public String getUserEmail() {
            return userEmail;
        }

        @SuppressWarnings("unused")
        public String getUserFirstName() {
            return userFirstName;
        }

        public String getUserLastName() {
            return userLastName;
        }

    }
}
