/*
 * Transaction history for an account: suspend functions that store sent layer-1 records and fetch
 * records and item lists, with LiveData observers for the item lists.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.database.L1NftTransRecord;
import org.meltanor.walletv3.database.L1TransRecord;
import org.meltanor.walletv3.network.data.Pagination;

import app.channel.utils.result.Result2;
import app.transaction.view.DepositWithdrawItem;
import app.transaction.view.LiquidityRecord;
import app.transaction.view.TransStatus;
import app.token.TokenConverter;

public interface TransactionRepository {
   /**
    * Stores a layer-1 record that the app sent, the record object itself.
    */
   Object insert(L1NftTransRecord record, Continuation<? super Unit> $completion);

   /**
    * The same insert for ordinary layer-1 records; Java picks the overload by the record's type.
    */
   Object insert(L1TransRecord record, Continuation<? super Unit> $completion);

   Object getNftItems(Account account, int pageSize, Continuation<? super Result2<List<LiquidityRecord>>> $completion);

   /**
    * This and getTransRecords return a plain list with no Result2 around it, unlike the other
    * fetches.
    */
   Object getL1NftRecords(Account account, Continuation<? super List<L1NftTransRecord>> $completion);

   /**
    * The only fetch keyed by token id and address rather than Account; it returns the items paired
    * with their Pagination.
    */
   Object getPagedTransItems(boolean useList, long tokenId, String address, int page, int size, Continuation<? super Result2<Pair<List<TransStatus>, Pagination>>> $completion);

   Object getTransItems(Account account, int page, int size, Continuation<? super Result2<List<DepositWithdrawItem>>> $completion);

   Object getTransRecords(Account account, TokenConverter converter, Continuation<? super List<L1TransRecord>> $completion);

   LiveData<Result2<List<LiquidityRecord>>> observeNftItems(CoroutineScope scope, int page, int interval);

   LiveData<Result2<List<DepositWithdrawItem>>> observeTransItems(CoroutineScope scope, int page, int interval);
}
