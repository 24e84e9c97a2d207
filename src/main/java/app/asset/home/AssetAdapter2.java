/*
 * List adapter for ERC20 view items. Each new row inflates the item_l2_asset layout without
 * attaching it to the parent and wraps it in an AssetHolder, which keeps the ERC20 fragment for
 * image loading and click handling.
 */
package app.asset.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import org.meltanor.walletv3.R;

public final class AssetAdapter2 extends BaseListAdapter<Erc20ViewItem> {

    @NonNull
    public final AssetL2ERC20Fragment listener;

    public AssetAdapter2(@NonNull AssetL2ERC20Fragment listener, @NonNull FragmentActivity activity) {
        super(activity);
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder<Erc20ViewItem> onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_l2_asset, parent, false);
        return new AssetHolder(view, listener);
    }

}
