package app.swap.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;

/**
 * Records the chosen sell token and shows its symbol and icon.
 */
public final class TokenSellObserver implements q.s.g0 {
    public final SwapFragment fragment;

    public TokenSellObserver(final SwapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(final Object o) {
        final SwapFragment fragment = this.fragment;
        final Token token = (Token) o;
        d.b0.c.l.e(fragment, "this$0");
        // Stored before the views are touched so the fragment keeps the selection even if a view
        // check throws.
        fragment.tokenSell = token;
        final TextView tvTokenSell = fragment.tvTokenSell;
        if (tvTokenSell == null) {
            d.b0.c.l.l("tvTokenSell");
            throw null;
        }
        tvTokenSell.setText(token.getSymbol());
        // Load the icon when the token has one, else show the default icon
        if (!d.g0.g.q(token.getIcon())) {
            final r.b.a.h<Drawable> request = (r.b.a.h) r.b.a.b_2.c(fragment.u()).g(fragment).r(token.getIcon()).i(R.drawable.ic_token_default);
            final ImageView ivTokenSell = fragment.ivTokenSell;
            if (ivTokenSell == null) {
                d.b0.c.l.l("ivTokenSell");
                throw null;
            }
            request.I(ivTokenSell);
        } else {
            final ImageView ivTokenSell = fragment.ivTokenSell;
            if (ivTokenSell == null) {
                d.b0.c.l.l("ivTokenSell");
                throw null;
            }
            ivTokenSell.setImageResource(R.drawable.ic_token_default);
        }
    }
}
