/*
 * Draws a subscription offer panel with Compose: an optional free-trial header, monthly and yearly
 * purchase buttons, then a footer with optional decline and more-options buttons, small print, and
 * terms and privacy links. MiniStoreSubscriptionContent stacks MiniStoreSubscriptionButtons and
 * MiniStoreSubscriptionFooter in a column and remaps its own change bits into each child's slot
 * layout. Every function records a 3-bit slot per parameter (4 for changed, 2 for unchanged),
 * skips its body when no slot reports a change, and registers a restart block that calls itself
 * again with the same arguments. The two previews feed these functions dark colors, key-name text
 * and remembered no-op callbacks.
 */
@file:JvmName("MiniStoreKt")

package com.dalvavel.concepts.store.compose

import com.dalvavel.concepts.common.R as CommonR
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.ConceptsTextButton
import com.dalvavel.concepts.compose.MonthlyButton
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.compose.YearlyButton
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.store.model.DynamicText
import com.dalvavel.concepts.view.extensions.AppColors
import androidx.compose.ui.Alignment
import unnamed.ColorToArgb
import unnamed.ColumnLayout
import unnamed.ComposableLambdaFactory
import androidx.compose.ui.Modifier
import unnamed.ComposeUpdaters
import unnamed.ComposeUtils
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composer
import unnamed.ComposerSetters
import unnamed.FloatRounding
import unnamed.FlowLayout
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import unnamed.SizeModifier
import unnamed.StringResources
import unnamed.TextDisplay
import androidx.compose.ui.text.TextStyle
import unnamed.VerticalSpacer

/**
 * Shows the trial header only when freeTrialDuration is non-null, then the monthly and yearly
 * buttons, each preceded by contentPadding spacing. changed holds the caller's slots
 * (freeTrialDuration bits 1-3, colors 4-6, getTextFor 7-9, onMonthlyClick 10-12, onYearlyClick
 * 13-15, modifier 16-18), and bit 0x20 of changed1 means modifier was omitted and Modifier is
 * used.
 */
