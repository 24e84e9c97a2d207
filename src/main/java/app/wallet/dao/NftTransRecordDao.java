/*
 * Declares two suspend-style operations that return through a Continuation: storing one
 * L1NftTransRecord and listing records for a chain id and address.
 */
package app.wallet.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import org.meltanor.walletv3.database.L1NftTransRecord;

public interface NftTransRecordDao {
    Object insert(L1NftTransRecord nftTransRecord, Continuation<? super Unit> $completion);

    Object getNftTransRecords(long chainId, String address, Continuation<? super List<L1NftTransRecord>> $completion);
}
