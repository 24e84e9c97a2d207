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

import app.channel.utils.Resource;
import app.transaction.view.DepositWithdrawItem;
import app.transaction.view.LiquidityRecord;
import app.transaction.view.TransStatus;
import app.token.TokenConverter;

/**
 * Transaction history: locally stored L1 records plus remote, paged items.
 */
public interface TransactionRepository {
   /**
    * Deletion takes the record object itself, not an id.
    */
   Object deleteNftRecord(L1NftTransRecord record, Continuation<? super Unit> $completion);

   Object deleteTransRecord(L1TransRecord record, Continuation<? super Unit> $completion);

   Object getNftItems(Account account, int page, Continuation<? super Resource<? extends List<LiquidityRecord>>> $completion);

   Object getNftRecords(Account account, Continuation<? super List<L1NftTransRecord>> $completion);

   /**
    * The page of items and its Pagination come back together in one Pair.
    */
   Object getPagedTransItems(boolean isNft, long chainId, String address, int page, int size, Continuation<? super Resource<? extends Pair<? extends List<? extends TransStatus>, Pagination>>> $completion);

   Object getTransItems(Account account, int page, int size, Continuation<? super Resource<? extends List<DepositWithdrawItem>>> $completion);

   Object getTransRecords(Account account, TokenConverter converter, Continuation<? super List<L1TransRecord>> $completion);

   /**
    * The observe methods take no Account, unlike the matching get methods.
    */
   LiveData<Resource<List<LiquidityRecord>>> observeNftItems(CoroutineScope scope, int page, int interval);

   LiveData<Resource<List<DepositWithdrawItem>>> observeTransItems(CoroutineScope scope, int page, int interval);
}