fun MiniStoreSubscriptionButtons(freeTrialDuration: Int?, colors: AppColors, getTextFor: (DynamicText) -> String, onMonthlyClick: () -> Unit, onYearlyClick: () -> Unit, modifier: Modifier?, composer: Composer?, changed: Int, changed1: Int) {
val composer1 = composer as Composer
composer1.startRestartGroup(1104060314)
// Collect which arguments changed since the last composition
var dirty = changed
// A slot the caller already filled is trusted as is; only an empty slot is asked of the composer.
if ((changed and 6) == 0) {
dirty = (if (composer1.changed(freeTrialDuration)) 4 else 2) or changed
}
if ((changed and 0x30) == 0) {
// Bit 0x40 in the caller's colors slot selects an identity comparison (changedInstance) instead of
// equality (changed).
dirty = dirty or (if (if ((changed and 0x40) == 0) composer1.changed(colors) else composer1.changedInstance(colors)) 32 else 16)
}
if ((changed and 0x180) == 0) {
dirty = dirty or (if (composer1.changedInstance(getTextFor)) 256 else 128)
}
if ((changed and 0xc00) == 0) {
dirty = dirty or (if (composer1.changedInstance(onMonthlyClick)) 2048 else 1024)
}
if ((changed and 0x6000) == 0) {
dirty = dirty or (if (composer1.changedInstance(onYearlyClick)) 16384 else 8192)
}
val modifierDefault = changed1 and 0x20
var modifier1 = modifier
if (modifierDefault != 0) {
// An omitted modifier fills its slot with 0x30000, whose low bit 0x10000 is set, so the skip test
// below treats it as unchanged.
dirty = dirty or 0x30000
} else if ((0x30000 and changed) == 0) {
dirty = dirty or (if (composer1.changed(modifier)) 131072 else 65536)
}
// 0x12493 keeps bit 0 plus the low bit of every slot, and 74898 is 0x12492, every low bit set and
// bit 0 clear. If freeTrialDuration changed, its slot holds 4 instead of 2, bit 1 drops out, the
// masked value becomes 0x12490, and the body runs; bit 0, set by the restart block, also forces
// it.
if (composer1.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
val companion = Modifier
if (modifierDefault != 0) {
modifier1 = companion
}
val alignment = Alignment.Start
// The column fills the available width and wraps its height, independent of the modifier argument,
// which only reaches the children.
val columnModifier = SizeModifier.wrapHeight(SizeModifier.fillWidth)
val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, alignment, composer1, 48)
val compositeKeyHash = composer1.compoundKeyHash.hashCode()
val localMap = composer1.currentCompositionLocalMap
val materialized = composer1.materialize(columnModifier)
val constructor = ComposeUpdaters.nodeConstructor
// On first insertion a new layout node is built; on later passes the existing node is reused and
// its properties reapplied.
composer1.startReusableNode()
if (composer1.inserting) {
composer1.createNode(constructor)
} else {
composer1.useNode()
}
ComposerSetters.set(composer1, measurePolicy, ComposeUpdaters.setMeasurePolicy)
ComposerSetters.set(composer1, localMap, ComposeUpdaters.setCompositionLocals)
ComposerSetters.set(composer1, compositeKeyHash, ComposeUpdaters.setCompositeKeyHash)
ComposerSetters.update(composer1, ComposeUpdaters.nodeUpdate)
ComposerSetters.set(composer1, materialized, ComposeUpdaters.setModifier)
// The two branches open groups with different keys, so toggling between null and a duration swaps
// the header in or out instead of matching it against the wrong slots.
if (freeTrialDuration != null) {
composer1.startReplaceGroup(1411041097)
VerticalSpacer.spacer(composer1, SizeModifier.height(companion, Sizes.contentPadding))
// The duration is formatted into free_trial_duration first, and that result fills
// free_trial_title; the preview passes 7.
val text = StringResources.formattedString(R.string.free_trial_title, arrayOf<Any>(StringResources.formattedString(R.string.free_trial_duration, arrayOf<Any>(freeTrialDuration), composer1)), composer1)
val offerColor = ColorToArgb.toColor(colors.offer)
val bold = FontWeight(700)
val titleSize = FloatRounding.sp(16)
// Title style: offer color, 16sp, weight 700.
val titleStyle = TextDisplay.style(offerColor, titleSize, bold, null, 0L, 0, 0L, 16777208)
// Moves the modifier slot from bits 16-18 to bits 4-6, the text call's modifier slot: a changed
// modifier, 0x20000, becomes 0x20.
val textChanged = (dirty shr 12) and 0x70
TextDisplay.text(text, modifier1, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer1, textChanged, 0, 65532)
VerticalSpacer.spacer(composer1, SizeModifier.height(companion, Sizes.contentPadding))
// Description uses the subdued color at 16sp with no weight override, and it shares the title's
// modifier and change bits.
TextDisplay.text(StringResources.string(R.string.free_trial_description, composer1), modifier1, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextDisplay.style(ColorToArgb.toColor(colors.subdued), FloatRounding.sp(16), null, null, 0L, 0, 0L, 16777212), composer1, textChanged, 0, 65532)
} else {
composer1.startReplaceGroup(1409431422)
}
// Closes whichever group the branch above opened, so both paths leave the group stack balanced.
composer1.endReplaceGroup()
VerticalSpacer.spacer(composer1, SizeModifier.height(companion, Sizes.contentPadding))
// Only a slot value of exactly 2048 (onMonthlyClick changed) rebuilds the remembered wrapper;
// otherwise MonthlyButton keeps getting the same lambda instance across recompositions.
val monthlyInvalid = (dirty and 0x1c00) == 2048
var onMonthly = composer1.rememberedValue()
val empty = Composer.Empty
if (monthlyInvalid || onMonthly === empty) {
onMonthly = { onMonthlyClick() }
composer1.updateRememberedValue(onMonthly)
}
// getTextFor is called again on every pass that runs the body, so its result is not cached here.
val invoked = getTextFor.invoke(DynamicText.SubscriptionMonthly)
val secondary = colors.secondary
val foreground = colors.foreground
// colors is the second parameter of both buttons, so its slot stays at bits 4-6; the AppColors
// stability value is shifted in beside it.
val colorsChanged = (AppColors.`$stable` shl 3) or (dirty and 0x70)
// The modifier is also MonthlyButton's sixth parameter, so bits 16-18 pass through unshifted.
MonthlyButton(onMonthly as () -> Unit, colors, invoked, secondary, foreground, modifier1, composer1, colorsChanged or (dirty and 0x70000), 0)
VerticalSpacer.spacer(composer1, SizeModifier.height(companion, Sizes.contentPadding))
// Same rule as monthly, on bits 13-15, where 16384 means onYearlyClick changed.
val yearlyInvalid = (dirty and 0xe000) == 16384
var onYearly = composer1.rememberedValue()
if (yearlyInvalid || onYearly === empty) {
onYearly = { onYearlyClick() }
composer1.updateRememberedValue(onYearly)
}
// The modifier is YearlyButton's fifth parameter, so its slot moves down three bits: 0x20000 shr 3
// gives 0x4000, which lands in bits 13-15.
YearlyButton(onYearly as () -> Unit, colors, getTextFor.invoke(DynamicText.SubscriptionYearly), getTextFor.invoke(DynamicText.SubscriptionDiscountSubText), modifier1, composer1, colorsChanged or (0xe000 and (dirty shr 3)), 0)
composer1.endNode()
} else {
// Nothing changed, so the composer keeps the output of the last pass.
composer1.skipToGroupEnd()
}
val endRestartGroup = composer1.endRestartGroup()
if (endRestartGroup != null) {
// Re-runs with the captured arguments and bit 0 set in changed; changed1 is passed again, so an
// omitted modifier is still treated as defaulted.
endRestartGroup.updateBlock = { nextComposer: Composer, _: Int ->
MiniStoreSubscriptionButtons(freeTrialDuration, colors, getTextFor, onMonthlyClick, onYearlyClick, modifier1, nextComposer, ComposeUtils.updateChangedFlags(changed or 1), changed1)
}
}
}

