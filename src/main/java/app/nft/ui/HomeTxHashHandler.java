/*
 * Handles the hash of a submitted transaction on the collection home screen. It shows the
 * commit-success popup first, then hands the hash to the view model through emitTxHash, and always
 * returns Unit.
 */
package app.nft.ui;

public final class HomeTxHashHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
        public final /* synthetic */ NftCollectionFragment2 homeFragment;

        public HomeTxHashHandler(NftCollectionFragment2 nftCollectionFragment) {
            super(1);
            this.homeFragment = nftCollectionFragment;
        }

        @Override
        public kotlin.Unit invoke(String str2) {
            d.b0.c.l.e(str2, "txHash");
            NftCollectionFragment2 nftCollectionFragment = this.homeFragment;
            // The popup is shown before the hash is emitted, so it appears even if emitTxHash
            // fails.
            nftCollectionFragment.showCommitSuccessPopup();
            nftCollectionFragment.getViewModel().emitTxHash(str2);
            return kotlin.Unit.INSTANCE;
        }
    }
