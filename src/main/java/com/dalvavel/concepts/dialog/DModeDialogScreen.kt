/*
 * The dev-mode dialog's body, drawn with Compose: a tab row over a scrolling column showing the
 * selected tab. Engine (the gallery's developer options, offered only when the state has option
 * groups), Trials & Purchases, Prompts & Popups, and Fakes (only when DevOptions are bound). Each
 * row calls straight into DModeActions: buttons fire an action, steppers show the loaded value and
 * the value each step returns, toggles and pickers load and save through their own functions.
 * (Kotlin form of the given DModeDialogContentKt, whose decompiled Compose calls can't be built.)
 */
package com.dalvavel.concepts.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Switch
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.core.ui.GalleryDeveloperElementPresentation
import com.dalvavel.concepts.core.ui.GalleryDeveloperElementState
import com.dalvavel.concepts.core.ui.ToggleStatus
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * The tab list is rebuilt on every recomposition, so Engine and Fakes appear or vanish as
 * galleryState and devOptions change. Trials and Prompts are always listed, so tabs is never empty
 * and tabs.first() cannot throw.
 */
@Composable
fun DModeDialogContent(
    colors: AppColors,
    galleryState: GalleryDeveloperElementState?,
    onInteract: (Int, Int) -> Unit,
    dModeActions: DModeActions,
    hasPurchasedPdf: Boolean,
) {
    val groups = galleryState?.groups
    // A null galleryState and an empty group list both leave the Engine tab out.
    val tabs = listOfNotNull(
        if (!groups.isNullOrEmpty()) DModeTab.Engine else null,
        DModeTab.Trials,
        DModeTab.Prompts,
        if (dModeActions.devOptions != null) DModeTab.Fakes else null,
    )
    // Null until the user taps a tab, so the first offered tab shows by default. remember keeps
    // the choice across recompositions only, not across configuration changes.
    var selected by remember { mutableStateOf<DModeTab?>(null) }
    // A tab that is no longer offered (the engine state lost its groups) falls back to the first.
    val currentTab = selected?.takeIf { it in tabs } ?: tabs.first()

    Column(modifier = Modifier.background(Color(colors.background))) {
        // A tap only records the tab; currentTab is worked out from it again on the next
        // recomposition.
        DModeTabRow(tabs, currentTab, colors) { selected = it }
        // Only this column scrolls; the tab row above it stays fixed, and every row a tab emits is
        // spaced 8 dp apart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            when (currentTab) {
                DModeTab.Engine -> EngineTab(galleryState, colors, onInteract)
                DModeTab.Trials -> TrialsTab(dModeActions, hasPurchasedPdf, colors)
                DModeTab.Prompts -> PromptsTab(dModeActions, colors)
                // This null check repeats the one that put Fakes in the list; with devOptions null
                // the body draws nothing.
                DModeTab.Fakes -> dModeActions.devOptions?.let { FakesTab(it, colors) }
            }
        }
    }
}

@Composable
private fun DModeTabRow(tabs: List<DModeTab>, current: DModeTab, colors: AppColors, onSelect: (DModeTab) -> Unit) {
    // currentTab is always taken from tabs, so indexOf never returns -1 here.
    ScrollableTabRow(
        selectedTabIndex = tabs.indexOf(current),
        backgroundColor = Color(colors.secondary),
        contentColor = Color(colors.foreground),
    ) {
        tabs.forEach { tab ->
            Tab(
                selected = tab == current,
                onClick = { onSelect(tab) },
                text = { Text(tab.title) },
            )
        }
    }
}

/** The gallery's developer option groups: actions as buttons, toggles as switches. */
@Composable
private fun EngineTab(state: GalleryDeveloperElementState?, colors: AppColors, onInteract: (Int, Int) -> Unit) {
    // The indices are list positions as given and reach onInteract unchanged; for example, the
    // third option of the second group calls onInteract(1, 2).
    state?.groups?.forEachIndexed { groupIndex, group ->
        DModeSectionHeader(group.name, colors)
        group.options.forEachIndexed { optionIndex, option ->
            when (val presentation = option.presentation) {
                is GalleryDeveloperElementPresentation.Action ->
                    DModeButton(option.name, colors) { onInteract(groupIndex, optionIndex) }
                is GalleryDeveloperElementPresentation.Toggle ->
                    // On only for On; the switch is disabled only while Unavailable.
                    DModeSwitchRow(
                        option.name,
                        presentation.status == ToggleStatus.On,
                        colors,
                        presentation.status != ToggleStatus.Unavailable,
                    ) { onInteract(groupIndex, optionIndex) }
            }
        }
    }
}

@Composable
private fun TrialsTab(actions: DModeActions, hasPurchasedPdf: Boolean, colors: AppColors) {
    DModeButton("Show Reverse Trial Start", colors, actions.showReverseTrialStart)
    DModeButton("Show Reverse Trial End", colors, actions.showReverseTrialEnd)
    DModeButton("Expire active RT in 30 seconds", colors, actions.expireTrial)
    // Purchasing is offered only while the product is not purchased; the switch can't undo it.
    DModeSwitchRow("PDF Product Purchased", hasPurchasedPdf, colors, !hasPurchasedPdf) { checked ->
        if (checked) actions.purchasePdfProduct.invoke()
    }
    DModeButton("Show Nag Popup", colors, actions.showNagPopup)
    // Each stepper row keeps its own displayed value, keyed on the stepper object, so a new
    // DModeStepper instance from actions reloads it.
    DModeStepperRow(actions.reminderDaysAgo, colors)
    DModeStepperRow(actions.usages, colors)
    DModeStepperRow(actions.minDiskSpaceMb, colors)
    DModeButton("Show Re-engagement Start", colors, actions.showReengagementStart)
    DModeButton("Show Re-engagement Extension", colors, actions.showReengagementExtension)
    DModeButton("Show Re-engagement End", colors, actions.showReengagementEnd)
}

