/*
 * Lets callers without suspend support run the profile save. invoke starts save as an
 * unintercepted coroutine on the given continuation. It returns the Result directly if save
 * finishes without suspending; otherwise it returns COROUTINE_SUSPENDED and the Result arrives
 * later through the continuation.
 */
package app.nft.ui

import android.net.Uri
import app.channel.utils.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.meltanor.walletv3.data.nft.UserProfile

/**
 * The profile editor's commit: a Java Function3 taking the continuation, as NftSelectDialog holds it.
 */
class ProfileEditSaveJob(private val fragment: NFTProfileFragment) : Function3<UserProfile, Uri?, Continuation<Result<Unit>>, Any?> {

    override fun invoke(profile: UserProfile, avatarUri: Uri?, continuation: Continuation<Result<Unit>>): Any? =
        suspend { save(profile, avatarUri) }.startCoroutineUninterceptedOrReturn(continuation)

    @Suppress("unused")
    suspend fun save(profile: UserProfile, avatarUri: Uri?): Result<Unit> {
        return fragment.viewModel.updateProfile(profile, avatarUri)
    }
}
