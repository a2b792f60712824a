package com.dalvavel.concepts.objects

/**
 * Pairs the two search terms.
 */
val searchTermsPair: suspend (freeSampleTerm: String, marketSearchTerm: String) -> Pair<String, String>
    get() = { freeSampleTerm, marketSearchTerm -> Pair(freeSampleTerm, marketSearchTerm) }
