/* Stands in for the exception for a stroke or group the native side does not know (StatusLogger: MlKitException code 5) of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

public class NotFoundException extends RuntimeException {
    public NotFoundException(String message) {
        super(message);
    }
}
