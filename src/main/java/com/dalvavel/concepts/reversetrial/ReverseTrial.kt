package com.dalvavel.concepts.reversetrial

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Controls the "Reverse Trial", in which eligible users get a premium trial for a fixed number of days.
 * 
 * ## Configuration
 * 
 * Each trial version specifies its own duration. The total expiry period (duration + 1 day buffer)
 * is used for the availability checks — once it has elapsed since the start time, [State.Active]
 * becomes [State.Expired].
 * 
 * ## States
 * 
 * - [State.NotStarted]: Eligible user without a stored start time; the trial is started on construction.
 * - [State.Active]: Trial is currently active.
 * - [State.Expired]: Trial has ended.
 * - [State.NeverOffered]: User predates the reverse trial or was marked as never offered.
 * - [State.Denied]: User is excluded.
 * 
 * When a predated user is detected (no start time stored and `inAppRegistrationEnabled` is false)
 * who is not yet marked as never offered, `onPredated` and `onPredatedAgain` are called.
 * 
 * ## Dependencies
 * 
 * - [getStart]: Returns the stored start time and trial version.
 * - `onStart`: Called when the trial starts, receiving the start time and version.
 * - [isExcludedUser]: Checks if the user is excluded from the trial.
 * - [excludeUser]: Marks the user as excluded.
 * - [isNeverOfferedUser]: Checks if the user was never offered the trial.
 * 
 * @param dateNow Current time used for active/expired checks.
 */
class ReverseTrial(
    private val dateNow: () -> Date,    
    inAppRegistrationEnabled: Boolean,
    private val getStart: () -> Pair<Long, Int>,
    onStart: (startTime: Long, version: Int) -> Unit,
    private val isExcludedUser: () -> Boolean,
    private val excludeUser: () -> Unit,
    private val isNeverOfferedUser: () -> Boolean = { false },
    onPredated: () -> Unit = {},
    onPredatedAgain: () -> Unit = {},
    private val startVersion: Int = DEFAULT_VERSION,
) {

    companion object {

        const val START_TIME = "v90ioknwfmlsdknf"
        const val START_VERSION = "gibuv04ioknflsdkv"
        const val NEVER_OFFERED = "qp3mzx7vbnr02weld"
        const val CANCELLED = "fi8y89oijk3fncsdv"

        /**
         * Default trial version, also used when the stored version is not in [VERSIONS].
         */
        const val DEFAULT_VERSION = 3

        val VERSIONS: Map<Int, Version> = mapOf(
            Pair(1, Version("ReverseTrial-2025-07", durationDays = 7))
            ,Pair(2, Version("ReverseTrial-2026-03", durationDays = 7))
            ,Pair(3, Version("ReverseTrial-2026-03-2SCR", durationDays = 7))
            ,Pair(4, Version("ReverseTrial-2026-07-S30", durationDays = 30))
        )   

        /**
         * The Long factor keeps the product in Long, so large day counts cannot overflow Int.
         * days(1) = 86,400,000.
         */
        fun days(days: Int): Long = days * 86_400_000L

    }

    data class Version(val promoId: String, val durationDays: Int) {

        /**
         * One buffer day past the trial, e.g. 30 days gives 31.
         */
        fun expiryDays(): Int = durationDays + 1

    }

    sealed class State {
        /** Trial not started yet (eligible) */
        data object NotStarted : State()
        /** User currently in trial */
        data class Active(val promoId: String) : State()
        /** Trial ended */
        data class Expired(val promoId: String) : State()
        /** Not offered the trial */
        data object NeverOffered : State()
        /** Excluded user */
        data object Denied : State()
    }

    // True when no start time is stored and in-app registration is disabled.
    private val predatesReverseTrial =
        !inAppRegistrationEnabled && getStart().first == 0L

    private val _active: MutableStateFlow<State>

    private fun updateState(): State {
        val (time, versionCode) = getStart()
        val version = versionFor(versionCode)
        if (isExcludedUser()) return State.Denied
        // predatesReverseTrial is fixed at construction, so such a user stays NeverOffered even if
        // a start time is stored later. Exclusion is checked first and wins over every other
        // state.
        if (predatesReverseTrial || isNeverOfferedUser()) return State.NeverOffered
        if (time == 0L) return State.NotStarted
        
        // If the clock is behind the start time, elapsed is negative and the state stays Active.
        // Example: version 3 has 7 days, so expiry is 8 days (691,200,000 ms).
        val elapsed = dateNow().time - time
        val expiryMs = days(version.expiryDays())
        return if (elapsed < expiryMs) State.Active(version.promoId) else State.Expired(version.promoId)
    }

    // The !! depends on DEFAULT_VERSION being a key in VERSIONS.
    private fun versionFor(version: Int): Version = VERSIONS[version] ?: VERSIONS[DEFAULT_VERSION]!!

    init {

        // This runs on every construction while the condition holds, before any state is computed.
        if (predatesReverseTrial && !isNeverOfferedUser()) {
            onPredated.invoke()
            onPredatedAgain.invoke()
        }

        val state = updateState()
        _active = MutableStateFlow(state)

        // When the trial has not started yet, record the start time and version.
        if (state == State.NotStarted) {
            // _active is assigned above, so refreshState can update it. refreshState reads
            // getStart again, so the state becomes Active only if onStart stored the new time.
            onStart.invoke(dateNow().time, startVersion)
            refreshState()
        }
    }

    val active: StateFlow<State> get() = _active.asStateFlow()

    /** Emits integer remaining days while [State.Active], `null` otherwise. */
    val remainingDaysFlow: Flow<Int?> get() = _active.map { state ->
        if (state is State.Active) remainingDays() else null
    }

    val isActive: Boolean get() = _active.value is State.Active

    val isExpired: Boolean get() = _active.value is State.Expired

    fun promoId(): String =
        when (val state = _active.value) {
            is State.Active -> state.promoId
            is State.Expired -> state.promoId
            // Without a started trial, the promo comes from startVersion, not from the stored
            // version.
            State.NotStarted,
            State.NeverOffered,
            State.Denied -> versionFor(startVersion).promoId
        }

    /**
     * Trial duration for the stored version.
     */
    fun durationDays(): Int = versionFor(getStart().second).durationDays

    /** Trial duration for the stored version, `null` if that version is unknown. */
    fun startedTrialDurationDays(): Int? = VERSIONS[getStart().second]?.durationDays

    fun expiryDays(): Int = versionFor(getStart().second).expiryDays()

    /** Integer days until trial expiry. */
    private fun remainingDays(): Int {
        val (time, _) = getStart()
        val elapsed = dateNow().time - time
        // Integer division rounds elapsed days down. Example: 2.5 days into an 8-day expiry counts
        // as 2, so 6 days remain.
        val elapsedDays = (elapsed / days(1)).toInt()
        return expiryDays() - elapsedDays
    }

    fun refreshState() = _active.update { updateState() }

    fun setSubscriber(isSubscriber: Boolean) {
        // The state is refreshed even when false is passed. Passing false never clears an
        // exclusion.
        if (isSubscriber) { excludeUser() }
        refreshState()
    }

    fun setEduUser(isEdu: Boolean) {
        if (isEdu) {
            excludeUser()
            refreshState()
        }
    }

    fun setHasOneOffPurchase(hasOneOff: Boolean) {
        if (hasOneOff) {
            excludeUser()
            refreshState()
        }
    }

}
