package app.repository;

import androidx.lifecycle.LiveData;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import org.meltanor.walletv3.app.data.PairPrice;
import org.meltanor.walletv3.app.data.QuotesItem;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.network.data.PagingData;

import app.channel.utils.Resource;

/**
 * Price, balance and quote lookups, all scoped by chain id. Methods with a Continuation are Kotlin
 * suspend functions seen from Java, and each result comes wrapped in a Resource.
 */
public interface PriceRepository {
   Object getBalances(long chainId, List<Long> tokenIds, Continuation<? super Resource<? extends Map<Long, ? extends BigDecimal>>> $completion);

   /**
    * Pages are chosen by page number and size. The date bounds and sort key are strings that are
    * passed on unparsed.
    */
   Object getPagedQuotes(long chainId, String startDate, String endDate, String sortBy, int page, int size, Continuation<? super Resource<PagingData<QuotesItem>>> $completion);

   Object getPairPrice(long chainId, long pairId, Continuation<? super Resource<PairPrice>> $completion);

   Object getPairPrices(long chainId, List<Long> pairId, Continuation<? super Resource<? extends Map<Long, PairPrice>>> $completion);

   Object getQuotesByIds(long chainId, List<Long> quoteIds, Continuation<? super Resource<? extends List<QuotesItem>>> $completion);

   Object getTokenPrice(long chainId, long tokenId, Continuation<? super Resource<TokenWithPrice>> $completion);

   Object getTokenPrices(long chainId, Continuation<? super Resource<? extends List<TokenWithPrice>>> $completion);

   Object getTokenValue(long chainId, long tokenId, Continuation<? super Resource<? extends BigDecimal>> $completion);

   /**
    * The observe methods need the caller's CoroutineScope. TokenRepositoryImpl rejects a null
    * scope.
    */
   LiveData<Resource<PairPrice>> observePairPrice(long chainId, CoroutineScope scope, long pairId, int interval);

   LiveData<Resource<List<TokenWithPrice>>> observeTokenPrices(long chainId, CoroutineScope scope, int interval);
}
