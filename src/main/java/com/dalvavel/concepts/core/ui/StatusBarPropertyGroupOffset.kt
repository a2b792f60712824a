/*
 * Wraps one optional offset, stored as a pair of values.
 */
package com.dalvavel.concepts.core.ui

data class StatusBarPropertyGroupOffset(val offset: StatusBarPropertyPair? = null)
