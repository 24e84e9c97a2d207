/*
 * Long-press handler that shares one log file: it turns the item's path into a content URI through
 * the app's FileProvider authority and opens a chooser for a SEND intent titled with the item's
 * title.
 */
package app.logexport;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import org.meltanor.walletv3.debug.LogExportActivity;

public final class ShareLogListener implements View.OnLongClickListener {
    public final LogExportActivity activity;
    public final LogExportActivity.LogItem item;

    public ShareLogListener(LogExportActivity activity, LogExportActivity.LogItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        Uri uri = null;
        try {
            File file = new File(this.item.path);
            // getUriForFile throws when the file lies outside the provider's configured paths; uri
            // then stays null.
            uri = FileProvider.getUriForFile(this.activity, "org.meltanor.walletv3.fileprovider", file);
        } catch (Throwable e) {
            // the chooser still opens, just without an attachment
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType("text/*");
        this.activity.startActivity(Intent.createChooser(intent, this.item.title));
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
