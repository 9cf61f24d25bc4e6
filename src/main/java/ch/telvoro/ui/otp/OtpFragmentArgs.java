/*
 * Parses a navigation bundle into a map once, then serves each argument through a getter that
 * casts the stored value back. The constructor is private, so fromBundle is the only way to build
 * one, and each instance holds all five strings and a resendCount.
 */
package ch.telvoro.ui.otp;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed view of the OTP screen's arguments as RegistrationFragmentDirections writes them: the five
 * contact strings are required and non-null, resendCount defaults to 0.
 */
public class OtpFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private OtpFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static OtpFragmentArgs fromBundle(Bundle bundle) {
        OtpFragmentArgs __result = new OtpFragmentArgs();
        // Setting the class loader before reading lets the bundle unparcel its values with this
        // app's classes.
        bundle.setClassLoader(OtpFragmentArgs.class.getClassLoader());
        // Keys are checked in this order and parsing stops at the first problem, missing key
        // before null value; e.g. a bundle lacking contactPhone fails naming it even if later keys
        // are absent too.
        for (String key : new String[] {"userEmail", "deviceId", "contactPhone", "userFirstName", "userLastName"}) {
            if (!bundle.containsKey(key)) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
            }
            String value = bundle.getString(key);
            if (value == null) {
                throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put(key, value);
        }
        // getInt returns 0 both when the key is absent and when it holds a non-int value.
        __result.arguments.put("resendCount", bundle.getInt("resendCount", 0));
        return __result;
    }

    public String getUserEmail() {
        return (String) arguments.get("userEmail");
    }

    public String getDeviceId() {
        return (String) arguments.get("deviceId");
    }

    public String getContactPhone() {
        return (String) arguments.get("contactPhone");
    }

    public String getUserFirstName() {
        return (String) arguments.get("userFirstName");
    }

    public String getUserLastName() {
        return (String) arguments.get("userLastName");
    }

    public int getResendCount() {
        // Unboxes the Integer stored by fromBundle, which always puts this key.
        return (int) arguments.get("resendCount");
    }
}
