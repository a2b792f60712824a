package com.dalvavel.concepts.storage;

public final class R {

    private R() {
    }
}
