/*
 * List adapter for TransRecordItem rows: each new holder inflates item_trans_record_l1 and gets
 * the fragment, which its rows use when clicked.
 */
package app.pages.records;

import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;
import org.meltanor.walletv3.R;

public final class TransRecordAdapter extends BaseListAdapter<TransRecordItem> {
    public final TokenTransRecordFragment fragment;

    public TransRecordAdapter(TokenTransRecordFragment fragment, android.app.Activity activity) {
        super(activity);
        this.fragment = fragment;
        d.b0.c.l.d(activity, "requireActivity()");
    }

    @Override
    public BaseViewHolder<TransRecordItem> onCreateViewHolder(ViewGroup parent) {
        d.b0.c.l.e(parent, "parent");
        // attachToRoot is false, so the view takes parent's layout params but is left for the list
        // to add.
        View v = this.inflater.inflate(R.layout.item_trans_record_l1, parent, false);
        return new TransRecordViewHolder(v, this.fragment);
    }
}
