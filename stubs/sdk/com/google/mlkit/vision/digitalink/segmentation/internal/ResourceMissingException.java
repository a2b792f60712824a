/* Stands in for the exception for a native object missing from the cache (StatusLogger: MlKitException code 5) of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

public class ResourceMissingException extends RuntimeException {
    public ResourceMissingException(String message) {
        super(message);
    }
}
