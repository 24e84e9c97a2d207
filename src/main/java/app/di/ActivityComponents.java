/*
 * Declares the activity-level Hilt component type: an abstract class that joins Hilt's activity
 * component and entry-point interfaces with every per-screen injector interface, so one generated
 * component object can be cast to whichever injector an activity base class needs.
 */
package app.di;

import app.ui.activity.ApkInstallInjector;
import app.ui.activity.FragmentContainerInjector;
import app.ui.activity.FragmentContainerWhiteInjector;
import app.ui.activity.FragmentOverlayStatusInjector;
import app.ui.locale.BaseActivityInjector;
import app.web3.jsbridge.ActivityHandler;
import app.home.HomeInjector;
import app.home.LauncherInjector;
import app.home.SplashInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Each activity base casts generatedComponent() to one of these injector interfaces, so an
 * injector left off this list makes that cast throw ClassCastException at runtime.
 */
public abstract class ActivityComponents implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ApkInstallInjector,
        FragmentContainerInjector, FragmentContainerWhiteInjector, FragmentOverlayStatusInjector,
        BaseActivityInjector, SplashInjector, LauncherInjector, HomeInjector, ActivityHandler {
}
