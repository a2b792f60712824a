/*
 * Shows one stylus button's name and description above a row of option tiles, one per
 * stylus-button action that passes the unsupported filter, and reports which tile the user picks.
 * The constructor builds every tile up front and tags each with its action, so one shared onClick
 * can read the action back from the tapped view and pass it to the listener. setStylusButtonAction
 * shows the selection by matching that same tag, and tintContent recolours the name and every
 * tile.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.core.StylusButtonAction
import com.dalvavel.concepts.databinding.DiscreteButtonOptionContentBinding

/**
 * Implements OnClickListener itself so all tiles share one handler, and takes OnHoverListener by
 * delegation from a HandHover built with the same context; that one delegate is also registered on
 * every tile.
 */
class DiscreteButtonOption(context: Context) : FrameLayout(context),
    View.OnClickListener, View.OnHoverListener by HandHover(context), Tintable {

    /**
     * Null until setButtonSelectedListener is called, so clicks before then are dropped; a later
     * call replaces the earlier listener rather than adding to it.
     */
    private var listener: ((StylusButtonAction) -> Unit)? = null

    /**
     * Inflated and attached to this FrameLayout by the property initialiser, which runs before the
     * init block because it is declared first; the init block needs binding.options to exist
     * already.
     */
    private val binding = DiscreteButtonOptionContentBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // Tiles are added in enum declaration order minus the filtered actions, so that order is
        // also the on-screen order.
        supportedStylusButtonActions().forEach { action ->

            val view = SettingsOptionView(context).apply {
                // Every branch uses the same plain background and CENTER_INSIDE scaling and
                // differs only in icon and label; an action that passes the filter but has no
                // branch here reaches the else case and throws IllegalStateException while the
                // view is being constructed.
                when (action) {
                    StylusButtonAction.NoAction -> bind(
                        image = context.getDrawable(com.dalvavel.concepts.R.drawable.action_none),
                        text = context.getString(com.dalvavel.concepts.R.string.aux_button_action_donothing),
                        background = context.getDrawable(R.drawable.settings_option_background_plain),
                        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
                    )
                    StylusButtonAction.Undo -> bind(
                        image = context.getDrawable(R.drawable.ic_settings_undo),
                        text = context.getString(com.dalvavel.concepts.R.string.multitap_action_undo),
                        background = context.getDrawable(R.drawable.settings_option_background_plain),
                        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
                    )
                    StylusButtonAction.Redo -> bind(
                        image = context.getDrawable(com.dalvavel.concepts.R.drawable.ic_settings_redo),
                        text = context.getString(com.dalvavel.concepts.R.string.multitap_action_redo),
                        background = context.getDrawable(R.drawable.settings_option_background_plain),
                        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
                    )
                    StylusButtonAction.AdjustLastStroke -> bind(
                        image = context.getDrawable(com.dalvavel.concepts.R.drawable.settings_selectlast_tint),
                        text = context.getString(com.dalvavel.concepts.R.string.settings_selectlast),
                        background = context.getDrawable(R.drawable.settings_option_background_plain),
                        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
                    )
                    StylusButtonAction.ToggleLayers -> bind(
                        image = context.getDrawable(com.dalvavel.concepts.R.drawable.action_menu_layers_tint),
                        text = context.getString(com.dalvavel.concepts.R.string.settings_showlayers),
                        background = context.getDrawable(R.drawable.settings_option_background_plain),
                        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
                    )
                    StylusButtonAction.ToggleColorWheel -> bind(
                        image = context.getDrawable(R.drawable.ic_settings_palette),
                        text = context.getString(com.dalvavel.concepts.R.string.settings_showcolors),
                        background = context.getDrawable(R.drawable.settings_option_background_plain),
                        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
                    )
                    StylusButtonAction.ConfigureActiveTool -> bind(
                        image = context.getDrawable(com.dalvavel.concepts.R.drawable.ic_configure_tools),
                        text = context.getString(com.dalvavel.concepts.R.string.settings_configuretools),
                        background = context.getDrawable(R.drawable.settings_option_background_plain),
                        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
                    )
                    StylusButtonAction.ToggleObjects -> bind(
                        image = context.getDrawable(com.dalvavel.concepts.R.drawable.ic_menu_objects),
                        text = context.getString(com.dalvavel.concepts.R.string.settings_toggle_objects),
                        background = context.getDrawable(R.drawable.settings_option_background_plain),
                        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
                    )
                    StylusButtonAction.ToggleInterface -> bind(
                        image = context.getDrawable(com.dalvavel.concepts.R.drawable.ic_hidden_interface),
                        text = context.getString(com.dalvavel.concepts.R.string.settings_hidden_ui),
                        background = context.getDrawable(R.drawable.settings_option_background_plain),
                        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
                    )
                    else -> error("$action not Supported")
                }
                // The tag is the only link between a tile and its action: onClick reads it back
                // and setSelectedTag matches against it.
                tag = action
                setOnClickListener(this@DiscreteButtonOption)
                setOnHoverListener(this@DiscreteButtonOption)
            }
            binding.options.addItem(view)
        }
    }

    private fun supportedStylusButtonActions(): List<StylusButtonAction> {
        // Keeps the entries whose action is not in the unsupported set, in their enum order.
        return StylusButtonAction.entries.filter { !unsupportedStylusButtonActions(it) }
    }

    /**
     * Returns true for actions that get no tile; membership here wins over any branch in the
     * constructor's when.
     */
    private fun unsupportedStylusButtonActions(stylusButtonAction: StylusButtonAction): Boolean {
        return stylusButtonAction in setOf(
            StylusButtonAction.ToggleSoftEraser,
            StylusButtonAction.ColorPicker,
            StylusButtonAction.PreviousTool,
            StylusButtonAction.ToggleSelection,
            StylusButtonAction.ToggleNudge,
            StylusButtonAction.TogglePan,
            StylusButtonAction.ToggleLayers,
            StylusButtonAction.ToggleHardEraser,
            StylusButtonAction.Toggle100Smoothing,
            StylusButtonAction.ToggleSlice,
            StylusButtonAction.ToggleSnap,
            StylusButtonAction.ToggleZoom,
            StylusButtonAction.ShowToolWheelAtStylus,
            StylusButtonAction.ToggleRotate
        )
    }

    override fun onClick(v: View?) {
        (v?.tag as? StylusButtonAction)?.let {
            this.listener?.invoke(it)
        }
    }

    fun setButtonDescription(description: String) {
        binding.buttonDescription.setText(description)
    }

    fun setButtonName(name: String) {
        binding.buttonName.setText(name)
    }

    fun setButtonSelectedListener(listener: (StylusButtonAction) -> Unit) {
        this.listener = listener
    }

    fun setStylusButtonAction(stylusButtonAction: StylusButtonAction) {
        // Marks as selected the tile whose tag equals the given action, the same value stored on
        // each tile in the constructor.
        binding.options.setSelectedTag(stylusButtonAction)
    }

    override fun tintContent(backgroundColor: Int, tintColor: Int) {
        // Only the name text takes the tint; the description keeps its own colour, and
        // backgroundColor is used only by the tiles.
        binding.buttonName.setTextColor(tintColor)

        // Children that are not SettingsOptionView are skipped, so only the tiles added in the
        // constructor are recoloured.
        binding.options.containerChildren().filterIsInstance<SettingsOptionView>().forEach {
            it.tintContent(backgroundColor, tintColor)
        }
    }
}
