/*
 * Fills the remove-liquidity header from an LpTokenPair. Each symbol goes into tvTokenA or
 * tvTokenB. Each icon is loaded with Glide using ic_token_default as placeholder, or set straight
 * to ic_token_default when d.g0.g.q returns true for the icon. Every view must be non-null; a null
 * one leads to l.l with its name and a thrown null.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.repository.LpTokenPair;
import com.bumptech.glide.Glide;
import d.b0.c.l;
import org.meltanor.walletv3.R;

public final class TokenPairViewObserver implements Observer {
    public final RemoveLiquidityFragment $this_apply;

    public TokenPairViewObserver(RemoveLiquidityFragment removeLiquidityFragment) {
        this.$this_apply = removeLiquidityFragment;
    }

    @Override // q.s.g0
    public final void onChanged(Object obj) {
        RemoveLiquidityFragment fragment = this.$this_apply;
        // The value must be an LpTokenPair, and tokenA and tokenB are dereferenced without null
        // checks.
        LpTokenPair info = (LpTokenPair) obj;
        TextView tvTokenA = fragment.tvTokenA;
        if (tvTokenA == null) {
            l.l("tvTokenA");
            throw null;
        }
        tvTokenA.setText(info.tokenA.getSymbol());
        TextView tvTokenB = fragment.tvTokenB;
        if (tvTokenB == null) {
            l.l("tvTokenB");
            throw null;
        }
        tvTokenB.setText(info.tokenB.getSymbol());
        // Glide.with(fragment) ties the request to the fragment's lifecycle, and the placeholder
        // shows until the image loads.
        if (!d.g0.g.q(info.tokenA.getIcon())) {
            com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(fragment).load(info.tokenA.getIcon()).placeholder(R.drawable.ic_token_default);
            ImageView ivTokenA = fragment.ivTokenA;
            if (ivTokenA == null) {
                l.l("ivTokenA");
                throw null;
            }
            request.into(ivTokenA);
        } else {
            ImageView ivTokenA = fragment.ivTokenA;
            if (ivTokenA == null) {
                l.l("ivTokenA");
                throw null;
            }
            // No request is made in this branch, so the default drawable is set at once.
            ivTokenA.setImageResource(R.drawable.ic_token_default);
        }
        // Token B makes the same choice on its own, so one side can show a loaded icon while the
        // other shows the default.
        if (!d.g0.g.q(info.tokenB.getIcon())) {
            com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(fragment).load(info.tokenB.getIcon()).placeholder(R.drawable.ic_token_default);
            ImageView ivTokenB = fragment.ivTokenB;
            if (ivTokenB == null) {
                l.l("ivTokenB");
                throw null;
            }
            request.into(ivTokenB);
        } else {
            ImageView ivTokenB = fragment.ivTokenB;
            if (ivTokenB == null) {
                l.l("ivTokenB");
                throw null;
            }
            ivTokenB.setImageResource(R.drawable.ic_token_default);
        }
    }
}
