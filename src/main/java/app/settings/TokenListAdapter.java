/*
 * List adapter for TokenAddedEvent rows. Each row is inflated from R.layout.item_add_tokens
 * without attaching it to the parent, then wrapped in a TokenViewHolder that shares the fragment
 * for image loading and for its TokenToggleListener.
 */
package app.settings;

import android.view.ViewGroup;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import org.meltanor.walletv3.R;
import androidx.fragment.app.FragmentActivity;

public final class TokenListAdapter extends BaseListAdapter<TokenAddedEvent> {
    public final AddTokenFragment fragment;

    public TokenListAdapter(AddTokenFragment addTokenFragment, FragmentActivity activity) {
        super(activity);
        this.fragment = addTokenFragment;
        d.b0.c.l.d(activity, "requireActivity()");
    }

    @Override
    public BaseViewHolder<TokenAddedEvent> onCreateViewHolder(ViewGroup viewGroup) {
        d.b0.c.l.e(viewGroup, "parent");
        return new TokenViewHolder(this.inflater.inflate(R.layout.item_add_tokens, viewGroup, false), this.fragment);
    }
}
