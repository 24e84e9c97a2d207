/*
 * Observes locale emissions for one LocaleActivity. When l.a returns false for the activity's
 * current language code and the new one, it logs a message, stores the new locale on the activity
 * and recreates it.
 */
package app.ui.locale;

import d.b0.c.l;

import java.util.Locale;

import timber.log.Timber;

import androidx.lifecycle.Observer;

public final class LocaleChangeListener implements Observer<Locale> {
    public final LocaleActivity activity;

    @Override // q.s.g0
    public final void onChanged(Locale obj) {
        Locale locale = obj;
        // Recreate the activity only when the language actually changed
        if (!l.a(this.activity.locale.getLanguage(), locale.getLanguage())) {
            Timber.i("locale changed recreate");
            this.activity.locale = locale;
            this.activity.recreate();
        }
    }

    public LocaleChangeListener(LocaleActivity localeActivity) {
        this.activity = localeActivity;
    }
}
