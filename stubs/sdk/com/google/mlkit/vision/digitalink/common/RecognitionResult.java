/*
 * Stands in for part of the on-device handwriting runtime (ML Kit digital ink) that no registry serves in the form the repository's com/google/mlkit/vision/digitalink copy needs.
 * A recognition result: its candidates, best first. The native-backed result subclasses it.
 */
package com.google.mlkit.vision.digitalink.common;

import java.util.List;

public abstract class RecognitionResult {
    public abstract List<RecognitionCandidate> getCandidates();
}
