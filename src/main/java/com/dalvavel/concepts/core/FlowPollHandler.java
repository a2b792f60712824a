/*
 * Function1 adapter that passes each delivered Poll, together with the stored collector, to
 * CompletionKt$flow$1.forwardPoll and returns that result; a non-Poll argument fails the cast.
 */
package com.dalvavel.concepts.core;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ProducerScope;

// Adapt the collector to match Core's fn signature.
public final class FlowPollHandler implements Function1 {
    public FlowPollHandler(ProducerScope collector) {
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object value) {
        return CompletionKt$flow$1.forwardPoll(collector, (Poll) value);
    }

    public final ProducerScope collector;
}
