/*
 * Exposes three MainActivity actions as one no-argument function selected by a byte id fixed at
 * construction: 0 fires the toast dismiss, 1 dismisses the reported thanks, and any other id
 * cancels loading.
 */
package com.dalvavel.concepts;

import kotlin.jvm.functions.Function0;

public final class MainActivityFunction0 implements Function0 {
    public final byte id;
    public final MainActivity activity;

    public MainActivityFunction0(MainActivity activity, byte id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte id = this.id;
        MainActivity mainActivity = this.activity;
        switch (id) {
            case 0:
                return MainActivity$onCreate$15$1.fireToastDismiss(mainActivity);
            case 1:
                return MainActivity$onCreate$25$1.dismissReportedThanks(mainActivity);
            default:
                return MainActivity$onCreate$5$1.cancelLoading(mainActivity);
        }
    }
}
