package app.nft.ui;

import android.view.View;

import app.gas.popup.AccountPopup;

import d.b0.b.a;
import d.b0.c.m_2;
import d.v_2;

/**
 * Same steps as ShowGraphicPopupAction, but for NftCollectionFragment2 and with UnitSupplierB as
 * the last argument. Nothing is shown while c1 is null, and v_2.a is always returned.
 */
public final class ShowGraphicPopupAction2 extends m_2 implements a {
    public final NftCollectionFragment2 owner;

    public ShowGraphicPopupAction2(NftCollectionFragment2 nftCollection2Fragment) {
        super(0);
        this.owner = nftCollection2Fragment;
    }

    @Override
    public Object b() {
        NftCollectionFragment2 this$0 = this.owner;
        NftCollectionFragment2.Companion companion = NftCollectionFragment2.Companion;
        View view = this$0.c1;
        if (view != null) {
            AccountPopup.show(
                this$0.D0(),
                view,
                this$0.getViewModel().accountRepository,
                (int) this$0.graphicHelper.dpToPx(360.0f),
                UnitSupplierB.INSTANCE
            );
        }
        return v_2.a;
    }
}
