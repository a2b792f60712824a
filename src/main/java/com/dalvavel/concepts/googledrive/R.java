package com.dalvavel.concepts.googledrive;

public final class R {
    private R() {
    }
}
