/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasToolPopUpElement: for the engine a null state means no tool pop-up is
 * open, so state() is null until one is opened (put("state", ...)).
 */
package com.dalvavel.concepts.standin;

public abstract class NativeCanvasToolPopUpElementAnswers extends NullStateAnswers {}
