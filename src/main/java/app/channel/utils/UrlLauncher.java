/*
 * Abstraction for opening a URL from an Activity. Companion is a singleton holder with no members
 * of its own.
 */
package app.channel.utils;

import android.app.Activity;

public interface UrlLauncher {
    public static final CompanionObject Companion = CompanionObject.INSTANCE;

    public static final class CompanionObject {
        public static final CompanionObject INSTANCE = new CompanionObject();
    }

    void launchUrl(Activity activity, String url);
}
