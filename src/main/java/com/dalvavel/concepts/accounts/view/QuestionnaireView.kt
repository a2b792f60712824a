/*
 * Shows a questionnaire as three groups of options, one per entry of the activity, application and
 * primary-use enums. It reports each tap to a listener as an Event and redraws selection and
 * enabled state from answers passed back in. The options are built during construction, and setup
 * then stores the listener, wires the buttons and calls update. update and updateFromModel copy
 * answers onto the options. updateFromStateChange disables controls while a request is in flight
 * and records that flag for later update calls. The questionnaireComplete and inFlight fields are
 * shared so the submit button is enabled only when the answers are complete and no request is
 * running.
 */
package com.dalvavel.concepts.accounts.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting
import com.dalvavel.concepts.accounts.databinding.QuestionnaireViewBinding
import com.dalvavel.concepts.accounts.viewmodel.QuestionnaireModel
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.core.Cloud.UserQuestionnaire
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireActivity
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireApplication
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireUse
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.utility.EventFlowListener
import com.dalvavel.concepts.view.SettingsOptionView
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.extensions.setDrawableTintRelative
import com.dalvavel.concepts.view.extensions.visible

class QuestionnaireView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), Tintable {
    /**
     * Sent to the listener given to setup. The three Chosen events carry the enum value of the
     * tapped option, and the objects signal plain button taps.
     */
    sealed class Event {
        data class ActivityChosen(val activity: UserQuestionnaireActivity) : Event()
        data class ApplicationChosen(val application: UserQuestionnaireApplication) : Event()
        data class PrimaryUseChosen(val primaryUse: UserQuestionnaireUse) : Event()

        data object PrivacyPolicyTapped: Event()
        data object Dismissed : Event()
        data object ConfirmEmailTapped: Event()
        data object Submitted : Event()
        data object GoBackTapped: Event()
    }

    /**
     * Inflated and attached to this FrameLayout first, because the option lists below add their
     * views into containers of this binding.
     */
    @VisibleForTesting
    val binding = QuestionnaireViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Fixed row height for each primary-use checkbox.
     */
    private val checkboxHeight = 38.dpToPx()
    private var eventListener: EventFlowListener<Event>? = null
    /**
     * Set to false while update assigns isChecked, so those programmatic changes are not echoed
     * back as PrimaryUseChosen events.
     */
    private var changeListenerActive = true
    /**
     * Last completion flag passed to update, reused by updateFromStateChange to recompute the
     * submit button.
     */
    private var questionnaireComplete = false
    /**
     * Reset to false by setup and set by updateFromStateChange; update reads it to keep the
     * options disabled.
     */
    private var inFlight = false

    // These text views' colors should be adjusted on tinting to have an alpha value
    private val subduedTexts: List<TextView> =
            listOf(binding.time, binding.activityDescription, binding.useDescription,
                    binding.primaryDescription, binding.surveyExplanation)

    /**
     * These get the full content color in tintContent, unlike subduedTexts.
     */
    private val foregroundTexts: List<TextView> =
            listOf(binding.backButton, binding.title, binding.activityTitle, binding.useTitle,
                    binding.skipButtonTop, binding.skipButtonBottom, binding.primaryTitle)

