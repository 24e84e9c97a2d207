/*
 * Opens the paired-token selection popup for the stored $token on click. It shows vMask, builds
 * the popup through TokenPairedAssetSelectPopupHelper with the view model's tokens, balances and
 * pairs, $token and the token-B select and dismiss callbacks. The popup is shown at the bottom
 * (gravity 80) of the activity's content view, and nothing happens if the content view is not
 * found.
 */
package app.ui.liquidity;

import android.view.View;

import app.gas.popup.TokenPairedAssetSelectPopupHelper;
import d.b0.c.l;
import org.meltanor.walletv3.app.data.Token;
import app.livedata.m_2;
import app.livedata.w_2;

public final class ShowTokenPopupOnClickListener implements View.OnClickListener {
    public final AddLiquidityFragment $this_apply;
    /**
     * Fixed at construction, so each listener instance always passes the same token to the helper.
     */
    public final Token $token;

    public ShowTokenPopupOnClickListener(AddLiquidityFragment addLiquidityFragment, Token token) {
        this.$this_apply = addLiquidityFragment;
        this.$token = token;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddLiquidityFragment fragment = this.$this_apply;
        View content = fragment.D0().getWindow().findViewById(android.R.id.content);
        if (content != null) {
            View mask = fragment.vMask;
            if (mask == null) {
                l.l("vMask");
                throw null;
            }
            // 0 is View.VISIBLE; the mask is made visible before the popup is created.
            mask.setVisibility(0);
            w_2 viewLifecycleOwner = fragment.P();
            TokenPairedAssetSelectPopupHelper.create(m_2.b(viewLifecycleOwner), fragment, fragment.getViewModel().tokens,
                    fragment.getViewModel().balances, fragment.getViewModel().pairs, this.$token,
                    new TokenBPopupSelectCallback(fragment), new TokenBPopupDismissCallback(fragment))
                    .showAtLocation(content, 80, 0, 0);
        }
    }
}
