/*
 * Static helpers for the app: locale tag mapping, JPEG and Base64 image encoding, dialogs, host
 * allow-list checks, RSA encryption with a fixed public key, SHA-256 hex digests, location and
 * version queries, and navigation to registration. Several read the stored AppConfig through
 * AppPreferences.getDefaultParameters and fall back to defaults when it returns null. AppUtils has
 * no fields of its own; the state it touches lives in preferences, which navigateToRegistration
 * partly clears. ColoredLinkSpan is the only nested type with state: its color and click listener.
 */
package ch.telvoro.utils.app_utils;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.navigation.Navigation;

import ch.telvoro.casacheck.R;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.mortgage.AppConfig;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class AppUtils {
    /**
     * Maps the device language to a -CH tag: de, fr and it keep their language, and every other
     * language, such as en, falls back to de-CH.
     */
    public static String getLocaleCantonTag() {
        String tag;
        switch (Locale.getDefault().getLanguage()) {
            case "de":
                tag = "de-CH";
                break;
            case "fr":
                tag = "fr-CH";
                break;
            case "it":
                tag = "it-CH";
                break;
            default:
                tag = "de-CH";
                break;
        }
        return tag;
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Produces lossy JPEG output at quality 80, so any transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] byteArray = baos.toByteArray();
        // Base64.DEFAULT wraps the output every 76 characters and ends it with a newline, so
        // whoever receives the string must accept line breaks.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    public static void showUsageLimitDialog(Context context) {
        // The dialog is shown right away, which needs a Context that can host a window, such as an
        // Activity; OK only dismisses it.
        new AlertDialog.Builder(context)
                .setMessage(R.string.usage_limit_exceeded_try_again_tomorrow)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    public static void hideKeyboard(Context context, View view) {
        // Does nothing when either argument is null; the view only supplies the window token of
        // the keyboard to close.
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * An empty or absent allow list (or no stored config) permits every host; a URL without a host is refused.
     */
    public static boolean isHostWhitelisted(Context context, String url) {
        AppConfig cfg = AppPreferences.getDefaultParameters(context);
        List<String> domains = cfg != null ? cfg.getAllowedDomainsInAppBrowser() : null;
        if (domains == null || domains.isEmpty()) return true;

        // Uri.parse gives a null host for strings without a scheme and authority, such as a bare
        // path, and those are refused.
        String host = Uri.parse(url).getHost();
        if (host == null) return false;

        // A host is allowed if any entry matches it. The list is copied to an array and checked on
        // a parallel stream; the result equals a sequential check because hostMatchesDomain has no
        // side effects.
        return Arrays.stream(domains.toArray(new String[0])).parallel().anyMatch(domain -> hostMatchesDomain(host, domain));
    }

    /**
     * Case-insensitive, label-aligned match. For the entry " .B.C ", d becomes "b.c", so the hosts
     * "b.c" and "a.b.c" match, but "ab.c" does not, because a suffix match must be preceded by a
     * dot. Null, blank or single-dot entries match nothing.
     */
    private static boolean hostMatchesDomain(String host, String domain) {
        if (domain == null) return false;
        String d = domain.trim().toLowerCase(Locale.ROOT);
        if (d.startsWith(".")) d = d.substring(1);
        if (d.isEmpty()) return false;
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals(d) || h.endsWith("." + d);
    }

    /**
     * Encrypts the default-charset bytes of plainText with RSA and OAEP padding, using the X.509
     * public key embedded below. It returns the ciphertext, or null when any of the caught crypto
     * exceptions is thrown, including IllegalBlockSizeException for input that is too long for the
     * key. A null plainText throws NullPointerException.
     */
    public static byte[] encryptRsa(String plainText) {
        byte[] keyBytes = Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDkb58B0odQj7K2qng5Xx48fV425ksDH7pR/N6Daldth1ptVC0v0ynpoYMRGZs38Fm/FbCKchIrnPe/II3cfu9T25SA2jP4wFlVA8DswI/fvTWUQ7UizFquZlk12iVLkWOpUbvFcEoeIU+I3oNEY6/u7zRFU13ljr/R12Y0JIDwlwIDAQAB", Base64.DEFAULT);
        byte[] cipherData = null;

        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);

        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey key = keyFactory.generatePublic(keySpec);

            // No OAEP parameters are given, so the provider's default digest and mask function
            // apply, and the decrypting side has to use the same ones.
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            cipherData = cipher.doFinal(plainText.getBytes());
        } catch (InvalidKeySpecException | NoSuchAlgorithmException | IllegalBlockSizeException | NoSuchPaddingException | InvalidKeyException | BadPaddingException ignored) { }

        return cipherData;
    }

    /**
     * Hashes the UTF-8 bytes of s with SHA-256 and returns 64 lowercase hex characters. Each byte
     * is masked with 0xFF so it reads as 0 to 255 and is then left-padded, so 0x0A gives "0a" and
     * not "a". Any failure is rethrown as RuntimeException.
     */
    public static String sha256Hex(String s) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] digest = messageDigest.digest(s.getBytes("UTF-8"));

            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : digest) {
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) stringBuilder.append('0');
                stringBuilder.append(hex);
            }

            return stringBuilder.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns false when the location service is missing or the provider query throws, so false
     * covers both "disabled" and "could not tell".
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = false;

        if (manager != null) {
            try {
                enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ignored) { }
        }

        return enabled;
    }

    /**
     * Both fine and coarse permission must be granted; coarse alone gives false.
     */
    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Clickable span that draws its text underlined in a color fixed at construction and forwards
     * clicks to a listener that is set afterwards.
     */
    public static final class ColoredLinkSpan extends ClickableSpan {
        private final int textColor;
        LinkClickListener listener;

        ColoredLinkSpan(int textColor) {
            this.textColor = textColor;
        }

        public void setListener(LinkClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            // setListener must have been called before the span is clicked, because listener is
            // used here without a null check.
            listener.onLinkClick();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The underline is still applied if setting the color throws.
            try {
                ds.setColor(textColor);
                ds.setUnderlineText(true);
            } catch (Exception ex) {
                ds.setUnderlineText(true);
            }
        }

        public interface LinkClickListener {
            void onLinkClick();
        }
    }

    public static ColoredLinkSpan createLinkSpan(Context context) {
        // Reads the color through Resources.getColor with a null theme, an overload that needs API
        // level 23 or higher.
        return new ColoredLinkSpan(context.getResources().getColor(R.color.textColor, null));
    }

    public static Long getDelay(Context context) {
        AppConfig cfg = AppPreferences.getDefaultParameters(context);
        // Returns 0 when no config is stored; otherwise it returns whatever getDelay yields.
        return cfg != null ? cfg.getDelay() : 0L;
    }

    /**
     * The configured contact address; without a stored config, the one the error texts already have.
     */
    public static String getContactEmail(Context context) {
        AppConfig cfg = AppPreferences.getDefaultParameters(context);
        return cfg != null ? cfg.getContactUsEmail() : "info@customer.example";
    }

    /**
     * Returns -1 when the package cannot be found; it reads the int versionCode field of
     * PackageInfo.
     */
    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        int versionCode;

        try {
            versionCode = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            versionCode = -1;
        }

        return versionCode;
    }

    /**
     * Package-private; it returns null when the package cannot be found, and PriceFetcher passes
     * that value on unchanged.
     */
    static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            return null;
        }
    }

    /**
     * Removes the login flag, account and device id preferences, then opens the registration
     * destination with single-space placeholder strings and a resend count of 0. The context must
     * be an Activity that hosts nav_host_fragment; otherwise the cast or the controller lookup
     * fails.
     */
    public static void navigateToRegistration(Context context) {
        ArrayList<String> prefKeys = new ArrayList<>();

        prefKeys.add("isLogin");
        prefKeys.add("userAccount");
        prefKeys.add("deviceId");

        AppPreferences.removePreferenceKeys(context, prefKeys);

        Bundle b = new Bundle();

        b.putString("userEmail", " ");
        b.putString("userFirstName", " ");
        b.putString("userLastName", " ");
        b.putString("contactPhone", " ");
        b.putInt("resendCount", 0);

        Navigation
                .findNavController((Activity) context, R.id.nav_host_fragment)
                .navigate(R.id.registrationFragment, b);
    }

    /**
     * Builds a non-cancelable update dialog without showing it. The message follows the device
     * language, with German used for any language other than de, fr and it, and OK opens the
     * configured store link. When no config is stored, both the message and the link stay empty.
     */
    public static AlertDialog createRedirectDialog(Context context) {
        String msg = "";
        String link = "";
        String lang = Locale.getDefault().getLanguage();

        AppConfig cfg = AppPreferences.getDefaultParameters(context);
        if (cfg != null) {
            link = cfg.getPlayStoreLink();
            switch (lang) {
                case "de":
                    msg = cfg.getDeForceUpdateMessage();
                    break;
                case "fr":
                    msg = cfg.getFrForceUpdateMessage();
                    break;
                case "it":
                    msg = cfg.getItForceUpdateMessage();
                    break;
                default:
                    msg = cfg.getDeForceUpdateMessage();
                    break;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);

        final String finalLink = link;
        return builder
                .setMessage(msg)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // If no app can handle the configured link, a fixed store page for this
                    // package is opened instead; an ActivityNotFoundException from that second
                    // attempt is not caught.
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalLink)));
                    } catch (ActivityNotFoundException ignored) {
                        context.startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ch.telvoro.casacheck")));

                    }
                })
                .create();
    }
}
