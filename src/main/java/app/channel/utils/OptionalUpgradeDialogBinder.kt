package app.channel.utils

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.repository.AppStateRepository
import app.ui.BaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.utils.AppUpgradeInfo

/**
 * Fills dialog_apk_upgrade for an upgrade the user may put off, and records that it was prompted.
 * "Upgrade" opens the download dialog (DialogSetup); "later" closes the prompt.
 */
class OptionalUpgradeDialogBinder(
    private val info: AppUpgradeInfo,
    private val appStateRepo: AppStateRepository,
    private val helper: UpgradeHelperImpl
) : (View, DialogFragment) -> Unit {
    override fun invoke(view: View, dialog: DialogFragment) {
        // The download dialog opens on the parent fragment manager, the same one that holds this
        // prompt.
        bindUpgradePrompt(view, dialog, info, helper, dialog.parentFragmentManager)
        // Runs on IO in a new MainScope that nothing cancels when the dialog closes.
        MainScope().launch(Dispatchers.IO) { promptOptional(appStateRepo, info) }
    }
}

/** The prompt's texts and its upgrade button, which hands over to the download dialog. */
internal fun bindUpgradePrompt(view: View, dialog: DialogFragment, info: AppUpgradeInfo, helper: UpgradeHelperImpl, fragmentManager: FragmentManager) {
    // Title and content come straight from info.upgrade.
    view.findViewById<TextView>(R.id.tv_title).text = info.upgrade.title
    view.findViewById<TextView>(R.id.tv_content).text = info.upgrade.content
    // Here "later" only dismisses. The forced binder hides this view afterwards.
    view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
    view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
        // The prompt closes before the download dialog opens.
        dialog.dismiss()
        BaseDialog(R.layout.dialog_apk_download, DialogSetup(helper, info)).show(fragmentManager, null)
    }
}
