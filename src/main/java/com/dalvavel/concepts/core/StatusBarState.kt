/*
 * Combines the inline status bar state and the popup status bar state into one value, and neither
 * part may be null.
 */
package com.dalvavel.concepts.core

import com.dalvavel.concepts.core.ui.StatusBarInlineState
import com.dalvavel.concepts.core.ui.StatusBarPopupState

data class StatusBarState(
        @JvmField val inlineState: StatusBarInlineState,
        @JvmField val popupState: StatusBarPopupState
)
