/*
 * Shows the splash layout and marks the app as onboarded at once. After a two-second wait it opens
 * the home activity with no transition animation and finishes. Back presses are ignored meanwhile.
 */
package org.meltanor.walletv3.pages.home

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.repository.AppStateRepository
import app.home.BaseInjectActivity
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R

class SplashActivity : BaseInjectActivity() {
    @Inject
    lateinit var appStateRepo: AppStateRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        appStateRepo.setOnboarded()

        // lifecycleScope cancels this coroutine if the activity is destroyed during the delay, so
        // home would then not open.
        lifecycleScope.launch {
            delay(2000)
            Intent(this@SplashActivity, MeltaNorHomeActivity::class.java).apply {
                startActivity(this)
            }
            overridePendingTransition(0, 0)
            finish()
        }
    }

    override fun onBackPressed() {
        // Do nothing
    }

    companion object {
    }
}
