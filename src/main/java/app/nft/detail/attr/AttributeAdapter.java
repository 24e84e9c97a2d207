package app.nft.detail.attr;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

/**
 * The NFT market list adapter (NftMarketAdapter, as its row listeners name it) under the name the
 * screens build it by.
 */
public final class AttributeAdapter extends NftMarketAdapter {
    /**
     * Takes the same callbacks as NftMarketAdapter. The first is the one the like button fires,
     * whatever its name says.
     */
    public AttributeAdapter(Context context,
                            Function1<? super L2NFTMarketWrapperWithAccount, ?> onTransferClick,
                            Function1<? super L2NFTMarketWrapperWithAccount, ?> onBuyClick,
                            Function1<? super L2NFTMarketWrapperWithAccount, ?> onListClick,
                            Function1<? super L2NFTMarketWrapperWithAccount, ?> onSellClick,
                            Function0<?> onNoAccount) {
        // Forwarded in the same order, so swapping two arguments here wires a row button to the
        // wrong action.
        super(context, onTransferClick, onBuyClick, onListClick, onSellClick, onNoAccount);
    }
}
