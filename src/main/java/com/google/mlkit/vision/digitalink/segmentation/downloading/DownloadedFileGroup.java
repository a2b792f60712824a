/*
 * Validates a downloaded set of model files against the full page model spec it contains, and
 * indexes the files for reading. The constructor maps the files by name, parses
 * /full_page_model_spec.pb through the given reader, and checks that every file the spec names is
 * present. It also checks the total file count, which allows up to three optional files after the
 * required ones. The required files become segmenterFiles keyed by name, and the optional ones
 * fill recospecFile, recognizerModelFile and languageModelFile in that order. The size getters and
 * open methods read through the same fileReader and report zero or null for an absent optional
 * file.
 */
package com.google.mlkit.vision.digitalink.segmentation.downloading;

import android.net.Uri;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzaas;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzaat;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzab;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzacp;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzajm;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzane;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzanf;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzcmt;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzcmy;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzx;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DownloadedFileGroup {
  /**
   * Kept so the open methods read files through the same reader that parsed the spec.
   */
  public final zzaat fileReader;
  public final zzx recospecFile;
  public final zzx recognizerModelFile;
  public final zzx languageModelFile;
  /**
   * Holds the spec file and each required file, keyed by their zzf() name and taken from the
   * leading positions of the group.
   */
  public final zzanf segmenterFiles;

  public DownloadedFileGroup(zzaat fileReader, zzab clientFileGroup) {
    this.fileReader = fileReader;

    // Used only for validation by name; if two files share a name, the later one wins.
    Map<String, zzx> clientFiles = new HashMap<>();

    for (zzx clientFile : clientFileGroup.zzl()) {
      clientFiles.put(clientFile.zzf(), clientFile);
    }
    if (!clientFiles.containsKey("/full_page_model_spec.pb")) {
      throw new IllegalArgumentException(
          "Downloaded file group does not include the full page model spec:"
              + " /full_page_model_spec.pb");
    }
    zzcmy fullPageModelSpec;
    // Opens the spec by its zzg() value parsed as a Uri. An IOException from opening or parsing
    // becomes IllegalArgumentException, and try-with-resources closes the stream either way.
    try (InputStream specStream =
        fileReader.zzc(
            Uri.parse(clientFiles.get("/full_page_model_spec.pb").zzg()), zzacp.zza())) {
      fullPageModelSpec =
          zzcmy.zze()
              .zzc(specStream);
    } catch (IOException e) {
      throw new IllegalArgumentException("Can't parse full page model spec", e);
    }
    // This key set also holds the spec itself and any optional files, so a required name only has
    // to appear somewhere in the group.
    Set<String> expectedFileNames = clientFiles.keySet();
    // The model spec itself plus every required file it references.
    int expectedNumberOfFiles = 1;
    // Counts the two top-level required files. Each adds one only when it is named: a name that
    // zzajm.zzd accepts adds nothing, and a named file missing from the group throws.
    expectedNumberOfFiles += (true == validateRequiredFile(
                fullPageModelSpec.zzg().zze().zzg(), expectedFileNames)) ? 1 : 0;
    expectedNumberOfFiles += validateRequiredFile(
            fullPageModelSpec.zzf().zze().zzg(), expectedFileNames)
        ? 1
        : 0;
    // Each segmenter spec can add up to four files. Example: two top-level files plus one
    // segmenter spec naming four gives 1 + 2 + 4 = 7 expected files.
    for (zzcmt segmenterSpec : fullPageModelSpec.zzi()) {
      int currentSpecFileCount = 0;
      currentSpecFileCount +=
          validateRequiredFile(segmenterSpec.zzh().zze().zzg(), expectedFileNames)
              ? 1
              : 0;
      currentSpecFileCount +=
          validateRequiredFile(
                  segmenterSpec.zzg().zze().zzg(), expectedFileNames)
              ? 1
              : 0;
      currentSpecFileCount +=
          validateRequiredFile(segmenterSpec.zze().zze().zzg(), expectedFileNames)
              ? 1
              : 0;
      currentSpecFileCount +=
          validateRequiredFile(segmenterSpec.zzf().zze().zzg(), expectedFileNames)
              ? 1
              : 0;
      expectedNumberOfFiles += currentSpecFileCount;
    }

    // With no extra files the total must equal the expected count; with any extra it must be
    // exactly two or three more. For 7 expected, totals of 7, 9 or 10 pass, while anything below
    // 7, or 8, or 11 and above, throws.
    final int expectedMinimumNumberOfFilesWithOptionalModels =
        clientFileGroup.zza() > expectedNumberOfFiles ? expectedNumberOfFiles + 2
            : expectedNumberOfFiles;
    final int expectedMaximumNumberOfFilesWithOptionalModels =
        clientFileGroup.zza() > expectedNumberOfFiles ? expectedNumberOfFiles + 3
            : expectedNumberOfFiles;

    if (clientFileGroup.zza()
            < expectedMinimumNumberOfFilesWithOptionalModels
        || clientFileGroup.zza()
            > expectedMaximumNumberOfFilesWithOptionalModels) {
      throw new IllegalArgumentException(
          "Passed clientFileGroup does not have expected number of files. actual: "
              + clientFileGroup.zza()
              + ", expected: "
              + expectedMinimumNumberOfFilesWithOptionalModels
              + "-"
              + expectedMaximumNumberOfFilesWithOptionalModels
              + ".");
    }

    // Takes the first expectedNumberOfFiles entries by position, not by the names checked above,
    // so the group must list the spec and the required files before any optional ones.
    zzane writableSegmenterFiles = new zzane();
    for (int i = 0; i < expectedNumberOfFiles; i++) {
      zzx clientFile = clientFileGroup.zze(i);
      writableSegmenterFiles.zzc(clientFile.zzf(), clientFile);
    }
    this.segmenterFiles = writableSegmenterFiles.zzf();

    // Optional files follow the segmenter files in this order.
    recospecFile =
        clientFileGroup.zza()
                >= expectedNumberOfFiles + 1
            ? clientFileGroup.zze(expectedNumberOfFiles++)
            : null;
    // expectedNumberOfFiles was advanced if recospec was taken, so this check looks one position
    // further. With 9 files and 7 expected, positions 7 and 8 become recospec and the recognizer
    // model, and the language model stays null.
    recognizerModelFile =
        clientFileGroup.zza()
                >= expectedNumberOfFiles + 1
            ? clientFileGroup.zze(expectedNumberOfFiles++)
            : null;
    languageModelFile =
        clientFileGroup.zza()
                >= expectedNumberOfFiles + 1
            ? clientFileGroup.zze(expectedNumberOfFiles++)
            : null;
  }

  /**
   * Returns false when zzajm.zzd accepts the name, which marks an unused slot. Otherwise the name
   * must be in the set, or IllegalArgumentException is thrown.
   */
  private static boolean validateRequiredFile(
      String requiredFile, Set<String> fileNames) {

    if (zzajm.zzd(requiredFile)) {
      return false;
    }

    if (!fileNames.contains(requiredFile)) {
      throw new IllegalArgumentException(
          "Can't find required file in downloaded file group: " + requiredFile);
    }
    return true;
  }

  /**
   * Returns 0 when the optional file is absent, the same value an empty file would give.
   */
  public long getLanguageModelSize() {
    return languageModelFile == null ? 0 : languageModelFile.zza();
  }

  public long getRecognizerModelSize() {
    return recognizerModelFile == null ? 0 : recognizerModelFile.zza();
  }

  public long getRecospecSize() {
    return recospecFile == null ? 0 : recospecFile.zza();
  }

  public Set<String> getSegmenterFileIds() {
    return segmenterFiles.keySet();
  }

  /**
   * An unknown id makes checkNotNull throw NullPointerException instead of returning a size.
   */
  public long getSegmenterFileSize(String fileId) {
    return Preconditions.checkNotNull((zzx) segmenterFiles.get(fileId)).zza();
  }

  /**
   * Returns null without touching the reader when the file is absent. For a present file, a null
   * result from the reader throws NullPointerException.
   */
  public <T> T openLanguageModel(zzaas<T> reader) throws IOException {
    if (languageModelFile == null) {
      return null;
    }
    return Preconditions.checkNotNull(
        fileReader.zzc(Uri.parse(languageModelFile.zzg()), reader));
  }

  public <T> T openRecognizerModel(zzaas<T> reader) throws IOException {
    if (recognizerModelFile == null) {
      return null;
    }
    return Preconditions.checkNotNull(
        fileReader.zzc(Uri.parse(recognizerModelFile.zzg()), reader));
  }

  public <T> T openRecospec(zzaas<T> reader) throws IOException {
    if (recospecFile == null) {
      return null;
    }
    return Preconditions.checkNotNull(
        fileReader.zzc(Uri.parse(recospecFile.zzg()), reader));
  }

  /**
   * Unlike the optional opens, an unknown id throws NullPointerException rather than returning
   * null.
   */
  public <T> T openSegmenterFile(zzaas<T> reader, String fileId) throws IOException {
    return Preconditions.checkNotNull(
        fileReader.zzc(
            Uri.parse(Preconditions.checkNotNull((zzx) segmenterFiles.get(fileId)).zzg()),
            reader));
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DownloadedFileGroup{");
    for (Object segmenterFile : segmenterFiles.values()) {
      sb.append(((zzx) segmenterFile).zzg()).append(", ");
    }
    sb.append(recospecFile == null ? "<null>" : recospecFile.zzg())
        .append(", ").append(recognizerModelFile == null ? "<null>" : recognizerModelFile.zzg())
        .append(", ").append(languageModelFile == null ? "<null>" : languageModelFile.zzg())
        .append("}");
    return sb.toString();
  }
}