/**
 * Column of MiniStoreSubscriptionButtons, a contentPadding spacer and MiniStoreSubscriptionFooter,
 * passing the same modifier to both children. Slots run from freeTrialDuration at bits 1-3 to
 * onPrivacyClick at bits 25-27 and modifier at bits 28-30; bit 0x200 of changed1 marks modifier as
 * omitted.
 */
fun MiniStoreSubscriptionContent(freeTrialDuration: Int?, colors: AppColors, getTextFor: (DynamicText) -> String, onMonthlyClick: () -> Unit, onYearlyClick: () -> Unit, onNoThanksClick: () -> Unit, onMoreOptionsClick: () -> Unit, onTermsClick: () -> Unit, onPrivacyClick: () -> Unit, modifier: Modifier?, composer: Composer?, changed: Int, changed1: Int) {
val composer1 = composer as Composer
composer1.startRestartGroup(1458641858)
// Collect which arguments changed since the last composition
var dirty = changed
if ((changed and 6) == 0) {
dirty = (if (composer1.changed(freeTrialDuration)) 4 else 2) or changed
}
if ((changed and 0x30) == 0) {
dirty = dirty or (if (if ((changed and 0x40) == 0) composer1.changed(colors) else composer1.changedInstance(colors)) 32 else 16)
}
if ((changed and 0x180) == 0) {
dirty = dirty or (if (composer1.changedInstance(getTextFor)) 256 else 128)
}
if ((changed and 0xc00) == 0) {
dirty = dirty or (if (composer1.changedInstance(onMonthlyClick)) 2048 else 1024)
}
if ((changed and 0x6000) == 0) {
dirty = dirty or (if (composer1.changedInstance(onYearlyClick)) 16384 else 8192)
}
if ((0x30000 and changed) == 0) {
dirty = dirty or (if (composer1.changedInstance(onNoThanksClick)) 131072 else 65536)
}
if ((0x180000 and changed) == 0) {
dirty = dirty or (if (composer1.changedInstance(onMoreOptionsClick)) 1048576 else 524288)
}
if ((0xc00000 and changed) == 0) {
dirty = dirty or (if (composer1.changedInstance(onTermsClick)) 8388608 else 4194304)
}
if ((0x6000000 and changed) == 0) {
dirty = dirty or (if (composer1.changedInstance(onPrivacyClick)) 67108864 else 33554432)
}
val modifierDefault = changed1 and 0x200
if (modifierDefault != 0) {
// A defaulted modifier gets 0x30000000, whose low bit counts as unchanged in the skip test.
dirty = dirty or 0x30000000
} else if ((0x30000000 and changed) == 0) {
dirty = dirty or (if (composer1.changed(modifier)) 536870912 else 268435456)
}
// Assigned on both paths so the restart block can capture it. The skip test uses 0x12492493 over
// all ten slots plus bit 0, compared with 306783378 (0x12492492): any changed argument or bit 0
// runs the body.
val modifier1: Modifier?
if (composer1.shouldExecute((0x12492493 and dirty) != 306783378, dirty and 1)) {
val companion = Modifier
modifier1 = if (modifierDefault != 0) companion else modifier
// Unlike the children, this column uses plain Modifier without width or height sizing.
val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer1, 0)
val compositeKeyHash = composer1.compoundKeyHash.hashCode()
val localMap = composer1.currentCompositionLocalMap
val materialized = composer1.materialize(companion)
val constructor = ComposeUpdaters.nodeConstructor
composer1.startReusableNode()
if (composer1.inserting) {
composer1.createNode(constructor)
} else {
composer1.useNode()
}
ComposerSetters.set(composer1, measurePolicy, ComposeUpdaters.setMeasurePolicy)
ComposerSetters.set(composer1, localMap, ComposeUpdaters.setCompositionLocals)
ComposerSetters.set(composer1, compositeKeyHash, ComposeUpdaters.setCompositeKeyHash)
ComposerSetters.update(composer1, ComposeUpdaters.nodeUpdate)
ComposerSetters.set(composer1, materialized, ComposeUpdaters.setModifier)
val stable = AppColors.`$stable`
val shifted = dirty shr 12
// Shifting by 12 moves the modifier slot from bits 28-30 to bits 16-18, the sixth slot in both
// children: 0x20000000 becomes 0x20000.
val modifierChanged = shifted and 0x70000
// The first five parameters sit in the same order in MiniStoreSubscriptionButtons, so their slots
// are copied in place.
MiniStoreSubscriptionButtons(freeTrialDuration, colors, getTextFor, onMonthlyClick, onYearlyClick, modifier1, composer1, (dirty and 0xe) or (stable shl 3) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or (dirty and 0xe000) or modifierChanged, 0)
VerticalSpacer.spacer(composer1, SizeModifier.height(companion, Sizes.contentPadding))
// Footer parameters start with colors, so the colors slot moves from bits 4-6 down to 1-3. Each
// callback slot moves down by 12: onNoThanksClick changed, 0x20000, becomes 0x20.
MiniStoreSubscriptionFooter(colors, onNoThanksClick, onMoreOptionsClick, onTermsClick, onPrivacyClick, modifier1, composer1, stable or ((dirty shr 3) and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000) or modifierChanged, 0)
composer1.endNode()
} else {
composer1.skipToGroupEnd()
// The restart block receives the raw argument, which may be null; the default is applied again
// through changed1.
modifier1 = modifier
}
val endRestartGroup = composer1.endRestartGroup()
if (endRestartGroup != null) {
endRestartGroup.updateBlock = { nextComposer: Composer, _: Int ->
MiniStoreSubscriptionContent(freeTrialDuration, colors, getTextFor, onMonthlyClick, onYearlyClick, onNoThanksClick, onMoreOptionsClick, onTermsClick, onPrivacyClick, modifier1, nextComposer, ComposeUtils.updateChangedFlags(changed or 1), changed1)
}
}
}

