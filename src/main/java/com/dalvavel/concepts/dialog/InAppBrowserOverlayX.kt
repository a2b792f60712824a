/*
 * Kotlin form of InAppBrowserOverlayKt.appendHideHeaderAndFooter (a Java static; the overlay calls
 * it as a top-level function).
 */
package com.dalvavel.concepts.dialog

/** The URL with the site's header and footer hidden, as the in-app browser loads it. */
internal fun appendHideHeaderAndFooter(url: String): String = InAppBrowserOverlayKt.appendHideHeaderAndFooter(url)
