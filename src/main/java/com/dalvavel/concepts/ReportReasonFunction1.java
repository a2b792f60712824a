/*
 * Binds a CanvasFragment and the pack-report event it answers, so a one-argument callback that
 * receives the chosen ReportReason can forward all three to reportPackReason. An argument that is
 * not a ReportReason fails the cast.
 */
package com.dalvavel.concepts;

import com.dalvavel.concepts.core.ReportReason;
import com.dalvavel.concepts.objects.Event;

import kotlin.jvm.functions.Function1;

public final class ReportReasonFunction1 implements Function1 {
    public final CanvasFragment fragment;
    public final Event.ChoosePackReportReason event;

    public ReportReasonFunction1(CanvasFragment fragment, Event.ChoosePackReportReason event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public final Object invoke(Object reason) {
        Event.ChoosePackReportReason event = this.event;
        return CanvasFragment$createObjects$2$1.reportPackReason(this.fragment, event, (ReportReason) reason);
    }
}
