/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeGalleryToastElement: the engine shows a gallery toast only when it has one to
 * tell (a null state means none; NotificationsViewModel.handleToast shows nothing for it), so
 * state() is null until a state is set (put("state", ...)).
 */
package com.dalvavel.concepts.standin;

public abstract class NativeGalleryToastElementAnswers extends NullStateAnswers {}
