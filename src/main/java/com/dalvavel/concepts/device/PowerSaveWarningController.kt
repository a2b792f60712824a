package com.dalvavel.concepts.device

import com.dalvavel.concepts.utility.isLenovoPowerSaveTarget
import com.dalvavel.concepts.viewmodel.AppViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Decides when to emit the "power save mode" warning to the user.
 *
 * Rules implemented here:
 * - We only consider warning when the device is both a "target device" (per [isLenovoPowerSaveTarget])
 *   and when the [PowerSaveMode] flow reports power save enabled.
 * - The warning should be shown the first time Canvas is navigated to while power save is on.
 * - If power save is turned off and on again, the "shown" flag is cleared so the user sees the warning
 *   again when they navigate to Canvas.
 *
 * Note: we track a previous power save state so we can clear the "shown" flag on an off->on transition.
 * This ensures the warning appears the first time Canvas is visited after power save is enabled,
 * even if events occur out of order (for example, navigating to Canvas before the power save callback).
 */
class PowerSaveWarningController(
    private val powerSaveMode: PowerSaveMode,
) {

    private val currentScreen = MutableStateFlow<AppViewModel.Screen?>(null)
    private var powerSaveWarningShown: Boolean? = null
    private var lastPowerSaveState: Boolean? = null

    /**
     * Emits nothing until updateScreen has been called, then re-evaluates whenever the screen or
     * power save state changes.
     */
    val showWarningEvents: Flow<Unit> = combine(
        currentScreen.filterNotNull(),
        powerSaveMode.powerSaveModeFlow
    ) { screen, isPowerSaveEnabled -> Pair(screen, isPowerSaveEnabled) }
        .filter { (screen, _) -> shouldShowWarning(screen) }
        .map { }

    fun updateScreen(screen: AppViewModel.Screen) {
        currentScreen.value = screen
    }

    /**
     * Not a pure check: it updates both flags, so each call may use up the single warning for the
     * current power save period.
     */
    internal fun shouldShowWarning(currentScreen: AppViewModel.Screen): Boolean {
        if (!powerSaveMode.powerSaveModeFlow.value) {
            lastPowerSaveState = false
            // reset warning state when power save is turned off
            return false
        }

        // A null last state also counts as off, so the first enabled reading after startup arms
        // the warning.
        if (lastPowerSaveState != true) {
            powerSaveWarningShown = false
            lastPowerSaveState = true
        }

        if (isLenovoPowerSaveTarget() && currentScreen == AppViewModel.Screen.Canvas && powerSaveWarningShown != true) {
            powerSaveWarningShown = true
            return true
        }

        return false
    }
}
