/*
 * A no-argument function whose kind byte picks what runs on the stored input. Kind 0 casts the
 * input to StoreFrontContentInput for one compute, and any other kind casts it to StoreFrontState
 * for the other. An input of the wrong type fails with ClassCastException when invoked.
 */
package com.dalvavel.concepts.store.compose;

import com.dalvavel.concepts.store.model.StoreFrontState;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.pager.PagerState;

public final class StoreFrontContentLambda implements Function0 {
    public final byte kind;
    public final Object input;

    public StoreFrontContentLambda(Object obj, byte b) {
        this.kind = b;
        this.input = obj;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.kind) {
            case 0:
                obj = StoreFrontKt$StoreFrontContent$1$1.compute((PagerState) this.input);
                break;
            default:
                obj = StoreFrontKt$StoreFrontContent$2$1.compute((StoreFrontState) this.input);
                break;
        }
        return obj;
    }
}
