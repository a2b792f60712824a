package com.dalvavel.concepts.xr;

public final class R {
    private R() {
    }
}
