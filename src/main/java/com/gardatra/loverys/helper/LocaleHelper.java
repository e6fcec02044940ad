/*
 * Applies the language code saved in PrefsHelper to Android resources and returns contexts whose
 * configuration uses that locale.
 */
package com.gardatra.loverys.helper;

import android.content.Context;
import android.content.res.Configuration;

import com.gardatra.common.prefs.PrefsHelper;

import java.util.Locale;

public class LocaleHelper {

    public static Context onAttach(final Context context) {
        // Wraps the incoming context with the stored code, so it must be set before this is
        // called.
        return updateResources(context, PrefsHelper.getInstance().getLanguageCode());
    }

    public static Context setLocale(final Context context, final String languageCode) {
        // The code is saved first, so later onAttach calls use it. Both contexts are then updated
        // in place, and a new wrapped context is also returned.
        PrefsHelper.getInstance().setLanguageCode(languageCode);
        // The caller's resources and the application's (read by StringsHelper) take the new locale too
        for (final Context each : new Context[]{context, context.getApplicationContext()}) {
            each.getResources().updateConfiguration(configuration(each, languageCode), each.getResources().getDisplayMetrics());
        }
        return updateResources(context, languageCode);
    }

    private static Context updateResources(final Context context, final String languageCode) {
        return context.createConfigurationContext(configuration(context, languageCode));
    }

    private static Configuration configuration(final Context context, final String languageCode) {
        final Locale locale = new Locale(languageCode);
        // Each call also changes the JVM-wide default Locale, which affects formatting outside
        // these contexts.
        Locale.setDefault(locale);

        final Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Layout direction follows the locale, so a right-to-left language gives right-to-left
        // layouts.
        configuration.setLayoutDirection(locale);
        return configuration;
    }
}
