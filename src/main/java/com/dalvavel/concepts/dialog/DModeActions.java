/*
 * Groups seventeen no-argument actions, three steppers, a list of prompt toggles and a DevOptions
 * source into one object that can be passed around as a unit. Each Function0<Unit> holds an action
 * that runs only when a caller invokes it. Each DModeStepper bundles a loader with its adjust
 * steps. The class holds no logic beyond its constructor and getters, so the order in which
 * actions run and any threading rules belong entirely to the code that builds and consumes it. All
 * fields are final, but the objects they point to are not copied.
 */
package com.dalvavel.concepts.dialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DModeActions {
  public static final int $stable = 8;
  /**
   * Each Function0<Unit> field stores an action without running it, so its side effects happen
   * only when a caller calls invoke() on the returned function.
   */
  private final Function0<Unit> showReverseTrialStart;
  private final Function0<Unit> showReverseTrialEnd;
  private final Function0<Unit> expireTrial;
  private final Function0<Unit> purchasePdfProduct;
  private final Function0<Unit> showNagPopup;
  /**
   * Each stepper pairs a label and a loader for a current Integer with a list of DModeStep
   * adjustments; nothing here reads or changes those values.
   */
  private final DModeStepper reminderDaysAgo;
  private final DModeStepper usages;
  private final DModeStepper minDiskSpaceMb;
  private final Function0<Unit> showReengagementStart;
  private final Function0<Unit> showProgressNotification;
  private final Function0<Unit> showReengagementExtension;
  private final Function0<Unit> showReengagementEnd;
  private final Function0<Unit> showNewsletter;
  private final Function0<Unit> showFirstTimeSetup;
  private final Function0<Unit> showQuestionnaire;
  private final Function0<Unit> showWhatsNewPopup;
  private final Function0<Unit> showConceptsForBusiness;
  /**
   * Keeps the very list reference passed in, not a copy, so later changes made to that list
   * through any holder show through getPromptToggles.
   */
  private final List<DModeToggle> promptToggles;
  /**
   * A separate source whose pickers and toggles are fetched through its own methods on demand,
   * rather than stored as fixed lists in this object.
   */
  private final DevOptions devOptions;

  /**
   * Assigns every argument unchanged with no null checks, so a null callback only surfaces as a
   * NullPointerException when a caller tries to invoke it.
   */
  public DModeActions(Function0<Unit> showReverseTrialStart, Function0<Unit> showReverseTrialEnd, Function0<Unit> expireTrial, Function0<Unit> purchasePdfProduct, Function0<Unit> showNagPopup, DModeStepper reminderDaysAgo, DModeStepper usages, DModeStepper minDiskSpaceMb, Function0<Unit> showReengagementStart, Function0<Unit> showProgressNotification, Function0<Unit> showReengagementExtension, Function0<Unit> showReengagementEnd, Function0<Unit> showNewsletter, Function0<Unit> showFirstTimeSetup, Function0<Unit> showQuestionnaire, Function0<Unit> showWhatsNewPopup, Function0<Unit> showConceptsForBusiness, List<DModeToggle> promptToggles, DevOptions devOptions) {
    this.showReverseTrialStart = showReverseTrialStart;
    this.showReverseTrialEnd = showReverseTrialEnd;
    this.expireTrial = expireTrial;
    this.purchasePdfProduct = purchasePdfProduct;
    this.showNagPopup = showNagPopup;
    this.reminderDaysAgo = reminderDaysAgo;
    this.usages = usages;
    this.minDiskSpaceMb = minDiskSpaceMb;
    this.showReengagementStart = showReengagementStart;
    this.showProgressNotification = showProgressNotification;
    this.showReengagementExtension = showReengagementExtension;
    this.showReengagementEnd = showReengagementEnd;
    this.showNewsletter = showNewsletter;
    this.showFirstTimeSetup = showFirstTimeSetup;
    this.showQuestionnaire = showQuestionnaire;
    this.showWhatsNewPopup = showWhatsNewPopup;
    this.showConceptsForBusiness = showConceptsForBusiness;
    this.promptToggles = promptToggles;
    this.devOptions = devOptions;
  }

  public final DevOptions getDevOptions() {
    return this.devOptions;
  }

  public final Function0<Unit> getExpireTrial() {
    return this.expireTrial;
  }

  public final DModeStepper getMinDiskSpaceMb() {
    return this.minDiskSpaceMb;
  }

  /**
   * Returns the shared list instance held by this object, not a snapshot, so callers see the same
   * elements the constructor received.
   */
  public final List<DModeToggle> getPromptToggles() {
    return this.promptToggles;
  }

  public final Function0<Unit> getPurchasePdfProduct() {
    return this.purchasePdfProduct;
  }

  public final DModeStepper getReminderDaysAgo() {
    return this.reminderDaysAgo;
  }

  public final Function0<Unit> getShowConceptsForBusiness() {
    return this.showConceptsForBusiness;
  }

  public final Function0<Unit> getShowFirstTimeSetup() {
    return this.showFirstTimeSetup;
  }

  public final Function0<Unit> getShowNagPopup() {
    return this.showNagPopup;
  }

  public final Function0<Unit> getShowNewsletter() {
    return this.showNewsletter;
  }

  public final Function0<Unit> getShowProgressNotification() {
    return this.showProgressNotification;
  }

  public final Function0<Unit> getShowQuestionnaire() {
    return this.showQuestionnaire;
  }

  public final Function0<Unit> getShowReengagementEnd() {
    return this.showReengagementEnd;
  }

  public final Function0<Unit> getShowReengagementExtension() {
    return this.showReengagementExtension;
  }

  public final Function0<Unit> getShowReengagementStart() {
    return this.showReengagementStart;
  }

  public final Function0<Unit> getShowReverseTrialEnd() {
    return this.showReverseTrialEnd;
  }

  public final Function0<Unit> getShowReverseTrialStart() {
    return this.showReverseTrialStart;
  }

  public final Function0<Unit> getShowWhatsNewPopup() {
    return this.showWhatsNewPopup;
  }

  public final DModeStepper getUsages() {
    return this.usages;
  }
}
