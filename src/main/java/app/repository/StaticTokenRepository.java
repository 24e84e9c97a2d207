/*
 * Lookups of token, LP token and pair data for one chain, as suspend functions yielding Result2.
 * Four default methods give existing lookups a second name and forward their arguments unchanged.
 * Implementers therefore write only the abstract methods, and each alias follows whatever its
 * target does.
 */
package app.repository;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.meltanor.walletv3.app.data.LPToken;
import org.meltanor.walletv3.app.data.Token;

import app.channel.utils.result.Result2;

public interface StaticTokenRepository {
   Object getLPToken(long chainId, long tokenId, Continuation<? super Result2<LPToken>> $completion);

   Object getLPTokenMap(long chainId, List<Long> tokenIds, Continuation<? super Result2<Map<Long, LPToken>>> $completion);

   Object getLPTokens(long chainId, Continuation<? super Result2<List<LPToken>>> $completion);

   /**
    * Takes two token ids where getPairInfo takes a pair id; both yield an LpTokenPair.
    */
   Object getPairByTokens(long chainId, long fromTokenId, long toTokenId, Continuation<? super Result2<LpTokenPair>> $completion);

   Object getPairInfo(long chainId, long pairId, Continuation<? super Result2<LpTokenPair>> $completion);

   Object getStaticTokens(long chainId, List<Long> tokenIds, Continuation<? super Result2<List<Token>>> $completion);

   /**
    * getStaticTokens, under the name that the NFT approval rows call.
    */
   default Object getTokens(long chainId, List<Long> tokenIds, Continuation<? super Result2<List<Token>>> $completion) {
      return getStaticTokens(chainId, tokenIds, $completion);
   }

   /**
    * Single-token form of getStaticTokens; getTokenList takes no ids at all.
    */
   Object getToken(long chainId, long tokenId, Continuation<? super Result2<Token>> $completion);

   Object getTokenList(long chainId, Continuation<? super Result2<List<Token>>> $completion);

   /**
    * getTokenList, under the name that the payment code's token filter calls.
    */
   default Object fetchTokens(long chainId, Continuation<? super Result2<List<Token>>> $completion) {
      return getTokenList(chainId, $completion);
   }

   /**
    * Same arguments and result as getLPTokenMap, which it calls.
    */
   default Object getLpTokens(long chainId, List<Long> tokenIds, Continuation<? super Result2<Map<Long, LPToken>>> $completion) {
      return getLPTokenMap(chainId, tokenIds, $completion);
   }

   /**
    * Same arguments and result as getPairInfo, which it calls.
    */
   default Object getLiquidityPairInfo(long chainId, long pairId, Continuation<? super Result2<LpTokenPair>> $completion) {
      return getPairInfo(chainId, pairId, $completion);
   }
}
