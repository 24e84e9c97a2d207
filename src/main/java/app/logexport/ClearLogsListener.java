/*
 * Click handler that deletes the files in a LogExportActivity's log directory and pushes the
 * reloaded item list into its adapter.
 */
package app.logexport;

import android.view.View;

import java.io.File;

import org.meltanor.walletv3.debug.LogExportActivity;

public final class ClearLogsListener implements View.OnClickListener {
    public final LogExportActivity activity;

    public ClearLogsListener(LogExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Deletes every exported log file and refreshes the list after each deletion
        File[] files = LogFiles.Companion.getLogDir(this.activity).listFiles();
        // listFiles returns null when the directory can't be listed, and then the click does
        // nothing.
        if (files != null) {
            for (File file : files) {
                // The delete result is ignored, so a file that stays on disk still appears in the
                // reloaded list.
                file.delete();
                this.activity.getAdapter().setItems(this.activity.loadLogItems());
            }
        }
    }
}
