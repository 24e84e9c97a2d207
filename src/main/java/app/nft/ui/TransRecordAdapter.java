/*
 * Adapter for NFT transaction records. It inflates item_nft_trans_record rows and binds each one
 * through a TransRecordHolder that keeps the records fragment for click handling.
 */
package app.nft.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.R;

public final class TransRecordAdapter extends BaseListAdapter<NFTTabRecordItem> {
    public final NFTTabRecordsFragment dataSource;

    public TransRecordAdapter(NFTTabRecordsFragment dataSource, FragmentActivity activity) {
        super(activity);
        this.dataSource = dataSource;
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    }

    @Override
    public BaseViewHolder<NFTTabRecordItem> onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent only supplies layout parameters. The row is not attached to it, because
        // attachToRoot is false.
        View inflate = inflater.inflate(R.layout.item_nft_trans_record, viewGroup, false);
        NFTTabRecordsFragment nFTTabRecordsFragment = dataSource;
        // All holders share this one fragment reference, which their click listeners receive.
        return new TransRecordHolder(inflate, nFTTabRecordsFragment);
    }
}
