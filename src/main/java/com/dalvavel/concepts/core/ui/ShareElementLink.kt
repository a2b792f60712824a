/*
 * Pairs a URI with its sharedBy string; data class equality compares both fields.
 */
package com.dalvavel.concepts.core.ui

import java.net.URI

data class ShareElementLink(val sharedBy: String, val uri: URI)
