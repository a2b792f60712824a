/*
 * Callback contract for layer option actions: opacity is reported as a begin call, ongoing float
 * values and an end call with a value, plus single actions such as lock, merge, copy, delete and
 * focus.
 */
package com.dalvavel.concepts.layers;

public interface LayerOptionsListener {
    void layerOpacityChanged(float f);

    void layerOpacityChangeBegin();

    void layerOpacityChangeEnded(float f);

    void layerVisibility();

    void layerLock();

    void layerConfigure();

    void infoButton();

    void layerMerge();

    void layerCopy();

    void layerEditName();

    void layerFocus();

    void layerUnfocus();

    void layerDelete();

    void layerSelectAll();
}
