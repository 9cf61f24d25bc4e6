/*
 * Reads the arguments of the appraisal-sending screen out of a Bundle into a typed holder.
 * fromBundle is the only way to create one. It checks the keys in a fixed order, throws on the
 * first missing required key, and fills a private HashMap that the getters, equals, hashCode and
 * toString read. Six String arguments are required. validateImageCase is optional and is always
 * stored, defaulting to false.
 */
package ch.telvoro.ui.send_default_appraisal;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * All writes to the map happen inside fromBundle and there are no setters, so an instance does not
 * change after it is returned.
 */
public class SendDefaultAppraisalFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so only fromBundle can create an instance, and it fills the map.
     */
    private SendDefaultAppraisalFragmentArgs() {
    }

    /**
     * Checks the keys in this order: defaultAppraisalParameters,
     * defaultAddressAppraisalParameters, validateImageCase, defaultImagePriceParameters, latitude,
     * longitude, imageFilePath. Only presence is checked, so a key mapped to null is accepted and
     * stored as null. For example, a Bundle with every key except latitude throws the latitude
     * error, and longitude and imageFilePath are never looked at.
     */
    public static SendDefaultAppraisalFragmentArgs fromBundle(Bundle bundle) {
        SendDefaultAppraisalFragmentArgs sendDefaultAppraisalFragmentArgs = new SendDefaultAppraisalFragmentArgs();
        // Sets the Bundle's class loader to this class's loader before any read, so any
        // unparcelling the reads trigger uses it.
        bundle.setClassLoader(SendDefaultAppraisalFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("defaultAppraisalParameters")) {
            String string = bundle.getString("defaultAppraisalParameters");
            sendDefaultAppraisalFragmentArgs.arguments.put("defaultAppraisalParameters", string);
            if (bundle.containsKey("defaultAddressAppraisalParameters")) {
                String string2 = bundle.getString("defaultAddressAppraisalParameters");
                sendDefaultAppraisalFragmentArgs.arguments.put("defaultAddressAppraisalParameters", string2);
                // "validateImageCase" is the only optional key here. When it is absent the graph's
                // default, false, is put into the map.
                if (bundle.containsKey("validateImageCase")) {
                    boolean z = bundle.getBoolean("validateImageCase");
                    sendDefaultAppraisalFragmentArgs.arguments.put("validateImageCase", z);
                } else {
                    sendDefaultAppraisalFragmentArgs.arguments.put("validateImageCase", false);
                }
                if (bundle.containsKey("defaultImagePriceParameters")) {
                    String string3 = bundle.getString("defaultImagePriceParameters");
                    sendDefaultAppraisalFragmentArgs.arguments.put("defaultImagePriceParameters", string3);
                    if (bundle.containsKey("latitude")) {
                        String string4 = bundle.getString("latitude");
                        sendDefaultAppraisalFragmentArgs.arguments.put("latitude", string4);
                        if (bundle.containsKey("longitude")) {
                            String string5 = bundle.getString("longitude");
                            sendDefaultAppraisalFragmentArgs.arguments.put("longitude", string5);
                            if (bundle.containsKey("imageFilePath")) {
                                String string6 = bundle.getString("imageFilePath");
                                sendDefaultAppraisalFragmentArgs.arguments.put("imageFilePath", string6);
                                return sendDefaultAppraisalFragmentArgs;
                            }
                            // Reached only when every earlier key was present; the throws that
                            // follow unwind the nesting in reverse order of the checks.
                            throw new IllegalArgumentException("Required argument \"imageFilePath\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"defaultImagePriceParameters\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"defaultAddressAppraisalParameters\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"defaultAppraisalParameters\" is missing and does not have an android:defaultValue");
    }

    public String getDefaultAddressAppraisalParameters() {
        return (String) this.arguments.get("defaultAddressAppraisalParameters");
    }

    public String getDefaultAppraisalParameters() {
        return (String) this.arguments.get("defaultAppraisalParameters");
    }

    public String getDefaultImagePriceParameters() {
        return (String) this.arguments.get("defaultImagePriceParameters");
    }

    public String getImageFilePath() {
        return (String) this.arguments.get("imageFilePath");
    }

    public String getLatitude() {
        return (String) this.arguments.get("latitude");
    }

    /**
     * Compares key presence and value for each argument, in the order fromBundle reads them.
     * validateImageCase is present in every instance, so for that key only the value decides.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SendDefaultAppraisalFragmentArgs.class != obj.getClass()) {
            return false;
        }
        SendDefaultAppraisalFragmentArgs sendDefaultAppraisalFragmentArgs = (SendDefaultAppraisalFragmentArgs) obj;
        if (this.arguments.containsKey("defaultAppraisalParameters") != sendDefaultAppraisalFragmentArgs.arguments.containsKey("defaultAppraisalParameters")) {
            return false;
        }
        if (getDefaultAppraisalParameters() == null ? sendDefaultAppraisalFragmentArgs.getDefaultAppraisalParameters() != null : !getDefaultAppraisalParameters().equals(sendDefaultAppraisalFragmentArgs.getDefaultAppraisalParameters())) {
            return false;
        }
        if (this.arguments.containsKey("defaultAddressAppraisalParameters") != sendDefaultAppraisalFragmentArgs.arguments.containsKey("defaultAddressAppraisalParameters")) {
            return false;
        }
        if (getDefaultAddressAppraisalParameters() == null ? sendDefaultAppraisalFragmentArgs.getDefaultAddressAppraisalParameters() != null : !getDefaultAddressAppraisalParameters().equals(sendDefaultAppraisalFragmentArgs.getDefaultAddressAppraisalParameters())) {
            return false;
        }
        if (this.arguments.containsKey("validateImageCase") != sendDefaultAppraisalFragmentArgs.arguments.containsKey("validateImageCase")) {
            return false;
        }
        if (getValidateImageCase() != sendDefaultAppraisalFragmentArgs.getValidateImageCase()) {
            return false;
        }
        if (this.arguments.containsKey("defaultImagePriceParameters") != sendDefaultAppraisalFragmentArgs.arguments.containsKey("defaultImagePriceParameters")) {
            return false;
        }
        if (getDefaultImagePriceParameters() == null ? sendDefaultAppraisalFragmentArgs.getDefaultImagePriceParameters() != null : !getDefaultImagePriceParameters().equals(sendDefaultAppraisalFragmentArgs.getDefaultImagePriceParameters())) {
            return false;
        }
        if (this.arguments.containsKey("latitude") != sendDefaultAppraisalFragmentArgs.arguments.containsKey("latitude")) {
            return false;
        }
        if (getLatitude() == null ? sendDefaultAppraisalFragmentArgs.getLatitude() != null : !getLatitude().equals(sendDefaultAppraisalFragmentArgs.getLatitude())) {
            return false;
        }
        if (this.arguments.containsKey("longitude") != sendDefaultAppraisalFragmentArgs.arguments.containsKey("longitude")) {
            return false;
        }
        if (getLongitude() == null ? sendDefaultAppraisalFragmentArgs.getLongitude() != null : !getLongitude().equals(sendDefaultAppraisalFragmentArgs.getLongitude())) {
            return false;
        }
        if (this.arguments.containsKey("imageFilePath") != sendDefaultAppraisalFragmentArgs.arguments.containsKey("imageFilePath")) {
            return false;
        }
        if (getImageFilePath() == null ? sendDefaultAppraisalFragmentArgs.getImageFilePath() != null : !getImageFilePath().equals(sendDefaultAppraisalFragmentArgs.getImageFilePath())) {
            return false;
        }
        return true;
    }

    public String getLongitude() {
        return (String) this.arguments.get("longitude");
    }

    /**
     * False, the graph's default, when "validateImageCase" was not in the Bundle.
     */
    public boolean getValidateImageCase() {
        // Unboxes without a null check. This works because fromBundle puts a Boolean under this
        // key on every path that returns an instance.
        return ((Boolean) this.arguments.get("validateImageCase")).booleanValue();
    }

    /**
     * Multiply-by-31 fold seeded with 1 over the seven arguments in fromBundle's order, using 0
     * for a null String and 1 or 0 for the flag. Unlike the direction classes, no action id is
     * folded in.
     */
    @Override
    public int hashCode() {
        int i;
        int hash;
        int hash2;
        int hash3;
        int hash4;
        int hash5 = 0;
        if (getDefaultAppraisalParameters() != null) {
            hash = getDefaultAppraisalParameters().hashCode();
        } else {
            hash = 0;
        }
        int i2 = 31 + hash;
        if (getDefaultAddressAppraisalParameters() != null) {
            hash2 = getDefaultAddressAppraisalParameters().hashCode();
        } else {
            hash2 = 0;
        }
        int hashCode = 31 * i2 + hash2;
        if (getValidateImageCase()) {
            i = 1;
        } else {
            i = 0;
        }
        if (getDefaultImagePriceParameters() != null) {
            hash3 = getDefaultImagePriceParameters().hashCode();
        } else {
            hash3 = 0;
        }
        if (getLatitude() != null) {
            hash4 = getLatitude().hashCode();
        } else {
            hash4 = 0;
        }
        // Folds validateImageCase, defaultImagePriceParameters and latitude, in that order, onto
        // the running value.
        int i3 = 31 * (31 * (31 * hashCode + i) + hash3) + hash4;
        if (getLongitude() != null) {
            hash5 = getLongitude().hashCode();
        }
        // Folds in longitude and finally imageFilePath. int overflow wraps, which only changes the
        // hash value.
        return 31 * (31 * i3 + hash5) + (getImageFilePath() != null ? getImageFilePath().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Shows getter values, so a key stored with null prints as null.
        return "SendDefaultAppraisalFragmentArgs{defaultAppraisalParameters=" + getDefaultAppraisalParameters() + ", defaultAddressAppraisalParameters=" + getDefaultAddressAppraisalParameters() + ", validateImageCase=" + getValidateImageCase() + ", defaultImagePriceParameters=" + getDefaultImagePriceParameters() + ", latitude=" + getLatitude() + ", longitude=" + getLongitude() + ", imageFilePath=" + getImageFilePath() + "}";
    }
}
