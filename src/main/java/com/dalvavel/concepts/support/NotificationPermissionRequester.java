/*
 * Contract for asking the user to allow support notifications.
 */
package com.dalvavel.concepts.support;

public interface NotificationPermissionRequester {
  void requestSupportNotificationPermission();
}
