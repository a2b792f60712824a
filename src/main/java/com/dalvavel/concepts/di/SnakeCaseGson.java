/*
 * Wraps one Gson built with LOWER_CASE_WITH_UNDERSCORES, so a field such as lastDrawing maps to
 * the key last_drawing. getGson returns that same instance on every call.
 */
package com.dalvavel.concepts.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class SnakeCaseGson {
    private final Gson gson;

    public SnakeCaseGson() {
        GsonBuilder builder = new GsonBuilder();
        // naming style for snake_case JSON keys
        builder.setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gson = builder.create();
    }

    public final Gson getGson() {
        return gson;
    }
}
