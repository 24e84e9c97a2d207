/*
 * Keeps state between calls to NftCollectionCreateFragment.createCollection: eleven object slots,
 * the latest result and an int label. q stores the incoming result, sets the top bit of label and
 * calls createCollection again, passing this object.
 */
package app.nft.ui;

@d.z.j.a.e(c = "org.meltanor.walletv3.pages.nft.NFTCollectionCreateFragment", f = "NFTCollectionCreateFragment.kt", l = {207, 217, 236, 298}, m = "uploadCollection")
public final class UploadCollectionContinuation extends d.z.j.a.c {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public Object L$10;
    public Object result;
    public int label;
    // Holds the fragment, whatever the field name says.
    public final NftCollectionCreateFragment viewModel;

    public UploadCollectionContinuation(NftCollectionCreateFragment fragment, d.z.d_2<? super UploadCollectionContinuation> completion) {
        super((d.z.d_2) completion);
        this.viewModel = fragment;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Only the sign bit changes: label 2 becomes Integer.MIN_VALUE + 2, which is -2147483646.
        this.label |= Integer.MIN_VALUE;
        return NftCollectionCreateFragment.createCollection(this.viewModel, this);
    }
}
