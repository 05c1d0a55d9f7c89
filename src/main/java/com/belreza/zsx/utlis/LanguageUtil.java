/*
 * Reads the default locale on every call, so a changed default shows up next time.
 */
package com.belreza.zsx.utlis;

import java.util.Locale;

public class LanguageUtil {

    /**
     * The language code of the default Locale, such as "en".
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
