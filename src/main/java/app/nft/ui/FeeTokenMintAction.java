/*
 * One-argument Kotlin function called with the TokenWithPrice chosen as fee token; it takes the
 * Token out and passes a new NFTMintFeeTokenUpdater for the mint view model and that token to u1,
 * then returns Unit.
 */
package app.nft.ui;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.pages.nft.NFTMintViewModel;

public final class FeeTokenMintAction extends Lambda implements Function1 {
    public final NFTMintFragment fragment;

    public FeeTokenMintAction(NFTMintFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        TokenWithPrice price = (TokenWithPrice) obj;
        NFTMintFragment fragment = this.fragment;
        NFTMintViewModel viewModel = fragment.getViewModel();
        Token token = price.getToken();
        // Throws NullPointerException when the fragment has no view model, after getToken has
        // already been read.
        Objects.requireNonNull(viewModel);
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, new NFTMintFeeTokenUpdater(viewModel, token, null), 3, null);
        return Unit.INSTANCE;
    }
}
