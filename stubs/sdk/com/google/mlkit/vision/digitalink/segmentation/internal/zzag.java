/* Stands in for the exception a relationship without a source throws (obfuscated zzag); the status logger reports it as code 5, like the other missing native objects of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

public final class zzag extends NotFoundException {
    public zzag(String message) {
        super(message);
    }
}