    /**
     * Runs on both checking and unchecking, since the checked flag is ignored, and the tag read
     * here is the enum value set in createPrimaryUseOptions. It must be initialised before
     * allPrimaryUseViews, whose builder attaches it to every checkbox.
     */
    private val primaryUseChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, _ ->
        if (changeListenerActive) {
            eventListener?.apply {
                onEvent(Event.PrimaryUseChosen(buttonView.tag as UserQuestionnaireUse))
            }
        }
    }

    /**
     * Property initialisers run in declaration order, so these must stay below binding,
     * checkboxHeight and primaryUseChangeListener.
     */
    @VisibleForTesting
    val allPurposeViews: List<SettingsOptionView> = createPurposeOptions(context)
    @VisibleForTesting
    val allActivityViews: List<SettingsOptionView> = createActivityOptions(context)
    @VisibleForTesting
    val allPrimaryUseViews: List<CheckBox> = createPrimaryUseOptions(context)

    /**
     * Creates one SettingsOptionView per UserQuestionnaireActivity entry, in enum order, in a
     * horizontal row inside activityButtons. Each view's tag holds its enum value so update can
     * match selection against it.
     */
    private fun createActivityOptions(context: Context): List<SettingsOptionView> {
        val buttonGroup = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val buttons = mutableListOf<SettingsOptionView>()

        UserQuestionnaireActivity.entries.forEach { activity ->
            val button = SettingsOptionView(context).apply {
                tag = activity
                // Starts with the light background; tintContent replaces it for dark content.
                bind(context.getDrawable(R.drawable.settings_option_background_light),
                        context.getString(activity.stringResId()),
                        context.getDrawable(activity.iconResId()),
                        ImageView.ScaleType.CENTER_INSIDE)

                buttonGroup.addView(
                        this,
                        LinearLayout.LayoutParams(
                                resources.getDimensionPixelSize(R.dimen.settings_option_width),
                                ViewGroup.LayoutParams.MATCH_PARENT
                        )
                )

                // A tap only emits the event and does not select the view; selection appears when
                // the owner answers through update. Taps before setup are dropped because
                // eventListener is still null.
                setOnClickListener { eventListener?.onEvent(Event.ActivityChosen(activity)) }
            }

            buttons.add(button)
        }

        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, so the row can be wider than
        // its container.
        binding.activityButtons.addView(buttonGroup, FrameLayout.LayoutParams(-2, -1))
        return buttons.toList()
    }

    /**
     * Creates one full-width checkbox per UserQuestionnaireUse entry in primaryOptions, tagged
     * with its enum value.
     */
    private fun createPrimaryUseOptions(context: Context): List<CheckBox> {
        val checkboxes = mutableListOf<CheckBox>()

        UserQuestionnaireUse.entries.forEach {
            val checkbox = CheckBox(context).apply {
                setOnCheckedChangeListener(primaryUseChangeListener)
                tag = it
                setText(it.stringResId())
                // Only the start padding changes, to 10dp; the other sides keep their current
                // values.
                setPadding(10.dpToPx(), paddingTop, paddingRight, paddingBottom)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }

            binding.primaryOptions.addView(checkbox, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, checkboxHeight))

            checkboxes.add(checkbox)
        }

        return checkboxes
    }

    /**
     * Same construction as createActivityOptions, for applications in useButtons. update selects
     * these by set membership, so several can be selected at once.
     */
    private fun createPurposeOptions(context: Context): List<SettingsOptionView> {
        val buttonGroup = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val buttons = mutableListOf<SettingsOptionView>()

        UserQuestionnaireApplication.entries.forEach { application ->
            val button = SettingsOptionView(context).apply {
                tag = application
                bind(context.getDrawable(R.drawable.settings_option_background_light),
                        context.getString(application.stringResId()),
                        context.getDrawable(application.iconResId()),
                        ImageView.ScaleType.CENTER_INSIDE)

                buttonGroup.addView(
                        this,
                        LinearLayout.LayoutParams(
                                resources.getDimensionPixelSize(R.dimen.settings_option_width),
                                ViewGroup.LayoutParams.MATCH_PARENT
                        )
                )

                setOnClickListener { eventListener?.onEvent(Event.ApplicationChosen(application)) }
            }

            buttons.add(button)
        }

        binding.useButtons.addView(buttonGroup, FrameLayout.LayoutParams(-2, -1))
        return buttons.toList()
    }

    /**
     * Must run before the events are useful, since it supplies the listener. A null submitText or
     * skipText keeps the text from the layout.
     */
    fun setup(eventListener: EventFlowListener<Event>,
              emailConfirmed: Boolean,
              showBanner: Boolean,
              existing: UserQuestionnaire?,
              submitText: String? = null,
              skipText: String? = null,
              showSkipAndBack: Boolean = false,
              showEmailBanner: Boolean = false) {
        this.eventListener = eventListener
        inFlight = false

        // The link listener is attached only when showEmailBanner is true, but the banner's
        // visibility depends on emailConfirmed alone.
        if (showEmailBanner) {
            binding.confirmEmailBanner.setLinkListener {
                eventListener.onEvent(Event.ConfirmEmailTapped)
            }
        }
        binding.confirmEmailBanner.visible(!emailConfirmed)

        // With no existing questionnaire exactly one skip button shows: the top one if the email
        // is unconfirmed, the bottom one if confirmed. With an existing one both are hidden.
        binding.skipButtonTop.visible(existing == null && !emailConfirmed)
        binding.skipButtonBottom.visible(existing == null && emailConfirmed)

        binding.privacyPolicy.setOnClickListener {
            eventListener.onEvent(Event.PrivacyPolicyTapped)
        }

        // Here the top skip button emits GoBackTapped, not Dismissed. When showSkipAndBack is
        // false, neither button gets a listener from this call.
        if (showSkipAndBack) {
            binding.skipButtonTop.setOnClickListener {
                eventListener.onEvent(Event.GoBackTapped)
            }
            binding.backButton.setOnClickListener { eventListener.onEvent(Event.GoBackTapped) }
        }

        binding.backButton.visible(!emailConfirmed)
        binding.bannerImage.visible(showBanner)
        binding.submitButton.setOnClickListener { eventListener.onEvent(Event.Submitted) }
        binding.skipButtonBottom.setOnClickListener { eventListener.onEvent(Event.Dismissed) }

        submitText?.let { binding.submitButton.text = it }
        skipText?.let { binding.skipButtonBottom.text = it }

        // With no existing questionnaire nothing is selected and completion is false, so submit
        // starts disabled; an existing one is treated as complete.
        update(existing?.primaryActivity, existing?.applications ?: emptySet(), existing?.primaryUse, existing != null)
    }

    /**
     * content chooses light or dark resources, while contentForeground colors text and icons.
     * Subdued texts use alpha 127, about half of the 255 maximum.
     */
    override fun tintContent(content: Int, @ColorInt contentForeground: Int) {
        subduedTexts.forEach { it.setTextColor(alpha(contentForeground, 127)) }
        foregroundTexts.forEach { it.setTextColor(contentForeground) }

        val isLight = content.lightColor()

        binding.bannerImage.setImageResource(if (isLight) com.dalvavel.concepts.accounts.R.drawable.account_questionnaire_illustration_light else com.dalvavel.concepts.accounts.R.drawable.account_questionnaire_illustration_dark)
        binding.backButton.background = buttonBackground(isLight)
        binding.backButton.setDrawableTintRelative(contentForeground)
        binding.skipButtonTop.background = buttonBackground(isLight)
        binding.skipButtonTop.setDrawableTintRelative(contentForeground)
        binding.skipButtonBottom.background = buttonBackground(isLight)
        binding.skipButtonBottom.setDrawableTintRelative(contentForeground)
        binding.privacyPolicy.setDrawableTintRelative(contentForeground)
        binding.confirmEmailBanner.tintContent(content, contentForeground)

        // Both option rows get newly loaded light or dark background and foreground drawables on
        // every call.
        listOf(allPurposeViews, allActivityViews).flatten().forEach {
            it.updateLightDark(isLight,
                    context.getDrawable(if (isLight) R.drawable.settings_option_background_light else R.drawable.settings_option_background_dark),
                    context.getDrawable(if (isLight) R.drawable.settings_option_foreground_light else R.drawable.settings_option_foreground_dark))
        }

        // Checkbox text uses a fixed subdued color rather than contentForeground. Light content
        // gets settings_toggle and dark content gets settings_toggle_light.
        listOf(allPrimaryUseViews).flatten().forEach {
            it.setTextColor(context.getColor(R.color.text_color_subdued))

            it.buttonDrawable = context.getDrawable(if (isLight) R.drawable.settings_toggle else
                R.drawable.settings_toggle_light)
        }
    }

    /**
     * Can be called at any time after construction. The enabled state comes from the stored
     * inFlight field, not from a parameter.
     */
    fun update(activity: UserQuestionnaireActivity?,
               applications: Set<UserQuestionnaireApplication?>,
               primaryUse: UserQuestionnaireUse?,
               questionnaireComplete: Boolean) {
        changeListenerActive = false

        allActivityViews.forEach {
            // Single choice: a null activity leaves every activity view unselected.
            it.isSelected = activity == it.tag
            it.isEnabled = !inFlight
        }

        allPurposeViews.forEach {
            // Several applications can be selected; each view is selected only if its tag is in
            // the set.
            it.isSelected = it.tag in applications
            it.isEnabled = !inFlight
        }

        allPrimaryUseViews.forEach {
            // Setting every other box to unchecked here keeps at most one checkbox checked, and
            // the guard above stops these changes from emitting events.
            it.isChecked = primaryUse == it.tag
            it.isEnabled = !inFlight
        }

        updateSubmitButton(questionnaireComplete, inFlight)
        this.questionnaireComplete = questionnaireComplete
        changeListenerActive = true
    }

    fun updateFromModel(state: QuestionnaireModel.State) {
        update(state.answers.activity,
                state.answers.applications,
                state.answers.primaryUse,
                state.isComplete)
    }

    /**
     * Only ever disables, because isEnabled && !inFlight cannot turn false into true. For example,
     * a call with true disables everything, and a later call with false leaves the options
     * disabled until update runs and reads the stored false.
     */
    fun updateFromStateChange(showEmailConfirm: Boolean, inFlight: Boolean) {
        allActivityViews.forEach {
            it.isEnabled = it.isEnabled && !inFlight
        }

        allPurposeViews.forEach {
            it.isEnabled = it.isEnabled && !inFlight
        }

        allPrimaryUseViews.forEach {
            it.isEnabled = it.isEnabled && !inFlight
        }

        // Uses the stored completion flag, so submit comes back on once inFlight is false if the
        // answers were complete.
        updateSubmitButton(questionnaireComplete, inFlight)

        binding.confirmEmailBanner.visible(showEmailConfirm)
        // Stored last so the next update keeps the options disabled while the request runs.
        this.inFlight = inFlight
    }

    /**
     * Enabled only when complete and not computing: complete=true with computing=false enables it,
     * and any other combination disables it.
     */
    private fun updateSubmitButton(isComplete: Boolean, isComputing: Boolean) {
        binding.submitButton.isEnabled = isComplete && !isComputing
    }
}
