/*
 * Zero-argument callback that, when invoked, passes its stored ProgressNotifier to
 * DevModePopup$demoProgressNotification$1.cancelDemoJob and returns that call's result.
 */
package com.dalvavel.concepts.devmode;

import kotlin.jvm.functions.Function0;

import unnamed.ProgressNotifier;

public final class DemoProgressAction implements Function0 {
    public final ProgressNotifier progressSource;

    public DemoProgressAction(ProgressNotifier progressSource) {
        this.progressSource = progressSource;
    }

    @Override
    public final Object invoke() {
        return DevModePopup$demoProgressNotification$1.cancelDemoJob(this.progressSource);
    }
}
