/*
 * An abstract application-level component type. It combines the builder entry point for
 * activity-retained components with the app's application injectors and
 * LocaleActivity.LocaleProvider, and declares nothing itself.
 */
package app.di;

import app.ui.locale.LocaleActivity;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import di.hilt.generated.injectors.MeltaNorApplicationGlobal_GeneratedInjector;

public abstract class SingletonComponents implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent, LocaleActivity.LocaleProvider, ApplicationInjector, MeltaNorApplicationGlobal_GeneratedInjector {
}
