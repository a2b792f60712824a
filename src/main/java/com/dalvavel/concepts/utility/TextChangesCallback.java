/*
 * Zero-argument callback that, when invoked, detaches one text-changed listener from its EditText
 * and returns the result of that removal. Both are fixed at construction.
 */
package com.dalvavel.concepts.utility;

import android.widget.EditText;

import kotlin.jvm.functions.Function0;

public final class TextChangesCallback implements Function0 {
    public final EditText editText;
    public final FlowsXKt$textChanges$1$invokeSuspend$$inlined$doOnTextChanged$1 textChangedListener;

    public TextChangesCallback(
            EditText editText, FlowsXKt$textChanges$1$invokeSuspend$$inlined$doOnTextChanged$1 textChangedListener) {
        super();
        this.editText = editText;
        this.textChangedListener = textChangedListener;
    }

    @Override
    public final Object invoke() {
        return FlowsXKt$textChanges$1.removeListener(editText, textChangedListener);
    }
}
