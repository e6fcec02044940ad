/*
 * Holds the default SharedPreferences for a context and provides typed proxies, each binding one
 * key and default to the matching get and put calls on that shared instance. The proxies are
 * inner, non-static classes, so they can only be created within an instance of this class and
 * always use its prefs. Writes go through apply(), which updates memory immediately and persists
 * later without reporting failure. Subclasses declare proxy fields and wrap them in getters and
 * setters.
 */
package com.gardatra.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsValueProxy {
    /**
     * Package-private so subclasses in this package, such as PrefsHelper.clear, can act on the
     * whole file.
     */
    SharedPreferences prefs;

    PrefsValueProxy(final Context ctx) {
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /**
     * Each subclass stores one Java type under prefKey and returns defaultValue when the key is
     * absent.
     */
    protected abstract class ValueProxy<T> {
        final String prefKey;
        final T defaultValue;

        ValueProxy(final String prefKey, final T defaultValue) {
            this.prefKey = prefKey;
            this.defaultValue = defaultValue;
        }

        public abstract void set(final T value);

        public abstract T get();
    }

    protected class BooleanValueProxy extends ValueProxy<Boolean> {
        BooleanValueProxy(final String prefKey, final Boolean defaultValue) {
            super(prefKey, defaultValue);
        }

        @Override
        public void set(final Boolean value) {
            // The Boolean is unboxed, so passing null throws NullPointerException; the other
            // numeric proxies behave the same way.
            prefs.edit().putBoolean(prefKey, value).apply();
        }

        @Override
        public Boolean get() {
            // Reading a key that was stored with a different type throws ClassCastException, so
            // each key must always go through the same proxy type.
            return prefs.getBoolean(prefKey, defaultValue);
        }
    }

    protected class IntValueProxy extends ValueProxy<Integer> {
        public IntValueProxy(final String prefKey, final Integer defaultValue) {
            super(prefKey, defaultValue);
        }

        @Override
        public void set(final Integer value) {
            prefs.edit().putInt(prefKey, value).apply();
        }

        @Override
        public Integer get() {
            return prefs.getInt(prefKey, defaultValue);
        }
    }

    protected class LongValueProxy extends ValueProxy<Long> {
        LongValueProxy(final String prefKey, final Long defaultValue) {
            super(prefKey, defaultValue);
        }

        @Override
        public void set(final Long value) {
            prefs.edit().putLong(prefKey, value).apply();
        }

        @Override
        public Long get() {
            return prefs.getLong(prefKey, defaultValue);
        }
    }

    protected class FloatValueProxy extends ValueProxy<Float> {
        FloatValueProxy(final String prefKey, final Float defaultValue) {
            super(prefKey, defaultValue);
        }

        @Override
        public void set(final Float value) {
            prefs.edit().putFloat(prefKey, value).apply();
        }

        @Override
        public Float get() {
            return prefs.getFloat(prefKey, defaultValue);
        }
    }

    protected class StringValueProxy extends ValueProxy<String> {
        StringValueProxy(final String prefKey, final String defaultValue) {
            super(prefKey, defaultValue);
        }

        @Override
        public void set(final String value) {
            prefs.edit().putString(prefKey, value).apply();
        }

        @Override
        public String get() {
            return prefs.getString(prefKey, defaultValue);
        }
    }
}
