package com.dalvavel.concepts.ml;

public final class R {
    private R() {
    }
}
