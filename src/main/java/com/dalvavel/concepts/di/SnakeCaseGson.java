package com.dalvavel.concepts.di;

import unnamed.BitmapTarget;
import unnamed.JsonSettings;

public final class SnakeCaseGson {
    private final BitmapTarget gson;

    public SnakeCaseGson() {
        JsonSettings builder = new JsonSettings();
        // naming style for snake_case JSON keys
        builder.namingStyle = 5;
        // Built once per SnakeCaseGson and returned as-is by every getGson() call.
        gson = new BitmapTarget(builder);
    }

    public final BitmapTarget getGson() {
        return gson;
    }
}
