/*
 * A horizontal search bar that publishes the user's query as GallerySearchEvent values on a state
 * flow. Its icon reveals a text box and clear button when the bar is expandable. Typing, the clear
 * button and the keyboard's search action all go through submitSearch, which passes queries of two
 * or more characters and turns shorter ones into an empty submission. currentQuery holds the last
 * trimmed text seen by the text watcher, so unchanged text is not resubmitted. The view starts
 * closed, and clear() empties the text and closes it again.
 */
package com.dalvavel.concepts.gallery

import android.animation.LayoutTransition
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.dalvavel.concepts.common.view.GallerySearchEvent
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.gallery.databinding.SearchViewContentBinding
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.extensions.setControlBackground
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.view.hideKeyboard
import com.dalvavel.concepts.view.showKeyboard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class HeaderSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * A relayout is requested only when the value actually differs; the value decides whether
     * tapping the icon shows the search box.
     */
    var isExpandable: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    private val binding = SearchViewContentBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Starts as Closed; being a state flow, an update to a value equal to the current one is not
     * emitted again.
     */
    private val searchEvent = MutableStateFlow<GallerySearchEvent>(GallerySearchEvent.Closed)
    val searchEventFlow = searchEvent.asStateFlow()
    private var currentQuery = ""

    init {
        orientation = HORIZONTAL
        clipChildren = true
        clipToOutline = true
        layoutTransition = LayoutTransition()
        binding.searchIcon.setOnClickListener {
            binding.searchBox.visible(isExpandable)
            binding.clearButton.visible(isExpandable)
            if (isExpandable) {
                binding.searchBox.requestFocus()
                context.showKeyboard(binding.searchBox)
            }
            // Tapping the icon always submits an empty query, even when the box stays hidden,
            // which replaces any Closed state.
            submitSearch("")
        }
        binding.clearButton.setOnClickListener {
            // Resetting currentQuery first means the text change from setText sees an equal query
            // and submits nothing itself; the emptied query is submitted here.
            currentQuery = ""
            binding.searchBox.setText("", TextView.BufferType.EDITABLE)
            submitSearch("")
            binding.searchBox.requestFocus()
            context.showKeyboard(binding.searchBox)
        }
        close()
        binding.searchBox.doneEvent(EditorInfo.IME_ACTION_SEARCH) {
            // Trimmed as in the watcher; the keyboard's search action submits again even when the
            // text has not changed.
            submitSearch(it.text.toString().trim())
            context.hideKeyboard(binding.searchBox)
            binding.searchBox.clearFocus()
        }
        binding.searchBox.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

            override fun afterTextChanged(s: Editable?) {
                // Example: "  ab " trims to "ab", enables the clear button, and is submitted only
                // if it differs from the last query.
                val query = "$s".trim()
                binding.clearButton.isEnabled = query.isNotEmpty()
                if (query != currentQuery) {
                    currentQuery = query
                    submitSearch(query)
                }
            }
        })
    }

    private fun close() {
        closeSearch()
        binding.searchBox.visible(false)
        binding.clearButton.visible(false)
    }

    fun clear() {
        currentQuery = ""
        // currentQuery is reset first so the watcher sees no change and submits nothing before
        // close() emits Closed.
        binding.searchBox.setText("", TextView.BufferType.EDITABLE)
        close()
    }

    private fun closeSearch() {
        searchEvent.update {
            GallerySearchEvent.Closed
        }
    }

    private fun submitSearch(query: String) {
        // Example: "a" submits an empty query and "ab" submits "ab".
        if (query.length >= 2) {
            searchEvent.update {
                GallerySearchEvent.Submitted(query)
            }
        } else {
            searchEvent.update {
                GallerySearchEvent.Submitted("")
            }
        }
    }

    fun updateBackground(colors: TintColors) {
        setControlBackground(colors)
    }
}
