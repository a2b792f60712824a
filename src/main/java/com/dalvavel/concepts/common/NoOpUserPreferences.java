/*
 * A UserPreferences that keeps nothing. Every save or clear is discarded, and the plain loads
 * return null, zero, false or fixed strings. The default-taking loads and the drive-gallery
 * members defer to the interface's own default methods, and no read ever reflects an earlier
 * write.
 */
package com.dalvavel.concepts.common;

import com.dalvavel.concepts.prefs.UserPreferences;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

public class NoOpUserPreferences implements UserPreferences {
    public static final int $stable = 8;
    /**
     * Created once holding false, and nothing in this class updates it, not even usingDrive(true).
     */
    private final StateFlow usingDriveFlow = StateFlowKt.MutableStateFlow(false);

    public boolean shouldRunOneOffEvent(String key) {
        // Arguments are null-checked through getClass, so a null key throws NullPointerException
        // even though nothing is stored.
        key.getClass();
        // One-off events never fire, and clearOneOffEvent has nothing to undo.
        return false;
    }

    public void clearOneOffEvent(String key) {
        key.getClass();
    }

    public void saveProjectId(String id) {
        id.getClass();
    }

    public String loadProjectId() {
        return "";
    }

    public String appInstanceId() {
        // A fixed id, identical for every instance.
        return "a";
    }

    public void saveSourceId(int id) {
    }

    public int loadSourceId() {
        return 0;
    }

    public int installedVersion() {
        return 0;
    }

    public void installedVersion(int version) {
    }

    public void drawingCreated() {
    }

    public int drawingsCreated() {
        return 0;
    }

    public void incrementTimeUsed(int elapsedMinutes) {
    }

    public int minutesUsed() {
        return 0;
    }

    public StateFlow getUsingDriveFlow() {
        return this.usingDriveFlow;
    }

    public boolean usingDrive() {
        return false;
    }

    public void usingDrive(boolean value) {
    }

    public StateFlow getUsingDriveGalleryFlow() {
        // The drive-gallery members inherit the interface defaults, so their behavior is set by
        // UserPreferences rather than by this class.
        return UserPreferences.super.getUsingDriveGalleryFlow();
    }

    public boolean usingDriveGallery() {
        return UserPreferences.super.usingDriveGallery();
    }

    public void usingDriveGallery(boolean value) {
        UserPreferences.super.usingDriveGallery(value);
    }

    public void saveInt(String key, int value) {
        key.getClass();
    }

    public void saveLong(String key, long value) {
        key.getClass();
    }

    public void saveFloat(String key, float value) {
        key.getClass();
    }

    public void saveBool(String key, boolean value) {
        key.getClass();
    }

    public void saveString(String key, String value) {
        key.getClass();
        value.getClass();
    }

    public void saveStringMap(String key, Map<String, String> map) {
        key.getClass();
        map.getClass();
    }

    public void saveStringSet(String key, Set<String> set) {
        key.getClass();
        set.getClass();
    }

    public void clearStrings(List<String> list) {
        list.getClass();
    }

    /**
     * The single-argument loads always return null to signal that no value is stored. The float,
     * int, long, string, map and set variants are typed Void, so null is the only value they can
     * return.
     */
    public Boolean loadBool(String key) {
        key.getClass();
        return null;
    }

    public Float loadFloat(String key) {
        key.getClass();
        return null;
    }

    public Integer loadInt(String key) {
        key.getClass();
        return null;
    }

    public Long loadLong(String key) {
        key.getClass();
        return null;
    }

    public String loadString(String key) {
        key.getClass();
        return null;
    }

    public Map<String, String> loadStringMap(String key) {
        key.getClass();
        return null;
    }

    public Set<String> loadStringSet(String key) {
        key.getClass();
        return null;
    }

    /**
     * The default-taking loads go to the interface's default implementations, so what they return
     * is decided there, not here.
     */
    public boolean loadBool(String key, boolean defaultValue) {
        return UserPreferences.super.loadBool(key, defaultValue);
    }

    public float loadFloat(String key, float defaultValue) {
        return UserPreferences.super.loadFloat(key, defaultValue);
    }

    public int loadInt(String key, int defaultValue) {
        return UserPreferences.super.loadInt(key, defaultValue);
    }

    public long loadLong(String key, long defaultValue) {
        return UserPreferences.super.loadLong(key, defaultValue);
    }

    public String loadString(String key, String defaultValue) {
        return UserPreferences.super.loadString(key, defaultValue);
    }

    public Map<String, String> loadStringMap(String key, Map<String, String> defaultValue) {
        return UserPreferences.super.loadStringMap(key, defaultValue);
    }

    public Set<String> loadStringSet(String key, Set<String> defaultValue) {
        return UserPreferences.super.loadStringSet(key, defaultValue);
    }

    public void appCrashed(String event) {
        event.getClass();
    }

    /**
     * Always empty, because the event passed to appCrashed(String) is dropped.
     */
    public String appCrashed() {
        return "";
    }

    public StateFlow boolFlow(String key, boolean defaultValue) {
        key.getClass();
        // Each call creates a new flow seeded with defaultValue, so two calls for the same key
        // share no flow, and no save changes either of them.
        return StateFlowKt.MutableStateFlow(defaultValue);
    }
}
