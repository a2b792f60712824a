/*
 * Zero-argument callback holding a ColorWheelToggled event; invoke passes it to
 * DialogWorkspace$onAttachedToWindow$3$1.toggleColorWheel and returns that call's result.
 */
package com.dalvavel.concepts.view;

import kotlin.jvm.functions.Function0;

public final class ColorWheelToggledCallback implements Function0 {
   public final GridSettingsView.Event.ColorWheelToggled colorWheelToggled;

   public ColorWheelToggledCallback(GridSettingsView.Event.ColorWheelToggled colorWheelToggled) {
      this.colorWheelToggled = colorWheelToggled;
   }

   @Override
   public final Object invoke() {
      return DialogWorkspace$onAttachedToWindow$3$1.toggleColorWheel(this.colorWheelToggled);
   }
}
