/*
 * Reloads the NFT profile for the view model's address and publishes Loading, then either Success
 * or Failure, to mutableProfile. It can be launched as a coroutine block that takes a scope, or it
 * can be called directly. The chain comes from the current account and falls back to
 * Chain.defaultChain when there is no account.
 */
package app.nft.ui

import app.chain.Chain
import app.channel.utils.result.Result2
import app.errors.ServerException
import app.log.Logger2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.pages.nft.NFTProfileViewModel

class ProfileReloadJob constructor(
    private val viewModel: NFTProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The form the Java launchers call (the decompiled continuation argument, unused). */
    constructor(viewModel: NFTProfileViewModel, continuation: Continuation<*>?) : this(viewModel)

    /**
     * The scope is ignored, and the work runs in the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.mutableProfile.value = Result2.Loading
        val account = viewModel.accountRepo.getCurrentAccount()
        val chain = account?.chain ?: Chain.defaultChain
        try {
            val data = viewModel.service.getUserProfile(
                chain.apiVersion,
                chain.chainId,
                viewModel.address ?: ""
            )
            // error code 10002 still counts as a usable response
            if (!data.success && (data.error?.code != 10002)) {
                // Thrown so that the catch below logs it and publishes Failure, the same way it
                // handles request errors.
                throw ServerException("server response but not success")
            } else {
                // The account is attached as found and may be null.
                viewModel.mutableProfile.value = Result2.Success(ProfileResult(data.data, account))
            }

        } catch (e: Throwable) {
            Logger2.warn(e)
            viewModel.mutableProfile.value = Result2.Failure(e)
        }
    }
}
