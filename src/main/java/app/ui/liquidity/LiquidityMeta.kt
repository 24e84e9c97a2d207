package app.ui.liquidity

import app.repository.LayerBalance
import app.repository.TokenBalance
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.database.Account
import java.math.BigDecimal

/**
 * What the add-liquidity form is computed from: the first token ([baseToken]), its pool (null when
 * the two tokens form none), the account's L2 balances, the fee in the fee token and the slippage.
 */
class LiquidityMeta(
    @JvmField val baseToken: Token,
    @JvmField val pairMetadata: PairMetadata?,
    @JvmField val layerBalance: LayerBalance,
    @JvmField val fee: TokenBalance,
    @JvmField val slippage: BigDecimal,
) {
    /**
     * Taken once at construction, so it keeps the account layerBalance held at that time.
     */
    @JvmField
    val account: Account = layerBalance.account

    /** The second token: the one paired with [baseToken]. */
    fun selectedToken(): Token? = pairMetadata?.otherToken(baseToken)
}

/** The remove screen's callers name the meta's pair `pairInfo` or `pair`. */
val RemoveLiquidityMeta.pairInfo get() = lpComplete
/**
 * pairInfo and pair both read lpComplete anew on each access.
 */
val RemoveLiquidityMeta.pair get() = lpComplete
