/*
 * Describes a digital-ink segmentation model as a descriptor keyed by a generated name and tagged
 * with the segmentation feature type. Equality and hashing combine the base descriptor with the
 * ink model, the recognizer flag and the fixed variant.
 */
package unnamed;

import java.util.Arrays;

public final class DigitalInkSegmentationModel extends ModelDescriptor {
    public static final ImmutableEntries KNOWN_VARIANTS = ImmutableEntries.create(1, new Object[]{"stable", ""}, null);
    public final Ink model;
    public final boolean withRecognizer;
    public final String variant = "stable";

    public DigitalInkSegmentationModel(Ink ink, boolean z) {
        // The name is built from the ink's string form: ink X with z true gives
        // digital_ink_segmentation_model_X_stable_with_recognizer, and with z false the last
        // suffix is left off.
        super(Errors.newStringBuilder("digital_ink_segmentation_model_", String.valueOf(ink), "_stable").append(true != z ? "" : "_with_recognizer").toString(), FeatureType.DIGITAL_INK_SEGMENTATION);
        this.model = ink;
        this.withRecognizer = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DigitalInkSegmentationModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        DigitalInkSegmentationModel obj = (DigitalInkSegmentationModel) other;
        return this.withRecognizer == obj.withRecognizer && Equality.equal(this.model, obj.model) && Equality.equal(this.variant, obj.variant);
    }

    @Override
    public final int hashCode() {
        Object[] valuesArr = new Object[4];
        valuesArr[0] = Integer.valueOf(super.hashCode());
        valuesArr[1] = this.model;
        valuesArr[2] = Boolean.valueOf(this.withRecognizer);
        valuesArr[3] = this.variant;
        return Arrays.hashCode(valuesArr);
    }
}
