/*
 * Splits the combined token contract between two delegates: token, LP token and pair lookups go to
 * staticRepo, while balances, prices, quotes and the observers go to dyRepo. Each override passes
 * its arguments and continuation through and returns the delegate's Object as is, whether that is
 * a result or a suspension marker. Default methods of the interfaces are not overridden here. They
 * run on this class and reach the delegates through these overrides, not through the delegates'
 * own defaults.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.meltanor.walletv3.app.data.LPToken;
import org.meltanor.walletv3.app.data.PairPrice;
import org.meltanor.walletv3.app.data.QuotesItem;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.network.data.PagingData;

import app.channel.utils.result.Result2;

/**
 * Naming the two parent interfaces again changes nothing, as TokenRepository already extends both.
 */
public final class TokenRepositoryImpl implements TokenRepository, StaticTokenRepository, PriceRepository {
   /**
    * Receives every price, quote, balance and observer call.
    */
   public final PriceRepository dyRepo;
   /**
    * Receives every token, LP token and pair lookup.
    */
   public final StaticTokenRepository staticRepo;

   /**
    * Both delegates must be non-null; a null fails here rather than on first use.
    */
   public TokenRepositoryImpl(StaticTokenRepository staticRepo, PriceRepository dyRepo) {
      Intrinsics.checkNotNullParameter(staticRepo, "staticRepo");
      Intrinsics.checkNotNullParameter(dyRepo, "dyRepo");
      this.staticRepo = staticRepo;
      this.dyRepo = dyRepo;
   }

   /**
    * The inherited getTokenPrices overload that takes token ids also lands here, so that call
    * reaches dyRepo.getBalances, not any getTokenPrices of dyRepo's own.
    */
   @Override
   public Object getBalances(long chainId, List<Long> tokenIds, Continuation<? super Result2<Map<Long, BigDecimal>>> $completion) {
      return this.dyRepo.getBalances(chainId, tokenIds, $completion);
   }

   @Override
   public Object getLPToken(long chainId, long tokenId, Continuation<? super Result2<LPToken>> $completion) {
      return this.staticRepo.getLPToken(chainId, tokenId, $completion);
   }

   /**
    * The inherited getLpTokens alias arrives here too.
    */
   @Override
   public Object getLPTokenMap(long chainId, List<Long> tokenIds, Continuation<? super Result2<Map<Long, LPToken>>> $completion) {
      return this.staticRepo.getLPTokenMap(chainId, tokenIds, $completion);
   }

   @Override
   public Object getLPTokens(long chainId, Continuation<? super Result2<List<LPToken>>> $completion) {
      return this.staticRepo.getLPTokens(chainId, $completion);
   }

   @Override
   public Object getPagedQuotes(long chainId, String sortBy, String sort, String search, int start, int limit, Continuation<? super Result2<PagingData<QuotesItem>>> $completion) {
      // Sort strings, search text and paging bounds are passed on untouched.
      return this.dyRepo.getPagedQuotes(chainId, sortBy, sort, search, start, limit, $completion);
   }

   @Override
   public Object getPairByTokens(long chainId, long fromTokenId, long toTokenId, Continuation<? super Result2<LpTokenPair>> $completion) {
      return this.staticRepo.getPairByTokens(chainId, fromTokenId, toTokenId, $completion);
   }

   /**
    * The inherited getLiquidityPairInfo alias arrives here too.
    */
   @Override
   public Object getPairInfo(long chainId, long pairId, Continuation<? super Result2<LpTokenPair>> $completion) {
      return this.staticRepo.getPairInfo(chainId, pairId, $completion);
   }

   @Override
   public Object getPairPrice(long chainId, long pairId, Continuation<? super Result2<PairPrice>> $completion) {
      return this.dyRepo.getPairPrice(chainId, pairId, $completion);
   }

   @Override
   public Object getPairPrices(long chainId, List<Long> pairId, Continuation<? super Result2<Map<Long, PairPrice>>> $completion) {
      return this.dyRepo.getPairPrices(chainId, pairId, $completion);
   }

   @Override
   public Object getQuotesByIds(long chainId, List<Long> quoteIds, Continuation<? super Result2<List<QuotesItem>>> $completion) {
      return this.dyRepo.getQuotesByIds(chainId, quoteIds, $completion);
   }

   /**
    * The inherited getTokens alias arrives here too.
    */
   @Override
   public Object getStaticTokens(long chainId, List<Long> tokenIds, Continuation<? super Result2<List<Token>>> $completion) {
      return this.staticRepo.getStaticTokens(chainId, tokenIds, $completion);
   }

   @Override
   public Object getToken(long chainId, long tokenId, Continuation<? super Result2<Token>> $completion) {
      return this.staticRepo.getToken(chainId, tokenId, $completion);
   }

   /**
    * The inherited fetchTokens alias arrives here too.
    */
   @Override
   public Object getTokenList(long chainId, Continuation<? super Result2<List<Token>>> $completion) {
      return this.staticRepo.getTokenList(chainId, $completion);
   }

   @Override
   public Object getTokenPrice(long chainId, long tokenId, Continuation<? super Result2<TokenWithPrice>> $completion) {
      return this.dyRepo.getTokenPrice(chainId, tokenId, $completion);
   }

   /**
    * Only the no-list overload is overridden; the id-list overload is served through getBalances
    * above.
    */
   @Override
   public Object getTokenPrices(long chainId, Continuation<? super Result2<List<TokenWithPrice>>> $completion) {
      return this.dyRepo.getTokenPrices(chainId, $completion);
   }

   @Override
   public Object getTokenValue(long chainId, long tokenId, Continuation<? super Result2<BigDecimal>> $completion) {
      return this.dyRepo.getTokenValue(chainId, tokenId, $completion);
   }

   @Override
   public LiveData<Result2<PairPrice>> observePairPrice(long chainId, CoroutineScope scope, long pairId, int interval) {
      // Only the observe methods check an argument themselves, so a null scope fails in this class
      // before dyRepo sees it.
      Intrinsics.checkNotNullParameter(scope, "scope");
      return this.dyRepo.observePairPrice(chainId, scope, pairId, interval);
   }

   @Override
   public LiveData<Result2<List<TokenWithPrice>>> observeTokenPrices(long chainId, CoroutineScope scope, int interval) {
      Intrinsics.checkNotNullParameter(scope, "scope");
      return this.dyRepo.observeTokenPrices(chainId, scope, interval);
   }
}
