/*
 * Gives access to the gallery's sub-elements and its listeners through native code. Each accessor
 * sends an MLSettingsNoArgCall with its own tag to NativeCallKt.callNative and casts the result to
 * the interface type it expects. Listener methods use ElementsListenerCall. Each operation also
 * has a static dispatch entry that forwards to an invoke helper, which calls the private native
 * method on the given instance. The helpers for void natives return Unit.INSTANCE. The class keeps
 * no fields, so every accessor asks native code again and never caches the result.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;


/**
 * The parameter is named elements, not element, throughout this class, but the invoke and dispatch
 * shape is the same as in the other native element classes.
 */
public final class NativeGalleryElements extends NativeObject implements GalleryElements {
    private static final Unit invokeAddListener(GalleryElements.Listener listener, NativeGalleryElements elements) {
        elements.addListenerImpl(listener);
        return Unit.INSTANCE;
    }

    // Entry points used by the native call objects passed to callNative.
    public static Unit dispatchAddListener(GalleryElements.Listener listener, NativeGalleryElements elements) {
        return invokeAddListener(listener, elements);
    }

    private final native void addListenerImpl(GalleryElements.Listener listener);

    private static final GalleryDeveloperElement invokeDeveloperElement(NativeGalleryElements elements) {
        return elements.developerElementImpl();
    }

    public static GalleryDeveloperElement dispatchDeveloperElement(NativeGalleryElements elements) {
        return invokeDeveloperElement(elements);
    }

    /**
     * The returned object is typed only as the interface; its concrete class is decided by native
     * code.
     */
    private final native GalleryDeveloperElement developerElementImpl();

    private static final GalleryNewsfeedElement invokeNewsfeedElement(NativeGalleryElements elements) {
        return elements.newsfeedElementImpl();
    }

    public static GalleryNewsfeedElement dispatchNewsfeedElement(NativeGalleryElements elements) {
        return invokeNewsfeedElement(elements);
    }

    private final native GalleryNewsfeedElement newsfeedElementImpl();

    private static final Unit invokeRemoveListener(GalleryElements.Listener listener, NativeGalleryElements elements) {
        elements.removeListenerImpl(listener);
        return Unit.INSTANCE;
    }

    public static Unit dispatchRemoveListener(GalleryElements.Listener listener, NativeGalleryElements elements) {
        return invokeRemoveListener(listener, elements);
    }

    private final native void removeListenerImpl(GalleryElements.Listener listener);

    private static final GalleryRoadmapElement invokeRoadmapElement(NativeGalleryElements elements) {
        return elements.roadmapElementImpl();
    }

    public static GalleryRoadmapElement dispatchRoadmapElement(NativeGalleryElements elements) {
        return invokeRoadmapElement(elements);
    }

    private final native GalleryRoadmapElement roadmapElementImpl();

    private static final GallerySearchElement invokeSearchElement(NativeGalleryElements elements) {
        return elements.searchElementImpl();
    }

    public static GallerySearchElement dispatchSearchElement(NativeGalleryElements elements) {
        return invokeSearchElement(elements);
    }

    private final native GallerySearchElement searchElementImpl();

    private static final GallerySettingsElement invokeSettingsElement(NativeGalleryElements elements) {
        return elements.settingsElementImpl();
    }

    public static GallerySettingsElement dispatchSettingsElement(NativeGalleryElements elements) {
        return invokeSettingsElement(elements);
    }

    private final native GallerySettingsElement settingsElementImpl();

    private static final SubscribeElement invokeSubscribeElement(NativeGalleryElements elements) {
        return elements.subscribeElementImpl();
    }

    public static SubscribeElement dispatchSubscribeElement(NativeGalleryElements elements) {
        return invokeSubscribeElement(elements);
    }

    private final native SubscribeElement subscribeElementImpl();

    private static final GalleryToastElement invokeToastElement(NativeGalleryElements elements) {
        return elements.toastElementImpl();
    }

    public static GalleryToastElement dispatchToastElement(NativeGalleryElements elements) {
        return invokeToastElement(elements);
    }

    /**
     * Like the other accessors, this returns whatever native code produces; repeated calls are not
     * guaranteed to return the same instance, because nothing here stores it.
     */
    private final native GalleryToastElement toastElementImpl();

    @Override
    public void addListener(@NotNull GalleryElements.Listener listener) {
        // ElementsListenerCall uses tag 1 for add and 0 for remove, the reverse of the listener
        // call classes in the other elements. Keep the two tags as they are rather than copying
        // the pattern from elsewhere.
        NativeCallKt.callNative(this, r -> NativeGalleryElements.dispatchAddListener(listener, r));
    }

    @NotNull
    @Override
    public GalleryDeveloperElement developerElement() {
        // The accessor tags run 21 to 27 but do not follow the order of the methods: developer 23,
        // newsfeed 24, settings 25, roadmap 26, search 27, subscribe 21 and toast 22.
        return NativeCallKt.callNative(this, r -> NativeGalleryElements.dispatchDeveloperElement(r));
    }

    @NotNull
    @Override
    public GalleryNewsfeedElement newsfeedElement() {
        return NativeCallKt.callNative(this, r -> NativeGalleryElements.dispatchNewsfeedElement(r));
    }

    @Override
    public void removeListener(@NotNull GalleryElements.Listener listener) {
        // Tag 0 removes the listener here, while tag 1 in addListener adds it.
        NativeCallKt.callNative(this, r -> NativeGalleryElements.dispatchRemoveListener(listener, r));
    }

    @NotNull
    @Override
    public GalleryRoadmapElement roadmapElement() {
        // Tag 26 selects roadmapElement; the tags are not in method order, so read each one from
        // its own method instead of inferring it from position.
        return NativeCallKt.callNative(this, r -> NativeGalleryElements.dispatchRoadmapElement(r));
    }

    @NotNull
    @Override
    public GallerySearchElement searchElement() {
        return NativeCallKt.callNative(this, r -> NativeGalleryElements.dispatchSearchElement(r));
    }

    @NotNull
    @Override
    public GallerySettingsElement settingsElement() {
        // Settings uses tag 25, which sits between newsfeed and roadmap rather than in declaration
        // order.
        return NativeCallKt.callNative(this, r -> NativeGalleryElements.dispatchSettingsElement(r));
    }

    @NotNull
    @Override
    public SubscribeElement subscribeElement() {
        // The lowest tag in this class, 21, belongs to subscribeElement, and its SubscribeElement
        // type is not prefixed with Gallery like the others.
        return (SubscribeElement) NativeCallKt.callNative(this, r -> NativeGalleryElements.dispatchSubscribeElement((NativeGalleryElements) r));
    }

    @NotNull
    @Override
    public GalleryToastElement toastElement() {
        // The result is cast without a null check, so a null from native code would reach callers
        // despite @NotNull.
        return (GalleryToastElement) NativeCallKt.callNative(this, r -> NativeGalleryElements.dispatchToastElement(r));
    }
}
