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
        AddLiquidityInput input = fragment.addLiquidityInput;
        // A missing input only shows a toast, and no loading is shown.
        if (input == null) {
            BaseFragment.showToast(fragment, R.string.please_fill_in_correct_data, 0, 2, null);
        } else {
            // The loading indicator is shown before the task starts, so the task is expected to
            // dismiss it.
            BaseFragment.showLoading(fragment, false, null, 3, null);
            // The task is scoped to the fragment lifecycle, not the view lifecycle.
            d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(fragment), m.a.q0.b, 0, new SupplyTask(fragment, input, null), 2, null);
        }
    }
}
