/*
 * Declares wrapping a Context for a given Locale and reading the current Locale, directly or as
 * observable LiveData.
 */
package app.locale;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.LiveData;

import java.util.Locale;

public interface LocaleManager {
    ContextWrapper wrapContext(Context ctx, Locale currentLocale);
    Locale currentLocale();
    LiveData<Locale> localeLiveData();
}
