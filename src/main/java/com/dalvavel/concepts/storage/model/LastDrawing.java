/*
 * Keeps the last open drawing as a project source number and a drawing id, in storage reached only
 * through the four load and save functions passed in. Both values are read once in the constructor
 * and held in fields. saveLastOpenDrawing writes storage only, so the getters keep returning the
 * loaded or cleared values until a new instance reads storage again.
 */
package com.dalvavel.concepts.storage.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LastDrawing {
    public static final String keyDrawingId = "openPersistentDrawingId";
    public static final String keyOldDrawingId = "openDrawingId";
    public static final String keyProjectSource = "openProjectSource";
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private final Function2<String, String, Unit> saveString;
    private final Function2<String, Integer, Unit> saveInt;
    private int autoOpenProjectSource;
    private String autoOpenDrawingId;

    /**
     * The result of loadInt is unboxed into an int field, so a null from that function throws
     * NullPointerException here.
     */
    public LastDrawing(Function1<? super String, String> loadString, Function2<? super String, ? super String, Unit> saveString, Function1<? super String, Integer> loadInt, Function2<? super String, ? super Integer, Unit> saveInt) {
        super();
        this.saveString = (Function2<String, String, Unit>)saveString;
        this.saveInt = (Function2<String, Integer, Unit>)saveInt;
        this.autoOpenProjectSource = loadInt.invoke("openProjectSource");
        this.autoOpenDrawingId = loadString.invoke("openPersistentDrawingId");
    }

    /**
     * Resets both fields and storage to -1 and an empty id. It also blanks the older openDrawingId
     * key, which nothing in this class reads.
     */
    public final void clearLastOpenDrawing() {
        this.autoOpenProjectSource = -1;
        this.autoOpenDrawingId = "";
        this.saveInt.invoke("openProjectSource", -1);
        this.saveString.invoke("openPersistentDrawingId", "");
        this.saveString.invoke("openDrawingId", "");
    }

    public final String getAutoOpenDrawingId() {
        return this.autoOpenDrawingId;
    }

    public final int getAutoOpenProjectSource() {
        return this.autoOpenProjectSource;
    }

    /**
     * True only when the source is non-negative and the id is non-empty. After a clear (-1, empty)
     * it is false; source 0 with id d1 gives true.
     */
    public final boolean getGotAutoOpenDrawing() {
        return this.autoOpenProjectSource >= 0 && this.autoOpenDrawingId.length() > 0;
    }

    /**
     * Only storage is updated; getAutoOpenDrawingId and getAutoOpenProjectSource still return the
     * values held before this call.
     */
    public final void saveLastOpenDrawing(int projectSource, String drawingId) {
        this.saveInt.invoke("openProjectSource", Integer.valueOf(projectSource));
        this.saveString.invoke("openPersistentDrawingId", drawingId);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
