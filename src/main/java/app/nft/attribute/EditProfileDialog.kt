package app.nft.attribute

import android.net.Uri
import app.channel.utils.result.Result
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.meltanor.walletv3.data.nft.UserProfile

/**
 * The profile editor (NftSelectDialog: dialog_edit_profile) under the name its save job gives it.
 */
typealias EditProfileDialog = NftSelectDialog

/**
 * Runs the dialog's commit (a Java Function3 taking the continuation) as the suspend call its save
 * job makes.
 */
suspend fun NftSelectDialog.commit(profile: UserProfile, avatarUri: Uri?): Result<Unit> =
    suspendCoroutineUninterceptedOrReturn<Result<Unit>> { commit.invoke(profile, avatarUri, it) }
