/*
 * Holds every value needed to mint an NFT: title, description, image and animation URIs, contract
 * address, collection and attributes. When given true, it calls d.a.a.a.w0.m.n1.c.u1 with the
 * fragment's view lifecycle scope and a block that runs NftMintAction with those values. When
 * given false it does nothing. Both paths return Unit.
 */
package app.nft.ui;

import android.net.Uri;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.data.nft.NFTAttribute;
import org.meltanor.walletv3.data.nft.NFTCollection;

public final class NftCollectionLaunchLambda extends Lambda implements Function1 {
    public final NFTMintFragment fragment;
    public final String nftTitle;
    public final String nftDescription;
    public final Uri imageUri;
    public final Uri animationUri;
    public final String contractAddress;
    public final NFTCollection collection;
    public final List<NFTAttribute> attributes;

    @Override
    public Object invoke(Object result) {
        // The argument must be a Boolean; a null is unboxed by the if test and throws
        // NullPointerException.
        Boolean isSufficient = (Boolean) result;
        if (isSufficient) {
            // getViewLifecycleOwner throws IllegalStateException when the fragment has no view.
            // Its lifecycleScope is cancelled when that view is destroyed.
            androidx.lifecycle.LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, 0, (scope, cont) -> new NftMintAction(fragment, nftTitle, nftDescription, imageUri, animationUri, contractAddress, collection, attributes).invoke(cont), 3, null);
        }
        return Unit.INSTANCE;
    }

    public NftCollectionLaunchLambda(NFTMintFragment fragment2, String nftTitle2, String nftDescription2, Uri imageUri2, Uri animationUri2, String contractAddress2, NFTCollection collection2, List<NFTAttribute> attributes2) {
        super(1);
        this.fragment = fragment2;
        this.nftTitle = nftTitle2;
        this.nftDescription = nftDescription2;
        this.imageUri = imageUri2;
        this.animationUri = animationUri2;
        this.contractAddress = contractAddress2;
        this.collection = collection2;
        this.attributes = attributes2;
    }
}
