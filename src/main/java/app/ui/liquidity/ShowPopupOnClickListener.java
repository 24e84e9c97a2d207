/*
 * Opens the token-A selection popup on click. It shows vMask first, then builds the popup through
 * TokenAssetSelectPopupHelper with the view model's tokens, balances and pairs plus the token-A
 * select and dismiss callbacks. The popup is shown at the bottom (gravity 80) of the activity's
 * content view.
 */
package app.ui.liquidity;

import android.view.View;

import app.gas.popup.TokenAssetSelectPopupHelper;
import d.b0.c.l;
import app.livedata.m_2;
import app.livedata.w_2;

public final class ShowPopupOnClickListener implements View.OnClickListener {
    public final AddLiquidityFragment $this_apply;

    public ShowPopupOnClickListener(AddLiquidityFragment addLiquidityFragment) {
        this.$this_apply = addLiquidityFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddLiquidityFragment fragment = this.$this_apply;
        View content = fragment.D0().getWindow().findViewById(android.R.id.content);
        // If the content view is not found, nothing happens, not even showing the mask.
        if (content != null) {
            View mask = fragment.vMask;
            if (mask == null) {
                l.l("vMask");
                throw null;
            }
            // 0 is View.VISIBLE; the mask is made visible before the popup is created.
            mask.setVisibility(0);
            w_2 viewLifecycleOwner = fragment.P();
            TokenAssetSelectPopupHelper.create(TokenAssetSelectPopupHelper.INSTANCE, m_2.b(viewLifecycleOwner), fragment,
                    fragment.getViewModel().tokens, fragment.getViewModel().balances, fragment.getViewModel().pairs,
                    new TokenAPopupSelectCallback(fragment), new TokenAPopupDismissCallback(fragment), null, 128)
                    .showAtLocation(content, 80, 0, 0);
        }
    }
}
