/*
 * Zero-argument callback that, when invoked, passes its stored Ref.ObjectRef to
 * DevModePopup$demoProgressNotification$1.cancelDemoJob and returns that call's result.
 */
package com.dalvavel.concepts.devmode;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref;

public final class DemoProgressAction implements Function0 {
    public final Ref.ObjectRef progressSource;

    public DemoProgressAction(Ref.ObjectRef progressSource) {
        this.progressSource = progressSource;
    }

    @Override
    public final Object invoke() {
        return DevModePopup$demoProgressNotification$1.cancelDemoJob(this.progressSource);
    }
}
