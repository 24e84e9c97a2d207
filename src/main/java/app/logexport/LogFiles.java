/*
 * Timber debug tree whose static Companion hands out the log directory, a "logs" folder under the
 * app's cache directory.
 */
package app.logexport;

import android.content.Context;

import java.io.File;

import timber.log.Timber;

public final class LogFiles extends Timber.DebugTree {
    public static final class LogDirectoryProvider {
        private LogDirectoryProvider() {
        }

        public final File getLogDir(Context context) {
            File file = new File(context.getCacheDir(), "logs");
            // Creates the folder and any missing parents on first use, so later calls just return
            // the path.
            if (!file.exists()) {
                file.mkdirs();
            }
            return file;
        }
    }

    public static final LogDirectoryProvider Companion = new LogDirectoryProvider();
}
