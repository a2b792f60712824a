/*
 * Remembers the pack search terms sent to the engine, so the terms the engine reports back for
 * the opened pack can be told apart from a change made elsewhere.
 */
package com.dalvavel.concepts.objects.domain

/**
 * A term the engine reports is an echo when it was sent from here and not yet echoed: isEcho
 * drops it and every older term, so each sent term is recognised once.
 */
class SentSearchTerms {
    private val terms = ArrayDeque<String>()

    @Synchronized
    fun sent(term: String) {
        terms.addLast(term)
        while (terms.size > MAX_TERMS) {
            terms.removeFirst()
        }
    }

    @Synchronized
    fun isEcho(term: String): Boolean {
        val index = terms.indexOf(term)
        if (index < 0) return false
        repeat(index + 1) { terms.removeFirst() }
        return true
    }

    private companion object {
        const val MAX_TERMS = 20
    }
}
