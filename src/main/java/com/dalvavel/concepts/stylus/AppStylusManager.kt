/*
 * Wraps the engine's stylus manager with knowledge of discrete stylus models detected from device
 * information. setDeviceInformation picks the model config and builds a Stylus whose button
 * actions are stored in app preferences as enum ordinals under per-button keys. Until a config is
 * set, connectedStylus is a NoStylus and every lookup yields NoAction or an empty name. Triggered
 * actions are forwarded unchanged to the engine.
 */
package com.dalvavel.concepts.stylus

import android.content.Context

import com.dalvavel.concepts.core.AppPreferences
import com.dalvavel.concepts.core.Stylus
import com.dalvavel.concepts.core.StylusButtonAction
import com.dalvavel.concepts.core.StylusManager

class AppStylusManager(
    private val context: Context,
    private val engineStylusManager: StylusManager,
    internal val appPreferences: AppPreferences,
) : StylusManager {

    private var currentStylus: Stylus? = null
    private var currentStylusConfig: DiscreteStylusConfig? = null

    fun getButtonAction(button: StylusButton): StylusButtonAction {
        val stylusConfig = currentStylusConfig
        return if (stylusConfig != null) {
            val index = stylusConfig.buttonIndex(button)
            // buttonIndex is -1 when this model lacks the button, e.g. SwipeUp on a pen configured
            // without swipes.
            if (index >= 0) {
                connectedStylus.getButtonAction(index)
            } else {
                StylusButtonAction.NoAction
            }
        } else {
            StylusButtonAction.NoAction
        }
    }

    override fun getButtonName(stylus: Stylus, index: Int): String {
        return currentStylusConfig?.let { config ->
            val button = config.buttons[index]
            context.getString(button.nameResId())
        } ?: ""
    }

    override val connectedStylus: Stylus
        get() = currentStylus ?: NoStylus()

    override fun triggerAction(action: StylusButtonAction) {
        // Pass the action on to the engine's stylus manager.
        engineStylusManager.triggerAction(action)
    }

    /**
     * Picks the first (device name, id) candidate that matches a known discrete stylus of the vendor
     * and creates a stylus for it when the config changes.
     */
    fun setDeviceInformation(vendor: VendorStylii.Vendor, candidates: List<Pair<String, Int>>) {
        var config: DiscreteStylusConfig? = null
        // The first candidate that maps to a config wins. When none match, config stays null and
        // the stylus reverts to NoStylus.
        for ((deviceName, id) in candidates) {
            config = determineDiscreteStylusType(vendor, deviceName, id)
            if (config != null) {
                break
            }
        }
        // Configs compare by value, so reporting the same model and device id again keeps the
        // existing stylus.
        if (config != currentStylusConfig) {
            currentStylus = config?.let { createStylus(it) }
            currentStylusConfig = config
        }
    }

    /**
     * Creates a stylus instance suitable for the supplied config
     */
    private fun createStylus(config: DiscreteStylusConfig) = object : Stylus {
        override val buttonCount: Int get() = config.buttons.size
        override fun configureButton(index: Int, action: StylusButtonAction) {
            appPreferences.setLong(lookupPrefsKey(config.buttons[index]), action.ordinal.toLong())
        }

        override fun getButtonAction(index: Int): StylusButtonAction {
            // A missing entry reads as 0, so unconfigured buttons return the first enum entry.
            // Reordering StylusButtonAction changes the meaning of stored ordinals.
            val stored = appPreferences.getLong(lookupPrefsKey(config.buttons[index])) ?: 0L
            return StylusButtonAction.entries[stored.toInt()]
        }

        override fun triggerButton(index: Int) {
            TODO("Not yet implemented")
        }
    }

    /**
     * Stands in when no known stylus is detected: it has no buttons, and configuration is ignored.
     */
    class NoStylus : Stylus {
        override val buttonCount: Int get() = 0
        override fun configureButton(index: Int, action: StylusButtonAction) {
        }

        override fun getButtonAction(index: Int): StylusButtonAction = StylusButtonAction.NoAction

        override fun triggerButton(index: Int) {
        }
    }

    // Generate preferences key for stylus button, using the vendor's model names.
    internal fun lookupPrefsKey(button: StylusButton): String {
        // Keys depend only on the button type, so models sharing a button share its setting.
        // Renaming a key orphans saved actions.
        return when (button) {
            StylusButton.Up -> "xiaomiSmartPen.buttonUp"
            StylusButton.Down -> "xiaomiSmartPen.buttonDown"
            StylusButton.DoubleTap -> "lenovoPenPro.buttonDoubleTap"
            StylusButton.SwipeUp -> "lenovoPenPro.buttonSwipeUp"
            StylusButton.SwipeDown -> "lenovoPenPro.buttonSwipeDown"
        }
    }
}
