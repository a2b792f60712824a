/*
 * Bundles two deferred int computations into one Function0 that picks its branch by index and
 * boxes the int result. Index 0 hands the stored value to
 * StoreFrontKt$StoreFrontContent$1$1.invoke$lambda$0 as a PagerState; every other index hands it
 * to StoreFrontKt$StoreFrontContent$2$1.invoke$lambda$0 as a StoreFrontState.
 */
package com.dalvavel.concepts.store.compose;

import com.dalvavel.concepts.store.model.StoreFrontState;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.pager.PagerState;

public final class StoreFrontContentThunk implements Function0 {
    public final int index;
    public final Object value;

    public StoreFrontContentThunk(int i, Object obj) {
        this.index = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        int function0 = this.index;
        Object external = this.value;
        int result;

        switch(function0) {
            case 0:
                result = StoreFrontKt$StoreFrontContent$1$1.invoke$lambda$0((PagerState) external);
                return Integer.valueOf(result);
            // Any index other than 0 lands here, so value must be a StoreFrontState or the cast
            // throws ClassCastException.
            default:
                StoreFrontState storeFrontState = (StoreFrontState)external;
                result = StoreFrontKt$StoreFrontContent$2$1.invoke$lambda$0(storeFrontState);
                return Integer.valueOf(result);
        }
    }
}
