/*
 * Long-pressing an attribute removes it from the mint fragment's attribute list, hides the list
 * view once nothing is left, and pushes the updated list to the adapter.
 */
package app.nft.ui;

import android.view.View;
import android.view.ViewGroup;

import org.meltanor.walletv3.data.nft.NFTAttribute;

public final class AttributeLongPressListener implements View.OnLongClickListener {
    public final NFTMintFragment fragment;
    public final NFTAttribute item;

    public AttributeLongPressListener(NFTMintFragment nFTMintFragment, NFTAttribute nFTAttribute) {
        this.fragment = nFTMintFragment;
        this.item = nFTAttribute;
    }

    @Override
    public final boolean onLongClick(View view) {
        NFTMintFragment fragment = this.fragment;
        NFTAttribute item = this.item;
        fragment.attributes.remove(item);
        ViewGroup rvAttr = fragment.rvAttributes;
        // 0 and 8 are View.VISIBLE and View.GONE, so the list stays shown while at least one
        // attribute remains.
        rvAttr.setVisibility(!fragment.attributes.isEmpty() ? 0 : 8);
        fragment.getAttributeAdapter().setItems(fragment.attributes);
        // Returning true marks the long press as consumed.
        return true;
    }
}
