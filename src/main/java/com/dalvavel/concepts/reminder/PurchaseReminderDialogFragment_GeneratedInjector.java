/*
 * Declares one void injection method that receives a PurchaseReminderDialogFragment instance.
 */
package com.dalvavel.concepts.reminder;

public interface PurchaseReminderDialogFragment_GeneratedInjector {
  void injectPurchaseReminderDialogFragment(
      PurchaseReminderDialogFragment purchaseReminderDialogFragment);
}
