/*
 * Renders a full-width transparent button whose content is a row with a bold title from a string
 * resource on one side and an inner icon row on the other. Pressing the button runs the optional
 * remove callback. ImagesSection works out which inputs changed and skips its body when none did.
 * Otherwise it remembers the click lambda and passes the button a composable lambda that calls
 * renderImagesContent. After each pass it registers updateImagesSection, which re-enters
 * ImagesSection with the same arguments and the low bit of changed forced on. ImagesSectionPreview
 * drives the same path with dark colors, a filled image icon and two remembered no-op callbacks.
 */
package com.dalvavel.concepts.objects.compose.screen.images

import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.view.extensions.AppColors
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import unnamed.BackgroundModifiers
import unnamed.ButtonDefaults
import unnamed.ButtonComposable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import unnamed.ColorValues
import unnamed.ComposableLambdas
import androidx.compose.runtime.Composer
import unnamed.ComposeHelpers
import androidx.compose.ui.text.font.FontWeight
import unnamed.IconComposables
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import unnamed.Paddings
import androidx.compose.foundation.layout.RowScope
import unnamed.RowLayouts
import unnamed.ShapeValues
import unnamed.SizeModifiers
import unnamed.StringResources
import unnamed.TextComposables
import unnamed.TextUnits
import unnamed.ComposeUpdaters
import unnamed.ComposerSetters
import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.VerticalAlignModifier

/**
 * Caller-known change state arrives in changed and changed1; bit 0x10 of changed1 marks modifier
 * as defaulted.
 */
