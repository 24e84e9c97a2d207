/*
 * Loads the token icon into TokenTransRecordFragment2 from an emitted pair of URLs, plus a second
 * icon for paired tokens. The first URL always fills the main icon; the second URL changes the
 * second icon only when it is non-null. Glide loads each non-blank URL and falls back to the
 * default token drawable on error, while a blank URL gets that drawable directly.
 */
package app.pages.records;


import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.meltanor.walletv3.R;

public final class TokenIconObserver implements Observer {

    public final TokenTransRecordFragment2 fragment;

    /**
     * @param it Icon URLs of the token and of the optional second token.
     */
    @Override
    public final void onChanged(Object it) {
        final TokenTransRecordFragment2 fragment = this.fragment;
        final Pair pair = (Pair) it;
        // A blank first URL skips Glide and sets the default icon; for example, a pair of three
        // spaces and null shows the default image and leaves the second icon as it was.
        if (!StringsKt.isBlank((CharSequence) pair.getFirst())) {
            final RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(fragment)
                    .load((String) pair.getFirst())
                    .error(R.drawable.ic_token_default);
            final ImageView ivToken = fragment.tokenIcon;
            if (ivToken == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivToken");
                throw null;
            }
            request.into(ivToken);
        } else {
            final ImageView ivToken = fragment.tokenIcon;
            if (ivToken == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivToken");
                throw null;
            }
            ivToken.setImageResource(R.drawable.ic_token_default);
        }
        final String secondUrl = (String) pair.getSecond();
        // A null second URL means there is no second token, so the second icon's visibility and
        // image are left unchanged.
        if (secondUrl != null) {
            final ImageView ivTokenB = fragment.tokenIconB;
            if (ivTokenB == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivTokenB");
                throw null;
            }
            // The second icon is made visible before loading, so a blank second URL still shows it
            // with the default drawable.
            ivTokenB.setVisibility(View.VISIBLE);
            if (!StringsKt.isBlank(secondUrl)) {
                final RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(fragment)
                        .asDrawable()
                        .load(secondUrl)
                        .error(R.drawable.ic_token_default);
                final ImageView target = fragment.tokenIconB;
                if (target == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivTokenB");
                    throw null;
                }
                request.into(target);
            } else {
                final ImageView target = fragment.tokenIconB;
                if (target == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivTokenB");
                    throw null;
                }
                target.setImageResource(R.drawable.ic_token_default);
            }
        }
    }

    public TokenIconObserver(TokenTransRecordFragment2 fragment) { super(); this.fragment = fragment; }
}
