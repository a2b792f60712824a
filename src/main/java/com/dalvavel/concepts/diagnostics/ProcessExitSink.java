package com.dalvavel.concepts.diagnostics;

import java.util.Map;

/**
 * The reporter calls this once per classified exit, and never with a null message.
 */
public interface ProcessExitSink {
    /**
     * Reports one process exit under the given error class, with its message and metadata.
     */
    void report(String errorClass, String message, Map<String, String> metadata);
}
