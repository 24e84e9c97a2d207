/*
 * List adapter for log items that inflates the single-text row layout and gives each row a
 * LogViewHolder tied to the activity, so rows can start share intents from it.
 */
package app.logexport;

import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.debug.LogExportActivity;

public final class LogListAdapter extends BaseListAdapter<LogExportActivity.LogItem> {
    public final LogExportActivity activity;

    public LogListAdapter(LogExportActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder<LogExportActivity.LogItem> onCreateViewHolder(ViewGroup parent) {
        // The parent is passed only for layout params; attaching the row stays with the list.
        View itemView = this.inflater.inflate(R.layout.item_only_text, parent, false);
        return new LogViewHolder(this.activity, itemView);
    }
}
