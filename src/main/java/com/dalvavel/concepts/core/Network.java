/*
 * Declares network access: status is an observable Property, and downloads and uploads return
 * coroutine Deferred results.
 */
package com.dalvavel.concepts.core;

import java.net.URI;
import java.nio.ByteBuffer;

import kotlinx.coroutines.Deferred;

public interface Network {
    public Property<NetworkStatus> status();

    public Deferred<ByteBuffer> download(URI uri);

    public Deferred<Boolean> upload(URI uri, ByteBuffer buffer);
}
