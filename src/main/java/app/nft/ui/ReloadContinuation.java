/*
 * State object for resuming NFTMyFragment.reload. q saves the value it is resumed with in result
 * and sets the sign bit of labelIndex. It then calls reload again with this object and a null
 * second argument, so reload can read its saved state from these fields.
 */
package app.nft.ui;

@d.z.j.a.e(c = "org.meltanor.walletv3.pages.nft.NFTMyFragment", f = "NFTMyFragment.kt", l = {84}, m = "reload")
    public final  /* synthetic */ class ReloadContinuation extends d.z.j.a.c {
        public int labelIndex;
        public Object result;
        public Object savedCursor;
        public Object savedState;
        public final  /* synthetic */ NFTMyFragment fragment;

        public ReloadContinuation(NFTMyFragment nFTMyFragment, d.z.d_2<? super ReloadContinuation> dVar) {
            super(dVar);
            this.fragment = nFTMyFragment;
        }

        @Override
        public final Object q(Object obj) {
            this.result = obj;
            this.labelIndex |= Integer.MIN_VALUE;
            return NFTMyFragment.reload(this.fragment, null, this);
        }
    }
