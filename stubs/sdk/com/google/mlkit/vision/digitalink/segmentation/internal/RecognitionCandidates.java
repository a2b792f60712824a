/* Stands in for the recognition result a group snapshot keeps: its candidates, read from the response of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.mlkit.vision.digitalink.common.RecognitionCandidate;
import com.google.mlkit.vision.digitalink.common.RecognitionResult;

import java.util.List;

final class RecognitionCandidates extends RecognitionResult {
    private final List<RecognitionCandidate> candidates;

    @SuppressWarnings("unchecked")
    RecognitionCandidates(List candidates) {
        this.candidates = candidates;
    }

    @Override
    public List<RecognitionCandidate> getCandidates() {
        return candidates;
    }
}
