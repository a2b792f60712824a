/*
 * Backs a reengagement screen that offers monthly and yearly subscriptions and an exit survey. It
 * keeps one State in a StateFlow and turns each UIEvent passed to uiEvent into either a State
 * change or an outgoing Event on eventsFlow. Prices, the trial end date and the day count are
 * pushed in through setSubscriptionPrices, setEndDate and setDaysCount. reset clears the per-visit
 * UI and survey fields but keeps that data. Survey submit and skip are logged through analytics,
 * which must be injected before either event arrives.
 */
package com.dalvavel.concepts.analytics.reengagement

import android.content.res.Resources
import android.icu.text.NumberFormat
import androidx.lifecycle.ViewModel
import com.dalvavel.concepts.analytics.R
import com.dalvavel.concepts.common.util.formatCurrency
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.store.IAPSkus
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.utility.MutableEventFlow
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class ReengagementViewModel @Inject constructor() : ViewModel() {

    /**
     * Field-injected rather than passed to the constructor. Reading it before injection throws
     * UninitializedPropertyAccessException, and only the SubmitSurvey and SurveySkip branches read
     * it.
     */
    @Inject
    lateinit var analytics: Analytics

    /**
     * One-off actions for the host to carry out, kept apart from the persistent State.
     */
    private val mutableEventFlow = MutableEventFlow<Event>()
    val eventsFlow: Flow<Event> = mutableEventFlow.flow

    enum class Feature {
        Every, Selection, Precision, BrushPacks, ObjectPacks, ImportExport, FullExperience
    }

    /**
     * Only DidntGetChance sets descLinkResId; every other option leaves it null.
     */
    enum class Feedback ( val titleResId: Int, val descResId: Int, val descLinkResId: Int? = null ) {
        DidntGetChance( R.string.reengagement_ended_survey_option_1, R.string.reengagement_ended_survey_option_1_desc, R.string.reengagement_started_link),
        CouldntFigureHowThingsWorked( R.string.reengagement_ended_survey_option_2, R.string.reengagement_ended_survey_option_2_desc),
        DidntNoticeDifference( R.string.reengagement_ended_survey_option_3, R.string.reengagement_ended_survey_option_3_desc),
        DontNeedTheFeatures( R.string.reengagement_ended_survey_option_4, R.string.reengagement_ended_survey_option_4_desc),
        NotForMe( R.string.reengagement_ended_survey_option_5, R.string.reengagement_ended_survey_option_5_desc),
        TooExpensive( R.string.reengagement_ended_survey_option_6, R.string.reengagement_ended_survey_option_6_desc)

    }

    /**
     * Outgoing actions produced by uiEvent; UIEvent is the matching input type.
     */
    sealed class Event {
        data class OpenLink(val linkResId: Int) : Event()
        data object BuyMonthly : Event()
        data object BuyYearly : Event()
        data object EndedMoreOptions : Event()
        data object Buy : Event()
        data object Start : Event()
        data object Dismissed : Event()
    }

    sealed class UIEvent {
        data object Close : UIEvent()
        data object EndedSkip : UIEvent()
        data object Buy : UIEvent()
        data object Start : UIEvent()
        data object ExpandCollapse : UIEvent()
        data object MonthlySub : UIEvent()
        data object EndedMoreOptions: UIEvent()
        data object YearlySub : UIEvent()
        data class SurveyOptionLinkClicked(val feedback: Feedback) : UIEvent()
        data class SurveyOptionToggled(val feedback: Feedback) : UIEvent()
        data class SurveyFeedbackChanged(val comments: String) : UIEvent()
        data object SurveySkip :UIEvent()
        data object SubmitSurvey :UIEvent()
        data object SurveyBack :UIEvent()
    }

    /**
     * State changes go through MutableStateFlow.update, which reruns its lambda on a concurrent
     * write, so each toggle is computed from the latest State.
     */
    fun uiEvent(uiEvent: UIEvent) {
        Timber.d("uiEvent: $uiEvent")
        when (uiEvent) {
            // Close emits the same Event.Start as UIEvent.Start, so collectors see no difference
            // between the two.
            UIEvent.Close -> mutableEventFlow.add(Event.Start)
            UIEvent.Buy -> mutableEventFlow.add(Event.Buy)
            UIEvent.Start -> mutableEventFlow.add(Event.Start)
            UIEvent.ExpandCollapse -> {
                // Flips moreInfoExpanded. subtitleResId returns an empty list unless this flag is
                // true, so this is what shows the feature subtitles.
                mutableStateFlow.update { state ->
                    state.copy(
                        moreInfoExpanded = state.moreInfoExpanded.not()
                    )
                }
            }

            is UIEvent.MonthlySub -> {
                mutableEventFlow.add(Event.BuyMonthly)
            }

            is UIEvent.YearlySub -> {
                mutableEventFlow.add(Event.BuyYearly)
            }
            UIEvent.EndedMoreOptions -> mutableEventFlow.add(Event.EndedMoreOptions)

            UIEvent.EndedSkip -> {
                // Moves to the survey without emitting an Event; the survey is then driven by the
                // Survey* UI events.
                mutableStateFlow.update { state ->
                    state.copy(
                        showSurvey = true
                    )
                }
            }

            UIEvent.SurveyBack -> {
                mutableStateFlow.update { state ->
                    state.copy(
                        showSurvey = false
                    )
                }
            }

            UIEvent.SubmitSurvey -> {
                // Reads the State at submit time. With nothing checked, options is logged as an
                // empty string; otherwise it is the enum name, e.g. "TooExpensive".
                analytics.logEvent(
                    AnalyticsEvent.REENGAGEMENT_SURVEY_SUBMIT,
                    mapOf(
                        "options" to (mutableStateFlow.value.surveyOptionChecked?.name ?: ""),
                        "comments" to mutableStateFlow.value.surveyComments
                    )
                )
                // Submit and skip both end with Dismissed, so the host closes the screen the same
                // way either way.
                mutableEventFlow.add(Event.Dismissed)
            }

            UIEvent.SurveySkip -> {
                analytics.logEvent(
                    AnalyticsEvent.REENGAGEMENT_SURVEY_SKIP
                )
                mutableEventFlow.add(Event.Dismissed)
            }

            is UIEvent.SurveyFeedbackChanged -> {
                // Replaces the whole comment text on each change rather than appending to it.
                mutableStateFlow.update { state ->
                    state.copy(
                        surveyComments = uiEvent.comments
                    )
                }
            }

            is UIEvent.SurveyOptionLinkClicked -> {
                // Only options whose descLinkResId is set may send this; the non-null assertion
                // throws for any other Feedback.
                mutableEventFlow.add(Event.OpenLink(uiEvent.feedback.descLinkResId!!))
            }
            is UIEvent.SurveyOptionToggled -> {
                // Single-choice toggle: picking the already-checked option clears it, and picking
                // another replaces it. For example, TooExpensive then TooExpensive gives null,
                // while TooExpensive then NotForMe gives NotForMe.
                mutableStateFlow.update { state ->
                    val feedback = if (state.surveyOptionChecked == uiEvent.feedback) null else uiEvent.feedback
                    state.copy(
                        surveyOptionChecked = feedback
                    )
                }
            }
        }
    }

    /**
     * Immutable snapshot; every change is a copy() inside update, and only the survey fields have
     * defaults.
     */
    data class State(
        val moreInfoExpanded: Boolean,
        val showSurvey: Boolean,
        val monthlyPriceString: String,
        val yearlyPriceString: String,
        val yearlyDealString: String,
        val trialEndDateString: String,
        val daysCount: Int,
        val surveyOptionChecked: Feedback? = null,
        val surveyComments: String = ""
    ) {

        /**
         * True once any survey option is checked; typed comments alone do not count.
         */
        val completed : Boolean
            get() = surveyOptionChecked != null



        /**
         * Returns string resource ids for a feature's subtitle lines, from one to four depending
         * on the feature. When moreInfoExpanded is false it returns an empty list for every
         * feature.
         */
        fun subtitleResId(feature: Feature) : List<Int> {
            return if (moreInfoExpanded) {
                when (feature) {
                    Feature.Every -> listOf(
                        R.string.reengagement_feature_everyfeature_subtitle1,
                        R.string.reengagement_feature_everyfeature_subtitle2
                    )

                    Feature.Selection -> listOf(
                        R.string.reengagement_feature_selection_subtitle1
                    )

                    Feature.Precision -> listOf(
                        R.string.reengagement_feature_precision_subtitle1,
                        R.string.reengagement_feature_precision_subtitle2
                    )

                    Feature.BrushPacks -> listOf(
                        R.string.reengagement_feature_brushpacks_subtitle1,
                        R.string.reengagement_feature_brushpacks_subtitle2
                    )

                    Feature.ObjectPacks -> listOf(
                        R.string.reengagement_feature_objectpacks_subtitle1,
                        R.string.reengagement_feature_objectpacks_subtitle2
                    )

                    Feature.ImportExport -> listOf(
                        R.string.reengagement_feature_importexport_subtitle1,
                        R.string.reengagement_feature_importexport_subtitle2,
                        R.string.reengagement_feature_importexport_subtitle3,
                        R.string.reengagement_feature_importexport_subtitle4
                    )

                    Feature.FullExperience -> listOf(
                        R.string.reengagement_feature_fullexperience_subtitle1,
                        R.string.reengagement_feature_fullexperience_subtitle2,
                        R.string.reengagement_feature_fullexperience_subtitle3,
                        R.string.reengagement_feature_fullexperience_subtitle4
                    )
                }
            } else {
                emptyList()
            }

        }

    }

    /**
     * Built once with the default locale at construction. A percent instance scales by 100, so
     * 0.25 formats as "25%".
     */
    private val percentFormat = NumberFormat.getPercentInstance()

    /**
     * Looks up each subscription SKU in iapProducts. A missing product yields an empty price,
     * which is still inserted into the full-price string rather than skipped.
     */
    fun setSubscriptionPrices(iapProducts: IAPSkus, resources: Resources) {
        val monthlyPriceString = iapProducts.find { it.sku == Subscription.SubMonthly }?.price.orEmpty()
        val yearlyPriceString = iapProducts.find { it.sku == Subscription.SubYearly }?.price.orEmpty()
        val monthlyText = resources.getString(R.string.price_monthly_full, monthlyPriceString)
        val yearlyText = resources.getString(R.string.price_yearly_full, yearlyPriceString)

        val monthlyEquivalent = iapProducts.monthlyEquivalent
        // The yearly deal text appears only when monthlyEquivalent is available, and an empty
        // string hides it otherwise. It holds a per-month amount and a saved fraction, which fill
        // the discount string as currency and percent.
        val yearlyDeal = if (monthlyEquivalent != null) {
            val (monthly, percentSaved) = monthlyEquivalent
            val percentSavedText = percentFormat.format(percentSaved)
            // Shadows the outer monthlyText; this one is the yearly plan's per-month amount,
            // formatted in iapProducts' currency.
            val monthlyText = Locale.getDefault().formatCurrency(monthly, iapProducts.currencyCode)

            resources.getString(R.string.store_yearly_discount_full, monthlyText, percentSavedText) ?: ""
        } else {
            ""
        }
        // Writes all three price strings in one update, so observers never see one updated without
        // the others.
        mutableStateFlow.update {
            it.copy(
                monthlyPriceString = monthlyText,
                yearlyPriceString = yearlyText,
                yearlyDealString = yearlyDeal
            )
        }
    }

    /**
     * Declared after the methods that use it, but its initializer still runs at construction,
     * before any call. The initial State has showSurvey true, while reset sets it to false.
     */
    private val mutableStateFlow = MutableStateFlow(State(false, true, "", "", "", "", 0))
    val stateFlow: StateFlow<State> = mutableStateFlow.asStateFlow()

    fun setEndDate(endDate: String) {
        mutableStateFlow.update {
            it.copy(
                trialEndDateString = endDate
            )

        }
    }

    fun setDaysCount(daysCount: Int) {
        mutableStateFlow.update {
            it.copy(
                daysCount = daysCount
            )

        }
    }

    /**
     * Hands a handled Event back to mutableEventFlow.
     */
    fun consumeEvent(event: Event) {
        mutableEventFlow.consumed(event)
    }

    /**
     * Clears expansion, survey visibility, the checked option and comments. Prices, end date and
     * daysCount stay as last set.
     */
    fun reset() {
        mutableStateFlow.update {
            it.copy(moreInfoExpanded = false, showSurvey = false, surveyOptionChecked = null, surveyComments = "")
        }
    }

}
