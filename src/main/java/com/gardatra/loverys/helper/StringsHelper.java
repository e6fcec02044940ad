/*
 * Looks up a formatted string resource through the application instance.
 */
package com.gardatra.loverys.helper;

import com.gardatra.loverys.LoveryApp;

public class StringsHelper {

    public static String getString(final int id, final Object... formatArgs) {
        return LoveryApp.getInstance().getString(id, formatArgs);
    }
}
