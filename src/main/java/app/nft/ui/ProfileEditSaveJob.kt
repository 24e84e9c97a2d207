package app.nft.ui

import android.net.Uri
import app.channel.utils.result.Result
import org.meltanor.walletv3.data.nft.UserProfile

class ProfileEditSaveJob(private val fragment: NFTProfileFragment) : suspend (UserProfile, Uri?) -> Result<Unit> {

    @Suppress("unused")
    override suspend fun invoke(profile: UserProfile, avatarUri: Uri?): Result<Unit> {
        return fragment.viewModel.updateProfile(profile, avatarUri)
    }
}
