// Stands for Google Play services' advertising id client (play-services-ads-identifier), which
// Maven Central does not serve. There are no Play services here: asking for the id fails, as it
// does on a device without them, and callers fall back to an id of their own.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /**
     * Always throws; the real client also throws on the main thread.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services are not available");
    }

    /** The advertising id and the user's limit-ad-tracking choice. */
    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
