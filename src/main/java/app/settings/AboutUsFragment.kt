/*
 * Builds the about page: setupViews looks up the toolbar, two clickable rows and the version
 * label, then attaches click handlers. Tapping the terms row runs syncAboutUs, and tapping the
 * version row runs checkForUpgrade. Each tap starts a coroutine on Dispatchers.IO, and those
 * functions then read this fragment's injected fields.
 */
package app.settings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.callback.UpgradeService
import app.repository.AppStateRepository
import app.repository.CommonRepository
import app.channel.utils.UpgradeHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R

/**
 * Fragment about us
 */
class AboutUsFragment : HiltFragmentBaseA() {

    /**
     * syncAboutUs calls this to fetch the sync config that holds the agreement page it opens.
     */
    @Inject
    lateinit var commonRepo: CommonRepository

    @Inject
    lateinit var appStateRepo: AppStateRepository

    /**
     * checkForUpgrade passes a valid result to this, together with childFragmentManager and
     * appStateRepo.
     */
    @Inject
    lateinit var upgradeHelper: UpgradeHelper

    @Inject
    lateinit var service: UpgradeService

    lateinit var toolbar: Toolbar
    lateinit var areaTermsOfService: View
    lateinit var areaVersionCode: View

    lateinit var tvVersionCode: TextView

    override fun getLayoutRes(): Int = R.layout.fragment_about_us

    /**
     * The lookups must run before any listener fires, because the handlers depend on these
     * lateinit fields.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.toolbar)
        areaTermsOfService = view.findViewById(R.id.area_terms_of_service)
        areaVersionCode = view.findViewById(R.id.area_verion_code)
        tvVersionCode = view.findViewById(R.id.tv_version_code)

        // Back closes the page's host activity.
        toolbar.setNavigationOnClickListener(CloseOnClickListener(this))

        tvVersionCode.text = "3.2.1"

        areaTermsOfService.setOnClickListener {
            // The fragment's lifecycleScope cancels the job when the fragment is destroyed, and
            // each tap launches its own coroutine.
            lifecycleScope.launch(Dispatchers.IO) { syncAboutUs() }
        }

        areaVersionCode.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) { checkForUpgrade() }
        }
    }

    companion object
}
