/*
 * List adapter for the fee-token picker. Each row is inflated from the fee-token item layout and
 * bound by a TokenViewHolder that holds the picking dialog, so rows can read its fee and current
 * selection.
 */
package app.nft.attribute;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.TokenWithPrice;

public final class TokenSelectAdapter extends BaseListAdapter<TokenWithPrice> {

    public final TokenSelectDialog host;

    public TokenSelectAdapter(TokenSelectDialog host, FragmentActivity activity) {
        super(activity);
        this.host = host;
    }

    @Override
    public BaseViewHolder<TokenWithPrice> onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself.
        View view = inflater.inflate(R.layout.item_fee_token_select, parent, false);
        return new TokenViewHolder(view, host);
    }
}
