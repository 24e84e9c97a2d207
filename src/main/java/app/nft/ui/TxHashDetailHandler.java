/*
 * Handles a transaction hash on the collect-list screen. f casts its argument to String, shows the
 * commit-success popup through the fragment's static helper, and then passes the hash to the view
 * model's emitTxHash.
 */
package app.nft.ui;

public final class TxHashDetailHandler extends d.b0.c.m_2 implements d.b0.b.l {
        public final /* synthetic */ NftCollectListFragment recordsFragment;

        public TxHashDetailHandler(NftCollectListFragment nftCollectListFragment) {
            super(1);
            this.recordsFragment = nftCollectListFragment;
        }

        @Override // d.b0.b.l
        public Object f(Object str) {
            // A non-String argument throws ClassCastException here, before any popup appears.
            String str2 = (String) str;
            d.b0.c.l.e(str2, "txHash");
            NftCollectListFragment nftCollectListFragment = this.recordsFragment;
            NftCollectListFragment.showCommitSuccessPopup(nftCollectListFragment);
            nftCollectListFragment.getViewModel().emitTxHash(str2);
            return d.v_2.a;
        }
    }
