/*
 * Kotlin one-argument function called with a chosen Token. It builds a TokenOutSelectPrompt for
 * the fragment and that token and hands it, with the view lifecycle scope and m.a.q0.b, to
 * d.a.a.a.w0.m.n1.c.u1, then returns Unit.
 */
package app.swap.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;

import org.meltanor.walletv3.app.data.Token;

public final class TokenSelectedFunction extends Lambda<Unit> implements Function1<Token, Unit> {
    public final SwapFragment fragment;

    public TokenSelectedFunction(SwapFragment swapFragment) {
        super(1);
        this.fragment = swapFragment;
    }

    @Override
    public Unit invoke(Token token) {
        d.b0.c.l.e(token, "token");
        // The view lifecycle owner is read at call time, so this must run while the fragment's
        // view exists; getViewLifecycleOwner throws otherwise.
        LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
        d.b0.c.l.d(owner, "viewLifecycleOwner");
        d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(owner), m.a.q0.b, 0, new TokenOutSelectPrompt(this.fragment, token), 2, null);
        return Unit.INSTANCE;
    }
}
