/*
 * Stands in for ML Kit's native library "digitalinksegmentation" (not rebuilt here): the native methods of
 * RecognitionResultJni and RecognitionCandidateJni. There is no recogniser (ShadowGroupJni reports no
 * result), so a result has no candidates and no candidate can be read.
 */
package com.dalvavel.concepts.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.mlkit.vision.digitalink.segmentation.internal.RecognitionResultJni", isInAndroidSdk = false)
public class ShadowRecognitionResultJni {
  @Implementation
  protected int getCandidateCount(long nativePtr) {
    return 0;
  }

  @Implements(className = "com.google.mlkit.vision.digitalink.segmentation.internal.RecognitionCandidateJni", isInAndroidSdk = false)
  public static class ShadowRecognitionCandidateJni {
    @Implementation
    protected String getText(long nativePtr, long index) {
      throw new IndexOutOfBoundsException("No recognition candidate " + index);
    }

    @Implementation
    protected float getScore(long nativePtr, long index) {
      throw new IndexOutOfBoundsException("No recognition candidate " + index);
    }
  }
}
