/*
 * Stores the list of external files and the drive folder in the private SharedPreferences file
 * "persistedprefs", with the list kept as a Gson JSON array. Adding and removing read the whole
 * list, change it as a set, and write it back as JSON. Writes use apply, so they reach disk
 * asynchronously.
 */
package com.dalvavel.concepts.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import com.google.gson.Gson;
import kotlin.text.StringsKt;

/**
 * Persisted preferences that aren't edited by the user.
 * Complex values are stored in SharedPreferences as JSON.
 */
public final class PersistedPrefs {
    private final Gson gson;
    private final SharedPreferences prefs;

    public PersistedPrefs(Context context) {
        context.getClass();
        this.gson = new Gson();
        SharedPreferences sharedPreferences = context.getSharedPreferences("persistedprefs", 0);
        sharedPreferences.getClass();
        this.prefs = sharedPreferences;
    }

    public final void addExternalFile(ExternalFile externalFile) {
        externalFile.getClass();
        // Turning the list into a set drops duplicates by equals, so adding a file already present
        // leaves the list as it was, though it is still rewritten.
        Set files = CollectionsKt.toMutableSet(externalFiles());
        SharedPreferences.Editor edit = this.prefs.edit();
        files.add(externalFile);
        edit.putString(PersistedPrefsKt.keyExternalFiles, gson.toJson(CollectionsKt.toList(files)));
        edit.apply();
    }

    public final String externalDriveFolder() {
        // Null until saveExternalDriveFolder has been called.
        return this.prefs.getString(PersistedPrefsKt.keyExternalDriveFolder, null);
    }

    public final List<ExternalFile> externalFiles() {
        Type type = new ExternalFileListType().getType();
        String string = this.prefs.getString(PersistedPrefsKt.keyExternalFiles, "");
        // A missing or blank entry reads as an empty list instead of going to Gson.
        if (string != null && !StringsKt.isBlank(string)) {
            Object parsed = this.gson.fromJson(string, type);
            parsed.getClass();
            return (List) parsed;
        }
        return EmptyList.INSTANCE;
    }

    public final void removeExternalFile(ExternalFile externalFile) {
        externalFile.getClass();
        Set files = CollectionsKt.toMutableSet(externalFiles());
        // Writes only when the file was found.
        if (files.remove(externalFile)) {
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putString(PersistedPrefsKt.keyExternalFiles, this.gson.toJson(CollectionsKt.toList(files)));
            edit.apply();
        }
    }

    public final void saveExternalDriveFolder(String folder) {
        folder.getClass();
        this.prefs.edit().putString(PersistedPrefsKt.keyExternalDriveFolder, folder).apply();
    }
}
