package app.ui.liquidity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.repository.LpTokenPair
import org.meltanor.walletv3.activity.FragmentContainerActivity

/** The pool list's names for a pair list's first pair and a pair's first token. */
internal val List<LpTokenPair>.first: LpTokenPair? get() = firstOrNull()
/**
 * Always tokenA; the second token has to be read as tokenB.
 */
internal val LpTokenPair.token get() = tokenA

/**
 * The add screen as the pool list's add button opens it: [AddLiquidityFragment] in a container
 * activity, on the first available pair (or else the first pair), its two tokens as `id_1`, `id_2`.
 */
object LiquidityAddActivity {
    fun openActivity(activity: FragmentActivity, allPairs: List<LpTokenPair>?, availablePairs: List<LpTokenPair>?) {
        // A null or empty list falls through to the next. With no pair in either list, nothing
        // opens.
        val pair = availablePairs?.first ?: allPairs?.first ?: return
        val args = Bundle().apply { putLong("id_1", pair.tokenA.id); putLong("id_2", pair.tokenB.id) }
        FragmentContainerActivity.start(activity, AddLiquidityFragment::class, args)
    }
}

/**
 * The create screen, for a token that no pool holds yet: the add screen with that token alone
 * (`id_1`). The tree has no pool-creating screen; the add screen loads a pair only with both ids.
 */
object LiquidityCreateActivity {
    fun openActivity(fragment: Fragment, tokenId: Long) =
        FragmentContainerActivity.start(fragment.requireActivity(), AddLiquidityFragment::class, Bundle().apply { putLong("id_1", tokenId) })
}
