/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeGalleryDeveloperElement: the engine offers developer mode to developers only (a
 * null state means none), so state() is null until a state is set (put("state", ...)).
 */
package com.dalvavel.concepts.standin;

public abstract class NativeGalleryDeveloperElementAnswers extends NullStateAnswers {}
