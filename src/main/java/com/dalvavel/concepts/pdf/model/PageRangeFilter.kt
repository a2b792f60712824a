/*
 * Turns free text such as "1-3, 5" into 0-based page indexes for a document with a given page
 * count. parse joins spaced hyphens, splits the text on separators and hands each token to
 * parseToken, which classifies it as a Token; parse then folds those tokens into one ParseResult.
 * The checks run in a fixed order: a malformed token outranks an empty document, which outranks an
 * out-of-range token.
 */
package com.dalvavel.concepts.pdf.model

/**
 * Parser for page-range filter text.
 *
 * Grammar: tokens separated by `,` `.` `;` or whitespace. A token is either a single
 * page number or an inclusive `A-B` range; a trailing hyphen (`A-`) means page `A`.
 * Tokens with more than one hyphen or with non-digit bounds are malformed.
 */
object PageRangeFilter {
    sealed class Token {
        /** 0-based pages from `A` or `A-B`, ordered from the lower to the higher bound. */
        data class Pages(val pages: IntProgression) : Token()

        data object OutOfRange : Token()

        /** Unrecognized or malformed token. */
        data object Malformed : Token()
    }

    sealed class ParseResult {
        /** Blank or separators only, or the document has no pages. */
        data object NoFilter : ParseResult()

        /** Every token was well-formed but at least one range is outside 1...pageCount. */
        data object OutOfRange : ParseResult()

        /** At least one token is malformed; the visible preview falls back to all pages. */
        data object Invalid : ParseResult()

        /** The 0-based pages selected by the filter. */
        data class Pages(val pages: Set<Int>) : ParseResult()
    }

    // Page-token A-B with optional whitespace around the hyphen: `60 - 67` is the
    // same range as `60-67`. Whitespace around the comma separators is already
    // ignored by the split regex, so only the hyphen needs the allowance.
    private val whitespaceAroundHyphen = Regex("""\s*-\s*""")

    // Separators: comma, period, semicolon, and whitespace.
    private val separators = Regex("""[,.;\s]+""")

    private fun isPageNumber(value: String): Boolean =
        value.isNotEmpty() && value.all { it.isDigit() }

    /**
     * "-5" splits into an empty bound and "5", and the empty bound fails isPageNumber, so the
     * token is Malformed; a lone "-" fails the same way. Reversed ranges still work: "7-3" with 10
     * pages gives 2..6, because the lower bound comes from minOf and the upper from maxOf.
     */
    private fun parseToken(token: String, pageCount: Int): Token {
        val halves = token.split('-')
        val bounds =
            when {
                halves.size == 2 && halves[1].isEmpty() -> halves.dropLast(1) // `A-` is page A.
                halves.size <= 2 -> halves
                else -> return Token.Malformed // `A-B-C` is malformed.
            }
        if (bounds.any { !isPageNumber(it) }) return Token.Malformed
        fun toPage(it: String) = it.toIntOrNull() ?: Int.MAX_VALUE // Huge numbers are out of range.
        // Zero fails the 1..pageCount test, so "0" is OutOfRange rather than Malformed.
        if (bounds.any { toPage(it) !in 1..pageCount }) return Token.OutOfRange
        return Token.Pages(IntProgression.fromClosedRange(bounds.minOf(::toPage) - 1, bounds.maxOf(::toPage) - 1, 1))
    }

    fun parse(
        text: String,
        pageCount: Int,
    ): ParseResult {
        // This has to run before the split, because the separators include whitespace; otherwise
        // "60 - 67" would split into "60", "-" and "67", and the lone "-" would be Malformed.
        val normalized = whitespaceAroundHyphen.replace(text, "-")
        val tokens = normalized.split(separators).filter { it.isNotEmpty() }
        // Every token is classified, even after one has failed; only the checks below decide the
        // overall result.
        val parsed = tokens.map { parseToken(it, pageCount) }
        // For example, "1-3, 3-4" with 10 pages gives Pages {0, 1, 2, 3}, because the sorted set
        // merges overlapping ranges and drops duplicates.
        return when {
            tokens.isEmpty() -> ParseResult.NoFilter
            parsed.any { it is Token.Malformed } -> ParseResult.Invalid
            pageCount == 0 -> ParseResult.NoFilter // A document without pages is never filtered.
            parsed.any { it is Token.OutOfRange } -> ParseResult.OutOfRange
            else -> ParseResult.Pages(parsed.filterIsInstance<Token.Pages>().flatMap { it.pages }.toSortedSet())
        }
    }
}
