/*
 * Declares suspend-style storage for L1TransRecord: inserting one record and listing records
 * filtered by chain id, address and a numeric token id.
 */
package app.wallet.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import org.meltanor.walletv3.database.L1TransRecord;

public interface TransRecordDao {
    Object insert(L1TransRecord transRecord, Continuation<? super Unit> $completion);

    Object getTransRecords(long chainId, String address, long tokenId,
                           Continuation<? super List<L1TransRecord>> $completion);
}
