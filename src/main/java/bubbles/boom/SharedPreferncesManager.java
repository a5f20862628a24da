/*
 * Wraps one private SharedPreferences file behind static string accessors. The file name is the
 * package name plus ".shared_preferences", e.g. com.example.app.shared_preferences. init must run
 * before saveString or getString, because both use the static instance it sets.
 */
package bubbles.boom;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferncesManager {
    public static final String KEY_GAID = "key_gaid";
    private static SharedPreferences sSharedPrefs;

    public static void init(Context context) {
        // Only the first call opens the file; later calls keep the existing instance whatever
        // context they pass.
        if (sSharedPrefs == null) {
            sSharedPrefs = context.getSharedPreferences(getSharedPreferncesFileName(context), Context.MODE_PRIVATE);
        }
    }

    private static String getSharedPreferncesFileName(Context context) {
        StringBuilder preferencsFileNameBuilder = new StringBuilder();
        preferencsFileNameBuilder.append(context.getPackageName()).append(".").append("shared_preferences");
        return preferencsFileNameBuilder.toString();
    }

    /**
     * Returns commit's success flag when waiting, otherwise null because apply writes in the
     * background and reports nothing.
     */
    public static Boolean saveString(String key, String value, boolean waitForOpperation) {
        SharedPreferences.Editor spEditor = sSharedPrefs.edit();

        Boolean cmmitResult = null;

        if (waitForOpperation) {
            cmmitResult = spEditor.putString(key, value).commit();
        } else {
            spEditor.putString(key, value).apply();
        }

        return cmmitResult;
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString(String key) {
        return sSharedPrefs.getString(key, null);
    }
}
