/*
 * Observes AppConfSettings updates and writes a matching Locale into the locale field of the
 * owning LocaleManagerImpl. The language code is matched against en, es, in and ru, and any other
 * code falls back to English.
 */
package app.locale;

import d.b0.c.l;

import java.util.Locale;

import org.meltanor.walletv3.repository.AppConfSettings;

import androidx.lifecycle.Observer;

/**
 * 用于更新本地化配置
 */
public final class LocaleUpdater implements Observer {

    /**
     * The manager whose locale field every onChanged call overwrites; set once in the constructor.
     */
    public final LocaleManagerImpl owner;

    public LocaleUpdater(LocaleManagerImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        LocaleManagerImpl manager = owner;
        AppConfSettings conf = (AppConfSettings) t;
        l.e(manager, "this$0");
        String language = conf.getLanguage();
        // Cases are the String hash values of the codes, for example "en" hashes to 101*31+110 =
        // 3241; the equals test rejects other strings sharing that hash.
        switch (language.hashCode()) {
            case 3241:
                if (language.equals("en")) {
                    manager.locale = Locale.ENGLISH;
                    l.d(manager.locale, "{\n                    Lo\u2026ENGLISH\n                }");
                    return;
                }
                break;
            case 3246:
                if (language.equals("es")) {
                    manager.locale = new Locale("es", "");
                    return;
                }
                break;
            case 3365:
                if (language.equals("in")) {
                    manager.locale = new Locale("in", "");
                    return;
                }
                break;
            case 3651:
                if (language.equals("ru")) {
                    // Only Russian carries a country, RU; es and in are built with an empty
                    // country.
                    manager.locale = new Locale("ru", "RU");
                    return;
                }
                break;
        }
        // Reached for any unmatched code or hash collision, so every completed call leaves a
        // locale set.
        manager.locale = Locale.ENGLISH;
        l.d(manager.locale, "{\n                    Lo\u2026ENGLISH\n                }");
    }
}
