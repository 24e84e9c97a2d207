/*
 * Shows the splash layout, initializes the shared app state, and then closes itself after two
 * seconds, ignoring back presses meanwhile.
 */
package org.meltanor.common.pages.home

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.wallet.core.repository.AppStateRepository
import app.wallet.core.ui.home.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R

class SplashActivity : BaseActivity() {

    @Inject
    lateinit var appStateRepo: AppStateRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        appStateRepo.initialize()
        lifecycleScope.launch {
            // The delay runs in lifecycleScope, so if the activity is destroyed first the
            // coroutine is cancelled and finish is not called.
            delay(2000L)
            finish()
        }
    }

    override fun onBackPressed() {
        // Block back during startup
    }

    companion object
}
