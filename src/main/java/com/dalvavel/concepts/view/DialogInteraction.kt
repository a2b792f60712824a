/*
 * Builds the interaction settings panel. It inflates its content into itself, switches a two-page
 * view flipper between the main settings and a keyboard shortcuts editor, and passes tool, eraser,
 * tint and collapse state down to the child sections. viewModel must be set before the view
 * attaches, and colorStates before tintContent runs. Collapse state goes both ways:
 * setCollapsedStates restores saved states into the sections, and collapseStates merges the
 * sections' open flows back into one InteractionCollapseStates.
 */
package com.dalvavel.concepts.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dalvavel.concepts.common.view.viewScope
import com.dalvavel.concepts.databinding.DialogInteractionContentBinding
import com.dalvavel.concepts.dialog.InteractionCollapseStates
import com.dalvavel.concepts.dialog.SettingsOverlayView
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.core.ToolIdentifier
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.positionWithViewGroup
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@SuppressLint("UseCompatLoadingForDrawables")
class DialogInteraction(
    context: Context,
    attrs: AttributeSet
) : Hilt_DialogInteraction(context, attrs), Tintable {

    private val binding = DialogInteractionContentBinding.inflate(LayoutInflater.from(context), this, true)
    val stylus = binding.stylus
    val gestures = binding.gestures

    lateinit var viewModel: CanvasViewModel
    lateinit var colorStates: ColorStates

    /**
     * Switches are tinted apart from tintables, because their thumb colour comes from colorStates
     * rather than the primary and secondary colours.
     */
    private val switches = listOf(binding.keyboard.enableKeyboardShortcuts)

    private val pageSlideAnimations = PageSlideAnimations(context)
    /**
     * Every entry receives the same primary and secondary colours in tintContent, so a section
     * left out of this list keeps its old colours.
     */
    private val tintables = listOf<Tintable>(
        stylus,
        gestures,
        binding.touchInputSection,
        binding.stylusSection,
        binding.keyboardShortcutsContent,
        binding.keyboardSection,
        binding.keyboard
    )

    init {
        binding.keyboardShortcutsContent.setBackButtonListener {
            closeKeyboardShortcutsPanel()
        }

        binding.keyboard.editKeyboardShortcuts.setOnClickListener {
            openKeyboardShortcutsPanel()
        }
    }

    /**
     * Any active shortcut is cleared before the page changes. The animations are assigned first
     * because the flipper uses whatever animations are set when displayedChild changes.
     */
    private fun closeKeyboardShortcutsPanel() {
        binding.keyboardShortcutsContent.clearAnyShortcutThatIsActive()
        binding.viewFlipper.inAnimation = pageSlideAnimations.slideInFromRight
        binding.viewFlipper.outAnimation = pageSlideAnimations.slideOutToRight
        binding.viewFlipper.displayedChild = 0
    }

    private fun editKeyboardShortcutsOpen(): Boolean {
        // Index 1 is the shortcuts editor and index 0 the main settings, so these indices must
        // match the order of the flipper's children.
        return binding.viewFlipper.displayedChild == 1
    }

    private fun openKeyboardShortcutsPanel() {
        binding.keyboardShortcutsContent.clearAnyShortcutThatIsActive()
        binding.viewFlipper.inAnimation = pageSlideAnimations.slideInFromLeft
        binding.viewFlipper.outAnimation = pageSlideAnimations.slideOutToLeft
        binding.viewFlipper.displayedChild = 1
    }

    fun eraserChanged(eraser: String) {
        binding.keyboardShortcutsContent.setActiveEraser(eraser)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // While spatial mode is active, both the stylus section and the multi-finger tap option
        // are hidden.
        viewScope.launch {
            viewModel.spatialActive.collect { spatialActive ->
                binding.stylusSection.visible(!spatialActive)
                binding.gestures.showMultiFingerTap(!spatialActive)
            }
        }
    }

    fun onDismiss() {
        // Returning to page 0 on dismiss makes the panel open on the main settings the next time
        // it is shown.
        if (editKeyboardShortcutsOpen()) {
            closeKeyboardShortcutsPanel()
        }
    }

    fun presentSetting(interaction: SettingsOverlayView.PresentSetting.Interaction) {
        val isOpen = binding.touchInputSection.isOpenValue()

        // An open section needs no delay. A closed one is opened at once, and the scroll waits 500
        // ms so the newly shown content has been laid out before its position is measured.
        val delay = when {
            isOpen -> 0L
            else -> 500L
        }

        // When the section is closed, open it without animation
        // and delay the scroll.
        when (isOpen) {
            false -> binding.touchInputSection.setOpen(open = true, animate = false)
            else -> Unit
        }

        postDelayed(
            {
                when (interaction) {
                    SettingsOverlayView.PresentSetting.Interaction.DrawAndHold -> {
                        // The target is the title's y inside mainContainer minus 10 dp, which
                        // leaves a margin above it. For example, y = 800 px at 3x density gives
                        // 800 − 30 = 770. A result of 0 is skipped.
                        val position =
                            binding.gestures.drawAndHoldTitle.positionWithViewGroup(binding.mainContainer).y -
                                10.dpToPx()
                        if (position != 0) {
                            binding.settingsScrollContainer.smoothScrollTo(0, position)
                        }
                    }
                }
            },
            delay
        )
    }

    /**
     * animate = false lets restored states apply without playing the open or close animations.
     */
    fun setCollapsedStates(states: InteractionCollapseStates) {
        binding.touchInputSection.setOpen(open = states.gestures, animate = false)
        binding.stylusSection.setOpen(open = states.stylus, animate = false)
        binding.keyboardSection.setOpen(open = states.keyboard, animate = false)
        binding.keyboardShortcutsContent.keyboardSection.setOpen(open = states.keyboardShortcuts, animate = false)
    }

    fun setKeyboardShortcutsEnabledState(enabled: Boolean) {
        // The checked state is set before the listener is attached, so restoring it does not call
        // setKeyboardInputEnabled. Later toggles do nothing if canvasController or inputController
        // is null.
        binding.keyboard.enableKeyboardShortcuts.isChecked = enabled
        binding.keyboard.enableKeyboardShortcuts.setOnCheckedChangeListener { _, isChecked ->
            viewModel.canvasController?.inputController?.setKeyboardInputEnabled(isChecked)
        }
    }

    fun toolsChanged(tools: List<ToolIdentifier>) {
        binding.keyboardShortcutsContent.setActiveTools(tools)
    }

    /**
     * lazy builds the combined flow only once. combine emits only after each of the four section
     * flows has emitted at least once.
     */
    val collapseStates: Flow<InteractionCollapseStates> by lazy {
        combine(
            binding.touchInputSection.isOpen(),
            binding.stylusSection.isOpen(),
            binding.keyboardSection.isOpen(),
            binding.keyboardShortcutsContent.keyboardSection.isOpen()){
            touch, stylus, keyboard, keyboardShortcuts ->
            InteractionCollapseStates(touch, stylus, keyboard, keyboardShortcuts)
        }
    }


    override fun tintContent(primaryColor: Int, secondaryColor: Int) {
        tintables.forEach { tintable ->
            tintable.tintContent(primaryColor, secondaryColor)
        }
        switches.forEach { switch ->
            switch.thumbTintList = colorStates.switchThumbColors()
        }
    }
}
