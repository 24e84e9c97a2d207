/*
 * Reloads the mint page as a coroutine block. It marks the page as loading, then fetches the user
 * profile, collections and token list concurrently in the given scope. Each result goes into its
 * own source.
 */
package app.nft.ui

import app.channel.utils.result.Result2 as LoadState
import app.ui.liquidity.toState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.Continuation
import timber.log.Timber
import org.meltanor.walletv3.pages.nft.NFTMintViewModel

class NFTMintReloader(
    private val viewModel: NFTMintViewModel,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    /** The reload as the coroutine block that the pull refresh launches. */
    override suspend fun invoke(scope: CoroutineScope) = reload(scope)

    suspend fun reload(scope: CoroutineScope) {
        val account = viewModel.accountRepo.getCurrentAccount()

        viewModel.pageDataSource.setValue(LoadState.Loading)
        try {
            // awaitAll throws at the first failure among the three, so the catch runs and no
            // source below is updated. A failed async child also cancels the passed scope unless
            // it is a supervisor scope.
            val result = awaitAll(
                scope.async { viewModel.fetchUserProfile(account) },
                scope.async { viewModel.fetchCollections(account) },
                scope.async { viewModel.fetchTokenList(account) }
            )
            // Results come back in argument order: index 0 is the profile, 1 the collections and 2
            // the tokens.
            viewModel.userProfileSource.setValue(result[0].toState())
            viewModel.collectionsSource.setValue(result[1].toState())
            viewModel.tokensSource.setValue(result[2].toState())
        } catch (e: Throwable) {
            Timber.e(e)
            viewModel.pageDataSource.setValue(LoadState.Failure(e))
        }
    }
}
