package com.dalvavel.concepts.core

data class StatusBarState(
        @JvmField val inlineState: StatusBarInlineState,
        @JvmField val popupState: StatusBarPopupState
)
