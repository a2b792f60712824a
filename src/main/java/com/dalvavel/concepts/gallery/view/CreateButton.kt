/*
 * A split create button: a click left of the divider's right edge emits a create-drawing event and
 * a click to its right emits a context-menu event. Both go into a MutableEventFlow that callers
 * collect through `events` and pass back to `consumeEvent` once handled.
 */
package com.dalvavel.concepts.gallery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalvavel.concepts.gallery.databinding.CreateButtonBinding
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.extensions.setClicksListener

internal class CreateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    sealed class Event {
        data object CreateDrawing : Event()
        data object ContextMenu : Event()
    }

    private val binding: CreateButtonBinding = CreateButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private val _events = MutableEventFlow<Event>()
    val events = _events.flow

    init {
        background = CreateDrawingBackground(context)
        // Clips the children to this view's outline, which by default comes from the background
        // drawable set above.
        clipToOutline = true
        isClickable = true
        isFocusableInTouchMode = true
        isFocusable = true
        setClicksListener(::handleClick)
    }

    private fun handleClick(x: Int, y: Int) {
        // Clicks to the right of the divider open the context menu
        val isContextMenu = x > binding.divider.right
        // A click exactly on the divider's right edge counts as create. With divider.right at 120,
        // x = 120 gives CreateDrawing and x = 121 gives ContextMenu.
        _events.add(if (isContextMenu) Event.ContextMenu else Event.CreateDrawing)
    }

    fun consumeEvent(event: Event) {
        _events.consumed(event)
    }
}
