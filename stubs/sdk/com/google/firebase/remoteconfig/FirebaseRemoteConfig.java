// Stand-in for Firebase Remote Config, not served here. The service is a server: here it is a JSON
// file, one object of parameter names to string values, whose path is the system property
// remote.config.file. Unset or unreadable, a fetch fails as with no network.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private final FirebaseRemoteConfigInfo info = new FirebaseRemoteConfigInfo();
    private Map<String, Object> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> activated = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        info.configSettings = settings;
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults = new HashMap<>(defaults);
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return info;
    }

    /**
     * Reads the server's values. They stay inactive until activateFetched.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        // Completes before returning and ignores cacheExpirationSeconds, unlike Firebase, which
        // fetches asynchronously and reuses values cached within that many seconds.
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        try {
            String server = System.getProperty("remote.config.file");
            if (server == null) {
                throw new IOException("No server: remote.config.file is not set");
            }
            JSONObject values = new JSONObject(new String(Files.readAllBytes(Paths.get(server)), StandardCharsets.UTF_8));
            Map<String, String> parameters = new HashMap<>();
            for (Iterator<String> names = values.keys(); names.hasNext(); ) {
                String name = names.next();
                parameters.put(name, values.getString(name));
            }
            fetched = parameters;
            result.setResult(null);
        } catch (IOException | JSONException e) {
            result.setException(e);
        }
        return result.getTask();
    }

    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        activated = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        Object value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value == null ? "" : value.toString();
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
