package app.nft.ui;

/**
 * Handles a submitted transaction hash on the collection home page. It shows the success popup
 * first, then passes the hash to the view model.
 */
public final class HomeTxHashHandler extends d.b0.c.m_2 implements d.b0.b.l {
        public final /* synthetic */ NFTCollectionHomeFragment homeFragment;

        public HomeTxHashHandler(NFTCollectionHomeFragment nftCollectionFragment) {
            super(1);
            this.homeFragment = nftCollectionFragment;
        }

        @Override // d.b0.b.l
        public Object f(Object str) {
            String str2 = (String) str;
            d.b0.c.l.e(str2, "txHash");
            NFTCollectionHomeFragment nftCollectionFragment = this.homeFragment;
            NFTCollectionHomeFragment.showCommitSuccessPopup(nftCollectionFragment);
            nftCollectionFragment.getViewModel().emitTxHash(str2);
            return d.v_2.a;
        }
    }
