/*
 * Hosts a questionnaire view inside a styled overlay and links it to QuestionnaireViewModel in
 * both directions. The view reports user actions through an adapter into questionnaireEvents.
 * While the overlay is attached, one coroutine maps each event to a view-model call and marks it
 * consumed, and another pushes every userQuestionnaireFlow state back into the view. View-model
 * events are exposed as overlayEvents, and the host calls overlayEventConsumed after handling each
 * one. Visibility changes fade the overlay in or out, and tintContent recolours the background,
 * the overlay chrome and the view.
 */
package com.dalvavel.concepts.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dalvavel.concepts.accounts.QuestionnaireViewModel
import com.dalvavel.concepts.accounts.view.QuestionnaireView
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener
import com.dalvavel.concepts.common.view.viewScope
import com.dalvavel.concepts.databinding.QuestionnaireViewContentBinding
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.utility.EventFlowListenerAdapter
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.styleOverlay
import com.dalvavel.concepts.view.tintOverlay
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.overlayFadeIn
import com.dalvavel.concepts.view.extensions.overlayFadeOut
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuestionnaireOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_QuestionnaireOverlay(context, attrs, defStyleAttr), Tintable {

    @Inject lateinit var questionnaireViewModel: QuestionnaireViewModel
    @Inject lateinit var colorStates: ColorStates
    @Inject lateinit var termsPrivacyListener: TermsPrivacyListener

    /**
     * Read during construction, so it relies on the injected view model already being set when
     * this class's initializers run.
     */
    val overlayEvents = questionnaireViewModel.eventsFlow
    /**
     * Inflated and attached to this view at construction, so binding is usable from init onward.
     */
    private val binding = QuestionnaireViewContentBinding.inflate(LayoutInflater.from(context), this, true)
    internal val questionnaireEvents = MutableEventFlow<QuestionnaireView.Event>()
    /**
     * Wraps questionnaireEvents as the listener handed to the view in init, so the view's actions
     * arrive on that flow.
     */
    private val questionnaireEventAdapter = EventFlowListenerAdapter(questionnaireEvents)

    init {
        styleOverlay()
        binding.questionnaireView.setup(questionnaireEventAdapter, emailConfirmed = true, showBanner = true, existing = null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        with(CoroutineScopeExtensions) {
            // Started on each attach, after super, so collection only begins once the view is in a
            // window.
            viewScope.launchWithStackTrace {
                questionnaireEvents.flow.collect { event ->
                    when (event) {
                        is QuestionnaireView.Event.ActivityChosen -> questionnaireViewModel.setQuestionnaireActivity(event.activity)
                        is QuestionnaireView.Event.PrimaryUseChosen -> questionnaireViewModel.setQuestionnairePrimaryUse(event.primaryUse)
                        is QuestionnaireView.Event.ApplicationChosen -> questionnaireViewModel.setQuestionnaireApplication(event.application)
                        is QuestionnaireView.Event.ConfirmEmailTapped -> {
                            // Not handled by this overlay
                        }
                        is QuestionnaireView.Event.Dismissed -> questionnaireViewModel.dismissed()
                        is QuestionnaireView.Event.Submitted -> questionnaireViewModel.submitted()
                        is QuestionnaireView.Event.PrivacyPolicyTapped -> {
                            termsPrivacyListener.onShowPrivacyPolicy(ConceptsLinks.Medium.Questionnaire)
                        }
                        is QuestionnaireView.Event.GoBackTapped -> { /* Not handled by this overlay */ }
                    }
                    // Every event is marked consumed after its branch, including the ignored
                    // ConfirmEmailTapped and GoBackTapped, so unhandled events are acknowledged
                    // too.
                    questionnaireEvents.consumed(event)
                }
            }

            viewScope.launchWithStackTrace {
                questionnaireViewModel.questionnaireModel.userQuestionnaireFlow.collect {
                    // Each emitted state redraws the view, keeping it in line with the model.
                    binding.questionnaireView.updateFromModel(state = it)
                }
            }
        }
    }

    /**
     * Passes a handled overlayEvents item back to the view model so it can treat that event as
     * consumed.
     */
    fun overlayEventConsumed(event: QuestionnaireViewModel.Event) {
        questionnaireViewModel.consumeEvent(event)
    }

    override fun setVisibility(visibility: Int) {
        // Setting the current visibility again does nothing, so no fade is restarted.
        if (visibility != this.visibility) {
            when (visibility) {
                View.VISIBLE -> {
                    // The view is made visible first so the fade-in can be seen.
                    super.setVisibility(visibility)
                    overlayFadeIn()
                }
                else -> {
                    // Hiding applies the new visibility inside the fade-out callback, so the
                    // overlay stays on screen while the fade runs.
                    overlayFadeOut {
                        super.setVisibility(visibility)
                    }
                }
            }
        }
    }

    override fun tintContent(primary: Int, background: Int) {
        // A light background colour selects the dark rounded drawable; otherwise the light
        // drawable is used.
        setBackgroundResource(if (background.lightColor()) R.drawable.overlay_rounded_background_dark else R.drawable.overlay_rounded_background_light)
        tintOverlay(context, primary, background, null, null, null, colorStates = colorStates)
        binding.questionnaireView.tintContent(primary, background)
    }
}
