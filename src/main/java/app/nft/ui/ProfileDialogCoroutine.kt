/*
 * When the current account has an address, fills the NftSelectDialog held by the fragment's
 * storeFactory with the profile, a cleared avatar and that address as input. It then shows the
 * dialog through the child fragment manager. With no account or address, nothing is shown.
 */
package app.nft.ui

import org.meltanor.walletv3.data.nft.UserProfile
import app.nft.attribute.NftSelectDialog
import kotlinx.coroutines.CoroutineScope

class ProfileDialogCoroutine(private val fragment: NftProfileFragment, private val profile: UserProfile?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val account = fragment.viewModel.accountRepo.getCurrentAccount()
        val address = account?.address
        if (address != null) {
            val dialog = fragment.storeFactory.value as NftSelectDialog
            val fm = fragment.childFragmentManager
            dialog.run {
                this.profile = this@ProfileDialogCoroutine.profile
                this.avatarUri = null
                this.input = address
                showDialog(fm, null)
            }
        }
    }
}
