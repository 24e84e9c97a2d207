package app.withdraw;

import android.view.View;

import app.gas.popup.TokenAssetSelectPopupHelper;

/**
 * Shows the mask, then opens the fee token picker from the view model's fee data.
 */
public final class FeePopupClickListener implements View.OnClickListener {
    public final ClassicWithdrawFragment owner;

    public FeePopupClickListener(ClassicWithdrawFragment classicWithdrawFragment) {
        this.owner = classicWithdrawFragment;
    }

    @Override
    public final void onClick(View view) {
        ClassicWithdrawFragment fragment = this.owner;
        View mask = fragment.vMask;
        if (mask == null) {
            d.b0.c.l.l("vMask");
            throw null;
        }
        // 0 is View.VISIBLE; the mask must be showing before the popup opens.
        mask.setVisibility(0);
        TokenAssetSelectPopupHelper helper = TokenAssetSelectPopupHelper.INSTANCE;
        q.s.w_2 lifecycleOwner = fragment.P();
        // 80 is Gravity.BOTTOM with zero offsets, so the popup sits at the bottom of contentView's
        // window.
        TokenAssetSelectPopupHelper.createPopup$default(helper, q.s.m_2.b(lifecycleOwner), fragment,
                fragment.getViewModel().feeTokens, fragment.getViewModel().feeToken, fragment.getViewModel().feeAmount,
                new FeeTokenSelectedAction(fragment), new HideMaskAction(fragment), null, 128)
                .showAtLocation(fragment.contentView, 80, 0, 0);
    }
}
