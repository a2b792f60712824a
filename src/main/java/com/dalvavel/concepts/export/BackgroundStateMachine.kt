/*
 * Holds the export background toggles in a StateFlow. Each selection method replaces the state
 * with a modified copy through update, so collectors of states see every change. Plain white and
 * paper swap only when the other one is active, so selecting the one already active does nothing.
 * Grid, filters, wireframe and original pages flip on each call, while allLayers is set explicitly
 * by two methods.
 */
package com.dalvavel.concepts.export

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BackgroundStateMachine(initialStates: ButtonStates) {
  data class ButtonStates (
    val plainWhiteActive: Boolean,
    val paperActive: Boolean,
    val gridActive: Boolean,
    val useFilters: Boolean,
    val wireframe: Boolean,
    val allLayers: Boolean,
    val originalPages: Boolean
  )

  private val _states = MutableStateFlow(initialStates.copy())
  val states: StateFlow<ButtonStates> = _states.asStateFlow()

  val currentState: ButtonStates
    get() = _states.value

  fun plainWhiteSelected(){
    // Does nothing if paper is already off.
    if (states.value.paperActive) {
      _states.update { oldState -> oldState.copy(plainWhiteActive = true, paperActive = false) }
    }
  }

  fun paperSelected() {
    // Does nothing if plain white is already off.
    if (states.value.plainWhiteActive) {
      _states.update { oldState -> oldState.copy(plainWhiteActive = false, paperActive = true) }
    }
  }

  fun gridSelected() {
    _states.update { oldState -> oldState.copy(gridActive = !oldState.gridActive) }
  }

  fun useFiltersSelected() {
    _states.update { oldState -> oldState.copy(useFilters = !oldState.useFilters) }
  }

  fun wireframeSelected() {
    _states.update { oldState -> oldState.copy(wireframe = !oldState.wireframe) }
  }

  fun allLayersSelected() {
    // Calling this again keeps allLayers true; it does not toggle.
    _states.update { oldState -> oldState.copy(allLayers = true) }
  }

  /**
   * Sets allLayers to false; calling it again keeps it false.
   */
  fun visibleLayersSelected () {
    _states.update { oldState -> oldState.copy(allLayers = false) }
  }

  fun originalPagesSelected() {
    _states.update { oldState -> oldState.copy(originalPages = !oldState.originalPages) }
  }
}
