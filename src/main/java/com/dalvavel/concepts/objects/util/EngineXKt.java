/*
 * Reports whether a purchase status counts as owned, going by the status's ordinal.
 */
package com.dalvavel.concepts.objects.util;

import com.dalvavel.concepts.core.PurchaseStatus;

import kotlin.jvm.internal.Intrinsics;

public final class EngineXKt {

    public static final boolean owned(PurchaseStatus purchaseStatus) {
        // Ordinals 0 and 3 mean not owned and 1, 2 and 4 mean owned; any other ordinal goes to
        // fail.
        switch (purchaseStatus.ordinal()) {
            case 0:
            case 3:
                return false;
            case 1:
            case 2:
            case 4:
                return true;
            default:
                Intrinsics.throwIllegalState();
                return false;
        }
    }
}
