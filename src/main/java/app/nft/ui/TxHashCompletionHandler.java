/*
 * Function run with a committed transaction's hash on the NFT detail screen. It casts the argument
 * to String, shows the success popup through the static helper, then passes the hash to the view
 * model's onTxCommitted.
 */
package app.nft.ui;

public final class TxHashCompletionHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final NftDetailFragment fragment;

    @Override
    public kotlin.Unit invoke(Object obj) {
        String str = (String) obj;
        d.b0.c.l.e(str, "txHash");
        // The popup comes first, then onTxCommitted; a non-String argument has already failed at
        // the cast above.
        NftDetailFragment.showCommitSuccessPopup(this.fragment);
        this.fragment.getViewModel().onTxCommitted(str);
        return kotlin.Unit.INSTANCE;
    }

    public TxHashCompletionHandler(NftDetailFragment nftDetailFragment) {
        super(1);
        this.fragment = nftDetailFragment;
    }
}
