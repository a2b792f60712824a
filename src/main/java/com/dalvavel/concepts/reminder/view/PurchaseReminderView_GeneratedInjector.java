/*
 * Declares one void injection method that receives a PurchaseReminderView instance.
 */
package com.dalvavel.concepts.reminder.view;

public interface PurchaseReminderView_GeneratedInjector {
  void injectPurchaseReminderView(PurchaseReminderView purchaseReminderView);
}
