/*
 * Draws a single-line text field as a row: a bordered, rounded background, an optional coloured
 * validity dot, then a text field that takes the remaining width and shows a placeholder while the
 * text is empty. ConceptsTextField first folds each parameter into the dirty and dirty1 bit sets,
 * three bits per parameter, so the whole body can be skipped when nothing changed. It then fills
 * in defaulted parameters from the defaults mask, builds the row node and passes remembered
 * callbacks to the text field. A remembered focus flag ties the focus listener to onFocusLost, and
 * the Done key clears focus through focusManager, which can in turn fire onFocusLost.
 */
package com.dalvavel.concepts.compose

import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.view.extensions.AppColors
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import unnamed.Backgrounds
import unnamed.BasicTextFields
import unnamed.Borders
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import unnamed.ComposableLambdas
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.runtime.MutableState
import unnamed.PaddingModifiers
import unnamed.RowLayouts
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import unnamed.Shapes
import unnamed.SizeModifiers
import androidx.compose.ui.graphics.SolidColor
import unnamed.Spacers
import androidx.compose.runtime.mutableStateOf
import unnamed.StringResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import unnamed.TextUnits
import unnamed.Texts
import unnamed.ComposeUpdaters
import unnamed.ComposerSetters
import androidx.compose.foundation.layout.LayoutWeightElement
import unnamed.TextDisplay

/**
 * Test tag put on the validity dot, so a test can find the dot and read its ValidityIndicatorColor
 * property.
 */
const val ValidityIndicatorTag = "ConceptsTextFieldValidityIndicator"
/**
 * Semantics key that holds the colour the validity dot is filled with, success or danger.
 */
val ValidityIndicatorColor = SemanticsPropertyKey<Color>("ValidityIndicatorColor")
/**
 * Diameter passed to SizeModifiers.size for the validity dot.
 */
private const val ValidityIndicatorSize = 7.0f
/**
 * Border colour used only when bit 0x2000 of defaults marks borderColor as defaulted.
 */
private val DefaultBorderColor = Color(0xFF363839L)

/**
 * Single-line text field with a rounded border, an optional validity indicator and a placeholder
 * shown while the text is empty. The bit masks in [defaults] mark the parameters that take their
 * default value.
 */