/**
 * Preview showing the full content with a 7-day trial, dark colors and callbacks that do nothing.
 */
fun MiniStoreSubscriptionContentPreview(composer: Composer?, changed: Int) {
val composer1 = composer as Composer
composer1.startRestartGroup(-2045392348)
// With no parameters, the body runs whenever the incoming flags are nonzero, and otherwise the
// composer decides.
if (composer1.shouldExecute(changed != 0, changed and 1)) {
val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer1, 0)
val compositeKeyHash = composer1.compoundKeyHash.hashCode()
val localMap = composer1.currentCompositionLocalMap
val materialized = composer1.materialize(Modifier)
val constructor = ComposeUpdaters.nodeConstructor
composer1.startReusableNode()
if (composer1.inserting) {
composer1.createNode(constructor)
} else {
composer1.useNode()
}
ComposerSetters.set(composer1, measurePolicy, ComposeUpdaters.setMeasurePolicy)
ComposerSetters.set(composer1, localMap, ComposeUpdaters.setCompositionLocals)
ComposerSetters.set(composer1, compositeKeyHash, ComposeUpdaters.setCompositeKeyHash)
ComposerSetters.update(composer1, ComposeUpdaters.nodeUpdate)
ComposerSetters.set(composer1, materialized, ComposeUpdaters.setModifier)
val freeTrialDuration: Int? = 7
val colors = appColorsDark()
var getText = composer1.rememberedValue()
val empty = Composer.Empty
// Remembered without any invalidation check, so the same lambda is reused for the life of this
// composition.
if (getText === empty) {
// Each text key is shown as its own toString(), so the preview works without real copy.
getText = { text: DynamicText -> text.toString() }
composer1.updateRememberedValue(getText)
}
var onMonthly = composer1.rememberedValue()
if (onMonthly === empty) {
onMonthly = {}
composer1.updateRememberedValue(onMonthly)
}
var onYearly = composer1.rememberedValue()
if (onYearly === empty) {
onYearly = {}
composer1.updateRememberedValue(onYearly)
}
var onNoThanks = composer1.rememberedValue()
if (onNoThanks === empty) {
onNoThanks = {}
composer1.updateRememberedValue(onNoThanks)
}
var onMoreOptions = composer1.rememberedValue()
if (onMoreOptions === empty) {
onMoreOptions = {}
composer1.updateRememberedValue(onMoreOptions)
}
var onTerms = composer1.rememberedValue()
if (onTerms === empty) {
onTerms = {}
composer1.updateRememberedValue(onTerms)
}
var onPrivacy = composer1.rememberedValue()
if (onPrivacy === empty) {
onPrivacy = {}
composer1.updateRememberedValue(onPrivacy)
}
// 512 is bit 0x200, marking modifier as omitted, which matches the null passed for it.
MiniStoreSubscriptionContent(freeTrialDuration, colors, getText as (DynamicText) -> String, onMonthly as () -> Unit, onYearly as () -> Unit, onNoThanks as () -> Unit, onMoreOptions as () -> Unit, onTerms as () -> Unit, onPrivacy as () -> Unit, null, composer1, (AppColors.`$stable` shl 3) or 0x6db6d86, 512)
composer1.endNode()
} else {
composer1.skipToGroupEnd()
}
val endRestartGroup = composer1.endRestartGroup()
if (endRestartGroup != null) {
endRestartGroup.updateBlock = { nextComposer: Composer, _: Int ->
MiniStoreSubscriptionContentPreview(nextComposer, ComposeUtils.updateChangedFlags(changed or 1))
}
}
}

