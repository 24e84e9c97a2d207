/*
 * List adapter for DepositWithdrawItem rows. Each new holder gets an item_deposit_withdraw layout
 * inflated against the parent and a reference to the SwapRecordFragment, which the holder uses for
 * row clicks.
 */
package app.transaction.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.transaction.view.DepositWithdrawItem;
import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import org.meltanor.walletv3.R;

public final class DepositWithdrawAdapter extends BaseListAdapter<DepositWithdrawItem> {

    public final SwapRecordFragment listener;

    public DepositWithdrawAdapter(SwapRecordFragment fragment, FragmentActivity activity) {
        super(activity);
        this.listener = fragment;
    }

    @Override
    public BaseViewHolder<DepositWithdrawItem> onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without being attached; the parent only supplies layout parameters.
        View inflate = inflater.inflate(R.layout.item_deposit_withdraw, parent, false);
        return new DepositWithdrawViewHolder(inflate, this.listener);
    }
}
