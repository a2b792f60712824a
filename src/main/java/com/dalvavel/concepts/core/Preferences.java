/*
 * Declares a named key-value store for strings, longs and booleans with one change callback.
 * getLong and getBoolean return boxed types, so they can return null, and flush is declared
 * separately from the setters.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Interface allowing client code to store preferences.
 */
public interface Preferences {
    /**
      * Set a callback to indicate changes to the preferences.
      */
    public void setCallback(Function0<Unit> callback);

    public void setString(String name, String value);

    public String getString(String name);

    public void setLong(String name, long value);

    public Long getLong(String name);

    public void setBoolean(String name, boolean value);

    public Boolean getBoolean(String name);

    /**
     * Removes one name, while clear drops every stored entry.
     */
    public void remove(String name);

    public void clear();

    /**
      * Flush changes.
      */
    public void flush();

}
