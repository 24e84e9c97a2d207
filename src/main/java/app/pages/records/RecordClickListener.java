/*
 * Handles a tap on one row of the records list. The listener holds the adapter, the row's position
 * and the row's view holder, and on click it reads the row's TransStatus from the adapter's items
 * at that position. Most rows open TransDetailFragment inside FragmentContainerActivity, with the
 * record in the bundle. A cached deposit row instead opens a web page whose address is built from
 * the account chain's etherScanUrl, "tx/" and the transaction hash.
 */
package app.pages.records;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chain.Chain;
import app.chain.ChainNetworkInfo;
import app.transaction.detail.TransDetailFragment;
import app.transaction.view.DepositRecordViewItem;
import app.transaction.view.TransStatus;
import app.util.CommonUtils;

import org.meltanor.walletv3.activity.FragmentContainerActivity;
import org.meltanor.walletv3.app.data.TransRecord;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.webview.MeltaNorWebActivity;

public final class RecordClickListener implements View.OnClickListener {
    public final TokenTransRecordFragment2.RecordsAdapter adapter;
    /**
     * The position is fixed when the row is bound, but the item is read only at click time, so the
     * adapter's list must still hold that index when the tap arrives.
     */
    public final int position;
    public final TokenTransRecordFragment2.RecordsAdapter.RecordViewHolder holder;

    public RecordClickListener(TokenTransRecordFragment2.RecordsAdapter recordsAdapter, int i, TokenTransRecordFragment2.RecordsAdapter.RecordViewHolder recordViewHolder) {
        this.adapter = recordsAdapter;
        this.position = i;
        this.holder = recordViewHolder;
    }

    @Override
    public final void onClick(View view) {
        TokenTransRecordFragment2.RecordsAdapter recordsAdapter = this.adapter;
        int i = this.position;
        RecyclerView.ViewHolder viewHolder = this.holder;
        d.b0.c.l.e(recordsAdapter, "this$0");
        d.b0.c.l.e(viewHolder, "$holder");
        TransStatus transStatus = recordsAdapter.getItems().get(i);
        // Only a DepositRecordViewItem whose record is a TransRecord.DepositRecord with
        // isCachedRecord() true skips this block. Every other row, including a deposit that is not
        // cached, goes to the detail screen.
        if (!(transStatus instanceof DepositRecordViewItem) || !(transStatus.getRecord() instanceof TransRecord.DepositRecord) || !((TransRecord.DepositRecord) transStatus.getRecord()).isCachedRecord()) {
            FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
            Context context = viewHolder.itemView.getContext();
            d.b0.c.l.d(context, "holder.itemView.context");
            kotlin.reflect.KClass kClass = d.b0.c.z_2.a(TransDetailFragment.class);
            Bundle bundle = new Bundle();
            // The record goes into the launch bundle under the key "record".
            bundle.putParcelable("record", transStatus.getRecord());
            launcher.start(context, kClass, bundle);
            // The early return keeps the block-explorer path below from also running for a row
            // that already opened the detail screen.
            return;
        }
        // Cached deposits are opened in the chain's block explorer
        Activity activity = recordsAdapter.getActivityRef().get();
        // The adapter gives the activity through a reference whose get() may return null. A null
        // activity, account, chain, info or etherScanUrl ends the click quietly, with nothing
        // opened.
        if (activity != null) {
            Account account = recordsAdapter.getAccount();
            if (account != null) {
                Chain chain = account.getChain();
                if (chain != null) {
                    ChainNetworkInfo info = chain.info;
                    if (info != null) {
                        String str2 = info.etherScanUrl;
                        if (str2 != null) {
                            // newBuilderPair receives the base URL and "tx/", and the hash is
                            // appended to the builder it returns, so the final string always ends
                            // with the transaction hash.
                            StringBuilder newBuilderPair = CommonUtils.newBuilderPair(str2, "tx/");
                            newBuilderPair.append(transStatus.getRecord().getTx_hash());
                            String sb = newBuilderPair.toString();
                            MeltaNorWebActivity.Companion.start(activity, sb);
                        }
                    }
                }
            }
        }
    }
}
