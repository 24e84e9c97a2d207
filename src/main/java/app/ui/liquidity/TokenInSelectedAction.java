/*
 * Handles a newly chosen input token for add-liquidity. If an input token was already a Success
 * and the loaded pair gives a counterpart for it, the pool info is cleared and marked loading, the
 * new input is stored, and a SelectTokenInTask carrying the new token and that counterpart is
 * handed on. In every other case only the input token is stored.
 */
package app.ui.liquidity;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1;

import app.common.result.Result2;

/**
 * Class to handle events when tokenIn is selected.
 */
public final class TokenInSelectedAction extends d.b0.c.m_2 implements d.b0.b.l {
    public final AddLiquidityFragment fragment;

    public TokenInSelectedAction(AddLiquidityFragment addLiquidityFragment) {
        super(1);
        this.fragment = addLiquidityFragment;
    }

    @Override
    public Object f(Object obj) {
        Token token = (Token) obj;
        AddLiquidityViewModel1 viewModel = this.fragment.getViewModel();
        Result2<Token> current = viewModel.tokenIn.d();
        if (current != null && current instanceof Result2.Success) {
            Token previous = (Token) ((Result2.Success) current).value;
            Result2<TokenPair> pairResult = viewModel.tokenPair.d();
            Object pair;
            Token otherToken;
            // The token paired with the previously selected tokenIn, if a pair is loaded
            if (pairResult != null && pairResult instanceof Result2.Success
                    && (pair = ((Result2.Success) pairResult).value) != null) {
                // The lookup uses the previous input token, so the task receives the new token
                // together with whatever otherToken returns for the old one.
                otherToken = ((TokenPair) pair).otherToken(previous);
            } else {
                otherToken = null;
            }
            if (otherToken != null) {
                // Pool info is set to an empty Success and then to Loading, both before tokenIn
                // changes, so observers see the old pool cleared before the loading state begins.
                viewModel.poolInfo.l(new Result2.Success<>(null));
                viewModel.poolInfo.l(Result2.Loading.INSTANCE);
                viewModel.tokenIn.l(new Result2.Success<>(token));
                d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), m.a.q0.b, 0,
                        new SelectTokenInTask(viewModel, token, otherToken, null), 2, null);
            } else {
                viewModel.tokenIn.l(new Result2.Success<>(token));
            }
        } else {
            viewModel.tokenIn.l(new Result2.Success<>(token));
        }
        return d.v_2.a;
    }
}
