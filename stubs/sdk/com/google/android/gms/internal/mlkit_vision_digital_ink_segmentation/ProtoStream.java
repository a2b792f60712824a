/* Stands in for the protobuf parsing the model spec files go through: only the empty message (all fields default) is understood, as the model files here are empty in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import java.io.IOException;
import java.io.InputStream;

final class ProtoStream {
    private ProtoStream() {
    }

    /** Reads the stream to its end; a message with any field cannot be read by this stand-in. */
    static void readEmpty(InputStream in, String message) throws IOException {
        if (in.read() != -1) {
            throw new IOException("Cannot read a non-empty " + message + " message");
        }
    }
}
