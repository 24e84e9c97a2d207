/*
 * Immutable value that pairs an NFT wrapper with a selected flag, with equality, hashing and text
 * all built from both fields.
 */
package app.withdraw;

import org.meltanor.walletv3.data.nft.L2NftDataWrapper;

import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FeeItem {
    public final L2NftDataWrapper nftWrapper;
    public final boolean selected;

    public FeeItem(L2NftDataWrapper nftWrapper, boolean selected) {
        this.nftWrapper = nftWrapper;
        this.selected = selected;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof FeeItem)) return false;
        final FeeItem other = (FeeItem) o;
        // areEqual accepts null wrappers, but hashCode below calls nftWrapper.hashCode() directly,
        // so a null wrapper throws there.
        if (!Intrinsics.areEqual(nftWrapper, other.nftWrapper)) return false;
        if (selected != other.selected) return false;
        return true;
      
    }

    @Override
    public int hashCode() {
        int result = nftWrapper.hashCode();
        final boolean $selected = selected;
        // Selected adds 1 after the multiply by 31: a wrapper hash of 7 with selected true gives
        // 218.
        result = 31 * result + ($selected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text has the form WithdrawNftViewItem(nftWrapper=..., selected=...).
        return CommonUtils.newBuilderString("WithdrawNftViewItem(nftWrapper=").append(nftWrapper).append(", selected=").append(selected)
                .append(')').toString();
    }
}
