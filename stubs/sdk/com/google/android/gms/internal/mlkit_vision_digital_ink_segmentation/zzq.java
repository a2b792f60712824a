/* Stands in for a recognizer pack mapping proto in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzq {
    private final String tag;
    private final String languageModelPack;
    private final String recognizerPack;
    private final String recospecPack;

    public zzq(String tag, String languageModelPack, String recognizerPack, String recospecPack) {
        this.tag = tag;
        this.languageModelPack = languageModelPack;
        this.recognizerPack = recognizerPack;
        this.recospecPack = recospecPack;
    }

    /** The language tag. */
    public String zzb() { return tag; }
    /** The language model pack name, "" when none. */
    public String zzd() { return languageModelPack; }
    /** The recognizer pack name. */
    public String zze() { return recognizerPack; }
    /** The recospec pack name. */
    public String zzf() { return recospecPack; }
}
