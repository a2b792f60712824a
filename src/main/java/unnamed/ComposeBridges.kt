/*
 * Bridges for Compose calls that the decompiled Java and non-@Composable Kotlin code makes with an explicit
 * composer, or with the raw values Java sees (Dp as Float, Color and TextUnit as packed Long): the real members
 * have mangled JVM names (height-3ABfNKs ...), take value classes, or are @Composable. Each object keeps the call
 * shape its callers use and delegates to the Compose API; the $default masks keep the bit positions of the
 * library function's full parameter list, as the compiled callers pass them.
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "unused")

package unnamed

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import sh.calvin.reorderable.ReorderableItem as CalvinReorderableItem

/** Runs [content] in the caller's composition: a @Composable () -> Unit is a (Composer, Int) -> Unit underneath. */
internal fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** A Color from the packed long Java code holds. */
internal fun colorOf(packed: Long): Color = Color(packed.toULong())

/** A TextUnit from its packed long: the unit type sits in bits 32-39, the float value in the low 32 bits. */
internal fun textUnitOf(packed: Long): TextUnit {
    // The low 32 bits are reinterpreted as float bits, not converted numerically: for packed
    // 0x1_41600000 the low word 0x41600000 reads as 14.0f.
    val value = java.lang.Float.intBitsToFloat(packed.toInt())
    // Only bits 32-39 choose the unit. In the example the masked value is 0x100000000, which gives
    // 14.sp; 0x200000000 would give 14.em. A zero type byte, as in TextUnit.Unspecified, falls
    // through to Unspecified whatever the float holds.
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/**
 * True when bit index of mask is set: mask 0b1010 gives true for indexes 1 and 3 and false for 0
 * and 2. Every masked bridge below uses it to test which arguments the caller marked as defaulted.
 */
internal fun bit(mask: Int, index: Int): Boolean = (mask and (1 shl index)) != 0

/**
 * Maps the int overflow code to a TextOverflow: 2 is Ellipsis, 3 is Visible, and any other value,
 * including 0, 1 or a negative, is Clip.
 */
internal fun textOverflowOf(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/**
 * Maps the int alignment code to a TextAlign, 1 through 6 in the order listed; 0 or anything
 * outside 1..6 gives Unspecified.
 */
internal fun textAlignOf(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/** androidx.compose.foundation.layout size modifiers (SizeKt), with sizes in dp as Float. */
object SizeModifier {
    /**
     * The bare Modifier with no elements, for callers that start a chain from nothing.
     */
    @JvmField val empty: Modifier = Modifier
    /**
     * Built once, when the object is first loaded; fillMaxWidth and FILL_MAX_WIDTH below refer to
     * this same instance.
     */
    @JvmField val fillWidth: Modifier = Modifier.fillMaxWidth()
    @JvmField val fillMaxWidth: Modifier = fillWidth
    @JvmField val FILL_MAX_WIDTH: Modifier = fillWidth
    @JvmField val fillSize: Modifier = Modifier.fillMaxSize()
    @JvmField val fillMaxSize: Modifier = fillSize
    @JvmField val FILL_MAX_HEIGHT: Modifier = Modifier.fillMaxHeight()

    /**
     * Appends fillMaxWidth to the given chain; height stays as measured.
     */
    @JvmStatic fun fillMax(modifier: Modifier): Modifier = modifier.fillMaxWidth()
    @JvmStatic fun fillMaxHeight(modifier: Modifier): Modifier = modifier.fillMaxHeight()
    /**
     * The Float is taken as dp, so 48f adds a fixed 48.dp height; heightOf below does the same.
     */
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun heightOf(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /**
     * Sets the two sides separately: (24f, 16f) gives a 24.dp wide, 16.dp high box.
     */
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    @JvmStatic fun wrapContentHeight(modifier: Modifier): Modifier = modifier.wrapContentHeight()
    @JvmStatic fun wrapHeight(modifier: Modifier): Modifier = modifier.wrapContentHeight()
    @JvmStatic fun wrapContentWidth(modifier: Modifier): Modifier = modifier.wrapContentWidth()
    /** wrapContentSize$default; the mask only says which of align/unbounded were left at their defaults. */
    @JvmStatic fun wrapContentSize(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentSize()
}

/** The same SizeKt modifiers under the names other callers use. */
object SizeModifiers {
    /**
     * A separate instance from SizeModifier.fillWidth with the same effect; FillMaxWidth and
     * fullWidth alias this one.
     */
    @JvmField val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
    @JvmField val FillMaxWidth: Modifier = fillMaxWidth
    @JvmField val fullWidth: Modifier = fillMaxWidth
    /**
     * Wraps both dimensions with the library defaults for alignment and unboundedness.
     */
    @JvmField val Wrap: Modifier = Modifier.wrapContentSize()

    /**
     * Adds wrapContentHeight, not a fixed size; applySizeDefaults below wraps both dimensions
     * whatever mask it gets.
     */
    @JvmStatic fun applySize(modifier: Modifier): Modifier = modifier.wrapContentHeight()
    @JvmStatic fun applySizeDefaults(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentSize()
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun sizeSquare(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun wrapContentHeight(modifier: Modifier): Modifier = modifier.wrapContentHeight()
}

/** PaddingKt.padding in its all / horizontal+vertical / four-sides forms; padding left at its default is 0. */
object PaddingModifier {
    /**
     * One value on all four sides, so 8f gives 8.dp each; all and paddingAll below are identical.
     */
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun all(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask bit 0 zeroes horizontal and bit 1 zeroes vertical, whatever floats are passed. For
     * example, (16f, 8f, mask 2) gives 16.dp left and right and 0.dp top and bottom.
     */
    @JvmStatic fun symmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (bit(mask, 0)) 0.dp else horizontal.dp,
            vertical = if (bit(mask, 1)) 0.dp else vertical.dp,
        )
    /**
     * Mask bits 0-3 map to start, top, end and bottom; a set bit replaces that side's float with
     * 0.dp. For example, (4f, 8f, 4f, 8f, mask 0b1010) keeps start and end at 4.dp and zeroes top
     * and bottom. Start and end follow layout direction, so they swap in right-to-left layouts.
     */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (bit(mask, 0)) 0.dp else start.dp,
            top = if (bit(mask, 1)) 0.dp else top.dp,
            end = if (bit(mask, 2)) 0.dp else end.dp,
            bottom = if (bit(mask, 3)) 0.dp else bottom.dp,
        )
    /**
     * Forwards every argument, mask included, to padding above.
     */
    @JvmStatic fun sidesDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        padding(modifier, start, top, end, bottom, mask)
}

/** PaddingKt padding and PaddingValues. */
object Paddings {
    /** PaddingValues(start, top, end, bottom) in dp. */
    @JvmStatic fun values(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
    /**
     * Takes no mask, so all four floats always apply; a caller wanting a side left at its default
     * must pass 0f itself.
     */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    /**
     * The masked form; bits 0-3 behave as in PaddingModifier.padding.
     */
    @JvmStatic fun paddingDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        PaddingModifier.padding(modifier, start, top, end, bottom, mask)
    /** PaddingValues(horizontal, vertical)$default; a defaulted side is 0. */
    @JvmStatic fun paddingValues(horizontal: Float, mask: Int): PaddingValues =
        PaddingValues(horizontal = if (bit(mask, 0)) 0.dp else horizontal.dp, vertical = 0.dp)
}

/** foundation background(color, shape) with the colour as a packed long. */
object BackgroundModifier {
    /**
     * Unpacks the long into a Color before drawing; the shape bounds the fill, so a rounded shape
     * gives rounded corners.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(colorOf(color), shape)
}

/**
 * The same background bridge as BackgroundModifier, under another object name.
 */
object BackgroundModifiers {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(colorOf(color), shape)
}

/**
 * Offers a packed-long form and a Color form. The Color overload takes a value class, so it gets a
 * mangled JVM name and Java code resolves only the Long one.
 */
object Backgrounds {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(colorOf(color), shape)
    @JvmStatic fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
}

/** foundation border(width, color, shape). */
object BorderModifier {
    /**
     * width is read as dp and the colour is unpacked as in the background bridges; for example, 1f
     * gives a 1.dp outline that follows the shape.
     */
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, colorOf(color), shape)
}

/**
 * Long and Color overloads of the same border call, split as in Backgrounds.
 */
object Borders {
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, colorOf(color), shape)
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier = modifier.border(width.dp, color, shape)
}

/** RoundedCornerShape(radius.dp). */
object CornerShapes {
    /**
     * Rounds all four corners by the same radius, so 12f gives 12.dp each; every call builds a new
     * shape.
     */
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
    @JvmStatic fun roundedCorner(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

/**
 * The same rounded shape under another object name.
 */
object CornerSizes {
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object Shapes {
    /**
     * The library's CircleShape, whose corners are fully rounded.
     */
    @JvmField val circle: Shape = CircleShape
    @JvmStatic fun roundedCorner(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object ShapeValues {
    /**
     * The library's RectangleShape, with no rounding.
     */
    @JvmField val rectangle: Shape = RectangleShape
}

/** Colour constants as packed longs: DEFAULT is Color.Unspecified, defaultColor is Color.Black. */
object ColorConstants {
    /**
     * The packed Color.Unspecified, so Java can pass "no colour" where a long is required; colorOf
     * turns it back into Unspecified.
     */
    @JvmField val DEFAULT: Long = Color.Unspecified.value.toLong()
    /**
     * The packed value of opaque Color.Black.
     */
    @JvmField val defaultColor: Long = Color.Black.value.toLong()
}

/** accompanist Modifier.placeholder(visible, color, shape, highlight); mask bit 2 = shape left at RectangleShape. */
object PlaceholderModifier {
    /**
     * The shape falls back to RectangleShape when bit 2 is set or the shape is null. No other mask
     * bit is tested, so visibility, colour and highlight are always taken as passed, and a null
     * highlight draws none.
     */
    @JvmStatic fun placeholder(modifier: Modifier, visible: Boolean, color: Long, shape: Shape?, highlight: PlaceholderHighlight?, mask: Int): Modifier =
        modifier.placeholder(visible = visible, color = colorOf(color), shape = if (bit(mask, 2) || shape == null) RectangleShape else shape, highlight = highlight)
}

/** The same accompanist placeholder (a bordered, shimmering empty slot of a button). */
object BorderUtils {
    /**
     * Draws a placeholder, not a border: every argument goes unchanged to
     * PlaceholderModifier.placeholder.
     */
    @JvmStatic fun border(modifier: Modifier, visible: Boolean, color: Long, shape: Shape?, highlight: PlaceholderHighlight?, mask: Int): Modifier =
        PlaceholderModifier.placeholder(modifier, visible, color, shape, highlight, mask)
}

/** PlaceholderHighlight.shimmer(highlightColor, animationSpec, progressForMaxAlpha). */
class ShimmerHighlight @JvmOverloads constructor(
    highlightColor: Long,
    animationSpec: InfiniteRepeatableSpec<Float>,
    progressForMaxAlpha: Float = 0.6f,
) : PlaceholderHighlight by PlaceholderHighlight.shimmer(colorOf(highlightColor), animationSpec, progressForMaxAlpha)

class BorderStroke @JvmOverloads constructor(
    highlightColor: Long,
    animationSpec: InfiniteRepeatableSpec<Float>,
    progressForMaxAlpha: Float = 0.6f,
) : PlaceholderHighlight by PlaceholderHighlight.shimmer(colorOf(highlightColor), animationSpec, progressForMaxAlpha)

/**
 * material Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
 * textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style) as the callers pass it: R8
 * kept text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap,
 * maxLines, minLines and style; the default mask keeps the full list's bit positions.
 */
object TextDisplay {
    /**
     * Each argument whose mask bit is set is replaced by Text's own default. The bits are 1
     * modifier, 2 color, 3 fontSize, 5 fontWeight, 7 letterSpacing, 8 textDecoration, 10
     * lineHeight, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines and 16 style. Bits for
     * parameters this bridge does not take are not tested.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // Text is composable, so it runs inside composeIn on the caller's composer with changed 0.
        // Compose then compares every argument itself instead of relying on flags from outside.
        composeIn(composer) {
            // For example, default 0x10006 (bits 1, 2 and 16) draws with the bare Modifier,
            // Color.Unspecified and LocalTextStyle.current, and takes everything else from the
            // caller. A null modifier or style also falls back, and the style is read inside the
            // composition.
            androidx.compose.material.Text(
                text = text,
                modifier = if (bit(default, 1) || modifier == null) Modifier else modifier,
                color = if (bit(default, 2)) Color.Unspecified else colorOf(color),
                fontSize = if (bit(default, 3)) TextUnit.Unspecified else textUnitOf(fontSize),
                fontWeight = if (bit(default, 5)) null else fontWeight,
                letterSpacing = if (bit(default, 7)) TextUnit.Unspecified else textUnitOf(letterSpacing),
                textDecoration = if (bit(default, 8)) null else textDecoration,
                lineHeight = if (bit(default, 10)) TextUnit.Unspecified else textUnitOf(lineHeight),
                overflow = if (bit(default, 11)) TextOverflow.Clip else textOverflowOf(overflow),
                softWrap = if (bit(default, 12)) true else softWrap,
                maxLines = if (bit(default, 13)) Int.MAX_VALUE else maxLines,
                minLines = if (bit(default, 14)) 1 else minLines,
                style = if (bit(default, 16) || style == null) LocalTextStyle.current else style,
            )
        }
    }

    /**
     * A capitalised alias that forwards every argument, flags included, to text.
     */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, default)

    /**
     * TextStyle(color, fontSize, fontWeight, fontStyle, letterSpacing, textAlign, lineHeight) as the synthetic
     * default constructor is called: mask bits 0, 1, 2, 3, 7, 15 and 17 mark those arguments as left out.
     */
    /** The same factory for Kotlin callers that hold the colour as a Color. */
    @JvmStatic
    fun style(color: Color, fontSize: Long, fontWeight: FontWeight?, fontStyle: Int?, letterSpacing: Long, textAlign: Int,
              lineHeight: Long, mask: Int): TextStyle =
        style(color.value.toLong(), fontSize, fontWeight, fontStyle, letterSpacing, textAlign, lineHeight, mask)

    /**
     * Each argument whose mask bit is set becomes TextStyle's own default. fontStyle 1 means
     * Italic, any other non-null value means Normal, and null or bit 3 means none. For example,
     * packed black with a packed 14.sp and bits 7, 15 and 17 set gives a black 14.sp style with
     * unspecified spacing, alignment and line height.
     */
    @JvmStatic
    fun style(color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Int?, letterSpacing: Long, textAlign: Int,
              lineHeight: Long, mask: Int): TextStyle = TextStyle(
        color = if (bit(mask, 0)) Color.Unspecified else colorOf(color),
        fontSize = if (bit(mask, 1)) TextUnit.Unspecified else textUnitOf(fontSize),
        fontWeight = if (bit(mask, 2)) null else fontWeight,
        fontStyle = if (bit(mask, 3) || fontStyle == null) null else (if (fontStyle == 1) FontStyle.Italic else FontStyle.Normal),
        letterSpacing = if (bit(mask, 7)) TextUnit.Unspecified else textUnitOf(letterSpacing),
        textAlign = if (bit(mask, 15)) TextAlign.Unspecified else textAlignOf(textAlign),
        lineHeight = if (bit(mask, 17)) TextUnit.Unspecified else textUnitOf(lineHeight),
    )
}

/** The same Text bridge, called Texts.text in ConceptsTextFieldKt. */
object Texts {
    /**
     * Forwards every argument, flags and mask included, to TextDisplay.text.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = TextDisplay.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, default)
}

/** material Icon(painter or imageVector, contentDescription, modifier, tint); mask bit 2 = modifier, bit 3 = tint. */
object IconComposable {
    /**
     * The modifier falls back to the bare Modifier on mask bit 2 or null; it needs no composition,
     * so it is resolved before composeIn.
     */
    @JvmStatic
    fun icon(image: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        val mod = if (bit(default, 2) || modifier == null) Modifier else modifier
        composeIn(composer) {
            // With bit 3 set, the tint is the ambient content colour at the ambient content alpha,
            // both read inside the composition, as Icon's own default does. Otherwise the packed
            // tint is used as it is, so a packed Color.Unspecified leaves the image untinted.
            val tintColor = if (bit(default, 3)) androidx.compose.material.LocalContentColor.current
                .copy(alpha = androidx.compose.material.LocalContentAlpha.current) else colorOf(tint)
            // The image must be an ImageVector or a Painter; any other type makes the cast throw
            // ClassCastException during composition.
            when (image) {
                is ImageVector -> androidx.compose.material.Icon(image, contentDescription, mod, tintColor)
                else -> androidx.compose.material.Icon(image as Painter, contentDescription, mod, tintColor)
            }
        }
    }

    /**
     * Forwards to icon, as painterIcon below also does; either name accepts a vector or a painter.
     */
    @JvmStatic
    fun Icon(image: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        icon(image, contentDescription, modifier, tint, composer, changed, default)

    @JvmStatic
    fun painterIcon(image: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        icon(image, contentDescription, modifier, tint, composer, changed, default)
}

/**
 * A second object name for the same icon bridge.
 */
object IconComposables {
    @JvmStatic
    fun icon(image: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        IconComposable.icon(image, contentDescription, modifier, tint, composer, changed, default)
}

/** foundation Spacer(modifier), called with the composer first. */
object VerticalSpacer {
    /**
     * Runs the composable Spacer through composeIn on the caller's composer; its size comes only
     * from the modifier.
     */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = composeIn(composer) { Spacer(modifier) }
}

/**
 * Overloads for the two argument orders callers use; both build the same Spacer.
 */
object Spacers {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = composeIn(composer) { Spacer(modifier) }
    @JvmStatic fun spacer(modifier: Modifier, composer: Composer, changed: Int) = composeIn(composer) { Spacer(modifier) }
}

/** material IconButton(onClick, modifier, content) with the caller's composer. */
object IconButton2 {
    /** The third argument is left at IconButton's enabled default: the close button it builds must react to taps. */
    @JvmStatic
    fun iconButton(onClick: () -> Unit, modifier: Modifier, flag: Boolean, content: Any, composer: Composer, changed: Int) =
        composeIn(composer) {
            // The content lambda is called with the composer current inside IconButton's slot, not
            // the outer one, so its groups nest under the button.
            androidx.compose.material.IconButton(onClick = onClick, modifier = modifier) {
                (content as (Composer, Int) -> Unit).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
}

/**
 * material Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding,
 * content); R8 dropped interactionSource, the mask keeps the full list's bits (3 interactionSource, 5 shape, 6 border).
 */
object ButtonComposable {
    /**
     * Forwards every argument unchanged to button below.
     */
    @JvmStatic
    fun textButton(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, elevation: androidx.compose.material.ButtonElevation?,
        shape: Shape?, border: androidx.compose.foundation.BorderStroke?, colors: androidx.compose.material.ButtonColors,
        contentPadding: PaddingValues, content: Any, composer: Composer, changed: Int, default: Int,
    ) = button(onClick, modifier, enabled, elevation, shape, border, colors, contentPadding, content, composer, changed, default)

    @JvmStatic
    fun button(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, elevation: androidx.compose.material.ButtonElevation?,
        shape: Shape?, border: androidx.compose.foundation.BorderStroke?, colors: androidx.compose.material.ButtonColors,
        contentPadding: PaddingValues, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composeIn(composer) {
        // enabled falls back to true on bit 2, shape to the theme's small shape on bit 5 or null,
        // and border to none on bit 6. elevation, colors and contentPadding are taken as passed,
        // so a null elevation gives a flat button. The content is cast to a RowScope-receiver
        // function and called with the button's row scope and inner composer.
        androidx.compose.material.Button(
            onClick = onClick,
            modifier = modifier,
            enabled = if (bit(default, 2)) true else enabled,
            elevation = elevation,
            shape = if (bit(default, 5) || shape == null) androidx.compose.material.MaterialTheme.shapes.small else shape,
            border = if (bit(default, 6)) null else border,
            colors = colors,
            contentPadding = contentPadding,
        ) {
            (content as Any as (androidx.compose.foundation.layout.RowScope, Composer, Int) -> Unit)
                .invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/** material ButtonDefaults: contentPadding and buttonColors(background, content, disabledBackground, disabledContent). */
object ButtonDefaults {
    /**
     * The library's default inner padding for buttons, read once when the object is first loaded.
     */
    @JvmField val contentPadding: PaddingValues = androidx.compose.material.ButtonDefaults.ContentPadding

    /**
     * Forwards to buttonColors with the same arguments.
     */
    @JvmStatic
    fun colors(backgroundColor: Long, contentColor: Long, disabledBackgroundColor: Long, composer: Composer, changed: Int,
               default: Int): androidx.compose.material.ButtonColors =
        buttonColors(backgroundColor, contentColor, disabledBackgroundColor, composer, changed, default)

    @JvmStatic
    fun buttonColors(backgroundColor: Long, contentColor: Long, disabledBackgroundColor: Long, composer: Composer, changed: Int,
                     default: Int): androidx.compose.material.ButtonColors {
        // Stays null until composeIn runs its block, which it does before returning, so the
        // assertion at the end finds it set.
        var colors: androidx.compose.material.ButtonColors? = null
        composeIn(composer) {
            // Bit 0 takes the theme's primary colour. The background is resolved first because the
            // content-colour default, contentColorFor, derives from it.
            val background = if (bit(default, 0)) androidx.compose.material.MaterialTheme.colors.primary else colorOf(backgroundColor)
            // Bit 1 picks the content colour matching the background; bit 2 composites onSurface
            // at 12% alpha over surface. The disabled content colour is left at buttonColors' own
            // default.
            colors = androidx.compose.material.ButtonDefaults.buttonColors(
                backgroundColor = background,
                contentColor = if (bit(default, 1)) androidx.compose.material.contentColorFor(background) else colorOf(contentColor),
                disabledBackgroundColor = if (bit(default, 2))
                    androidx.compose.material.MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
                        .compositeOver(androidx.compose.material.MaterialTheme.colors.surface)
                else colorOf(disabledBackgroundColor),
            )
        }
        // Non-null because composeIn calls the block synchronously before this line.
        return colors!!
    }
}

/** ButtonDefaults.elevation with every elevation at 0 dp (the app's noElevation). */
object ButtonElevations {
    @JvmStatic
    fun elevation(changed: Int, composer: Composer, default: Int): androidx.compose.material.ButtonElevation {
        var elevation: androidx.compose.material.ButtonElevation? = null
        composeIn(composer) {
            // Sets all five elevations, default, pressed, disabled, hovered and focused, to 0.dp;
            // neither the flags nor the mask change that.
            elevation = androidx.compose.material.ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
        }
        // Set inside the synchronous composeIn block above, so never null here.
        return elevation!!
    }
}

/**
 * Forwards to ButtonElevations.elevation.
 */
object ElevationDefaults {
    @JvmStatic
    fun elevation(changed: Int, composer: Composer, default: Int): androidx.compose.material.ButtonElevation =
        ButtonElevations.elevation(changed, composer, default)
}

/** material CircularProgressIndicator(modifier, color, strokeWidth, backgroundColor, strokeCap). */
object ProgressIndicator {
    @JvmStatic
    fun circularProgress(modifier: Modifier, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int,
                         composer: Composer, changed: Int) = composeIn(composer) {
        // The colour is unpacked and strokeWidth read as dp, so 3f gives a 3.dp arc; with no
        // progress value this is the indeterminate, continuously spinning form.
        androidx.compose.material.CircularProgressIndicator(modifier = modifier, color = colorOf(color), strokeWidth = strokeWidth.dp)
    }
}

/** foundation clickable / combinedClickable as the callers pass them ($default masks of the full lists). */
object ClickableDefaults {
    /**
     * Mask bit 0 turns enabled back to true and bit 1 drops the click label; onClick is always
     * used.
     */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(enabled = if (bit(mask, 0)) true else enabled,
            onClickLabel = if (bit(mask, 1)) null else onClickLabel, onClick = onClick)

    /** combinedClickable(interactionSource, indication, ..., onLongClick, ..., onClick). */
    @JvmStatic
    fun combinedClickable(modifier: Modifier, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
                          indication: androidx.compose.foundation.Indication?, onLongClick: (() -> Unit)?, onClick: () -> Unit,
                          mask: Int): Modifier =
        modifier.then(
            Modifier.combinedClickableCompat(interactionSource, indication, onLongClick, onClick)
        )
}

/**
 * combinedClickable is experimental in this Compose API, and the opt-in on this private helper
 * keeps it from reaching callers. A null indication draws no press feedback, and a null
 * onLongClick leaves long presses unhandled.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
private fun Modifier.combinedClickableCompat(
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
    indication: androidx.compose.foundation.Indication?,
    onLongClick: (() -> Unit)?,
    onClick: () -> Unit,
): Modifier = combinedClickable(
    interactionSource = interactionSource, indication = indication, onLongClick = onLongClick, onClick = onClick,
)

/** material ripple() with all defaults (bounded, unspecified radius and colour). */
object RippleFactory {
    // Returns an IndicationNodeFactory, so the result can go in as the indication of
    // combinedClickable above.
    @JvmStatic
    fun ripple(mask: Int, bounded: Boolean): androidx.compose.foundation.IndicationNodeFactory = androidx.compose.material.ripple()
}

/** What coil3's AsyncImage keeps per call (coil3.compose.internal.AsyncImageState: model, equality delegate, loader). */
class ImageModel(
    @JvmField val model: Any?,
    @JvmField val modelEqualityDelegate: coil3.compose.AsyncImageModelEqualityDelegate,
    @JvmField val imageLoader: coil3.ImageLoader,
)

/** coil3.compose.LocalAsyncImageModelEqualityDelegate. */
object ImageCompositionLocals {
    /**
     * The same CompositionLocal object that AsyncImage reads, so providing a value for it changes
     * how AsyncImage compares successive models.
     */
    @JvmField
    val localImageConfig: androidx.compose.runtime.ProvidableCompositionLocal<coil3.compose.AsyncImageModelEqualityDelegate> =
        coil3.compose.LocalAsyncImageModelEqualityDelegate
}

/**
 * coil3.compose.AsyncImage(model, contentDescription, imageLoader, modifier, transform, onState, alignment,
 * contentScale) with the caller's composer; the equality delegate of the model is provided around the call.
 */
object ImageComposables {
    @JvmStatic
    fun asyncImage(
        model: ImageModel, modifier: Modifier,
        transform: (coil3.compose.AsyncImagePainter.State) -> coil3.compose.AsyncImagePainter.State,
        onState: ((coil3.compose.AsyncImagePainter.State) -> Unit)?, alignment: androidx.compose.ui.Alignment,
        contentScale: androidx.compose.ui.layout.ContentScale, composer: Composer, changed: Int, default: Int,
    ) = composeIn(composer) {
        // Provides the model's stored equality delegate around the call, so the AsyncImage below
        // compares models with it instead of the ambient one.
        androidx.compose.runtime.CompositionLocalProvider(
            coil3.compose.LocalAsyncImageModelEqualityDelegate provides model.modelEqualityDelegate,
        ) {
            // contentDescription is fixed at null, which marks the image as decorative for
            // accessibility; the loader comes from the ImageModel holder.
            coil3.compose.AsyncImage(
                model = model.model,
                contentDescription = null,
                imageLoader = model.imageLoader,
                modifier = modifier,
                transform = transform,
                onState = onState,
                alignment = alignment,
                contentScale = contentScale,
            )
        }
    }
}

/**
 * sh.calvin.reorderable's LazyGridItemScope.ReorderableItem(state, key, modifier, enabled, animateItemModifier,
 * content) called with an explicit composer; null/false are R8's placeholders for the defaulted arguments.
 */
fun ReorderableItem(
    scope: androidx.compose.foundation.lazy.grid.LazyGridItemScope,
    state: sh.calvin.reorderable.ReorderableLazyGridState,
    key: Any,
    modifier: Modifier?,
    enabled: Boolean,
    animateItemModifier: Modifier?,
    content: Any,
    composer: Composer,
    changed: Int,
) = composeIn(composer) {
    // with(scope) supplies the LazyGridItemScope receiver that ReorderableItem needs.
    with(scope) {
        // A null modifier becomes the bare Modifier, and enabled and animateItemModifier stay at
        // the library's defaults. The content is called with the item scope, the dragging flag and
        // the composer current inside the item.
        CalvinReorderableItem(state, key, modifier ?: Modifier) { isDragging ->
            (content as (sh.calvin.reorderable.ReorderableCollectionItemScope, Boolean, Composer, Int) -> Unit)
                .invoke(this, isDragging, androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/** RowScope.align(alignment) (VerticalAlignElement) on an empty modifier, usable outside a Row lambda. */
fun VerticalAlignModifier(alignment: androidx.compose.ui.Alignment.Vertical): Modifier = RowLayouts.verticalAlign(alignment)

/**
 * foundation BasicTextField(value: String, onValueChange, modifier, enabled, textStyle, keyboardOptions,
 * keyboardActions, maxLines, minLines, visualTransformation, onTextLayout, cursorBrush, decorationBox) with the
 * caller's composer; the default mask keeps the full list's bits (4 readOnly, 8 singleLine, 10 minLines,
 * 11 visualTransformation, 12 onTextLayout, 13 interactionSource).
 */
object BasicTextFields {
    @JvmStatic
    fun basicTextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, textStyle: TextStyle,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions, keyboardActions: androidx.compose.foundation.text.KeyboardActions,
        maxLines: Int, minLines: Int, visualTransformation: androidx.compose.ui.text.input.VisualTransformation?,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, cursorBrush: androidx.compose.ui.graphics.Brush,
        decorationBox: Any, composer: Composer, changed: Int, default: Int,
    ) = composeIn(composer) {
        // maxLines falls back to Int.MAX_VALUE on bit 9 and minLines to 1 on bit 10.
        // visualTransformation falls back to None on bit 11 or null, and onTextLayout to a no-op
        // on bit 12 or null. The decoration box is handed the inner text field and is expected to
        // call it once to show the editable text.
        androidx.compose.foundation.text.BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            maxLines = if (bit(default, 9)) Int.MAX_VALUE else maxLines,
            minLines = if (bit(default, 10)) 1 else minLines,
            visualTransformation = if (bit(default, 11) || visualTransformation == null)
                androidx.compose.ui.text.input.VisualTransformation.None else visualTransformation,
            onTextLayout = if (bit(default, 12) || onTextLayout == null) ({}) else onTextLayout,
            cursorBrush = cursorBrush,
            decorationBox = { innerTextField ->
                (decorationBox as (Any, Composer, Int) -> Unit).invoke(innerTextField, androidx.compose.runtime.currentComposer, 0)
            },
        )
    }
}
