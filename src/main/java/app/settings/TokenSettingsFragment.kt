/*
 * Binds the settings screen's views and attaches a click listener to each area. It also observes
 * the stored account for as long as the view lives. accountRepo, appStateRepo and authHelper are
 * lateinit and are read from here and from BiometricToggleTask, so they must be set before use.
 * biometricManager and changeLanguagePopup are lazy and need an attached activity on first access.
 * vMask is shown by BiometricToggleTask while authentication runs.
 */
package app.settings

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.biometric.BiometricManager
import app.gas.popup.ApproveHelper
import app.gas.popup.ChangeLanguagePopupHelper
import app.repository.AccountRepository
import app.repository.AppStateRepository
import org.meltanor.walletv3.R

class TokenSettingsFragment : HiltFragmentBaseD() {
    companion object {
        @JvmField
        val EMPTY = 0
    }
    lateinit var ivSettings: ImageView
    lateinit var areaAccount: View
    lateinit var areaLanguage: View
    lateinit var areaHelp: View
    lateinit var areaAbout: View
    lateinit var areaBio: View
    lateinit var bioToggle: AppCompatToggleButton
    lateinit var areaDebug: View
    lateinit var vMask: View

    lateinit var accountRepo: AccountRepository
    lateinit var appStateRepo: AppStateRepository
    /**
     * First access calls requireActivity, which throws if the fragment is not attached.
     */
    val biometricManager by lazy { BiometricManager.from(requireActivity()) }
    lateinit var authHelper: ApproveHelper
    /**
     * appStateRepo is read when this popup is first created, so it must be assigned before that.
     */
    val changeLanguagePopup by lazy { ChangeLanguagePopupHelper(requireActivity(), appStateRepo, MaskHideAction2(this)) }
    // The account picker (AccountPickerDialog, assets area): nothing in the screen showed it.
    // private val managerHelper by lazy { AccountPickerDialog(requireActivity(), MaskHideAction(this)) }

    override fun getLayoutRes(): Int = R.layout.fragment_setting

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        ivSettings = view.findViewById(R.id.iv_settings)
        areaAccount = view.findViewById(R.id.area_account)
        areaLanguage = view.findViewById(R.id.area_language)
        val languageTv: TextView = view.findViewById(R.id.tv_language)
        areaHelp = view.findViewById(R.id.area_help)
        areaAbout = view.findViewById(R.id.area_about_us)
        areaBio = view.findViewById(R.id.area_bio)
        bioToggle = view.findViewById(R.id.toggle)
        areaDebug = view.findViewById(R.id.area_test)
        vMask = view.findViewById(R.id.v_mask)

        ivSettings.setOnClickListener(ActivityBackListener(this))
        areaAccount.setOnClickListener(OpenAccountListListener(this))
        areaLanguage.setOnClickListener(ScanQrClickListener(this))
        areaHelp.setOnClickListener(OpenTokenListListener(this))
        areaAbout.setOnClickListener(OpenAddTokenListener(this))
        areaBio.setOnClickListener(BiometricToggleListener(this))
        // Passing viewLifecycleOwner stops the observation when the view is destroyed. This avoids
        // updates to views from a destroyed layout.
        accountRepo.observeAccount().observe(viewLifecycleOwner, BiometricStateObserver(this))

        // A disabled toggle takes no input itself, so the user cannot flip it directly. Clicks on
        // areaBio go to its own listener instead.
        bioToggle.isEnabled = false
        // The debug area is always hidden after binding.
        areaDebug.visibility = View.GONE
    }

}
