/*
 * Shows the selected token B on the add-liquidity screen. A null token clears tokenBText and
 * removes the drawable from tokenBIcon. A token sets its symbol and either loads its icon with
 * Glide, using ic_token_default as placeholder, or shows ic_token_default directly when d.g0.g.q
 * returns true for the icon.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import d.b0.c.l;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;

public final class TokenSelectionObserver implements Observer {
    public final AddLiquidityFragment $this_apply;

    public TokenSelectionObserver(AddLiquidityFragment addLiquidityFragment) {
        this.$this_apply = addLiquidityFragment;
    }

    @Override // q.s.g0
    public final void onChanged(Object obj) {
        AddLiquidityFragment fragment = this.$this_apply;
        Token token = (Token) obj;
        // A null value is handled here as no token chosen, whereas TokenPairViewObserver needs
        // both tokens present.
        if (token == null) {
            TextView tvTokenB = fragment.tokenBText;
            if (tvTokenB == null) {
                l.l("tvTokenB");
                throw null;
            }
            tvTokenB.setText("");
            ImageView ivTokenB = fragment.tokenBIcon;
            if (ivTokenB == null) {
                l.l("ivTokenB");
                throw null;
            }
            // setImageDrawable(null) leaves the icon empty rather than showing the default
            // drawable.
            ivTokenB.setImageDrawable(null);
        } else {
            TextView tvTokenB = fragment.tokenBText;
            if (tvTokenB == null) {
                l.l("tvTokenB");
                throw null;
            }
            tvTokenB.setText(token.getSymbol());
            if (!d.g0.g.q(token.getIcon())) {
                // Glide.with(fragment) ties the load to the fragment's lifecycle, and the
                // placeholder shows until the image arrives.
                com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(fragment).load(token.getIcon()).placeholder(R.drawable.ic_token_default);
                ImageView ivTokenB = fragment.tokenBIcon;
                if (ivTokenB == null) {
                    l.l("ivTokenB");
                    throw null;
                }
                request.into(ivTokenB);
            } else {
                ImageView ivTokenB = fragment.tokenBIcon;
                if (ivTokenB == null) {
                    l.l("ivTokenB");
                    throw null;
                }
                ivTokenB.setImageResource(R.drawable.ic_token_default);
            }
        }
    }
}
