/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeSubscribeElement: until a shared link is handed to the engine there is nothing
 * to accept, so state() is null until a state is set (put("state", ...)).
 */
package com.dalvavel.concepts.standin;

public abstract class NativeSubscribeElementAnswers extends NullStateAnswers {}
