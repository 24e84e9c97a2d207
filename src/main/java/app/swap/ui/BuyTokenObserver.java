/*
 * Shows the buy-side token in the fragment's text and icon views, and clears both when the
 * observed token is null. The icon is loaded by Glide from the token's icon string when d.g0.g.q
 * returns false for it; otherwise the bundled default drawable is set directly. Every view it
 * touches must already be bound, or the method ends by throwing.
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

public final class BuyTokenObserver implements Observer {
    public final SwapFragment fragment;

    public BuyTokenObserver(SwapFragment swapFragment) {
        this.fragment = swapFragment;
    }

    @Override
    public final void onChanged(Object o) {
        SwapFragment swapFragment = this.fragment;
        Token token = (Token) o;
        int i = SwapFragment.DEFAULT_OFFSET;
        d.b0.c.l.e(swapFragment, "this$0");
        if (token != null) {
            TextView tokenText = swapFragment.buyTokenText;
            if (tokenText != null) {
                tokenText.setText(token.getSymbol());
                if (!d.g0.g.q(token.getIcon())) {
                    // Glide.with(fragment) ties the request to the fragment's lifecycle, and the
                    // error drawable is shown if the icon cannot be loaded.
                    RequestBuilder<Drawable> request = Glide.with(swapFragment).load(token.getIcon()).error(R.drawable.ic_token_default);
                    ImageView tokenIcon = swapFragment.buyTokenIcon;
                    if (tokenIcon == null) {
                        d.b0.c.l.l("ivTokenBuy");
                        throw null;
                    }
                    request.into(tokenIcon);
                    // Returns here so the default-icon path below is skipped once a Glide load has
                    // been queued.
                    return;
                }
                ImageView imageView = swapFragment.buyTokenIcon;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.ic_token_default);
                } else {
                    d.b0.c.l.l("ivTokenBuy");
                    throw null;
                }
            } else {
                d.b0.c.l.l("tvTokenBuy");
                throw null;
            }
        } else {
            TextView tokenText2 = swapFragment.buyTokenText;
            if (tokenText2 != null) {
                // A null token leaves both views blank rather than still showing the previous
                // token's symbol and icon.
                tokenText2.setText("");
                ImageView imageView2 = swapFragment.buyTokenIcon;
                if (imageView2 != null) {
                    imageView2.setImageDrawable(null);
                } else {
                    d.b0.c.l.l("ivTokenBuy");
                    throw null;
                }
            } else {
                d.b0.c.l.l("tvTokenBuy");
                throw null;
            }
        }
    }
}
