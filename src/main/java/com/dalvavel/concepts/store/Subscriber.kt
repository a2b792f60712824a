/*
 * A closed set of five stateless singletons, so a when over Subscriber can be exhaustive.
 */
package com.dalvavel.concepts.store

/** Where a subscription comes from. */
sealed class Subscriber {
    data object Store : Subscriber()
    data object Trial : Subscriber()
    data object Account : Subscriber()
    data object Teams : Subscriber()
    data object Education : Subscriber()
}
