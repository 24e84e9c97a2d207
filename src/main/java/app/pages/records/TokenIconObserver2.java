/*
 * Loads each received String into the fragment's ivToken as an image, falling back to
 * R.drawable.ic_token_default.
 */
package app.pages.records;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.meltanor.walletv3.R;

public final class TokenIconObserver2 implements q.s.g0 {
    public final TokenTransRecordFragment fragment;

    public TokenIconObserver2(TokenTransRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        TokenTransRecordFragment fragment = this.fragment;
        String it = (String) o;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.d(it, "it");
        // When d.g0.g.q returns false for the string, a request built from r.b.a.b_2 with
        // fragment.u() and the fragment is given the string through K and ic_token_default through
        // i, then pointed at ivToken through I; otherwise ivToken shows ic_token_default directly.
        if (!d.g0.g.q(it)) {
            r.b.a.h<Drawable> request = (r.b.a.h) r.b.a.b_2.c(fragment.u()).g(fragment).m().K(it).i(R.drawable.ic_token_default);
            ImageView ivToken = fragment.ivToken;
            // In both branches a still-null ivToken ends in throw null, a NullPointerException.
            if (ivToken == null) {
                d.b0.c.l.l("ivToken");
                throw null;
            }
            request.I(ivToken);
        } else {
            ImageView ivToken = fragment.ivToken;
            if (ivToken == null) {
                d.b0.c.l.l("ivToken");
                throw null;
            }
            ivToken.setImageResource(R.drawable.ic_token_default);
        }
    }
}
