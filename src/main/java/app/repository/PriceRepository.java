/*
 * Price, quote and balance queries for one chain, as suspend functions yielding Result2, plus
 * LiveData observers for pair and token prices. Batched variants take id lists and return maps or
 * lists, while the single-id variants return one item.
 */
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

import app.channel.utils.result.Result2;

public interface PriceRepository {
   Object getBalances(long chainId, List<Long> tokenIds, Continuation<? super Result2<Map<Long, BigDecimal>>> $completion);

   /**
    * Pages are chosen by start and limit. The sort key, sort order and search text are strings
    * that are passed on unparsed.
    */
   Object getPagedQuotes(long chainId, String sortBy, String sort, String search, int start, int limit, Continuation<? super Result2<PagingData<QuotesItem>>> $completion);

   Object getPairPrice(long chainId, long pairId, Continuation<? super Result2<PairPrice>> $completion);

   Object getPairPrices(long chainId, List<Long> pairId, Continuation<? super Result2<Map<Long, PairPrice>>> $completion);

   Object getQuotesByIds(long chainId, List<Long> quoteIds, Continuation<? super Result2<List<QuotesItem>>> $completion);

   Object getTokenPrice(long chainId, long tokenId, Continuation<? super Result2<TokenWithPrice>> $completion);

   /**
    * This no-list getTokenPrices returns full TokenWithPrice items, whereas the overload taking
    * token ids returns a map of decimals.
    */
   Object getTokenPrices(long chainId, Continuation<? super Result2<List<TokenWithPrice>>> $completion);

   Object getTokenValue(long chainId, long tokenId, Continuation<? super Result2<BigDecimal>> $completion);

   LiveData<Result2<PairPrice>> observePairPrice(long chainId, CoroutineScope scope, long pairId, int interval);

   LiveData<Result2<List<TokenWithPrice>>> observeTokenPrices(long chainId, CoroutineScope scope, int interval);

   /**
    * Forwards to getBalances with the same arguments, so an implementation need not override it
    * and both names give the identical map. Java tells the two getTokenPrices overloads apart by
    * the extra list argument.
    */
   default Object getTokenPrices(long chainId, List<Long> tokenIds, Continuation<? super Result2<Map<Long, BigDecimal>>> $completion) {
      return getBalances(chainId, tokenIds, $completion);
   }
}
