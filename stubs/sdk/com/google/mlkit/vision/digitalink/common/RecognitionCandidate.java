/*
 * Stands in for part of the on-device handwriting runtime (ML Kit digital ink) that no registry serves in the form the repository's com/google/mlkit/vision/digitalink copy needs.
 * One recognised text with its score. Built from a segmentation snapshot (text, score) or
 * subclassed by the native-backed candidate, which answers getText/getScore itself.
 */
package com.google.mlkit.vision.digitalink.common;

import java.util.Objects;

public class RecognitionCandidate {
    private final String text;
    private final Float score;

    protected RecognitionCandidate() {
        this(null, null);
    }

    public RecognitionCandidate(String text, Float score) {
        this.text = text;
        this.score = score;
    }

    public String getText() {
        return text;
    }

    /** Null when the recogniser gave no score. */
    public Float getScore() {
        return score;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecognitionCandidate)) {
            return false;
        }
        RecognitionCandidate that = (RecognitionCandidate) other;
        return Objects.equals(getText(), that.getText()) && Objects.equals(getScore(), that.getScore());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getText(), getScore());
    }

    @Override
    public String toString() {
        return "RecognitionCandidate(" + getText() + ", " + getScore() + ")";
    }
}
