/*
 * Handles a newly chosen output token for add-liquidity, which requires an input token first. With
 * a Success input, it clears pool info and marks it loading, hands on a SelectTokenOutTask for the
 * input and the new output, and then calls reset. Without one, it shows a short toast (0 is
 * Toast.LENGTH_SHORT).
 */
package app.ui.liquidity;

import android.widget.Toast;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1;

import app.common.result.Result2;

/**
 * Class to handle events when tokenOut is selected.
 */
public final class TokenOutSelectedAction extends d.b0.c.m_2 implements d.b0.b.l {
    public final AddLiquidityFragment fragment;

    public TokenOutSelectedAction(AddLiquidityFragment addLiquidityFragment) {
        super(1);
        this.fragment = addLiquidityFragment;
    }

    @Override
    public Object f(Object obj) {
        Token token = (Token) obj;
        AddLiquidityViewModel1 viewModel = this.fragment.getViewModel();
        Result2<Token> current = viewModel.tokenIn.d();
        // A null value, a Loading state and a Failure all count as no input token.
        if (current != null && current instanceof Result2.Success) {
            Token tokenIn = (Token) ((Result2.Success) current).value;
            viewModel.poolInfo.l(new Result2.Success<>(null));
            viewModel.poolInfo.l(Result2.Loading.INSTANCE);
            d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), m.a.q0.b, 0,
                    new SelectTokenOutTask(viewModel, tokenIn, token, null), 2, null);
            viewModel.reset();
        } else {
            Toast.makeText(viewModel.context, "please select token in first", 0).show();
        }
        return d.v_2.a;
    }
}
