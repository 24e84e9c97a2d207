/*
 * Component method that injects the members of a LocaleActivity.
 */
package app.ui.locale;

public interface BaseActivityInjector {
    void inject(LocaleActivity localeActivity);
}
