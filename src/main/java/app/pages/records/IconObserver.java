/*
 * Passes target's l method a d.k built from the token's icon and null, the one-icon form of what
 * IconPairObserver builds from two tokens.
 */
package app.pages.records;

import app.repository.TokenBalance;

public final class IconObserver implements q.s.g0 {
    public final q.s.d0 target;

    public IconObserver(q.s.d0 target) {
        this.target = target;
    }

    @Override
    public final void a(Object o) {
        q.s.f0 target = this.target;
        TokenBalance tokenBalance = (TokenBalance) o;
        d.b0.c.l.e(target, "$this_apply");
        target.l(new d.k<>(tokenBalance.token.getIcon(), null));
    }
}
