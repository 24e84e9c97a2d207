package org.meltanor.walletv3.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.locale.LocaleManager
import app.ui.activity.FragmentContainerInjector
import app.ui.activity.FragmentContainerWhiteInjector
import app.ui.locale.BaseActivityInjector
import app.ui.locale.LocaleActivity
import app.web3.jsbridge.ActivityHandler
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.meltanor.walletv3.webview.ZKSDAppActivity
import java.util.Locale
import javax.inject.Provider

/**
 * Stands in for the startup issue's application and Hilt component: the activity bases get their
 * component through the real hilt-android managers, and LocaleActivity its LocaleManager.
 */
open class HostTestApp : Application(), GeneratedComponentManager<Any> {
    /** The fragment component of the screens a test hosts; none for plain BaseFragments. */
    open val fragmentComponent: FragmentComponent? = null

    /** Injects the DApp browser (its approval popup); tests of that screen override it. */
    open fun inject(activity: ZKSDAppActivity) {}

    private val activityComponent = object : ActivityComponent, GeneratedComponent, FragmentContainerInjector, FragmentContainerWhiteInjector,
        BaseActivityInjector, ActivityHandler, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun inject(fragmentContainerActivity: FragmentContainerActivity) {}
        override fun inject(fragmentContainerWhiteActivity: FragmentContainerWhiteActivity) {}
        override fun inject(localeActivity: LocaleActivity) {}
        override fun inject(activity: ZKSDAppActivity) = this@HostTestApp.inject(activity)
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = fragmentComponent!!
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

/**
 * Hilt's view model factory, as a test application's fragment component hands it to the screens'
 * Hilt bases: the view models are those of [viewModels] (class name to maker), read when asked.
 */
fun Application.hiltViewModelFactory(viewModels: () -> Map<String, () -> ViewModel>) =
    DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this, viewModels().keys, object : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap() = viewModels().mapValues { (_, make) -> Provider<ViewModel> { make() } }
        }
    })
