/*
 * Checks the profile fields of NftSelectDialog and then starts a save. A blank name, or a homepage
 * that is filled in but is not an HTTP URL, stops the save with a toast. Otherwise it updates the
 * dialog's profile, or makes a new UserProfile, and runs EditProfileSaveCoroutine in the view
 * lifecycle scope, which is cancelled when the view is destroyed.
 */
package app.nft.attribute

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ui.liquidity.FormatUtils
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.UserProfile

@Suppress("EXPERIMENTAL_API_USAGE")
class ProfileSaveClickListener(private val dialog: NftSelectDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        val name = dialog.etName.text?.toString() ?: ""
        if (name.isBlank()) {
            Toast.makeText(dialog.requireActivity(), dialog.getString(R.string.username_is_required), Toast.LENGTH_SHORT).show()
            return
        }
        val homePage = dialog.etHomePage.text?.toString() ?: ""
        // An empty homepage is allowed; only a filled-in one must pass FormatUtils.isHttpUrl.
        if (homePage.isNotBlank()) {
            if (!FormatUtils.isHttpUrl(homePage)) {
                Toast.makeText(dialog.requireActivity(), dialog.getString(R.string.invalid_homepage), Toast.LENGTH_SHORT).show()
                return
            }
        }
        val introduction = dialog.etIntroduction.text?.toString() ?: ""

        // copy keeps the other fields of the existing profile. A new profile takes dialog.input as
        // its first field, empty strings for the two unknown text fields and 0 for the two
        // trailing numbers.
        val newProfile = dialog.profile?.copy(
            name = name,
            profile = introduction,
            homepage = homePage
        ) ?: UserProfile(
            dialog.input,
            name,
            "",
            "",
            introduction,
            homePage,
            0,
            0
        )

        dialog.viewLifecycleOwner.lifecycleScope.launch(block = EditProfileSaveCoroutine(dialog, newProfile))
    }
}
