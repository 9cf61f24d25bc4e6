/*
 * Holds the navigation arguments for the web view screen: a single required string, urlType, kept
 * in a map under that key. fromBundle is the only way to build an instance. It throws
 * IllegalArgumentException when the key is absent or its value is null, so getUrlType on a built
 * instance returns a non-null string. equals, hashCode and toString read only urlType.
 */
package ch.telvoro.ui.webview;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebViewFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private WebViewFragmentArgs() { }

    public static WebViewFragmentArgs fromBundle(Bundle bundle) {
        WebViewFragmentArgs result = new WebViewFragmentArgs();
        // The caller's bundle is changed in place, since its class loader is set before any value
        // is read.
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("urlType")) {
            String urlType;
            urlType = bundle.getString("urlType");
            if (urlType == null) {
                throw new IllegalArgumentException("Argument \"urlType\" is marked as non-null but was passed a null value.");
            }
            result.values.put("urlType", urlType);
        } else {
            throw new IllegalArgumentException("Required argument \"urlType\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public String getUrlType() {
        return (String) values.get("urlType");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WebViewFragmentArgs that = (WebViewFragmentArgs) object;
        if (values.containsKey("urlType") != that.values.containsKey("urlType")) {
            return false;
        }
        if (getUrlType() != null ? !getUrlType().equals(that.getUrlType()) : that.getUrlType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For "FAQ_URL" this gives 31 * 1 + "FAQ_URL".hashCode(), so two instances with equal
        // urlType hash alike, matching equals.
        result = 31 * result + (getUrlType() != null ? getUrlType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WebViewFragmentArgs{"
            + "urlType=" + getUrlType()
            + "}";
    }
}
