/*
 * Provides a horizontal search bar whose text box, search icon and clear button publish
 * GallerySearchEvent values through a StateFlow that starts as Closed. Typing, the keyboard done
 * action and the icon all route into submitSearch, which stores Submitted with the query when it
 * has at least two characters and Submitted with an empty string otherwise. clear() empties the
 * box with the text watcher switched off, so it publishes nothing, while the clear button goes
 * through the watcher and does publish.
 */
package com.dalvavel.concepts.gallery;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalvavel.concepts.common.view.GallerySearchEvent;
import com.dalvavel.concepts.gallery.databinding.SearchViewContentBinding;
import com.dalvavel.concepts.view.ContextXKt;
import com.dalvavel.concepts.view.extensions.TextViewXKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.text.StringsKt;

public final class FixedSearchView extends LinearLayoutCompat {
  private final SearchViewContentBinding binding;
  /**
   * Set false only while clear() resets the text.
   */
  private boolean textChangedListenerEnabled = true;
  private final MutableStateFlow<GallerySearchEvent> searchEvent =
      kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(GallerySearchEvent.Closed.INSTANCE);
  /**
   * A read-only view of searchEvent handed to collectors, so only this view can set values.
   */
  private final StateFlow<GallerySearchEvent> searchEventFlow =
      kotlinx.coroutines.flow.FlowKt.asStateFlow(searchEvent);

  public FixedSearchView(Context context) {
    this(context, null, 0, 6, null);
  }

  public FixedSearchView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  /**
   * Bit 2 of mask replaces set with null and bit 4 replaces defStyle with 0; for example, mask 6
   * from the one-argument constructor yields (context, null, 0).
   */
  public FixedSearchView(Context context, AttributeSet set, int defStyle, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : set, (mask & 4) != 0 ? 0 : defStyle);
  }

  public FixedSearchView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    SearchViewContentBinding binding = SearchViewContentBinding.inflate(LayoutInflater.from(context), this);
    binding.getClass();
    this.binding = binding;
    this.setOrientation(HORIZONTAL);

    // Zero width with weight 1 lets the search box take whatever width the other children leave.
    LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(0, LayoutParams.WRAP_CONTENT);
    params.weight = 1.0f;
    params.gravity = Gravity.CENTER_VERTICAL;
    binding.searchBox.setLayoutParams(params);
    binding.searchIcon.setOnClickListener(v -> onSearchIconClick(this, v));
    binding.clearButton.setOnClickListener(v -> onClearClick(this, v));

    EditText searchBox = binding.searchBox;
    searchBox.getClass();
    TextViewXKt.doneEvent(searchBox, 3, tv -> onSearchDone(this, context, tv));
    TextView searchText = binding.searchBox;
    searchText.getClass();
    searchText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        // False only during clear(), so resetting the text there neither toggles the clear button
        // nor submits.
        if (textChangedListenerEnabled) {
          String trimmed = StringsKt.trim(String.valueOf(s)).toString();
          // Enabled only for non-blank text; for example, three spaces trim to empty and disable
          // the button.
          binding.clearButton.setEnabled(trimmed.length() > 0);
          submitSearch(trimmed);
        }
      }
    });
  }

  public static void onSearchIconClick(FixedSearchView view, View clicked) {
    view.binding.searchBox.requestFocus();
    Context context = view.getContext();
    context.getClass();
    EditText searchBox = view.binding.searchBox;
    searchBox.getClass();
    ContextXKt.showKeyboard(context, searchBox);
    // Tapping the icon replaces the current event with Submitted of an empty string, whatever the
    // box holds.
    view.submitSearch("");
  }

  public static void onClearClick(FixedSearchView view, View clicked) {
    // Setting the text here runs the watcher, which disables the clear button and submits an empty
    // query.
    view.binding.searchBox.setText("", TextView.BufferType.EDITABLE);
    view.binding.searchBox.requestFocus();
    Context context = view.getContext();
    context.getClass();
    EditText searchBox = view.binding.searchBox;
    searchBox.getClass();
    ContextXKt.showKeyboard(context, searchBox);
  }

  public static Unit onSearchDone(FixedSearchView view, Context context, TextView textView) {
    textView.getClass();
    view.submitSearch(StringsKt.trim(textView.getText().toString()).toString());
    EditText searchBox = view.binding.searchBox;
    searchBox.getClass();
    // Hides the keyboard and drops focus after submitting; the Unit return satisfies the Kotlin
    // callback type.
    ContextXKt.hideKeyboard(context, searchBox);
    view.binding.searchBox.clearFocus();
    return Unit.INSTANCE;
  }

  private final void submitSearch(String query) {
    // Queries of length 0 or 1 collapse to an empty Submitted; for example, "a" publishes
    // Submitted("") and "ab" publishes Submitted("ab").
    if (query.length() >= 2) {
      MutableStateFlow stateFlow;
      Object value;
      do {
        // The read and compareAndSet repeat until no other writer has changed the value in
        // between; the old value is not used to build the new one.
        stateFlow = (MutableStateFlow) searchEvent;
        value = stateFlow.getValue();
        GallerySearchEvent current = (GallerySearchEvent) value;
      } while (!stateFlow.compareAndSet(value, new GallerySearchEvent.Submitted(query)));
    } else {
      MutableStateFlow emptyStateFlow;
      Object emptyValue;
      do {
        emptyStateFlow = (MutableStateFlow) searchEvent;
        emptyValue = emptyStateFlow.getValue();
        GallerySearchEvent emptyCurrent = (GallerySearchEvent) emptyValue;
      } while (!emptyStateFlow.compareAndSet(emptyValue, new GallerySearchEvent.Submitted("")));
    }
  }

  public final void clear() {
    textChangedListenerEnabled = false;
    binding.searchBox.setText("", TextView.BufferType.EDITABLE);
    textChangedListenerEnabled = true;
  }

  public final void focusTextField() {
    binding.searchBox.requestFocus();
    Context context = getContext();
    context.getClass();
    EditText searchBox = binding.searchBox;
    searchBox.getClass();
    ContextXKt.showKeyboard(context, searchBox);
  }

  public final StateFlow<GallerySearchEvent> getSearchEventFlow() {
    return this.searchEventFlow;
  }

  @Override
  public void onVisibilityChanged(View changedView, int visibility) {
    changedView.getClass();
    super.onVisibilityChanged(changedView, visibility);
    // Only changes to this view's own visibility count, not an ancestor's; the box accepts input
    // only while VISIBLE.
    if (changedView.equals(this)) {
      binding.searchBox.setEnabled(visibility == VISIBLE);
    }
  }
}