public fun ImagesSection(
    imageIcon: ImageVector,
    colors: AppColors,
    onClick: () -> Unit,
    onRemove: (() -> Unit)?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val ml = composer as Composer
    ml.startRestartGroup(482332847)
    // Bit flags recording which parameters changed since the last composition
    var dirty: Int
    // If the caller left the imageIcon bits (mask 6) clear, the composer compares the icon with
    // its stored value and records 4 for different or 2 for same. Otherwise the caller's bits are
    // kept unchanged.
    if ((changed and 6) == 0) {
        dirty = (if (ml.changed(imageIcon)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // Bit 0x40 of changed switches colors from equality to instance comparison; the outcome is
        // recorded as 32 (different) or 16 (same).
        dirty = dirty or if (if ((changed and 0x40) == 0) ml.changed(colors) else ml.changedInstance(colors)) 32 else 16
    }
    if ((changed and 0xc00) == 0) {
        // onRemove is compared by instance: 2048 means it differs from last time, 1024 means it is
        // the same.
        dirty = dirty or if (ml.changedInstance(onRemove)) 2048 else 1024
    }
    val modifierDefault = changed1 and 0x10
    var modifier1: Modifier?
    if (modifierDefault != 0) {
        // A defaulted modifier is marked as known-same (0x6000), so it never forces a
        // recomposition by itself.
        dirty = dirty or 0x6000
        modifier1 = modifier
    } else if ((changed and 0x6000) == 0) {
        modifier1 = modifier
        dirty = dirty or if (ml.changed(modifier)) 16384 else 8192
    } else {
        modifier1 = modifier
    }
    // The body is skipped only when each checked slot reports same and bit 1 is clear. For
    // example, dirty = 2|16|1024|0x6000 masks to 0x2412 = 9234 and skips, while dirty with bit 1
    // set gives 9235 and runs.
    if (ml.shouldExecute((dirty and 0x2413) != 9234, dirty and 1)) {
        if (modifierDefault != 0) {
            // The null default becomes Modifier only on this executing path, so modifier1 stays
            // null when the body is skipped.
            modifier1 = Modifier
        }
        val fillWidth = SizeModifiers.fillMaxWidth
        val padding = Paddings.paddingValues(0.0f, 3)
        val contentPadding = ButtonDefaults.contentPadding
        val buttonColors = ButtonDefaults.colors(ColorValues.transparent, 0L, 0L, ml, 6, 14)
        // When onRemove changed (bits read 2048), the lambda is rebuilt so it captures the new
        // callback. Otherwise the stored lambda from the first composition is reused.
        val invalid = (dirty and 0x1c00) == 2048
        var clickAction: Any? = ml.rememberedValue()
        if (invalid || clickAction === Composer.Empty) {
            clickAction = { invokeRemove(onRemove) }
            ml.updateRememberedValue(clickAction)
        }
        // The content lambda captures modifier1 after defaulting, so renderImagesContent receives
        // a non-null Modifier when the default flag was set.
        ButtonComposable.button(clickAction as () -> Unit, fillWidth, false, null, null, null, buttonColors, padding,
            ComposableLambdas.composableLambda(-1235872609, { scope: RowScope, innerComposer: Composer, innerChanged: Int ->
                renderImagesContent(modifier1, colors, onRemove, imageIcon, scope, innerComposer, innerChanged)
            }, ml), ml, 907567152, 44)
    } else {
        ml.skipToGroupEnd()
    }
    // A non-null scope lets the runtime rerun this function alone; the registered lambda replays
    // the same arguments.
    val scope = ml.endRestartGroup()
    if (scope != null) {
        scope.updateScope { innerComposer: Composer, innerChanged: Int ->
            updateImagesSection(imageIcon, colors, onClick, onRemove, modifier1, changed, changed1, innerComposer, innerChanged)
        }
    }
}

/**
 * A null onRemove makes a press do nothing.
 */
private fun invokeRemove(onRemove: (() -> Unit)?) {
    if (onRemove != null) {
        onRemove.invoke()
    }
}

private fun renderImagesContent(
    modifier: Modifier?,
    colors: AppColors,
    onRemove: (() -> Unit)?,
    imageIcon: ImageVector,
    scope: RowScope,
    composer: Composer,
    changed: Int
) {
    // The body is skipped only when bit 16 is set and bit 1 is clear: changed = 16 skips, while 17
    // or 0 runs.
    val shouldRun = (changed and 0x11) != 16
    val ml = composer as Composer
    if (ml.shouldExecute(shouldRun, changed and 1)) {
        // modifier is asserted non-null here; ImagesSection has already replaced a defaulted null
        // with Modifier.
        val background = BackgroundModifiers.background(
            SizeModifiers.applySize(modifier!!.then(SizeModifiers.fillMaxWidth)),
            Color(colors.background),
            ShapeValues.rectangle
        )
        val padded = Paddings.padding(
            background,
            Sizes.contentPadding,
            Sizes.contentPaddingSmall,
            Sizes.expandedIconEndPadding,
            Sizes.contentPaddingSmall
        )
        val top = Alignment.Top
        // SpaceBetween places the title at the start and the icon row at the end of the outer row.
        val rowPolicy = RowLayouts.measurePolicy(Arrangement.SpaceBetween, top, ml, 6)
        val keyHash = ml.compoundKeyHash.hashCode()
        val locals = ml.currentCompositionLocalMap
        val materialized = ml.materialize(padded)
        val nodeFactory = ComposeUpdaters.CONSTRUCTOR
        // On first composition a node is created; on later passes the existing node is reused. The
        // setters then push the measure policy, locals, key hash, the init action and finally the
        // materialized modifier.
        ml.startReusableNode()
        if (ml.inserting) {
            ml.createNode(nodeFactory)
        } else {
            ml.useNode()
        }
        val measurePolicySetter = ComposeUpdaters.SetMeasurePolicy
        ComposerSetters.set(ml, rowPolicy, measurePolicySetter)
        val localsSetter = ComposeUpdaters.SET_LOCALS
        ComposerSetters.set(ml, locals, localsSetter)
        val keyHashSetter = ComposeUpdaters.SetCompositeKeyHash
        ComposerSetters.set(ml, keyHash, keyHashSetter)
        val keyHashAction = ComposeUpdaters.initNode
        ComposerSetters.apply(ml, keyHashAction)
        val modifierSetter = ComposeUpdaters.SetModifier
        ComposerSetters.set(ml, materialized, modifierSetter)
        val foreground = Color(colors.foreground)
        val centerVertically = Alignment.CenterVertically
        val titleModifier = VerticalAlignModifier(centerVertically)
        val title = StringResources.get(R.string.objects_images, ml)
        val fontSize = TextUnits.spFromInt(24)
        val letterSpacing = TextUnits.spFromDouble(0.15)
        TextComposables.text(title, titleModifier, foreground, fontSize, FontWeight.Bold, letterSpacing, null, 0L, 0, false, 0, 0, null, ml, 12782592, 0, 130896)
        // The inner row gets its own node, built with the same factory and setters as the outer
        // row.
        val iconRowModifier = SizeModifiers.applySize(Modifier).then(VerticalAlignModifier(centerVertically))
        val iconRowPolicy = RowLayouts.measurePolicy(Arrangement.Start, top, ml, 0)
        val iconKeyHash = ml.compoundKeyHash.hashCode()
        val iconLocals = ml.currentCompositionLocalMap
        val iconMaterialized = ml.materialize(iconRowModifier)
        ml.startReusableNode()
        if (ml.inserting) {
            ml.createNode(nodeFactory)
        } else {
            ml.useNode()
        }
        ComposerSetters.set(ml, iconRowPolicy, measurePolicySetter)
        ComposerSetters.set(ml, iconLocals, localsSetter)
        ComposeHelpers.setKeyHash(iconKeyHash, ml, keyHashSetter, ml, keyHashAction)
        ComposerSetters.set(ml, iconMaterialized, modifierSetter)
        // The icon is dimmed when there is no remove action
        val tint = Color(if (onRemove == null) colors.subdued else colors.foreground)
        // The icon reuses the section's modifier and is centered vertically, just like the title.
        IconComposables.icon(imageIcon, null, SizeModifiers.applySizeDefaults(modifier.then(VerticalAlignModifier(centerVertically)), 3), tint, ml, 48, 0)
        // The two endNode calls close the inner icon row and then the outer row, matching the two
        // startReusableNode calls in reverse order.
        ml.endNode()
        ml.endNode()
    } else {
        ml.skipToGroupEnd()
    }
}

private fun updateImagesSection(
    imageIcon: ImageVector,
    colors: AppColors,
    onClick: () -> Unit,
    onRemove: (() -> Unit)?,
    modifier: Modifier?,
    changed: Int,
    changed1: Int,
    composer: Composer,
    changed2: Int
) {
    // Setting bit 1 of changed makes the skip test in ImagesSection fail, so a restart always
    // re-executes the body.
    ImagesSection(imageIcon, colors, onClick, onRemove, modifier, composer, updateChangedFlags(changed or 1), changed1)
}

public fun ImagesSectionPreview(composer: Composer, changed: Int) {
    val ml = composer as Composer
    ml.startRestartGroup(985303649)
    // The preview runs when changed is non-zero or when the composer refuses to skip.
    if (ml.shouldExecute(changed != 0, changed and 1)) {
        val imageIcon = Icons.Filled.Image
        val appColorsDark = appColorsDark()
        val empty = Composer.Empty
        // The two rememberedValue reads use consecutive slots, so their order must stay the same
        // across compositions.
        var clickAction: Any? = ml.rememberedValue()
        if (clickAction === empty) {
            clickAction = { emptyPreviewAction() }
            ml.updateRememberedValue(clickAction)
        }
        val onClick = clickAction as () -> Unit
        var removeAction: Any? = ml.rememberedValue()
        if (removeAction === empty) {
            removeAction = { emptyAction() }
            ml.updateRememberedValue(removeAction)
        }
        // 0xD80 marks the onClick and onRemove slots as already known, so neither is compared. The
        // 16 in changed1 makes the null modifier fall back to Modifier.
        ImagesSection(imageIcon, appColorsDark, onClick, removeAction as () -> Unit, null, ml, (AppColors.`$stable` shl 3) or 0xD80, 16)
    } else {
        ml.skipToGroupEnd()
    }
    val scope = ml.endRestartGroup()
    if (scope != null) {
        scope.updateScope { innerComposer: Composer, innerChanged: Int ->
            updateImagesSectionPreview(changed, innerComposer, innerChanged)
        }
    }
}

/**
 * Does nothing; it serves as the preview's click callback.
 */
private fun emptyPreviewAction() {
}

/**
 * Does nothing; it serves as the preview's remove callback, so the icon uses the foreground tint.
 */
private fun emptyAction() {
}

private fun updateImagesSectionPreview(changed: Int, composer: Composer, changed1: Int) {
    // Bit 1 is forced on so that the restarted preview always executes its body.
    ImagesSectionPreview(composer, updateChangedFlags(changed or 1))
}
