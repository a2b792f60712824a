/*
 * Holds the result of checking a filename and can remove characters that are not allowed in
 * filenames.
 */
package com.dalvavel.concepts.storage.filesystem

data class FilenameValidation(val isValid: Boolean, val invalidChars: String? = null) {
    companion object {
        val invalidChars = listOf('|', '.', '<', '>', '*', '?', '\\', '/', ',', ':', '\'', '"', '[', ']')
        /**
         * Its negated class excludes the same characters as invalidChars.
         */
        val regex by lazy { Regex("""[^|.<>*?/,:\[\]'"\\]*""") }

        fun stripInvalidChars(input: String, fallback: String): String {
            var name = input
            // Each listed character is removed wherever it appears, so "my.draw:1" becomes
            // "mydraw1".
            invalidChars.forEach { name = name.replace(it.toString(), "") }
            name = name.trim()
            // A name made only of listed characters or spaces, such as " ./ ", ends up blank and
            // returns the fallback.
            return if (name.isBlank()) fallback else name
        }
    }
}
