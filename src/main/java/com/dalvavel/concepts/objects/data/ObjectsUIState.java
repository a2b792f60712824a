/*
 * Contract for reading and writing the expansion flags of the object library sections and the
 * Pexels terms-accepted flag. Every method takes a Continuation and returns Object, which is
 * Kotlin's suspend calling convention as seen from Java.
 */
package com.dalvavel.concepts.objects.data;

import com.dalvavel.concepts.objects.LibrarySection;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ObjectsUIState {

    Object isFavoriteObjectsExpanded(Continuation<? super Boolean> continuation);

    Object isMyPacksExpanded(Continuation<? super Boolean> continuation);

    Object isObjectMarketExpanded(Continuation<? super Boolean> continuation);

    Object isPexelsExpanded(Continuation<? super Boolean> continuation);

    Object isPexelsTermsAccepted(Continuation<? super Boolean> continuation);

    Object isSharedWithMeExpanded(Continuation<? super Boolean> continuation);

    Object setPexelsTermsAccepted(boolean z, Continuation<? super Unit> continuation);

    Object setSectionExpanded(LibrarySection librarySection, boolean z, Continuation<? super Unit> continuation);
}
