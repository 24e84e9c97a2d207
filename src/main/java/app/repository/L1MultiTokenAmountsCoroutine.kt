/*
 * Queries one account's balance for each token through pmap and gathers the results into a map
 * keyed by token id, keeping each Result2 as returned by queryBalance.
 */
package app.repository

import app.channel.utils.result.Result2
import app.token.TokenConverter
import app.ui.liquidity.pmap
import org.meltanor.walletv3.database.Account
import java.math.BigInteger

class L1MultiTokenAmountsCoroutine(private val tokens: List<TokenConverter>,
                                   private val repository: AssetRepositoryImpl,
                                   private val account: Account) {
    suspend operator fun invoke(): MutableMap<Long, Result2<BigInteger>> {
        val result = mutableMapOf<Long, Result2<BigInteger>>()
        // Each token becomes an (id, balance result) pair.
        val ps = tokens.pmap {
            it.id to repository.queryBalance(account, it)
        }
        // If two tokens share an id, the later pair in ps overwrites the earlier one.
        ps.forEach {
            result[it.first] = it.second
        }
        return result
    }
}
