/*
 * Wraps an OtpData payload (user email, device id, app, otp and a long txp) together with a uid
 * and a culture string; Gson nests the payload as an object under the data key. The nested OtpData
 * exposes package-private getters that the outer toString reads, so the values otherwise leave the
 * object only through serialization.
 */
package ch.telvoro.estate;

import com.google.gson.annotations.SerializedName;

public class OtpRequest {
    @SerializedName("data")
    private final OtpData data;
    @SerializedName("uid")
    private final String uid;
    @SerializedName("culture")
    private final String culture;

    public OtpRequest(OtpData data, String uid, String culture) {
        this.data = data;
        this.uid = uid;
        this.culture = culture;
    }

    @Override
    public String toString() {
        // Reads data through its getters without a null check, so a request built with null data
        // throws NullPointerException here.
        return "{" + '\n' +
                "data : {" + '\n' +
                "\tuserEmail : " + data.getUserEmail() + " ," + '\n' +
                "\tdeviceId : " + data.getDeviceId() + " ," + '\n' +
                "\tapp : " + data.getApp() + " ," + '\n' +
                "\totp : " + data.getOtp() + " ," + '\n' +
                "\ttxp : " + data.getTxp() + " ," + '\n' +
                "}," + '\n' +
                "uid : " + uid + "," + '\n' +
                "culture : " + culture + '}';
    }

    /**
     * Immutable payload that Gson writes under the data key.
     */
    public static class OtpData {
        @SerializedName("userEmail")
        private final String userEmail;
        @SerializedName("deviceId")
        private final String deviceId;
        @SerializedName("app")
        private final String app;
        @SerializedName("otp")
        private final String otp;
        /**
         * Primitive long, so it can never be null and Gson always writes it as a number.
         */
        @SerializedName("txp")
        private final long txp;

        public OtpData(String userEmail, String deviceId, String app, String otp, long txp) {
            this.userEmail = userEmail;
            this.deviceId = deviceId;
            this.app = app;
            this.otp = otp;
            this.txp = txp;
        }

        String getApp() {
            return app;
        }

        String getDeviceId() {
            return deviceId;
        }

        String getOtp() {
            return otp;
        }

        long getTxp() {
            return txp;
        }

        String getUserEmail() {
            return userEmail;
        }
    }
}
