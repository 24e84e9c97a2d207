/*
 * Given a transaction hash, shows the recommend screen's commit-success popup, then emits the hash
 * through the view model's emitTxHash. The popup appears before the hash is emitted.
 */
package app.nft.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TxHashEditCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final /* synthetic */ NftRecommendFragment fragment;

    public /* synthetic */ TxHashEditCallback(NftRecommendFragment nftRecommendFragment) {
        super(1);
        this.fragment = nftRecommendFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        String txHash = (String) obj;
        this.fragment.showCommitSuccessPopup();
        this.fragment.getViewModel().emitTxHash(txHash);
        return Unit.INSTANCE;
    }
}
