/*
 * Adapts a one-argument Kotlin function to OnSuccessListener. Each success result is passed to the
 * function unchanged, and a null function is rejected when the adapter is built.
 */
package com.dalvavel.concepts.google;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

final class SuccessListenerAdapter implements OnSuccessListener {
    private final Function1 function;

    public SuccessListenerAdapter(Function1 function) {
        function.getClass();
        this.function = function;
    }

    @Override
    public final void onSuccess(Object result) {
        this.function.invoke(result);
    }
}