fun ConceptsTextField(
    text: String,
    placeholder: Int?,
    imeAction: Int,
    onTextChange: (String) -> Unit,
    colors: AppColors,
    enabled: Boolean,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    textColor: Int,
    modifier: Modifier?,
    capitalization: Int,
    onFocusLost: (() -> Unit)?,
    isValid: Boolean?,
    borderColor: Long,
    backgroundColor: Long,
    highlightColor: Long,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // dirty covers the first ten parameters and dirty1 the remaining six, each in a three-bit slot
    // starting at bit 1. In a slot, 4 means the value differs from the last composition and 2
    // means it is the same.
    var dirty = changed
    var dirty1 = changed1
    var currentModifier = modifier
    var currentCapitalization = capitalization
    var currentBorderColor = borderColor
    var currentBackgroundColor = backgroundColor
    var currentHighlightColor = highlightColor
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(203494411)
    // A slot is checked against the composer only when the caller left it at zero, meaning the
    // caller did not already know whether that argument changed.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(text)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(placeholder)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(imeAction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onTextChange)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(colors)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(enabled)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changed(focusRequester)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(focusManager)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(textColor)) 67108864 else 33554432)
    }
    // Bits from 0x200 up to 0x8000 in defaults mark modifier, capitalization, onFocusLost,
    // isValid, borderColor, backgroundColor and highlightColor as omitted. An omitted parameter
    // gets slot value 6, so it never counts as changed.
    val modifierDefault = defaults and 0x200
    if (modifierDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 536870912 else 268435456)
    }
    val capitalizationDefault = defaults and 0x400
    if (capitalizationDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composerImpl.changed(capitalization)) 4 else 2)
    }
    val onFocusLostDefault = defaults and 0x800
    if (onFocusLostDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changedInstance(onFocusLost)) 32 else 16)
    }
    val isValidDefault = defaults and 0x1000
    if (isValidDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(isValid)) 256 else 128)
    }
    val borderColorDefault = defaults and 0x2000
    if (borderColorDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(borderColor)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        // backgroundColor and highlightColor are compared only when they are not defaulted;
        // otherwise their slot reads 2 (same), because their real value is computed further down
        // from colors.
        dirty1 = dirty1 or
            (if ((defaults and 0x4000) == 0 && composerImpl.changed(backgroundColor)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or
            (if ((defaults and 0x8000) == 0 && composerImpl.changed(highlightColor)) 131072 else 65536)
    }
    val currentIsValid: Boolean?
    val currentOnFocusLost: (() -> Unit)?
    if (composerImpl.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x12493) != 74898, dirty and 1)
    ) {
        composerImpl.startDefaults()
        val empty = Composer.Empty
        val emptyModifier = Modifier
        // Bit 0 of changed is set when recomposition comes through updateScope below. That call
        // passes values that were already resolved, so defaults are not recomputed. The slots of
        // the two colour parameters are cleared because their values come from colors, not from
        // the caller.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 0x4000) != 0) {
                dirty1 = dirty1 and 0xe000.inv()
            }
            currentIsValid = isValid
            if ((defaults and 0x8000) != 0) {
                dirty1 = dirty1 and 0x70000.inv()
            }
            currentOnFocusLost = onFocusLost
        } else {
            if (modifierDefault != 0) {
                // The default modifier only adds horizontal contentPadding on both sides. The last
                // argument tells paddingWithDefaults which padding arguments to fill in itself.
                currentModifier = PaddingModifiers.paddingWithDefaults(
                    emptyModifier, Sizes.contentPadding, 0.0f, Sizes.contentPadding, 0.0f, 10
                )
            }
            if (capitalizationDefault != 0) {
                currentCapitalization = 0
            }
            if (onFocusLostDefault != 0) {
                // The default onFocusLost is a no-op that is remembered, so the same lambda
                // instance is reused on every recomposition.
                var rememberedOnFocusLost = composerImpl.rememberedValue()
                if (rememberedOnFocusLost === empty) {
                    val noAction: () -> Unit = {}
                    rememberedOnFocusLost = noAction
                    composerImpl.updateRememberedValue(rememberedOnFocusLost)
                }
                @Suppress("UNCHECKED_CAST")
                currentOnFocusLost = rememberedOnFocusLost as () -> Unit
            } else {
                currentOnFocusLost = onFocusLost
            }
            currentIsValid = if (isValidDefault != 0) null else isValid
            if (borderColorDefault != 0) {
                currentBorderColor = DefaultBorderColor
            }
            if ((defaults and 0x4000) != 0) {
                // Default background and cursor colours come from colors.secondary and
                // colors.inputHighlight. Their dirty1 slots are cleared so they no longer claim to
                // be unchanged.
                currentBackgroundColor = Color(colors.secondary)
                dirty1 = dirty1 and 0xe000.inv()
            }
            if ((defaults and 0x8000) != 0) {
                currentHighlightColor = Color(colors.inputHighlight)
                dirty1 = dirty1 and 0x70000.inv()
            }
        }
        composerImpl.endDefaults()
        // Remembered flag for whether the field had focus the last time the focus listener ran.
        // The listener compares the new state with this flag to detect focus loss.
        var rememberedFocused = composerImpl.rememberedValue()
        if (rememberedFocused === empty) {
            rememberedFocused = mutableStateOf(false)
            composerImpl.updateRememberedValue(rememberedFocused)
        }
        @Suppress("UNCHECKED_CAST")
        val isFocused = rememberedFocused as MutableState<Boolean>
        val verticalAlignment = Alignment.CenterVertically
        // currentModifier is replaced with a non-null value only when its default bit is set. Full
        // width is appended after the caller's modifier, and wrapContentHeight is applied around
        // both.
        val rowModifier = SizeModifiers.wrapContentHeight(currentModifier!!.then(SizeModifiers.fullWidth))
        val sizes = Sizes
        // The border is applied before the background, and both use the same rounded corner
        // radius, so the fill and the outline share one outline shape.
        val boxModifier = Backgrounds.background(
            Borders.border(rowModifier, 1.0f, currentBorderColor, Shapes.roundedCorner(sizes.cornerRadius)),
            currentBackgroundColor,
            Shapes.roundedCorner(sizes.cornerRadius)
        )
        // Children of the row start at the left and are centred vertically. The row node is
        // created only when inserting and reused otherwise, and its measure policy, locals, key
        // hash and modifier are then set on it.
        val measurePolicy = RowLayouts.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composerImpl, 48)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = composerImpl.materialize(boxModifier)
        val nodeFactory = ComposeUpdaters.CONSTRUCTOR
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerSetters.set(composerImpl, measurePolicy, ComposeUpdaters.SetMeasurePolicy)
        ComposerSetters.set(composerImpl, localMap, ComposeUpdaters.SET_LOCALS)
        ComposerSetters.set(composerImpl, keyHash, ComposeUpdaters.SetCompositeKeyHash)
        ComposerSetters.init(composerImpl, ComposeUpdaters.initNode)
        ComposerSetters.set(composerImpl, materializedModifier, ComposeUpdaters.SetModifier)
        // The two replace groups have different keys, so switching isValid between null and a
        // value swaps the dot in or out without disturbing the slots of the text field after it.
        if (currentIsValid == null) {
            composerImpl.startReplaceGroup(-1051338210)
        } else {
            composerImpl.startReplaceGroup(-1051338209)
            // colors sits in bits 13 to 15 of dirty. Shifting right by 9 and masking with 0x70
            // moves it into slot 1 (bits 4 to 6), which is where ValidityIndicator expects its
            // colors parameter.
            ValidityIndicator(currentIsValid, colors, composerImpl, (dirty shr 9) and 0x70)
        }
        composerImpl.endReplaceableGroup()
        val paddedModifier = PaddingModifiers.padding(
            emptyModifier,
            sizes.contentPaddingSmall,
            sizes.contentPaddingSmall,
            sizes.contentPaddingSmall,
            sizes.contentPaddingSmall
        )
        // onFocusLost counts as changed only when its dirty1 slot (bits 4 to 6) reads exactly 32.
        // A defaulted onFocusLost reads 48, so the remembered listener is kept.
        val onFocusLostChanged = (dirty1 and 0x70) == 32
        var focusListener = composerImpl.rememberedValue()
        if (onFocusLostChanged || focusListener === empty) {
            val focusLost = currentOnFocusLost
            // Report focus loss only when the field was focused before
            focusListener = { state: FocusState ->
                if (isFocused.value && !state.isFocused) {
                    focusLost!!.invoke()
                }
                isFocused.value = state.isFocused
            }
            composerImpl.updateRememberedValue(focusListener)
        }
        @Suppress("UNCHECKED_CAST")
        val textFieldModifier = (paddedModifier.onFocusChanged(focusListener as (FocusState) -> Unit)
                .then(LayoutWeightElement(1.0f, true))).focusRequester(focusRequester)
        val fontSize = TextUnits.sp(14)
        // Only the text colour and a 14 sp size are set; the last argument tells style which of
        // the other arguments to leave at their defaults.
        val textStyle = TextDisplay.style(Color(textColor), fontSize, null, null, 0L, 0, 0L, 16777212)
        // The cursor is painted with the highlight colour, so a defaulted highlightColor gives a
        // cursor in colors.inputHighlight.
        val cursorBrush = SolidColor(Color(currentHighlightColor))
        val keyboardOptions = KeyboardOptions(capitalization = currentCapitalization, imeAction = imeAction)
        val focusManagerChanged = composerImpl.changedInstance(focusManager)
        var onDone = composerImpl.rememberedValue()
        if (focusManagerChanged || onDone === empty) {
            // Done clears focus through the passed focusManager. When the field had focus, this
            // makes the focus listener call onFocusLost. The action is rebuilt only when
            // focusManager is a different instance.
            onDone = { _: KeyboardActionScope -> focusManager.clearFocus() }
            composerImpl.updateRememberedValue(onDone)
        }
        @Suppress("UNCHECKED_CAST")
        val keyboardActions = KeyboardActions(onDone = onDone as KeyboardActionScope.() -> Unit)
        // onTextChange sits in bits 10 to 12 of dirty. The value 2048 means a new lambda instance,
        // and only then is the wrapper rebuilt.
        val onTextChangeChanged = (dirty and 0x1c00) == 2048
        var onValueChange = composerImpl.rememberedValue()
        if (onTextChangeChanged || onValueChange === empty) {
            onValueChange = { value: String -> onTextChange(value) }
            composerImpl.updateRememberedValue(onValueChange)
        }
        // Shows the placeholder while the text is empty, then the inner text field
        val decorationBox = { innerTextField: (Composer, Int) -> Unit, decorationComposer: Composer, decorationChanged: Int ->
            var flags = decorationChanged
            if ((decorationChanged and 6) == 0) {
                // The decoration content keeps its own flags: slot 0 tracks whether the
                // innerTextField instance changed. (flags and 0x13) equal to 18 means unchanged
                // and not forced, so it skips.
                flags = flags or (if ((decorationComposer as Composer).changedInstance(innerTextField)) 4 else 2)
            }
            val decorationComposerImpl = decorationComposer as Composer
            if (decorationComposerImpl.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                // placeholder is a string resource id. The placeholder text is shown, in
                // colors.subdued at 14 sp, only while text is empty and an id was given.
                if (text.isEmpty() && placeholder != null) {
                    decorationComposerImpl.startReplaceGroup(-1684717351)
                    val placeholderText = StringResources.stringResource(placeholder, decorationComposerImpl)
                    val placeholderSize = TextUnits.sp(14)
                    Texts.text(
                        placeholderText, null, Color(colors.subdued), placeholderSize,
                        FontWeight.Normal, 0L, null, 0L, 0, false, 0, 0, null, decorationComposerImpl, 199680, 0,
                        131026
                    )
                } else {
                    decorationComposerImpl.startReplaceGroup(-1689408426)
                }
                decorationComposerImpl.endReplaceableGroup()
                // innerTextField is composed in both branches, so the editable field is always
                // present whether or not the placeholder shows.
                innerTextField(decorationComposerImpl, flags and 0xe)
            } else {
                decorationComposerImpl.skipToGroupEnd()
            }
        }
        // The two integers after keyboardActions limit the field to one line. The flags pass the
        // text slot through unchanged and move the enabled slot from bits 16 to 18 down to bits 10
        // to 12, the position of enabled in this call.
        @Suppress("UNCHECKED_CAST")
        BasicTextFields.basicTextField(
            text,
            onValueChange as (String) -> Unit,
            textFieldModifier,
            enabled,
            textStyle,
            keyboardOptions,
            keyboardActions,
            1,
            0,
            null,
            null,
            cursorBrush,
            ComposableLambdas.rememberComposableLambda(69289196, decorationBox, composerImpl),
            composerImpl,
            (dirty and 0xe) or 0x30000000 or ((dirty shr 6) and 0x1c00),
            15632
        )
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
        currentOnFocusLost = onFocusLost
        currentIsValid = isValid
    }
    // endRestartGroup returns a scope only when something read inside this body can trigger
    // recomposition. The scope stores the resolved values and sets bit 0, so the next run takes
    // the branch that keeps them.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        val finalModifier = currentModifier
        val finalCapitalization = currentCapitalization
        val finalOnFocusLost = currentOnFocusLost
        val finalIsValid = currentIsValid
        val finalBorderColor = currentBorderColor
        val finalBackgroundColor = currentBackgroundColor
        val finalHighlightColor = currentHighlightColor
        scope.updateScope = { nextComposer: Composer, _: Int ->
            ConceptsTextField(
                text, placeholder, imeAction, onTextChange, colors, enabled, focusRequester, focusManager, textColor,
                finalModifier, finalCapitalization, finalOnFocusLost, finalIsValid, finalBorderColor,
                finalBackgroundColor, finalHighlightColor, nextComposer, updateChangedFlags(changed or 1),
                updateChangedFlags(changed1), defaults
            )
        }
    }
}

