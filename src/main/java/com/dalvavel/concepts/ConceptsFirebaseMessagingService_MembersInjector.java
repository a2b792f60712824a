/*
 * Sets the push handler and user support fields on the messaging service from two providers given
 * to create. injectMembers takes one value from each provider per call, handler first, and assigns
 * the results straight to the public fields, so the setters and their null checks are not used.
 */
package com.dalvavel.concepts;

import com.dalvavel.concepts.support.HelpshiftPushHandler;
import com.dalvavel.concepts.support.UserSupport;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class ConceptsFirebaseMessagingService_MembersInjector implements MembersInjector {
  private final Provider pushHandlerProvider;

  private final Provider userSupportProvider;

  private ConceptsFirebaseMessagingService_MembersInjector(Provider pushHandlerProvider,
      Provider userSupportProvider) {
    this.pushHandlerProvider = pushHandlerProvider;
    this.userSupportProvider = userSupportProvider;
  }

  public static MembersInjector create(Provider pushHandlerProvider,
      Provider userSupportProvider) {
    return new ConceptsFirebaseMessagingService_MembersInjector(pushHandlerProvider, userSupportProvider);
  }

  public static void injectPushHandler(ConceptsFirebaseMessagingService instance,
      HelpshiftPushHandler pushHandler) {
    instance.pushHandler = pushHandler;
  }

  public static void injectUserSupport(ConceptsFirebaseMessagingService instance,
      UserSupport userSupport) {
    instance.userSupport = userSupport;
  }

  /**
   * A non-service argument fails with ClassCastException before anything is assigned.
   */
  @Override
  public void injectMembers(Object conceptsFirebaseMessagingService) {
    injectMembers((ConceptsFirebaseMessagingService) conceptsFirebaseMessagingService);
  }

  /**
   * Each call takes a new value from both providers; a wrongly typed user support value fails
   * after the handler has already been set.
   */
  public void injectMembers(ConceptsFirebaseMessagingService conceptsFirebaseMessagingService) {
    injectPushHandler(conceptsFirebaseMessagingService, (HelpshiftPushHandler) pushHandlerProvider.get());
    injectUserSupport(conceptsFirebaseMessagingService, (UserSupport) userSupportProvider.get());
  }
}
