/*
 * List adapter for NftRecordRenderViewItem rows. Each new holder gets an item_nft_record layout,
 * inflated without attaching it to the parent, and the NftRecordFragment that the holder passes to
 * row-click listeners.
 */
package app.transaction.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import org.meltanor.walletv3.R;

public final class NftRecordAdapter extends BaseListAdapter<NftRecordRenderViewItem> {

    public final NftRecordFragment listener;

    public NftRecordAdapter(NftRecordFragment fragment, FragmentActivity activity) {
        super(activity);
        this.listener = fragment;
    }

    @Override
    public BaseViewHolder<NftRecordRenderViewItem> onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false leaves attaching the row to the list; the parent only supplies layout
        // parameters.
        View inflate = inflater.inflate(R.layout.item_nft_record, parent, false);
        return new NftRecordViewHolder(inflate, this.listener);
    }
}