/**
 * Preview of a filled field with the text "Cars" and a valid indicator. defaults 60928 (0xEE00)
 * sets bits 0x200, 0x400, 0x800, 0x2000, 0x4000 and 0x8000, so every optional parameter except
 * isValid takes its default, and the true passed for isValid is used.
 */
private fun ConceptsTextFieldPreview(composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1137023301)
    if (composerImpl.shouldExecute(changed != 0, changed and 1)) {
        val colors = appColorsDark()
        var onTextChange = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // The no-op text callback and the FocusRequester are remembered, so recompositions reuse
        // the same instances.
        if (onTextChange === empty) {
            onTextChange = { _: String -> }
            composerImpl.updateRememberedValue(onTextChange)
        }
        var focusRequester = composerImpl.rememberedValue()
        if (focusRequester === empty) {
            focusRequester = FocusRequester()
            composerImpl.updateRememberedValue(focusRequester)
        }
        @Suppress("UNCHECKED_CAST")
        ConceptsTextField(
            "Cars", null, 7, onTextChange as (String) -> Unit, colors, true, focusRequester as FocusRequester,
            composerImpl.consume(LocalFocusManager) as FocusManager, colors.foreground, null, 0,
            null, true, 0L, 0L, 0L, composerImpl, 1772982, 384, 60928
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = { nextComposer: Composer, _: Int ->
            ConceptsTextFieldPreview(nextComposer, updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Draws the validity dot as a spacer with a circular background, in colors.success when valid and
 * colors.danger otherwise. It is padded on its start side only, and it is both tagged and given a
 * semantics colour so it can be found and checked.
 */
private fun ValidityIndicator(isValid: Boolean, colors: AppColors, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1315569787)
    // isValid uses slot 0 (bits 1 to 3) and colors uses slot 1 (bits 4 to 6), the same layout the
    // caller builds with its shift.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(isValid)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(colors)) 32 else 16)
    }
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val color = Color(if (isValid) colors.success else colors.danger)
        val indicatorModifier = (Backgrounds.background(
                SizeModifiers.size(
                    PaddingModifiers.paddingWithDefaults(
                        Modifier, Sizes.contentPaddingSmall, 0.0f, 0.0f, 0.0f, 14
                    ),
                    ValidityIndicatorSize
                ),
                color,
                Shapes.circle
            )).testTag(ValidityIndicatorTag)
        // The semantics block captures color, so it is rebuilt only when the chosen colour
        // changes.
        val colorChanged = composerImpl.changed(color)
        var semanticsBlock = composerImpl.rememberedValue()
        if (colorChanged || semanticsBlock === Composer.Empty) {
            // Exposes the indicator colour to semantics
            semanticsBlock = { receiver: SemanticsPropertyReceiver ->
                receiver.set(ValidityIndicatorColor, color)
            }
            composerImpl.updateRememberedValue(semanticsBlock)
        }
        @Suppress("UNCHECKED_CAST")
        Spacers.spacer(
            indicatorModifier.semantics(properties = semanticsBlock as (SemanticsPropertyReceiver) -> Unit),
            composerImpl,
            0
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = { nextComposer: Composer, _: Int ->
            ValidityIndicator(isValid, colors, nextComposer, updateChangedFlags(changed or 1))
        }
    }
}
