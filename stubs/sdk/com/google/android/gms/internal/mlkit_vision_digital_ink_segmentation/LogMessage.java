/* Stands in for the logging protos' common part (a message is its named fields, in the order set) in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import java.util.LinkedHashMap;
import java.util.Map;

class LogMessage {
    final Map<String, Object> fields = new LinkedHashMap<>();

    LogMessage() {
    }

    LogMessage(LogMessage builder) {
        fields.putAll(builder.fields);
    }

    final void set(String name, Object value) {
        fields.put(name, value);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + fields;
    }
}
