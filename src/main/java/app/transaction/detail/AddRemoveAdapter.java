/*
 * List adapter for RecordWithIcon rows. Each new holder gets a freshly inflated
 * item_add_remove_with_icon layout and the LiquidityRecordFragment, which the holder uses for
 * Glide loads, colour lookup and row clicks.
 */
package app.transaction.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import org.meltanor.walletv3.R;

public final class AddRemoveAdapter extends BaseListAdapter<RecordWithIcon> {

    public final LiquidityRecordFragment listener;

    public AddRemoveAdapter(LiquidityRecordFragment fragment, FragmentActivity activity) {
        super(activity);
        this.listener = fragment;
    }

    @Override
    public BaseViewHolder<RecordWithIcon> onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false inflates the row without attaching it; the parent is used only to supply
        // layout parameters.
        View inflate = inflater.inflate(R.layout.item_add_remove_with_icon, parent, false);
        return new AddRemoveViewHolder(inflate, this.listener);
    }
}
