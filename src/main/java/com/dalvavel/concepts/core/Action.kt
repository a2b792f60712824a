/*
 * Lists UI actions, each paired with an integer value equal to its ordinal, 0 to 10.
 */
package com.dalvavel.concepts.core

enum class Action(val value: Int) {
  ConfigureActiveTool(0),
  ConfigureDrawingScale(1),
  ConfigureGrid(2),
  RotateWheelToActiveTool(3),
  ShowObjectsHelp(4),
  ShowStore(5),
  ToggleColorWheel(6),
  ToggleInterface(7),
  ToggleLayers(8),
  ToggleObjects(9),
  ToggleScreenRecording(10),
}