/**
 * Column of an optional button row, small print, then terms and privacy links separated by
 * contentPaddingLarge. A null onNoThanksClick or onMoreOptionsClick hides that button. Slots:
 * colors at bits 1-3 with identity flag 8, then each callback, then modifier at bits 16-18; bit
 * 0x20 of changed1 defaults modifier.
 */
fun MiniStoreSubscriptionFooter(colors: AppColors, onNoThanksClick: (() -> Unit)?, onMoreOptionsClick: (() -> Unit)?, onTermsClick: () -> Unit, onPrivacyClick: () -> Unit, modifier: Modifier?, composer: Composer?, changed: Int, changed1: Int) {
val composer1 = composer as Composer
composer1.startRestartGroup(313616942)
// Collect which arguments changed since the last composition
var dirty = changed
if ((changed and 6) == 0) {
dirty = (if (if ((changed and 8) == 0) composer1.changed(colors) else composer1.changedInstance(colors)) 4 else 2) or changed
}
if ((changed and 0x30) == 0) {
dirty = dirty or (if (composer1.changedInstance(onNoThanksClick)) 32 else 16)
}
if ((changed and 0x180) == 0) {
dirty = dirty or (if (composer1.changedInstance(onMoreOptionsClick)) 256 else 128)
}
if ((changed and 0xc00) == 0) {
dirty = dirty or (if (composer1.changedInstance(onTermsClick)) 2048 else 1024)
}
if ((changed and 0x6000) == 0) {
dirty = dirty or (if (composer1.changedInstance(onPrivacyClick)) 16384 else 8192)
}
val modifierDefault = changed1 and 0x20
var modifier1 = modifier
if (modifierDefault != 0) {
dirty = dirty or 0x30000
} else if ((0x30000 and changed) == 0) {
dirty = dirty or (if (composer1.changed(modifier)) 131072 else 65536)
}
if (composer1.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
val companion = Modifier
if (modifierDefault != 0) {
modifier1 = companion
}
val alignment = Alignment.Start
val fillWidth = SizeModifier.fillWidth
val columnModifier = SizeModifier.wrapHeight(fillWidth)
val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, alignment, composer1, 48)
val compositeKeyHash = composer1.compoundKeyHash.hashCode()
val localMap = composer1.currentCompositionLocalMap
val materialized = composer1.materialize(columnModifier)
val constructor = ComposeUpdaters.nodeConstructor
composer1.startReusableNode()
if (composer1.inserting) {
composer1.createNode(constructor)
} else {
composer1.useNode()
}
ComposerSetters.set(composer1, measurePolicy, ComposeUpdaters.setMeasurePolicy)
ComposerSetters.set(composer1, localMap, ComposeUpdaters.setCompositionLocals)
ComposerSetters.set(composer1, compositeKeyHash, ComposeUpdaters.setCompositeKeyHash)
ComposerSetters.update(composer1, ComposeUpdaters.nodeUpdate)
ComposerSetters.set(composer1, materialized, ComposeUpdaters.setModifier)
// The caller's modifier is applied to the row as well as to the small print and both links.
val rowModifier = SizeModifier.wrapHeight(modifier1).then(fillWidth)
// Optional "no thanks" and "more options" buttons, laid out in a row
val rowContent = ComposableLambdaFactory.rememberLambda(524559625, { _: FlowRowScope, rowComposer: Composer, rowChanged: Int ->
val rowComposer1 = rowComposer as Composer
// Runs inside its own restart scope, so it checks its own flags instead of the footer's dirty
// bits.
if (rowComposer1.shouldExecute((rowChanged and 0x11) != 16, rowChanged and 1)) {
val empty = Composer.Empty
// Both empty branches use the same group key, while each present button has its own key, so a
// button appearing or disappearing replaces only its group.
if (onNoThanksClick != null) {
rowComposer1.startReplaceGroup(2064814633)
// The row lambda captures the callback directly, so it is compared through the composer rather
// than through the footer's slots.
val noThanksInvalid = rowComposer1.changed(onNoThanksClick)
var onNoThanks = rowComposer1.rememberedValue()
if (noThanksInvalid || onNoThanks === empty) {
onNoThanks = { onNoThanksClick() }
rowComposer1.updateRememberedValue(onNoThanks)
}
ConceptsTextButton(onNoThanks as () -> Unit, R.string.no_thanks_use_free, colors.buy, null, 0L, 5, false, rowComposer1, 0, 88)
} else {
rowComposer1.startReplaceGroup(2061121913)
}
rowComposer1.endReplaceGroup()
if (onMoreOptionsClick != null) {
rowComposer1.startReplaceGroup(2065096454)
val moreOptionsInvalid = rowComposer1.changed(onMoreOptionsClick)
var onMoreOptions = rowComposer1.rememberedValue()
if (moreOptionsInvalid || onMoreOptions === empty) {
onMoreOptions = { onMoreOptionsClick() }
rowComposer1.updateRememberedValue(onMoreOptions)
}
// Both row buttons use the buy color; only the label resource differs.
ConceptsTextButton(onMoreOptions as () -> Unit, CommonR.string.more_options, colors.buy, null, 0L, 5, false, rowComposer1, 0, 88)
} else {
rowComposer1.startReplaceGroup(2061121913)
}
rowComposer1.endReplaceGroup()
} else {
rowComposer1.skipToGroupEnd()
}
}, composer1)
// Items are laid out left to right and wrap onto new lines when the width runs out.
FlowLayout.flowRow(rowModifier, Arrangement.Start, null, null, 0, 0, rowContent, composer1, 1572912, 60)
VerticalSpacer.spacer(composer1, SizeModifier.height(companion, Sizes.contentPadding))
// Small print at 12sp in the subdued color; the shift moves the modifier slot to bits 4-6 as in
// the trial header.
TextDisplay.text(StringResources.string(R.string.subscription_smallprint, composer1), modifier1, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextDisplay.style(ColorToArgb.toColor(colors.subdued), FloatRounding.sp(12), null, null, 0L, 0, 0L, 16777212), composer1, (dirty shr 12) and 0x70, 0, 65532)
VerticalSpacer.spacer(composer1, SizeModifier.height(companion, Sizes.contentPaddingLarge))
val termsOfService = CommonR.string.terms_of_service
val buy = colors.buy
val termsSize = FloatRounding.sp(12)
// 2048 in bits 10-12 means onTermsClick changed, and only then is the wrapper rebuilt.
val termsInvalid = (dirty and 0x1c00) == 2048
var onTerms = composer1.rememberedValue()
val empty = Composer.Empty
if (termsInvalid || onTerms === empty) {
onTerms = { onTermsClick() }
composer1.updateRememberedValue(onTerms)
}
// The modifier is ConceptsTextButton's fourth parameter: shifting by 6 moves 0x20000 to 0x800 in
// bits 10-12. The same bits serve both links because both get modifier1.
val buttonChanged = ((dirty shr 6) and 0x1c00) or 0x186000
ConceptsTextButton(onTerms as () -> Unit, termsOfService, buy, modifier1, termsSize, 0, false, composer1, buttonChanged, 32)
VerticalSpacer.spacer(composer1, SizeModifier.height(companion, Sizes.contentPaddingLarge))
val privacyPolicy = CommonR.string.privacy_policy
val buy1 = colors.buy
val privacySize = FloatRounding.sp(12)
// Same rule on bits 13-15, where 16384 means onPrivacyClick changed.
val privacyInvalid = (dirty and 0xe000) == 16384
var onPrivacy = composer1.rememberedValue()
if (privacyInvalid || onPrivacy === empty) {
onPrivacy = { onPrivacyClick() }
composer1.updateRememberedValue(onPrivacy)
}
ConceptsTextButton(onPrivacy as () -> Unit, privacyPolicy, buy1, modifier1, privacySize, 0, false, composer1, buttonChanged, 32)
// A trailing contentPaddingLarge spacer leaves room below the privacy link.
VerticalSpacer.spacer(composer1, SizeModifier.height(companion, Sizes.contentPaddingLarge))
composer1.endNode()
} else {
composer1.skipToGroupEnd()
}
val endRestartGroup = composer1.endRestartGroup()
if (endRestartGroup != null) {
endRestartGroup.updateBlock = { nextComposer: Composer, _: Int ->
MiniStoreSubscriptionFooter(colors, onNoThanksClick, onMoreOptionsClick, onTermsClick, onPrivacyClick, modifier1, nextComposer, ComposeUtils.updateChangedFlags(changed or 1), changed1)
}
}
}

