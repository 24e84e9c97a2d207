/*
 * Appends a list of attributes to the mint fragment's attribute list, then shows the attribute
 * list view only when the combined list is non-empty and hands the whole list to the attribute
 * adapter.
 */
package app.nft.ui;

import android.view.ViewGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AttributesAddedAction extends Lambda implements Function1 {
    public final NFTMintFragment fragment;

    public AttributesAddedAction(NFTMintFragment nFTMintFragment) {
        super(1);
        this.fragment = nFTMintFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        NFTMintFragment nFTMintFragment = this.fragment;
        nFTMintFragment.attributes.addAll(list);
        ViewGroup rvAttr = nFTMintFragment.rvAttributes;
        // 0 is View.VISIBLE and 8 is View.GONE; after addAll the list is empty only if it was
        // empty before and the incoming list was empty too.
        rvAttr.setVisibility(!nFTMintFragment.attributes.isEmpty() ? 0 : 8);
        nFTMintFragment.getAttributeAdapter().setItems(nFTMintFragment.attributes);
        return Unit.INSTANCE;
    }
}
