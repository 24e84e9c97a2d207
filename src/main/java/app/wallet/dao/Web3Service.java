/*
 * Contract for storing and looking up NftMetaInfo in suspend style, each call returning through a
 * Continuation; NftMetaInfoDaoImpl implements it over Room. insertNftMetaInfo is a default method
 * that forwards straight to insert. Companion exposes one shared instance and carries no
 * behaviour.
 */
package app.wallet.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.meltanor.walletv3.web3.data.NftMetaInfo;

public interface Web3Service {
    Object insert(NftMetaInfo nftMetaInfo, Continuation<? super Unit> $completion);

    default Object insertNftMetaInfo(NftMetaInfo nftMetaInfo, Continuation<? super Unit> $completion) {
        return insert(nftMetaInfo, $completion);
    }

    Object getNftMetaInfo(long chainId, String contractAddress, String tokenId, int version,
                          Continuation<? super NftMetaInfo> $completion);
    Web3Service.Companion Companion = Web3Service.Companion.INSTANCE;

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        public Companion() {
        }
    }
}
