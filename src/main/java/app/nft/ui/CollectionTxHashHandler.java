/*
 * Typed one-argument callback for the collection screen. Given a transaction hash, it shows the
 * fragment's commit-success popup, then passes the hash to the fragment's view model and returns
 * Unit.
 */
package app.nft.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectionTxHashHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final NftCollectionFragment2 fragment;

    @Override
    public final Unit invoke(Object obj) {
        // Non-String input fails this cast, and a null hash fails the check below.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "txHash");
        this.fragment.showCommitSuccessPopup();
        this.fragment.getViewModel().emitTxHash(str);
        return Unit.INSTANCE;
    }

    public CollectionTxHashHandler(NftCollectionFragment2 nftCollectionFragment2) {
        super(1);
        this.fragment = nftCollectionFragment2;
    }
}
