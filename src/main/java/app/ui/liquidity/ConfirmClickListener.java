/*
 * On click, reads the fragment's priceAdapter confirmation data; if it is absent the user is asked
 * for correct data, otherwise loading is shown and an AddLiquidityConfirmCoroutine is built from
 * that data.
 */
package app.ui.liquidity;

import android.view.View;

import org.meltanor.walletv3.R;

import app.ui.loadlist.BaseFragment;

/**
 * Checks that input data is present, then shows loading and starts the supply coroutine.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final AddLiquidityFragment fragment;

    public ConfirmClickListener(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void onClick(View view) {
        AddLiquidityFragment fragment = this.fragment;
        // The value is held in a local so the lambda uses the same data that passed the null
        // check, even if the fragment field changes later.
        AddLiquidityConfirmData input = fragment.priceAdapter;
        if (input == null) {
            fragment.showToast(R.string.please_fill_in_correct_data, 0);
        } else {
            fragment.showLoading();
            d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getIO(), 0, (scope, cont) -> new AddLiquidityConfirmCoroutine(scope, fragment, input).run(cont), 2, null);
        }
    }
}
