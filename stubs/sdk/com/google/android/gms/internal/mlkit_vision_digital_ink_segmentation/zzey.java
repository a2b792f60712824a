/* Stands in for the file group download manager (Mobile Data Download); the model manager here fetches nothing in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public class zzey {
}
