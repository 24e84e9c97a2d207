/*
 * Kotlin Function0 that shows AccountPopup for NftCollectionFragment2, anchored to the fragment's
 * root view. It passes the view model's account repository, 360 dp converted to pixels and
 * truncated to int, and UnitSupplierB. Nothing is shown when the root view is null, and Unit is
 * returned either way.
 */
package app.nft.ui;

import android.view.View;

import app.gas.popup.AccountPopup;


public final class ShowGraphicPopupAction2 extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final NftCollectionFragment2 owner;

    public ShowGraphicPopupAction2(NftCollectionFragment2 nftCollection2Fragment) {
        super(0);
        this.owner = nftCollection2Fragment;
    }

    @Override
    public kotlin.Unit invoke() {
        NftCollectionFragment2 this$0 = this.owner;
        View view = this$0.getRootView();
        if (view != null) {
            AccountPopup.show(
                this$0.requireActivity(),
                view,
                this$0.getViewModel().accountRepository,
                (int) this$0.graphicHelper.dpToPx(360.0f),
                UnitSupplierB.instance
            );
        }
        return kotlin.Unit.INSTANCE;
    }
}
