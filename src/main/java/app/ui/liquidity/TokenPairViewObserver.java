package app.ui.liquidity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.repository.LiquidityPairInfo;
import d.b0.c.l;
import org.meltanor.walletv3.R;
import app.livedata.g0;

/**
 * Fills the symbols and icons of both tokens in the remove-liquidity pair.
 */
public final class TokenPairViewObserver implements g0 {
    public final RemoveLiquidityFragment $this_apply;

    public TokenPairViewObserver(RemoveLiquidityFragment removeLiquidityFragment) {
        this.$this_apply = removeLiquidityFragment;
    }

    @Override // q.s.g0
    public final void a(Object obj) {
        RemoveLiquidityFragment fragment = this.$this_apply;
        LiquidityPairInfo info = (LiquidityPairInfo) obj;
        TextView tvTokenA = fragment.tvTokenA;
        // A null view field ends the method here, so later views stay unchanged.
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
        if (!d.g0.g.q(info.tokenA.getIcon())) {
            // The request also carries the default drawable, so a loaded icon and a missing one
            // share the same fallback.
            r.b.a.h<Drawable> request = (r.b.a.h) r.b.a.b_2.c(fragment.u()).g(fragment).r(info.tokenA.getIcon())
                    .i(R.drawable.ic_token_default);
            ImageView ivTokenA = fragment.ivTokenA;
            if (ivTokenA == null) {
                l.l("ivTokenA");
                throw null;
            }
            request.I(ivTokenA);
        } else {
            // If the icon check does not pass, the default drawable is set directly and no request
            // is made.
            ImageView ivTokenA = fragment.ivTokenA;
            if (ivTokenA == null) {
                l.l("ivTokenA");
                throw null;
            }
            ivTokenA.setImageResource(R.drawable.ic_token_default);
        }
        // Token B follows the same rule as token A, independently of it.
        if (!d.g0.g.q(info.tokenB.getIcon())) {
            r.b.a.h<Drawable> request = (r.b.a.h) r.b.a.b_2.c(fragment.u()).g(fragment).r(info.tokenB.getIcon())
                    .i(R.drawable.ic_token_default);
            ImageView ivTokenB = fragment.ivTokenB;
            if (ivTokenB == null) {
                l.l("ivTokenB");
                throw null;
            }
            request.I(ivTokenB);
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
