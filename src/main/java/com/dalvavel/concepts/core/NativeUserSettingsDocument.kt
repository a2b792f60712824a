package com.dalvavel.concepts.core

class NativeUserSettingsDocument: UserSettingsDocument {
    private var nativePtr: Long = 0L
    /**
     * Returns Any while the setter takes Array<Int>, so callers must cast.
     */
    override external fun interests(): Any
    override external fun setInterests(interests: Array<Int>)
    override external fun save()
}
