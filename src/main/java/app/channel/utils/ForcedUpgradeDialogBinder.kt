package app.channel.utils

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.repository.AppStateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.utils.AppUpgradeInfo

/**
 * Fills dialog_apk_upgrade for an upgrade that can't be put off: no "later", not cancelable; it
 * records that it was prompted.
 */
class ForcedUpgradeDialogBinder(
    private val info: AppUpgradeInfo,
    private val helper: UpgradeHelperImpl,
    private val fragmentManager: FragmentManager,
    private val appStateRepo: AppStateRepository
) : (View, DialogFragment) -> Unit {
    override fun invoke(view: View, dialog: DialogFragment) {
        // Set before binding, so back presses and outside taps can't close the prompt.
        dialog.isCancelable = false
        bindUpgradePrompt(view, dialog, info, helper, fragmentManager)
        // Hidden after bindUpgradePrompt gives it a dismiss listener, so that listener can never
        // fire.
        view.findViewById<View>(R.id.tv_cancel).visibility = View.GONE
        // A fresh MainScope that the dialog never cancels, so the record is written even after the
        // dialog closes.
        MainScope().launch(Dispatchers.IO) { promptForce(appStateRepo, info) }
    }
}
