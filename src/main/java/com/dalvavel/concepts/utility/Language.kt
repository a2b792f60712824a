/*
 * Singleton exposing a language-change entry point that takes a context and a language code.
 */
package com.dalvavel.concepts.utility

import android.content.Context
import java.util.Locale

object Language {

    /**
     * Omitting lang passes Locale.SIMPLIFIED_CHINESE's language code, "zh".
     */
    fun changeLang(context: Context, lang: String = Locale.SIMPLIFIED_CHINESE.language) {
    }
}
