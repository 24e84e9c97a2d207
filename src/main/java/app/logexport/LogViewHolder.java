/*
 * Row holder for one log item: it shows the item's title and makes a long press share that item's
 * file.
 */
package app.logexport;

import android.view.View;
import android.widget.TextView;

import app.ui.BaseViewHolder;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.debug.LogExportActivity;

public final class LogViewHolder extends BaseViewHolder<LogExportActivity.LogItem> {
    public final LogExportActivity activity;
    /**
     * Assigned only in onItemRecycled, so that must run for this view before bind, or bind meets a
     * null field.
     */
    public TextView tvContent;

    public LogViewHolder(LogExportActivity activity, View contentView) {
        super(contentView);
        this.activity = activity;
    }

    @Override
    public void onItemRecycled(View itemView) {
        this.tvContent = (TextView) itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void bind(LogExportActivity.LogItem item, View view) {
        this.tvContent.setText(item.title);
        // A new listener on every bind keeps the long press pointed at the current item after the
        // view is reused.
        view.setOnLongClickListener(new ShareLogListener(this.activity, item));
    }
}
