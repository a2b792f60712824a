/*
 * Holds a side panel's maximum width as one integer value.
 */
package com.dalvavel.concepts.viewmodel

data class SidePanelWidth(val max: Int)
