/*
 * Holds four optional status bar values, each of which is null unless given.
 */
package com.dalvavel.concepts.core.ui

data class StatusBarInlineState(
    val length: StatusBarProperty? = null,
    val bounds: StatusBarPropertyPair? = null,
    val zoom: StatusBarProperty? = null,
    val rotation: StatusBarProperty? = null)
