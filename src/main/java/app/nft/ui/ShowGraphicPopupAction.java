/*
 * Zero-argument action that shows AccountPopup for NftCollectListFragment, anchored to its c1
 * view. It passes the view model's account repository, 360 dp converted by graphicHelper.dpToPx
 * and truncated to int, and UnitSupplierA. When c1 is null nothing is shown, and v_2.a is returned
 * either way.
 */
package app.nft.ui;

import android.view.View;

import app.gas.popup.AccountPopup;

import d.b0.b.a;
import d.b0.c.m_2;
import d.v_2;

public final class ShowGraphicPopupAction extends m_2 implements a {
    public final NftCollectListFragment owner;

    public ShowGraphicPopupAction(NftCollectListFragment nftCollectListFragment2) {
        super(0);
        this.owner = nftCollectListFragment2;
    }

    @Override
    public Object b() {
        NftCollectListFragment this$0 = this.owner;
        int i2 = NftCollectListFragment.DEFAULT_STATE;
        View view = this$0.c1;
        if (view != null) {
            AccountPopup.show(
                this$0.D0(),
                view, 
                this$0.getViewModel().accountRepository, 
                (int) this$0.graphicHelper.dpToPx(360.0f), 
                UnitSupplierA.INSTANCE
            );
        }
        return v_2.a;
    }
}
