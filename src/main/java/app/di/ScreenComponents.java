package app.di;

import app.ui.locale.LocaleActivity;

/**
 * Combines LocaleActivity.LocaleProvider with ApplicationInjector, so one object passes both
 * casts.
 */
public abstract class ScreenComponents implements s.a.a.c.c.c.a, s.a.b.a, LocaleActivity.LocaleProvider, ApplicationInjector {
}
