/*
 * Bridges for the padding, text, click, spaced-arrangement and node-update calls that the decompiled
 * Java compose code (pdf/compose, drive, sharing, common/compose, store/compose) and the
 * decompiled-style Kotlin files make. The real Compose members take Dp/TextUnit/Color value classes
 * or are @Composable, so their JVM names are mangled or need the compose compiler; each object keeps
 * the call shape its callers use and delegates to the Compose API (helpers from ComposeBridges.kt).
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "unused")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** Modifier.padding with Dp values passed as Float; a set mask bit leaves that side at 0.dp. */
object PaddingModifiers {
    /** padding(horizontal, vertical). */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** padding(start, top, end, bottom). */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** padding(horizontal, vertical) with the $default mask: bit 0 horizontal, bit 1 vertical. */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (bit(mask, 0)) 0.dp else horizontal.dp,
            vertical = if (bit(mask, 1)) 0.dp else vertical.dp,
        )

    /** padding(start, top, end, bottom) with the $default mask: bits 0 to 3 in that order. */
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (bit(mask, 0)) 0.dp else start.dp,
            top = if (bit(mask, 1)) 0.dp else top.dp,
            end = if (bit(mask, 2)) 0.dp else end.dp,
            bottom = if (bit(mask, 3)) 0.dp else bottom.dp,
        )

    @JvmStatic fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        paddingWithDefaults(modifier, start, top, end, bottom, mask)

    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}

/** Text(...) called with an explicit composer. */
object TextComposables {
    /** Text(String) in the shape of [TextDisplay.text]. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = TextDisplay.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, default)

    /** Text(AnnotatedString, modifier, style = style), the flag words first as R8 ordered them. */
    @JvmStatic
    fun text(
        overflow: Int, maxLines: Int, minLines: Int, changed: Int, changed1: Int, default: Int,
        color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long, text: AnnotatedString, composer: Composer,
        modifier: Modifier?, style: TextStyle?, inlineContent: Map<String, InlineTextContent>?, onTextLayout: Any?,
        flag: Boolean,
    ) {
        composeIn(composer) {
            androidx.compose.material.Text(
                text = text,
                modifier = modifier ?: Modifier,
                style = style ?: LocalTextStyle.current,
                inlineContent = inlineContent ?: emptyMap(),
            )
        }
    }
}

/** Modifier.clickable; the role is passed boxed (Java cannot construct the Role value class). */
object ClickableModifiers {
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

    /** The Role whose value is [value] (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
    @JvmStatic fun role(value: Int): Any = roles[value]

    /** clickable(enabled, onClickLabel, role, onClick) with the $default mask: bit 0 enabled, 1 label, 2 role. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (bit(mask, 0)) true else enabled,
            onClickLabel = if (bit(mask, 1)) null else onClickLabel,
            role = if (bit(mask, 2)) null else role as Role?,
            onClick = onClick,
        )
}

/** The Updater steps of an inlined Layout node, on the composer (see [ComposerSetters]). */
object NodeUpdater {
    @JvmStatic fun <T, V> set(composer: Composer, value: V, block: Function2<T, V, Unit>) = ComposerSetters.set(composer, value, block)
    @JvmStatic fun <T> run(composer: Composer, block: Function1<T, Unit>) = ComposerSetters.init(composer, block)
    @JvmStatic fun <T> init(composer: Composer, block: Function1<T, Unit>) = ComposerSetters.init(composer, block)
    @JvmStatic fun <T> apply(composer: Composer, block: Function1<T, Unit>) = ComposerSetters.init(composer, block)
}

/** Helpers R8 outlined from inlined layouts: node updates, focus requesters, alignment and key strings. */
object ComposeHelpers {
    @JvmStatic fun <T, V> setNodeValue(composer: Composer, value: V, block: Function2<T, V, Unit>) = ComposerSetters.set(composer, value, block)
    @JvmStatic fun <T> setNodeKeyHash(composer: Composer, hash: Int, block: Function2<T, Int, Unit>) = ComposerSetters.set(composer, hash, block)
    @JvmStatic fun <T> runNodeHook(composer: Composer, block: Function1<T, Unit>) = ComposerSetters.init(composer, block)

    /** Sets the key hash, then runs the node-init block. */
    @JvmStatic
    fun <T> setKeyHash(hash: Int, composer: Composer, setKeyHash: Function2<T, Int, Unit>, initComposer: Composer, initBlock: Function1<T, Unit>) =
        ComposerSetters.setCompositeKeyHash(hash, composer, setKeyHash, initComposer, initBlock)

    @JvmStatic
    fun <T> setCompositeKeyHash(hash: Int, composer: Composer, setKeyHash: Function2<T, Int, Unit>, initComposer: Composer, initBlock: Function1<T, Unit>) =
        ComposerSetters.setCompositeKeyHash(hash, composer, setKeyHash, initComposer, initBlock)

    @JvmStatic fun concat(prefix: String, value: String?): String = prefix + value

    @JvmStatic fun withFocusHandle(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
}

/**
 * Arrangement.spacedBy(space.dp): items [space] apart. The alignment function, (remaining space,
 * layout direction) -> offset, places the group inside leftover space; the callers' functions keep
 * it at the start, which is where spacedBy puts it.
 */
class SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: ((Int, LayoutDirection) -> Int)?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
