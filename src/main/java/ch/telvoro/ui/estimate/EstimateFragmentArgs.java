package ch.telvoro.ui.estimate;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed view of the estimate screen's arguments: the appraisal JSON, the coordinates as strings and
 * the long and short address, all required and non-null.
 */
public class EstimateFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private EstimateFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static EstimateFragmentArgs fromBundle(Bundle bundle) {
        EstimateFragmentArgs __result = new EstimateFragmentArgs();
        bundle.setClassLoader(EstimateFragmentArgs.class.getClassLoader());
        for (String key : new String[] {"defaultAppraisal", "latitude", "longitude", "address", "shortAddress"}) {
            if (!bundle.containsKey(key)) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
            }
            String value = bundle.getString(key);
            if (value == null) {
                throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put(key, value);
        }
        return __result;
    }

    public String getDefaultAppraisal() {
        return (String) arguments.get("defaultAppraisal");
    }

    public String getLatitude() {
        return (String) arguments.get("latitude");
    }

    public String getLongitude() {
        return (String) arguments.get("longitude");
    }

    public String getAddress() {
        return (String) arguments.get("address");
    }

    public String getShortAddress() {
        return (String) arguments.get("shortAddress");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return arguments.equals(((EstimateFragmentArgs) object).arguments);
    }

    @Override
    public int hashCode() {
        return arguments.hashCode();
    }

    @Override
    public String toString() {
        return "EstimateFragmentArgs{"
                + "defaultAppraisal=" + getDefaultAppraisal()
                + ", latitude=" + getLatitude()
                + ", longitude=" + getLongitude()
                + ", address=" + getAddress()
                + ", shortAddress=" + getShortAddress()
                + "}";
    }
}
