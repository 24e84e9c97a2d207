package app.ui.account

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.repository.AccountRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.database.Account
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApp::class)
class ChangePasswordFragmentTest {

    @Test
    fun aWrongOldPasswordIsRefused() {
        val calls = mutableListOf<String>()
        (RuntimeEnvironment.getApplication() as AccountTestApp).accountRepo = Proxy.newProxyInstance(
            AccountRepository::class.java.classLoader, arrayOf(AccountRepository::class.java)
        ) { _, method, _ -> calls += method.name; null } as AccountRepository
        val account = Account.createAccount(
            "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", 1L, "one", "old password", "0xAbcone", ""
        )

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentContainerActivity.start(caller, ChangePasswordFragment::class, Bundle().apply { putParcelable("account", account) })
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ChangePasswordFragment

        fragment.etOriginPwd.setText("not the password")
        fragment.etPwd.setText("new password")
        fragment.etPwdAgain.setText("new password")
        assertTrue(fragment.btnConfirm.performClick())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.password_incorrect), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), calls)
        assertFalse(activity.isFinishing)
    }
}
