/*
 * Wires the reverse-trial logic to saved preferences. provideReverseTrial wraps each read and
 * write of trial state in a small function object, so ReverseTrial never calls UserPreferences
 * itself. provideTrials joins that ReverseTrial with the reengagement model's active flow. Trial
 * state is a saved time and session count plus two boolean flags, each kept under its own fixed
 * key. The private helpers make the preference calls, and the public access methods forward to
 * them unchanged.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.reengagement.ReengagementStateModel;
import com.dalvavel.concepts.reversetrial.ReverseTrial;
import com.dalvavel.concepts.storage.Versioning;
import com.dalvavel.concepts.store.Trials;

import java.util.Date;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class TrialsModule {
  public static final TrialsModule INSTANCE = new TrialsModule();

  private TrialsModule() {
  }

  // Entry points used by the lambda objects handed to ReverseTrial.
  public static boolean accessIsPromoFlagSet(UserPreferences userPreferences) {
    return isPromoFlagSet(userPreferences);
  }

  public static Pair accessLoadCredentials(UserPreferences userPreferences) {
    return loadCredentials(userPreferences);
  }

  public static Unit accessMarkTrialFlag(UserPreferences userPreferences) {
    return markTrialFlag(userPreferences);
  }

  public static Unit accessClearTrialFlag(UserPreferences userPreferences) {
    return clearTrialFlag(userPreferences);
  }

  public static boolean accessIsTrialFlagSet(UserPreferences userPreferences) {
    return isTrialFlagSet(userPreferences);
  }

  public static Unit accessMarkPromoFlag(UserPreferences userPreferences) {
    return markPromoFlag(userPreferences);
  }

  public static Unit accessSaveTrialState(UserPreferences userPreferences, long currentTimeMS, int numberOfSessions) {
    return saveTrialState(userPreferences, currentTimeMS, numberOfSessions);
  }

  public static Date accessCurrentDate() {
    return currentDate();
  }

  private static final Date currentDate() {
    Date date = new Date();
    return date;
  }

  /**
   * Returns the pair (saved time, saved session count); both default to 0, so a fresh install
   * reads as (0L, 0).
   */
  private static final Pair loadCredentials(UserPreferences userPreferences) {
    return new Pair(userPreferences.loadLong("v90ioknwfmlsdknf", 0L), userPreferences.loadInt("gibuv04ioknflsdkv", 0));
  }

  /**
   * Writes the same two keys that loadCredentials reads, so saving (t, n) is read back as (t, n).
   */
  private static final Unit saveTrialState(UserPreferences userPreferences, long currentTimeMS, int numberOfSessions) {
    userPreferences.saveLong("v90ioknwfmlsdknf", currentTimeMS);
    userPreferences.saveInt("gibuv04ioknflsdkv", numberOfSessions);
    return Unit.INSTANCE;
  }

  private static final boolean isTrialFlagSet(UserPreferences userPreferences) {
    return userPreferences.loadBool("fi8y89oijk3fncsdv", false);
  }

  private static final Unit markTrialFlag(UserPreferences userPreferences) {
    userPreferences.saveBool("fi8y89oijk3fncsdv", true);
    return Unit.INSTANCE;
  }

  /**
   * The promo flag has its own key and no clearing helper, so these methods can only set it to
   * true.
   */
  private static final boolean isPromoFlagSet(UserPreferences userPreferences) {
    return userPreferences.loadBool("qp3mzx7vbnr02weld", false);
  }

  private static final Unit markPromoFlag(UserPreferences userPreferences) {
    userPreferences.saveBool("qp3mzx7vbnr02weld", true);
    return Unit.INSTANCE;
  }

  /**
   * Writes false instead of removing the key; isTrialFlagSet reads both an absent key and false as
   * false.
   */
  private static final Unit clearTrialFlag(UserPreferences userPreferences) {
    userPreferences.saveBool("fi8y89oijk3fncsdv", false);
    return Unit.INSTANCE;
  }

  /**
   * isFirstInstall is read once, so it stays fixed for the life of the returned object, while the
   * lambdas read preferences on every call.
   */
  public final ReverseTrial provideReverseTrial(UserPreferences userPreferences, Versioning versioning, @HasReverseTrial boolean hasReverseTrial, @ReverseTrialVersion int reverseTrialVersion) {
    // Each call creates a new Date for the current moment.
    Function0<Date> currentTimeMS = TrialsModule::currentDate;
    boolean isFirstInstall = versioning.isFirstInstall();
    Function0<Pair<Long, Integer>> loadTrialState = () -> loadCredentials(userPreferences);
    Function2<Long, Integer, Unit> saveTrialState = (time, sessions) -> saveTrialState(userPreferences, time, sessions);
    Function0<Boolean> isTrialFlagSet = () -> isTrialFlagSet(userPreferences);
    Function0<Unit> markTrialFlag = () -> markTrialFlag(userPreferences);
    Function0<Unit> clearTrialFlag = () -> clearTrialFlag(userPreferences);
    Function0<Boolean> isPromoFlagSet = () -> isPromoFlagSet(userPreferences);
    Function0<Unit> markPromoFlag = () -> markPromoFlag(userPreferences);
    ReverseTrial reverseTrial = new ReverseTrial(currentTimeMS, isFirstInstall, loadTrialState, saveTrialState, isTrialFlagSet, markTrialFlag, isPromoFlagSet, markPromoFlag, clearTrialFlag, reverseTrialVersion);
    // When hasReverseTrial is false, the object is still built but discarded and null is returned,
    // so provideTrials may receive null.
    return hasReverseTrial ? reverseTrial : null;
  }

  /**
   * The reengagement flow is passed as an object, not collected here.
   */
  public final Trials provideTrials(ReengagementStateModel reengagementStateModel, ReverseTrial reverseTrial) {
    Trials trials = new Trials(reverseTrial, reengagementStateModel.getReengagementActiveFlow());
    return trials;
  }
}
