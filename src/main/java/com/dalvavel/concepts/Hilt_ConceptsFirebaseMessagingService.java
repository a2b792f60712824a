/*
 * Lets Hilt inject ConceptsFirebaseMessagingService: onCreate injects the service's fields through
 * a lazily built ServiceComponentManager before the base service starts.
 */
package com.dalvavel.concepts;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ConceptsFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder
{
    /**
     * Volatile so that the unlocked first check in getOrCreateComponentManager sees a fully built
     * manager published by another thread.
     */
    private volatile GeneratedComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes inject run its body once; later calls return at once.
     */
    private boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    public final GeneratedComponentManager getOrCreateComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Injection runs before super.onCreate so the injected fields are ready when the base
     * service's setup runs.
     */
    @Override
    public void onCreate() { inject(); super.onCreate(); }

    public GeneratedComponentManager componentManager()
    {
        return getOrCreateComponentManager();
    }

    public GeneratedComponentManager createComponentManager() { return new dagger.hilt.android.internal.managers.ServiceComponentManager(this); }

    @Override
    public final Object generatedComponent() { return getOrCreateComponentManager().generatedComponent(); }

    /**
     * Casts this to ConceptsFirebaseMessagingService, so a subclass of any other type fails with
     * ClassCastException.
     */
    public void inject() { if (injected) return; injected=true; ((ConceptsFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectConceptsFirebaseMessagingService(ConceptsFirebaseMessagingService.class.cast(this)); }
}
