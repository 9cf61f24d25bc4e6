/*
 * Package-private singleton around SharedPreferences. The first getInstance opens the encrypted
 * file my_preferences_encrypted with a keystore master key, and falls back to the plain
 * my_preferences file if a security or IO error occurs. Once the encrypted store is open,
 * plain-file entries are copied into it and that file is deleted. Reads pass straight to the
 * chosen store. Each write or removal opens an editor and applies it asynchronously.
 */
package ch.telvoro.k.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Map;

class PreferencesStore {
    /**
     * Set once in the constructor, to either the encrypted store or the plain one, and never
     * reassigned.
     */
    private SharedPreferences preferences;
    /**
     * Holds only the most recent editor, because each write or removal replaces it.
     */
    private SharedPreferences.Editor editor;
    private static PreferencesStore instance;

    private PreferencesStore(Context context) {

        SharedPreferences openedPreferences = null;
        try {
            // Gets the alias of an AES-256-GCM master key in the Android keystore, creating the
            // key on first use.
            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            // Preference keys are encrypted with AES-256-SIV and values with AES-256-GCM.
            openedPreferences = EncryptedSharedPreferences.create("my_preferences_encrypted",
                    masterKeyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException ignored) { }

        // Falls back to the plain preferences file if the encrypted one can't be opened.
        boolean plainFallback = openedPreferences == null;
        if (plainFallback) {
            openedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        }

        // Moves any entries left in the plain file into the store in use, unless that file is the
        // store in use.
        SharedPreferences legacyPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        // The size check means an empty plain file triggers neither a copy nor a delete.
        if (!plainFallback && legacyPreferences.getAll().size() > 0) {
            migratePreferences(legacyPreferences, openedPreferences);
            deleteLegacyPreferenceFiles(context);
        }

        preferences = openedPreferences;
    }

    private void deleteLegacyPreferenceFiles(Context context) {
        // The parent of the files directory is the app data directory, and SharedPreferences keeps
        // each file under shared_prefs as an .xml file with a possible .bak backup.
        String dataDir = context.getFilesDir().getParent();
        File prefsXML = new File(dataDir + "/shared_prefs/my_preferences.xml");
        File prefsBAK = new File(dataDir + "/shared_prefs/my_preferences.bak");

        if (prefsXML.exists()) { prefsXML.delete(); }
        if (prefsBAK.exists()) { prefsBAK.delete(); }
    }

    private void migratePreferences(SharedPreferences oldPrefs, SharedPreferences newPrefs) {
        SharedPreferences.Editor newPrefsEditor = newPrefs.edit();
        // Copies only boolean, float, int, long and string values; an entry of any other type is
        // skipped.
        for (Map.Entry<String, ?> entry : oldPrefs.getAll().entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof Boolean) {
                newPrefsEditor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                newPrefsEditor.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
                newPrefsEditor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                newPrefsEditor.putLong(key, (Long) value);
            } else if (value instanceof String) {
                newPrefsEditor.putString(key, ((String) value));
            }
        }
        // One apply commits the whole batch of copied entries.
        newPrefsEditor.apply();
    }

    static synchronized PreferencesStore getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton does not hold the caller's
            // short-lived context; the first call decides which store is used.
            instance = new PreferencesStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns a boxed Float, which AppPreferences unboxes to float.
     */
    Float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    void remove(String key) {
        editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }


    public void putFloat(String key, float value) {
        // A fresh editor is taken per write, as in remove(); apply() commits in
        // the background.
        editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

}
