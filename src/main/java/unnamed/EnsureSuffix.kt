package unnamed

/**
 * Returns this string unchanged when it already ends with [suffix], otherwise this string with
 * [suffix] appended. Used to give Drive file names the ".concepts" extension exactly once.
 */
fun String.ensureSuffix(suffix: String): String = if (endsWith(suffix)) this else this + suffix
