/*
 * Bundles a name with an index and a total as one value-equal record.
 */
package com.dalvavel.concepts.eventbus

data class ActiveProjectDetails(
    val name: String,
    val index: Int,
    val total: Int)
