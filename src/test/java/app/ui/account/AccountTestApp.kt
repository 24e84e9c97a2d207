package app.ui.account

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.locale.LocaleManager
import app.chain.WalletCreatorImpl
import app.channel.utils.GraphicHelper
import app.repository.AccountRepository
import app.ui.activity.FragmentContainerInjector
import app.ui.locale.BaseActivityInjector
import app.ui.locale.LocaleActivity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.meltanor.walletv3.activity.FragmentContainerActivity
import java.util.Locale
import org.meltanor.walletv3.activity.HostTestApp

/**
 * Stands in for the startup issue's application and Hilt components for the account screens: the
 * fragment component injects the repository the test sets in [accountRepo] (and the
 * wallet creator over it).
 */
class AccountTestApp : HostTestApp() {
    lateinit var accountRepo: AccountRepository

    override val fragmentComponent: FragmentComponent = object : FragmentComponent, GeneratedComponent, FragmentInjector, ImportResultListener,
        ResultListener, AgreementFragmentInjector, ProgressListener {
        override fun inject(changePasswordFragment: ChangePasswordFragment) {
            changePasswordFragment.accountRepo = accountRepo
        }

        override fun onImported(fragment: ImportPrivateKeyFragment) {
            fragment.accountRepo = accountRepo
            fragment.accountGenerator = WalletCreatorImpl(accountRepo)
        }

        override fun injectAgreementFragment(mnemonicGenerateFragment: MnemonicGenerateFragment) {
            mnemonicGenerateFragment.graphicHelper = GraphicHelper { it }
            mnemonicGenerateFragment.accountGenerator = WalletCreatorImpl(accountRepo)
        }

        override fun onProgress(fragment: MnemonicImportFragment) {
            fragment.accountRepo = accountRepo
            fragment.accountGenerator = WalletCreatorImpl(accountRepo)
        }

        override fun onResult(fragment: MnemonicVerificationV2Fragment) {
            fragment.graphicHelper = GraphicHelper { it }
            fragment.accountGenerator = WalletCreatorImpl(accountRepo)
            fragment.accountRepo = accountRepo
        }
    }
}
