/*
 * State object for resuming NFTCollectionHomeFragment.getFilterPopupHelper. q stores the value it
 * is resumed with in savedCursor and sets the sign bit of labelIndex. It then calls
 * getFilterPopupHelper again with this same object, so the method can read its saved state from
 * these fields.
 */
package app.nft.ui;

@d.z.j.a.e(c = "org.meltanor.walletv3.pages.nft.NFTCollectionHomeFragment", f = "NFTCollectionHomeFragment.kt", l = {397, 398}, m = "getFilterPopupHelper")
    public final  /* synthetic */ class FilterPopupHelperContinuation extends d.z.j.a.c {
        public int labelIndex;
        public Object savedCursor;
        public Object savedState;
        public final  /* synthetic */ NFTCollectionHomeFragment fragment;

        public FilterPopupHelperContinuation(NFTCollectionHomeFragment NFTCollectionHomeFragment, d.z.d_2<? super FilterPopupHelperContinuation> dVar) {
            super(dVar);
            this.fragment = NFTCollectionHomeFragment;
        }

        @Override
        public final Object q(Object obj) {
            this.savedCursor = obj;
            // The or keeps the lower bits of labelIndex intact while setting the sign bit.
            this.labelIndex |= Integer.MIN_VALUE;
            return NFTCollectionHomeFragment.getFilterPopupHelper(this.fragment, this);
        }
    }
