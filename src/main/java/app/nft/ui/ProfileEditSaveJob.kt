package app.nft.ui

import android.net.Uri
import org.meltanor.walletv3.data.nft.UserProfile

class ProfileEditSaveJob(private val fragment: NFTProfileFragment) {

    @Suppress("unused")
    suspend operator fun invoke(profile: UserProfile, avatarUri: Uri): Any? {
        return fragment.viewModel.updateProfile(profile, avatarUri)
    }
}