@Composable
private fun PromptsTab(actions: DModeActions, colors: AppColors) {
    DModeButton("Show Progress Notification", colors, actions.showProgressNotification)
    DModeButton("Show Newsletter", colors, actions.showNewsletter)
    DModeButton("Show First Time Setup", colors, actions.showFirstTimeSetup)
    DModeButton("Show Questionnaire", colors, actions.showQuestionnaire)
    DModeButton("Show What's New Popup", colors, actions.showWhatsNewPopup)
    DModeButton("Show Concepts for Business", colors, actions.showConceptsForBusiness)
    // One switch per prompt toggle, in list order; an empty list adds no rows.
    actions.promptToggles.forEach { DModeToggleRow(it, colors) }
}

@Composable
private fun FakesTab(devOptions: DevOptions, colors: AppColors) {
    DModeSectionHeader("Age Signals", colors)
    Text(
        "Reopen the objects panel to re-run.",
        color = Color(colors.subdued),
        fontSize = 13.sp,
    )
    // pickers() and toggles() are called again on every recomposition, with pickers drawn before
    // toggles and each kept in the order returned.
    devOptions.pickers().forEach { DModePickerRows(it, colors) }
    devOptions.toggles().forEach { DModeToggleRow(it, colors) }
}

@Composable
private fun DModeButton(label: String, colors: AppColors, onClick: () -> Unit) {
    // Every button fills the width and uses the same secondary and foreground pair as the tab row.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(colors.secondary),
            contentColor = Color(colors.foreground),
        ),
    ) {
        Text(label)
    }
}

@Composable
private fun DModeSectionHeader(title: String, colors: AppColors) {
    // The top padding separates a header from the last row of the group before it.
    Text(
        title,
        modifier = Modifier.padding(top = 8.dp),
        color = Color(colors.foreground),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
private fun DModeSwitchRow(
    label: String,
    checked: Boolean,
    colors: AppColors,
    enabled: Boolean = true,
    onChange: (Boolean) -> Unit,
) {
    // weight(1f) gives the label all the leftover width, which pushes the switch to the right
    // edge.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f), color = Color(colors.foreground))
        // The switch only shows the checked value it is given; it moves only when the caller
        // updates that value in onChange.
        Switch(checked = checked, onCheckedChange = onChange, enabled = enabled)
    }
}

/** The toggle's stored value, loaded once, then kept in step with each save. */
@Composable
private fun DModeToggleRow(toggle: DModeToggle, colors: AppColors) {
    // Keyed on the toggle, so a different toggle object loads its own value instead of reusing
    // this state.
    var checked by remember(toggle) { mutableStateOf(toggle.load.invoke()) }
    DModeSwitchRow(toggle.label, checked, colors) {
        toggle.save.invoke(it)
        // Reloading after the save shows what was actually stored, so if a save ignores or changes
        // the value, the switch follows storage rather than the tap.
        checked = toggle.load.invoke()
    }
}

/** The stepper's value and one button per step; each step returns the value to show next. */
@Composable
private fun DModeStepperRow(stepper: DModeStepper, colors: AppColors) {
    // The value is read once per stepper object; changes made elsewhere show only after the row
    // leaves the composition and comes back.
    var value by remember(stepper) { mutableStateOf(stepper.load.invoke()) }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("${stepper.label}: $value", modifier = Modifier.weight(1f), color = Color(colors.foreground))
        // Steps are drawn left to right in list order. A tap shows adjust's return value without
        // reloading, so a step that returns 4 shows 4 even if storage holds something else.
        stepper.steps.forEach { step ->
            TextButton(onClick = { value = step.adjust.invoke() }) {
                Text(step.label, color = Color(colors.buy))
            }
        }
    }
}

/** The picker's label and one selectable row per option; the chosen index is saved. */
@Composable
private fun DModePickerRows(picker: DModePicker, colors: AppColors) {
    // If load returns an index outside the options range, no row is highlighted.
    var selectedIndex by remember(picker) { mutableStateOf(picker.load.invoke()) }
    Text(picker.label, color = Color(colors.foreground), fontWeight = FontWeight.Bold)
    picker.options.forEachIndexed { index, option ->
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(8.dp))
            // Unlike the toggle, the selection is set straight to the tapped index without
            // reloading, so the highlight follows the tap whatever save stores.
            TextButton(onClick = {
                picker.save.invoke(index)
                selectedIndex = index
            }) {
                // The selected option is bold in the buy color; every other option uses normal
                // weight and the foreground color.
                Text(
                    option,
                    color = Color(if (index == selectedIndex) colors.buy else colors.foreground),
                    fontWeight = if (index == selectedIndex) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
    }
}
