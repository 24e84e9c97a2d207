/*
 * One-argument lambda that handles one market item for an NftCollectionFragment2, selected by
 * kind. Kind 0 toggles the like on the item through the fragment's view model. Kinds 1 to 3 read
 * one of the fragment's lazy presenter fields, cast the value to a dialog type, and show it on the
 * child FragmentManager with the item. Each case returns Unit, and unknown kinds throw
 * NullPointerException.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import app.nft.attribute.BuyNftDialog;
import app.nft.attribute.CancelListNftDialog2;
import app.nft.attribute.SwapFeeFragment;
import app.nft.ui.NftCollectionFragment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

public final class NftMarketFragmentAction extends Lambda<Unit> implements Function1<L2NFTMarketWrapperWithAccount, Unit> {
    /**
     * Only 0 to 3 are handled.
     */
    public final int kind;
    /**
     * Must be an NftCollectionFragment2, or the first cast throws ClassCastException.
     */
    public final Object owner;

    public NftMarketFragmentAction(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(L2NFTMarketWrapperWithAccount obj) {
        switch (this.kind) {
            case 0: {
                L2NFTMarketWrapperWithAccount item = obj;
                // Rejects a null item before the view model is touched.
                Intrinsics.checkNotNullParameter(item, "item");
                ((NftCollectionFragment2) this.owner).getViewModel().toggleLike(item);
                return Unit.INSTANCE;
            }
            case 1: {
                L2NFTMarketWrapperWithAccount item = obj;
                Intrinsics.checkNotNullParameter(item, "item");
                // walletPresenterLazy must yield a BuyNftDialog, or this cast throws
                // ClassCastException.
                BuyNftDialog buyNftDialog = (BuyNftDialog) ((NftCollectionFragment2) this.owner).walletPresenterLazy.getValue();
                // Child fragment manager of the collection fragment. It is only available while
                // the fragment is attached, and otherwise throws IllegalStateException.
                FragmentManager fragmentManager = ((NftCollectionFragment2) this.owner).getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                buyNftDialog.showWithWrapper(fragmentManager, item);
                return Unit.INSTANCE;
            }
            case 2: {
                L2NFTMarketWrapperWithAccount item = obj;
                Intrinsics.checkNotNullParameter(item, "item");
                // tokenPresenterLazy must yield a SwapFeeFragment.
                SwapFeeFragment swapFeeFragment = (SwapFeeFragment) ((NftCollectionFragment2) this.owner).tokenPresenterLazy.getValue();
                FragmentManager fragmentManager = ((NftCollectionFragment2) this.owner).getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                swapFeeFragment.show(fragmentManager, item);
                return Unit.INSTANCE;
            }
            case 3: {
                L2NFTMarketWrapperWithAccount item = obj;
                Intrinsics.checkNotNullParameter(item, "item");
                // assetPresenterLazy must yield a CancelListNftDialog2, which opens the item
                // through showDialog.
                CancelListNftDialog2 cancelListNftDialog2 = (CancelListNftDialog2) ((NftCollectionFragment2) this.owner).assetPresenterLazy.getValue();
                FragmentManager fragmentManager = ((NftCollectionFragment2) this.owner).getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                cancelListNftDialog2.showDialog(fragmentManager, item);
                return Unit.INSTANCE;
            }
            default:
                // Any kind above 3 or below 0 throws a NullPointerException.
                throw null;
        }
    }
}
