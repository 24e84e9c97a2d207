/*
 * Immutable pair of an NFT wrapper and a selected flag. It has value equality over both fields, a
 * matching hash, and a toString labelled TransferNftViewItem.
 */
package app.transfer.ui;

import org.meltanor.walletv3.data.nft.L2NftDataWrapper;

import d.b0.c.l;

public final class NftItem {
    public final L2NftDataWrapper nftWrapper;
    public final boolean selected;

    public NftItem(L2NftDataWrapper l2NftDataWrapper, boolean selected) {
        l.e(l2NftDataWrapper, "nftWrapper");
        this.nftWrapper = l2NftDataWrapper;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NftItem)) {
            return false;
        }
        NftItem nftItem = (NftItem) obj;
        // Wrappers are compared with l.a, then the flags; both must match.
        if (!l.a(this.nftWrapper, nftItem.nftWrapper)) {
            return false;
        }
        return this.selected == nftItem.selected;
    }

    @Override
    public int hashCode() {
        // The hash is the wrapper's hash times 31, plus 1 when selected or 0 otherwise. For
        // example, a wrapper hash of 2 gives 63 when selected and 62 when not.
        int hashCode = this.nftWrapper.hashCode() * 31;
        boolean isSelected = this.selected;
        int selectedHash = isSelected ? 1 : 0;
        if (isSelected) {
            selectedHash = 1;
        }
        return hashCode + selectedHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = r.a.a.a.a.W("TransferNftViewItem(nftWrapper=");
        builder.append(this.nftWrapper);
        builder.append(", selected=");
        builder.append(this.selected);
        builder.append(')');
        return builder.toString();
    }
}