/**
 * Preview of buttons and footer without the content wrapper, passing null for both optional footer
 * callbacks so the button row stays empty.
 */
fun MiniStoreSubscriptionNoMoreOptionsPreview(composer: Composer?, changed: Int) {
val composer1 = composer as Composer
composer1.startRestartGroup(-1077102603)
if (composer1.shouldExecute(changed != 0, changed and 1)) {
val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer1, 0)
val compositeKeyHash = composer1.compoundKeyHash.hashCode()
val localMap = composer1.currentCompositionLocalMap
val companion = Modifier
val materialized = composer1.materialize(companion)
val constructor = ComposeUpdaters.nodeConstructor
composer1.startReusableNode()
if (composer1.inserting) {
composer1.createNode(constructor)
} else {
composer1.useNode()
}
ComposerSetters.set(composer1, measurePolicy, ComposeUpdaters.setMeasurePolicy)
ComposerSetters.set(composer1, localMap, ComposeUpdaters.setCompositionLocals)
ComposerSetters.set(composer1, compositeKeyHash, ComposeUpdaters.setCompositeKeyHash)
ComposerSetters.update(composer1, ComposeUpdaters.nodeUpdate)
ComposerSetters.set(composer1, materialized, ComposeUpdaters.setModifier)
val freeTrialDuration: Int? = 7
// Buttons and footer each get their own appColorsDark() result.
val colors = appColorsDark()
var getText = composer1.rememberedValue()
val empty = Composer.Empty
if (getText === empty) {
getText = { text: DynamicText -> text.toString() }
composer1.updateRememberedValue(getText)
}
var onMonthly = composer1.rememberedValue()
if (onMonthly === empty) {
onMonthly = {}
composer1.updateRememberedValue(onMonthly)
}
var onYearly = composer1.rememberedValue()
if (onYearly === empty) {
onYearly = {}
composer1.updateRememberedValue(onYearly)
}
val stable = AppColors.`$stable`
// 32 is bit 0x20 of changed1, so the null modifier falls back to Modifier.
MiniStoreSubscriptionButtons(freeTrialDuration, colors, getText as (DynamicText) -> String, onMonthly as () -> Unit, onYearly as () -> Unit, null, composer1, (stable shl 3) or 0x6d86, 32)
// Uses contentPaddingLarge here, where MiniStoreSubscriptionContent puts contentPadding between
// the same two parts.
VerticalSpacer.spacer(composer1, SizeModifier.height(companion, Sizes.contentPaddingLarge))
val footerColors = appColorsDark()
var onTerms = composer1.rememberedValue()
if (onTerms === empty) {
onTerms = {}
composer1.updateRememberedValue(onTerms)
}
var onPrivacy = composer1.rememberedValue()
if (onPrivacy === empty) {
onPrivacy = {}
composer1.updateRememberedValue(onPrivacy)
}
// Passing null for both optional callbacks removes both row buttons; 32 again defaults the
// modifier.
MiniStoreSubscriptionFooter(footerColors, null, null, onTerms as () -> Unit, onPrivacy as () -> Unit, null, composer1, stable or 0x6db0, 32)
composer1.endNode()
} else {
composer1.skipToGroupEnd()
}
val endRestartGroup = composer1.endRestartGroup()
if (endRestartGroup != null) {
endRestartGroup.updateBlock = { nextComposer: Composer, _: Int ->
MiniStoreSubscriptionNoMoreOptionsPreview(nextComposer, ComposeUtils.updateChangedFlags(changed or 1))
}
}
}
