/*
 * Reverses the trade direction when clicked. It acts only when both the selected input token and
 * the pair price state hold Success results and the pair data is not null. Then the input becomes
 * the pair's other token, the pair is posted again to its source, and the entered amounts are
 * reset. With a loading, failed or empty state the click does nothing.
 */
package app.swap.ui;

import android.view.View;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1;

import app.channel.utils.result.Result2;

public final class SwapClickListener2 implements View.OnClickListener {
    public final SwapFragment fragment;

    @Override
    public final void onClick(View view) {
        SwapFragment fragment = this.fragment;
        SwapViewModel1 model = fragment.getViewModel();
        Result2 tokenIn = model.selectedTokenIn.getValue();
        if (tokenIn != null &&
                (tokenIn instanceof Result2.Success)) {
            // The cast assumes a Success input result always carries a Token.
            Token token = (Token) ((Result2.Success) tokenIn).data;
            Result2 pairResult = model.pairPriceState.getValue();
            if (pairResult instanceof Result2.Success) {
                Object lpMeta = ((Result2.Success) pairResult).data;
                if (lpMeta != null) {
                    SwapLpMeta pair = (SwapLpMeta) lpMeta;
                    model.selectedTokenIn.setValue(new Result2.Success<>(pair.getOtherToken(token)));
                    model.pairPriceSource.setValue(new Result2.Success<>(pair));
                    // Inputs are cleared because amounts entered for the old direction no longer
                    // fit the new one.
                    model.resetInputs();
                }
            }
        }
    }

    public SwapClickListener2(SwapFragment fragment) {
        this.fragment = fragment;
    }
}
