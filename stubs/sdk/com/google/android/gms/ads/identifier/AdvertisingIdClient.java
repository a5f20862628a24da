// Stand-in for Google Play services' advertising-ID client; the device's Play services are not here.
// It answers the system property advertising.id where a run sets one, else a random ID made once.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
    private static final String deviceId = UUID.randomUUID().toString();

    /**
     * Never throws here, unlike Play services, which throws if called on the main thread.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        return new Info(System.getProperty("advertising.id", deviceId));
    }

    public static class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
