/*
 * One-argument callback for a chosen Token. After a non-null check it passes the fragment's view
 * lifecycle scope, m.a.q0.b and a new TokenInSelectPrompt for the fragment and token to u1, then
 * returns Unit.
 */
package app.swap.ui;

import org.meltanor.walletv3.app.data.Token;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TokenSelectedHandler extends Lambda<Unit> implements Function1<Token, Unit> {

    public final SwapFragment fragment;

    public TokenSelectedHandler(SwapFragment swapFragment) {
        super(1);
        this.fragment = swapFragment;
    }

    @Override
    public Unit invoke(Token token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The owner is read when the token is chosen, so the fragment's view must still exist at
        // that point; otherwise getViewLifecycleOwner throws.
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), m.a.q0.b, 0, new TokenInSelectPrompt(this.fragment, token), 2, null);
        return Unit.INSTANCE;
    }
}
