/*
 * Routes each launch to its first screen and then finishes. A data URI whose scheme is "zkspace",
 * in any letter case, is passed as a string to the URL launcher. Otherwise the onboarded flag,
 * which the splash screen sets, chooses between the home activity and the splash screen, both
 * started with transitions disabled.
 */
package org.meltanor.walletv3.pages.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.channel.utils.UrlLauncher
import app.repository.AppStateRepository
import app.home.BaseLauncherActivity
import javax.inject.Inject
import org.meltanor.walletv3.R

class ZKSpaceLauncherActivity : BaseLauncherActivity() {


    @Inject
    lateinit var urlLauncher: UrlLauncher

    @Inject
    lateinit var appStateRepo: AppStateRepository

    // Deep links with the "zkspace" scheme go to the navigator; other launches open home or the splash screen.
    override fun initView(savedInstanceState: Bundle?) {
        if (intent.data.isHavingScheme("zkspace")) {
            val data = intent.data
            if (data == null) {
                startActivity(
                    Intent(
                        this, MeltaNorHomeActivity::class.java
                    )
                )
                overridePendingTransition(0, 0)
                finish()
            }

            urlLauncher.launchUrl(this, data.toString())
        } else {
            if (appStateRepo.isOnboarded()) {
                startActivity(
                    Intent(
                        this, MeltaNorHomeActivity::class.java
                    )
                )
                overridePendingTransition(0, 0)
                finish()
                // Returning here skips the shared finish below, which this branch has already
                // called.
                return
            }

            startActivity(
                Intent(
                    this, SplashActivity::class.java
                )
            )
            overridePendingTransition(0, 0)

        }

        finish()

    }

    /**
     * A null URI or null scheme gives false, because String?.equals returns false for a null
     * receiver; matching ignores case, so "ZKSpace" counts.
     */
    private fun Uri?.isHavingScheme(scheme: String): Boolean = this?.scheme?.lowercase().equals(scheme, true)

    override fun getLayoutId(): Int = R.layout.activity_launcher
}
