/*
 * Shows the keyboard shortcut settings as a vertical RecyclerView and keeps its adapter in step
 * with the view model's list state. While the view is attached, each ListState the view model
 * emits goes to the adapter method for that case, and closing the keyboard section ends any
 * shortcut entry. The adapter gets each command's key text from shortcutValueLoader, which is set
 * in init and on attach and cleared on detach. The back button, the keyboard section closing and a
 * drag all pass their events to the view model, and the first two also end entry mode. Tint colors
 * are stored here and passed down to the adapter, the back button and the keyboard section.
 */
package com.dalvavel.concepts.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.model.ToolIcons
import com.dalvavel.concepts.common.view.viewScope
import com.dalvavel.concepts.core.KeyboardCommand
import com.dalvavel.concepts.core.ToolIdentifier
import com.dalvavel.concepts.databinding.KeyboardshortcutsContentBinding
import com.dalvavel.concepts.keyboard.R
import com.dalvavel.concepts.keyboard.shortcuts.KeyboardShortcutsFormatter
import com.dalvavel.concepts.keyboardshortcuts.KeyboardShortcutsAdapter
import com.dalvavel.concepts.keyboardshortcuts.KeyboardShortcutsViewModel
import com.dalvavel.concepts.keyboardshortcuts.KeyboardShortcutsViewModel.ListState
import com.dalvavel.concepts.view.extensions.ensureItemVisible
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class KeyboardShortcutsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_KeyboardShortcutsView(context, attrs, defStyleAttr), View.OnHoverListener, Tintable {

    private val handHover = HandHover(context)
    /**
     * Holds the colors from the last tintContent call.
     */
    private var foregroundColor = 0
    private var backgroundColor = 0

    /**
     * Runs on the main looper, so the delayed clearError runs on the UI thread, and its callbacks
     * can be cancelled all at once.
     */
    private val errorHandler = Handler(Looper.getMainLooper())

    private val binding = KeyboardshortcutsContentBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var toolIcons: ToolIcons
    lateinit var keyboardShortcutsFormatter: KeyboardShortcutsFormatter
    lateinit var viewModel: KeyboardShortcutsViewModel

    val keyboardSection = binding.keyboardSection
    val shortcutsAdapter = KeyboardShortcutsAdapter(viewModel, toolIcons, resources)

    private val keyboardsLayoutManager = LinearLayoutManager(
        context,
        RecyclerView.VERTICAL,
        false,
    )

    /**
     * setBackButtonListener must be called before the back button is clicked, or reading this
     * property throws UninitializedPropertyAccessException.
     */
    private lateinit var backButtonListener: View.OnClickListener

    /**
     * Builds the label for one command from the user's key and modifiers through the formatter;
     * the fallback is also used while canvasInputController is null.
     */
    private val shortcutValueLoader = { command: KeyboardCommand ->
        // Falls back to the "undefined" label when the user has no shortcut for the command
        canvasInputController?.getUserKeyboardShortcut(command)?.let {
            keyboardShortcutsFormatter.displayString(it.key, it.modifiers)
        } ?: context.getString(R.string.keyboard_shortcuts_undefined)
    }

    init {
        binding.settingsBack.setOnClickListener {
            // Shortcut entry is ended before the outer listener runs, so leaving the screen never
            // keeps a row in edit mode.
            clearAnyShortcutThatIsActive()
            backButtonListener.onClick(it)
        }

        binding.keyboardShortcutsList.layoutManager = keyboardsLayoutManager
        binding.keyboardShortcutsList.adapter = shortcutsAdapter
        shortcutsAdapter.setShortcutValueLoader(shortcutValueLoader)

        binding.keyboardShortcutsList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the start of a user drag is reported, not settling or idle.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        viewModel.dragStarted()
                    }
                }
            },
        )
    }

    /**
     * Read on each access, so it always reflects the view model's current inputController.
     */
    private val canvasInputController
        get() = viewModel.inputController

    fun setBackButtonListener(listener: View.OnClickListener) {
        backButtonListener = listener
    }

    private fun clearErrorDelayed() {
        // Clears the error after 3000 ms unless a new view state arrives first, since each new
        // state removes every pending callback on errorHandler.
        errorHandler.postDelayed({ viewModel.clearError() }, 3_000)
    }

    fun clearAnyShortcutThatIsActive() {
        viewModel.endShortcutEntryMode()
        // The adapter is reset to read-only at once, not only when the view model later emits
        // ReadOnly.
        shortcutsAdapter.clearEditMode(ListState.ReadOnly)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Put back here because onDetachedFromWindow sets the loader to null.
        shortcutsAdapter.setShortcutValueLoader(shortcutValueLoader)
        viewScope.launch {
            viewModel.viewState.collect { viewState ->
                errorHandler.removeCallbacksAndMessages(null)

                // Each ListState case maps to one adapter call; ShowingErrorMessage also starts
                // the clear-error timer.
                when (viewState) {
                    is ListState.ConfirmResetToDefaultOverwrite -> shortcutsAdapter.showConfirmDefault(viewState)
                    is ListState.NewShortcutTaken -> shortcutsAdapter.showShortcutTaken(viewState)
                    is ListState.RowSelected -> {
                        // updateRowSelected returns the position to reveal, and ensureItemVisible
                        // scrolls the list so that row is visible.
                        val scrollTo = shortcutsAdapter.updateRowSelected(viewState)
                        binding.keyboardShortcutsList.ensureItemVisible(keyboardsLayoutManager, scrollTo)
                    }
                    is ListState.ShowingErrorMessage -> {
                        shortcutsAdapter.showErrorMessage(viewState)
                        clearErrorDelayed()
                    }
                    is ListState.ShowingResetAll -> shortcutsAdapter.promptToConfirmResetAll(viewState)
                    is ListState.ReadOnly -> shortcutsAdapter.clearEditMode(viewState)
                }
            }
        }
        viewScope.launch {
            // When the section reports false (closed), any shortcut being entered is dropped.
            binding.keyboardSection.isOpen().collect {
                if (!it) {
                    clearAnyShortcutThatIsActive()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the loader when the view leaves the window. It is set again on the next attach.
        shortcutsAdapter.setShortcutValueLoader(null)
    }

    override fun onHover(view: View, event: MotionEvent) = handHover.onHover(view, event)

    fun setActiveEraser(eraserType: String) {
        shortcutsAdapter.invalidateEraserType(eraserType)
    }

    fun setActiveTools(tools: List<ToolIdentifier>) {
        shortcutsAdapter.invalidateToolSlots(tools)
    }

    override fun tint(item: EditText, backgroundColor: Int, enabled: Boolean) {
        return super.tint(item, backgroundColor, enabled)
    }

    override fun tintAllContent(parent: ViewGroup, backgroundColor: Int, foregroundColor: Int) {
        return super.tintAllContent(parent, backgroundColor, foregroundColor)
    }

    override fun tintContent(backgroundColor: Int, foregroundColor: Int) {
        this.backgroundColor = backgroundColor
        this.foregroundColor = foregroundColor

        // The adapter gets the colors first, then the back button and the section.
        shortcutsAdapter.tintContent(backgroundColor, foregroundColor)

        binding.settingsBack.tintContent(backgroundColor, foregroundColor)
        binding.keyboardSection.tintContent(backgroundColor, foregroundColor)
    }

}
