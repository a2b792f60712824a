package com.dalvavel.concepts.core;

import kotlinx.coroutines.Deferred;

/**
 * Uploads a batch of event strings and returns a deferred result.
 */
public interface AnalyticsNetwork {
    Deferred<AnalyticsNetworkResult> upload(String[] events);
}
