/*
 * Binds one TokenAddedEvent row. The constructor looks up the icon, symbol, address and add-button
 * views once. bind fills them from the event's token and flags, and wires the button to a
 * TokenToggleListener for that event.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseViewHolder;

import com.bumptech.glide.Glide;

import org.meltanor.walletv3.R;

public final class TokenViewHolder extends BaseViewHolder<TokenAddedEvent> {
    public final ImageView addButton;
    public final TextView addressView;
    public final View contentView;
    public final AddTokenFragment fragment;
    public final ImageView iconView;
    public final TextView symbolView;

    public TokenViewHolder(View view, AddTokenFragment addTokenFragment) {
        super(view);
        this.contentView = view;
        this.fragment = addTokenFragment;
        d.b0.c.l.d(view, "contentView");
        // Each cast assumes the view type in the layout; a mismatch throws ClassCastException when
        // the holder is created, not when it is bound.
        View findViewById = view.findViewById(R.id.iv_token);
        d.b0.c.l.d(findViewById, "contentView.findViewById(R.id.iv_token)");
        this.iconView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_token);
        d.b0.c.l.d(findViewById2, "contentView.findViewById(R.id.tv_token)");
        this.symbolView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_address);
        d.b0.c.l.d(findViewById3, "contentView.findViewById(R.id.tv_address)");
        this.addressView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.iv_add);
        d.b0.c.l.d(findViewById4, "contentView.findViewById(R.id.iv_add)");
        this.addButton = (ImageView) findViewById4;
    }

    @Override
    public void bind(TokenAddedEvent tokenAddedEvent, View view) {
        TokenAddedEvent tokenAddedEvent2 = tokenAddedEvent;
        d.b0.c.l.e(tokenAddedEvent2, "item");
        d.b0.c.l.e(view, "view");
        // When d.g0.g.q returns false for the icon string, Glide loads that string with
        // ic_token_default as the placeholder. Otherwise the default icon is set directly.
        if (!d.g0.g.q(tokenAddedEvent2.token.getIcon())) {
            // Glide.with(fragment) ties the load to the fragment's lifecycle, and the placeholder
            // stays shown until the image arrives.
            Glide.with(this.fragment).load(tokenAddedEvent2.token.getIcon()).placeholder(R.drawable.ic_token_default).into(this.iconView);
        } else {
            this.iconView.setImageResource(R.drawable.ic_token_default);
        }
        this.symbolView.setText(tokenAddedEvent2.token.getSymbol());
        this.addressView.setText(tokenAddedEvent2.token.getAddress());
        this.addButton.setImageResource(tokenAddedEvent2.added ? R.drawable.ic_remove_black : R.drawable.ic_add_black);
        // Platform tokens get an invisible button (4, View.INVISIBLE) that keeps its space. The
        // listener below is still attached, but an invisible view receives no taps.
        this.addButton.setVisibility(tokenAddedEvent2.isPlatformToken ? 4 : 0);
        // A new listener is made on each bind and captures this event, so a reused row always acts
        // on the token it currently shows.
        this.addButton.setOnClickListener(new TokenToggleListener(tokenAddedEvent2, this.fragment));
    }

    @Override
    public void onItemRecycled(View view) {
        // Nothing is released on recycle; the next bind replaces the icon, the texts and the
        // listener.
        d.b0.c.l.e(view, "itemView");
    }
}
