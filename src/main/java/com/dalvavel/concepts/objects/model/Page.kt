/*
 * Nullable state holder; hasValue requires both a non-null state and active.
 */
package com.dalvavel.concepts.objects.model

data class Page<T>(
    val state: T?,
    val active: Boolean = state != null,
    val cached: Boolean = false
) {
    val hasValue: Boolean
        get() = state != null && active
}
