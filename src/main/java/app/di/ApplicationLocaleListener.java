/*
 * Applies a newly observed locale to the whole application when l.a returns false for the new and
 * stored language codes. It records the locale on the application, makes it the JVM default, and
 * pushes an updated configuration into the base context's resources; other emissions change
 * nothing.
 */
package app.di;

import android.content.res.Configuration;

import d.b0.c.l;

import java.util.Locale;

import org.meltanor.walletv3.app.ZksApplication;

import androidx.lifecycle.Observer;

public final class ApplicationLocaleListener implements Observer<Locale> {
    public final ZksApplication application;

    @Override
    public final void onChanged(Locale locale) {
        String language = locale.getLanguage();
        if (!l.a(language, this.application.currentLocale.getLanguage())) {
            this.application.currentLocale = locale;
            Locale.setDefault(locale);
            Configuration configuration = this.application.getResources().getConfiguration();
            // Reads the field assigned two lines above, so the configuration carries the new
            // locale.
            configuration.setLocale(this.application.currentLocale);
            this.application.getBaseContext().getResources()
                    .updateConfiguration(configuration, this.application.getBaseContext().getResources().getDisplayMetrics());
        }
    }

    public ApplicationLocaleListener(ZksApplication zksApplication) {
        this.application = zksApplication;
    }
}
