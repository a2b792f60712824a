/*
 * Declares the one method that injects dependencies into the messaging service.
 */
package com.dalvavel.concepts;

public interface ConceptsFirebaseMessagingService_GeneratedInjector {
  void injectConceptsFirebaseMessagingService(
      ConceptsFirebaseMessagingService conceptsFirebaseMessagingService);
}
