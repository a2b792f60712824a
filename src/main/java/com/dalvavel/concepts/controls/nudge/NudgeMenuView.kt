/*
 * Inflates an elevated panel of three buttons, shows each button's text and icon for one boolean
 * filter state, and reports taps to a Listener as NudgeMenuOption values. The view keeps no copy
 * of the states: showNudgeMenu rewrites all three labels from its arguments, so after a tap the
 * caller must call it again with the new values for the buttons to change. Buttons are looked up
 * by id each time they are used rather than held in fields.
 */
package com.dalvavel.concepts.controls.nudge

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.dalvavel.concepts.controls.R
import com.dalvavel.concepts.view.extensions.animateTransition
import com.dalvavel.concepts.view.extensions.intrinsicCompoundDrawables

class NudgeMenuView(context: Context):FrameLayout(context), View.OnClickListener {

    // Interface:
    interface Listener {
        /**
         * Called once per tap from onClick, on the UI thread where view clicks are delivered.
         */
        fun nudgeMenuTapped(option: NudgeMenuOption);
    }

    // Public Data:
    var listener:Listener? = null;

    // Constructor:
    init {
        clipToOutline = true;
        // Inflation must come before the findViewById calls below, or they find no button and
        // setting the click listeners fails.
        View.inflate(context, R.layout.nudge_menu_content, this);
        setBackgroundResource(R.drawable.nudge_menu_background);
        elevation = context.resources.getDimension(R.dimen.selection_menu_panel_elevation);

        findViewById<Button>(R.id.includeLockedBtn).setOnClickListener(this);
        findViewById<Button>(R.id.layersBtn).setOnClickListener(this);
        findViewById<Button>(R.id.includeErasersBtn).setOnClickListener(this);
    }

    // Public:
    fun showNudgeMenu(includeLockedItems: Boolean, includeAllLayers: Boolean, includeErasers: Boolean, animate: Boolean = false) {
        // Animate the layout change:
        if (animate) {
            // Runs before the setters; with the default animate of false, the labels and icons
            // change at once.
            animateTransition();
        }

        // State:
        this.setIncludeLockedItems(includeLockedItems);
        this.setAllLayers(includeAllLayers);
        this.setIncludeErasers(includeErasers);
    }

    // Labels:
    private fun setIncludeLockedItems(locked: Boolean) {
        // Button:
        val locStringId = if(locked) R.string.selection_locked_include else R.string.selection_locked_ignore;
        // The text and the icon both come from the same flag, so each call keeps them in
        // agreement.
        findViewById<Button>(R.id.includeLockedBtn).setText(locStringId);

        // Icon:
        val iconResId = if(locked) R.drawable.ic_buttons_light_ui_filters_locked else R.drawable.ic_buttons_light_ui_filters_unlocked;
        val btn = this.findViewById<Button>(R.id.includeLockedBtn);
        btn.intrinsicCompoundDrawables(iconResId);
    }

    private fun setAllLayers(allLayers: Boolean) {
        // Button:
        val locStringId = if(allLayers) R.string.selection_layers_all else R.string.selection_layers_active;
        findViewById<Button>(R.id.layersBtn).setText(locStringId);

        // Icon:
        val iconResId = if(allLayers) R.drawable.ic_buttons_light_ui_filters_alllayers else R.drawable.ic_buttons_light_ui_filters_activelayer;
        val btn = this.findViewById<Button>(R.id.layersBtn);
        btn.intrinsicCompoundDrawables(iconResId);
    }

    private fun setIncludeErasers(includeErasers: Boolean) {
        // Button:
        val locStringId = if(includeErasers) R.string.selection_locked_include else R.string.selection_locked_ignore;
        findViewById<Button>(R.id.includeErasersBtn).setText(locStringId);

        // Icon:
        val iconResId = if(includeErasers) R.drawable.ic_buttons_light_ui_filters_includeerasers else R.drawable.ic_buttons_light_ui_filters_ignoreerasers;
        val btn = this.findViewById<Button>(R.id.includeErasersBtn);
        btn.intrinsicCompoundDrawables(iconResId);
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by identity against each button; a view matching none, or a
        // null listener, sends nothing. A tap reports only which option was tapped, not its new
        // value.
        if (v === findViewById<Button>(R.id.includeLockedBtn)) listener?.nudgeMenuTapped(NudgeMenuOption.IncludeLocked);
        else if (v === findViewById<Button>(R.id.layersBtn)) listener?.nudgeMenuTapped(NudgeMenuOption.Layers);
        else if (v === findViewById<Button>(R.id.includeErasersBtn)) listener?.nudgeMenuTapped(NudgeMenuOption.IncludeErasers);
    }
}
