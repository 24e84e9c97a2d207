/*
 * Click handler that closes the LogExportActivity it was built with by calling finish() on it.
 */
package app.logexport;

import android.view.View;

import org.meltanor.walletv3.debug.LogExportActivity;

public final class CloseLogListener implements View.OnClickListener {
    public final LogExportActivity activity;

    public CloseLogListener(LogExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
