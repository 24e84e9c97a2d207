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

/**
 * Stands in for the startup issue's application and Hilt components for the account screens: the
 * fragment component injects the repository the test sets in [accountRepo] (and the
 * wallet creator over it).
 */
class AccountTestApp : Application(), GeneratedComponentManager<Any> {
    lateinit var accountRepo: AccountRepository

    private val fragmentComponent = object : FragmentComponent, GeneratedComponent, FragmentInjector, ImportResultListener,
        ResultListener, AgreementFragmentInjector {
        override fun inject(changePasswordFragment: ChangePasswordFragment) {
            changePasswordFragment.accountRepo = accountRepo
        }

        override fun onImported(fragment: ImportFromPrivateKeyFragment) {
            fragment.accountRepo = accountRepo
            fragment.accountGenerator = WalletCreatorImpl(accountRepo)
        }

        override fun injectAgreementFragment(mnemonicGenerateFragment: MnemonicGenerateFragment) {
            mnemonicGenerateFragment.graphicHelper = GraphicHelper { it }
            mnemonicGenerateFragment.accountGenerator = WalletCreatorImpl(accountRepo)
        }

        override fun onResult(fragment: MnemonicVerificationV2Fragment) {
            fragment.graphicHelper = GraphicHelper { it }
            fragment.accountGenerator = WalletCreatorImpl(accountRepo)
            fragment.accountRepo = accountRepo
        }
    }
    private val activityComponent = object : ActivityComponent, GeneratedComponent, FragmentContainerInjector,
        BaseActivityInjector, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun inject(fragmentContainerActivity: FragmentContainerActivity) {}
        override fun inject(localeActivity: LocaleActivity) {}
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = fragmentComponent
        }
    }
    private val retainedComponent = object : ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        override fun activityComponentBuilder() = object : ActivityComponentBuilder {
            override fun activity(activity: Activity) = this
            override fun build(): ActivityComponent = activityComponent
        }
    }
    private val component = object : GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        LocaleActivity.LocaleProvider {
        override fun retainedComponentBuilder() = ActivityRetainedComponentBuilder { retainedComponent }
        override val localeHelper = object : LocaleManager {
            override fun wrapContext(ctx: Context, currentLocale: Locale) = ContextWrapper(ctx)
            override fun currentLocale(): Locale = Locale.ENGLISH
            override fun localeLiveData(): LiveData<Locale> = MutableLiveData(Locale.ENGLISH)
        }
    }

    override fun generatedComponent(): Any = component
}
