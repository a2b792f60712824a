/*
 * Stands in for part of the on-device handwriting runtime (ML Kit digital ink) that no registry serves in the form the repository's com/google/mlkit/vision/digitalink copy needs.
 * The downloadable segmentation model for an identifier: with or without a recogniser, and an
 * optional version code ("" when none). Built with builder(id).zzb(withRecognizer).zzc(version)
 * .zzd(), the calls the repository's copy makes. Its name combines the three, so two models with
 * the same identifier, recogniser choice and version are equal.
 */
package com.google.mlkit.vision.digitalink.segmentation;

import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.ModelType;

import java.util.Objects;

public final class DigitalInkSegmentationModel extends RemoteModel {
    private final DigitalInkSegmentationModelIdentifier identifier;
    private final boolean withRecognizer;
    private final String versionCode;

    private DigitalInkSegmentationModel(DigitalInkSegmentationModelIdentifier identifier,
            boolean withRecognizer, String versionCode) {
        super(nameOf(identifier, withRecognizer, versionCode), null, ModelType.DIGITAL_INK_SEGMENTATION);
        this.identifier = identifier;
        this.withRecognizer = withRecognizer;
        this.versionCode = versionCode;
    }

    private static String nameOf(DigitalInkSegmentationModelIdentifier identifier,
            boolean withRecognizer, String versionCode) {
        return identifier.getLanguageTag() + (versionCode.isEmpty() ? "" : "_v" + versionCode)
                + (withRecognizer ? "_with_recognizer" : "");
    }

    public static Builder builder(DigitalInkSegmentationModelIdentifier identifier) {
        return new Builder(identifier);
    }

    public DigitalInkSegmentationModelIdentifier getModelIdentifier() {
        return identifier;
    }

    /** The version code, or "" when none was set. */
    public String getCanonicalVersionCode() {
        return versionCode;
    }

    /** Whether the model includes the handwriting recogniser. */
    public boolean zza() {
        return withRecognizer;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DigitalInkSegmentationModel)) {
            return false;
        }
        DigitalInkSegmentationModel that = (DigitalInkSegmentationModel) other;
        return identifier.equals(that.identifier) && withRecognizer == that.withRecognizer
                && versionCode.equals(that.versionCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identifier, withRecognizer, versionCode);
    }

    public static final class Builder {
        private final DigitalInkSegmentationModelIdentifier identifier;
        private boolean withRecognizer;
        private String versionCode = "";

        private Builder(DigitalInkSegmentationModelIdentifier identifier) {
            if (identifier == null) {
                throw new NullPointerException("identifier");
            }
            this.identifier = identifier;
        }

        /** Whether the model includes the handwriting recogniser. */
        public Builder zzb(boolean withRecognizer) {
            this.withRecognizer = withRecognizer;
            return this;
        }

        /** The version code; null or empty means none. */
        public Builder zzc(String versionCode) {
            this.versionCode = versionCode == null ? "" : versionCode;
            return this;
        }

        public DigitalInkSegmentationModel zzd() {
            return new DigitalInkSegmentationModel(identifier, withRecognizer, versionCode);
        }
    }
}
