/*
 * Updates the sell side of the swap screen when an input token is selected. It stores the token on
 * the fragment as selectedToken, shows its symbol, and loads its icon. Each view field must
 * already be bound, because a null one ends in a throw before the later steps run.
 */
package app.swap.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import androidx.lifecycle.Observer;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;

public final class TokenSellObserver implements Observer {
    public final SwapFragment fragment;

    public TokenSellObserver(final SwapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final SwapFragment fragment = this.fragment;
        final Token token = (Token) o;
        d.b0.c.l.e(fragment, "this$0");
        // Stored before any view access, so the fragment keeps the token even if a view lookup
        // then throws.
        fragment.selectedToken = token;
        final TextView tvTokenSell = fragment.tvTokenSell;
        if (tvTokenSell == null) {
            d.b0.c.l.l("tvTokenSell");
            throw null;
        }
        tvTokenSell.setText(token.getSymbol());
        // Load the icon when the token has one, else show the default icon
        if (!d.g0.g.q(token.getIcon())) {
            // Glide loads the icon into the view asynchronously. If the load fails, it shows
            // ic_token_default, the same drawable used when the token has no icon.
            final RequestBuilder<Drawable> request = Glide.with(fragment).load(token.getIcon()).error(R.drawable.ic_token_default);
            final ImageView ivTokenSell = fragment.ivTokenSell;
            if (ivTokenSell == null) {
                d.b0.c.l.l("ivTokenSell");
                throw null;
            }
            request.into(ivTokenSell);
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
