package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Bridge to Modifier.clickable for Java callers (its JVM name is mangled by the Role value class).
 */
object km7 {
    /**
     * Modifier.clickable(enabled, onClickLabel, onClick). [defaults] is the compiled default
     * mask: bit 0 set means enabled was omitted (true), bit 1 the label (null). The role is
     * always the default.
     */
    @JvmStatic
    fun c(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(
            enabled = if (defaults and 1 != 0) true else enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
            onClick = onClick,
        )
}
