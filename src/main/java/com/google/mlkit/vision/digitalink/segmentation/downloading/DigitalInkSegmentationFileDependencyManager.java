/*
 * Translates between segmentation models and download file groups. Group names are a language tag,
 * an optional "_v" version code and an optional "_with_recognizer" suffix. zzh reads asset
 * manifests and pack-mapping protos into four tables; until it has run, zza returns null and zzb
 * lists no names. zzf builds a name from a model and zzc parses one back, neither using the
 * tables. zza resolves a name into the segmenter pack plus, for recognizer variants, the
 * recognizer packs, each converted by zzi.
 */
package com.google.mlkit.vision.digitalink.segmentation.downloading;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzaat;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzab;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzajj;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzamx;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzanc;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzani;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzanj;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbi;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbk;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbm;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbo;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbzp;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbzq;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzcnz;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzcoa;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzcob;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzcoc;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzcod;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzcoe;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzq;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzs;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.vision.digitalink.common.downloading.DigitalInkManifestParser;
import com.google.mlkit.vision.digitalink.common.internal.Bcp47LanguageTag;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentationModel;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentationModelIdentifier;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DigitalInkSegmentationFileDependencyManager implements zzbzp {

  private final Context zze;
  private final DigitalInkManifestParser zzf;
  /**
   * Segmenter manifest from segmenter_filemapping.json, keyed by script subtag plus an optional
   * "_v" version. zzh replaces this map wholesale.
   */
  Map zza;
  /**
   * Maps a version code to the recognizer manifest parsed for that code.
   */
  final Map zzb;
  /**
   * Maps a version code to a map from mapping tag (zzq.zzb()) to pack mapping. It decides which
   * names zza accepts and which names zzb lists.
   */
  final Map zzc;
  /**
   * Version suffixes found in the segmenter manifest keys, with "" for keys that lack "_v".
   */
  final Set zzd;

  public DigitalInkSegmentationFileDependencyManager(Context context) {
    this.zza = new HashMap<>();
    this.zzb = new HashMap<>();
    this.zzc = new HashMap<>();
    this.zzd = new HashSet<>();
    if (Log.isLoggable("DISegmentationDownload", Log.INFO)) {
      Log.i("DISegmentationDownload", "DigitalInkSegmentationFileDependencyManager()");
    }
    this.zze = context;
    this.zzf = new DigitalInkManifestParser(context);
  }

  /**
   * Only the first download URL is copied, so an empty URL list makes get(0) throw. A nested block
   * holding the single string "*" is attached as well.
   */
  private static zzbk zzi(DigitalInkManifestParser.Pack pack) {
    zzbi versionedFile = zzbk.zza();
    versionedFile.zze(pack.getDownloadUrls().get(0));
    versionedFile.zza(pack.getCompressedSize());
    versionedFile.zzc(pack.getSha1Checksum());
    zzcob noFallback = zzcoc.zzh();
    zzcnz urlGroup = zzcoa.zzh();
    zzcod urlId = zzcoe.zze();
    urlId.zza("*");
    urlGroup.zzd((zzcoe) urlId.zzy());
    noFallback.zza(urlGroup);
    versionedFile.zzb((zzcoc) noFallback.zzy());
    versionedFile.zzd(pack.getName());
    return (zzbk) versionedFile.zzy();
  }

  /**
   * Example: "de-DE_v7_with_recognizer" yields tag "de-DE", version "7" and a recognizer flag of
   * true. The segmenter pack is then looked up in zza under the mapping's script subtag plus
   * "_v7".
   */
  @Override
  public zzbo zza(String variantFileGroupName) {
    String languageTag;
    String versionCode;

    try {
      // File group names look like "<languageTag>[_v<versionCode>][_with_recognizer]".
      List arr =
          zzajj.zzc("_v").zzf(variantFileGroupName.replace("_with_recognizer", ""));
      languageTag = (String) arr.get(0);
      if (arr.size() > 1) {
        versionCode = (String) arr.get(1);
      } else {
        versionCode = "";
      }

      boolean has_recognizer = variantFileGroupName.endsWith("_with_recognizer");
      // An unknown version code and an unknown tag both end here with null rather than an
      // exception.
      if (!zzc.containsKey(versionCode)
          || !((Map) zzc.get(versionCode)).containsKey(languageTag)) {
        return null;
      }
      if (!zzc.containsKey(versionCode)) {
        throw new IllegalArgumentException(
            "No recognizer packmapping found for version code "
                .concat(String.valueOf(versionCode)));
      }
      zzq pack_mapping =
          Preconditions.checkNotNull((zzq) ((Map)
              zzc.get(versionCode)).get(languageTag));
      // Only the script subtag picks the segmenter pack, so all tags sharing a script and version
      // share one segmenter pack.
      Bcp47LanguageTag lang_tag = new Bcp47LanguageTag(pack_mapping.zzb());
      String segmenter_key = lang_tag.getScriptSubtag() + (
                             versionCode.isEmpty() ? "" :
                             "_v".concat(String.valueOf(versionCode)));

      zzbm builder = zzbo.zze();
      // zzc is keyed by the mapping's own zzb(), so this rebuilt name matches the parsed tag.
      builder.zzb(Preconditions.checkNotNull(
          pack_mapping.zzb() +
              (versionCode.isEmpty() ? "" : "_v".concat(String.valueOf(versionCode))) +
              (!has_recognizer ? "" : "_with_recognizer")
          ));
      // A missing pack fails checkNotNull with a NullPointerException, which the MlKitException
      // handler below does not catch.
      builder.zza(zzi(
                 Preconditions.checkNotNull((DigitalInkManifestParser.Pack)
                 zza.get(segmenter_key))));

      if (!has_recognizer) {
        return (zzbo) builder.zzy();
      }

      Map recognizerMap = zzb;
      // The packs named by zzf() and zze() must both exist in the recognizer manifest for the same
      // version. The pack named by zzd() is added only when that name is non-empty.
      builder.zza(
          zzi(
              Preconditions.checkNotNull((DigitalInkManifestParser.Pack)
                  Preconditions.checkNotNull((Map) recognizerMap.get(versionCode))
                      .get(pack_mapping.zzf()))));
      builder.zza(
          zzi(
              Preconditions.checkNotNull((DigitalInkManifestParser.Pack)
                  Preconditions.checkNotNull((Map) recognizerMap.get(versionCode))
                      .get(pack_mapping.zze()))));
      if (!pack_mapping.zzd().isEmpty()) {
        builder.zza(
            zzi(
                Preconditions.checkNotNull((DigitalInkManifestParser.Pack)
                    Preconditions.checkNotNull((Map) recognizerMap.get(versionCode))
                        .get(pack_mapping.zzd()))));
      }

      return (zzbo) builder.zzy();
    } catch (MlKitException e1) {
      Log.e(
          "DISegmentationDownload", "Can't get file group for [" + variantFileGroupName + "]", e1);
      return null;
    }
  }

  /**
   * Example: mapping tag "fr" under version "" yields "fr" and "fr_with_recognizer"; under "7" it
   * yields "fr_v7" and "fr_v7_with_recognizer". A version without pack mappings contributes
   * nothing.
   */
  @Override
  public zzamx zzb() {
    zzani names = new zzani();
    for (String version : (Set<String>) zzd) {
      if (!zzc.containsKey(version)) {
        continue;
      }
      for (Object name_obj : ((Map) zzc.get(version)).keySet()) {
        String name = (String) name_obj;
        final String suffix;
        if (version.isEmpty()) {
          suffix = "";
        } else {
          suffix = "_v".concat(String.valueOf(version));
        }

        // Every entry is offered both without and with the recognizer packs.
        names.zzf(String.valueOf(name).concat(suffix));
        names.zzf(name + suffix + "_with_recognizer");
      }
    }

    zzanj entries = names.zzg();
    if (Log.isLoggable("DISegmentationDownload", Log.INFO)) {
      Log.i(
          "DISegmentationDownload",
          "DigitalInkSegmentationFileDependencyManager: getAllFileGroupNames(). # Entries = "
              + entries.size());
    }
    return entries;
  }

  /**
   * Reads names in the format zzf writes and needs only the identifier table. An unknown tag
   * throws IllegalArgumentException here instead of returning null.
   */
  @Override
  public RemoteModel zzc(String fileGroupName) {
    List arr = zzajj.zzc("_v")
        .zzf(fileGroupName.replace("_with_recognizer", ""));
    String languageTag = (String) arr.get(0);
    String version = "";
    if (arr.size() > 1) {
      version = (String) arr.get(1);
    }

    boolean has_recognizer = fileGroupName.endsWith("_with_recognizer");

    DigitalInkSegmentationModelIdentifier modelId =
        DigitalInkSegmentationModelIdentifier.zza(languageTag);
    if (modelId == null) {
      throw new IllegalArgumentException(
          "No model identifier found for " + "fileGroupId" + " '" + fileGroupName + "'.");
    }

    DigitalInkSegmentationModel.Builder builder = DigitalInkSegmentationModel.builder(
        Preconditions.checkNotNull(modelId));
    builder.zzb(has_recognizer);
    if (!version.isEmpty()) {
      builder.zzc(version);
    }

    return builder.zzd();
  }

  @Override
  public Class zzd() {
    return DownloadWorker.class;
  }

  @Override
  public Object zze(zzaat downloadedFiles, zzab groups) {
    return new DownloadedFileGroup(downloadedFiles, groups);
  }

  /**
   * Example: an identifier tagged "en-US", canonical version "7" and zza() true gives
   * "en-US_v7_with_recognizer". Without an identifier or tag the result is "".
   */
  @Override
  public String zzf(RemoteModel remoteModel) {
    DigitalInkSegmentationModel model = (DigitalInkSegmentationModel) remoteModel;
    String name = "";
    if (model.getModelIdentifier() != null
        && model.getModelIdentifier().getLanguageTag() != null)
    {
      String languageTag = model.getModelIdentifier().getLanguageTag();
      String versionCode = model.getCanonicalVersionCode();
      name = languageTag + (versionCode.isEmpty() ?
                     "" : "_v".concat(String.valueOf(versionCode))) +
                     (true == model.zza() ? "_with_recognizer" : "");
    }

    return name;
  }

  @Override
  public String zzg() {
    return "mlkit_digital_ink_segmentation";
  }

  /**
   * Returns false on an IOException while reading assets. A code missing from the filename tables
   * throws IllegalArgumentException instead. Tables filled before a failure keep their entries.
   */
  @Override
  public boolean zzh() {
    if (Log.isLoggable("DISegmentationDownload", Log.INFO)) {
      Log.i(
          "DISegmentationDownload",
          "DigitalInkSegmentationFileDependencyManager.initialize(): Parse Manifest");
    }

    zzanc version_codes;
    try {
      version_codes = DigitalInkSegmentationModelIdentifier.zza;
      Iterator iterator = version_codes.listIterator(0);
      while (iterator.hasNext()) {
        String version = (String) iterator.next();
        String manifest_filename = (String) DigitalInkSegmentationModelIdentifier.zzb.get(version);
        if (manifest_filename == null) {
          throw new IllegalArgumentException(
              "No recognizer manifest asset filename found for version code " + version);
        }
        zzb.put(
            version, zzf.parseManifestFromAsset(manifest_filename));
      }

      // Example: keys "<script>" and "<script>_v7" add "" and "7" to zzd; the suffix is everything
      // after the first "_v".
      zza = zzf.parseManifestFromAsset("segmenter_filemapping.json");
      for (String key : (Set<String>) zza.keySet()) {
        String suffix = "";
        if (key.contains("_v")) {
          suffix = key.substring(key.indexOf("_v") + 2);
        }
        zzd.add(suffix);
      }
    } catch (IOException e1) {
      Log.e("DISegmentationDownload",
          "DigitalInkSegmentationFileDependencyManager.initialize(): Error parsing manifest.", e1);
      return false;
    }

    if (Log.isLoggable("DISegmentationDownload", Log.INFO)) {
      Log.i(
          "DISegmentationDownload",
          "DigitalInkSegmentationFileDependencyManager.initialize(): Parse packmapping");
    }
    int size = version_codes.size();
    for (int i = 0; i < size; i++) {
      String version = (String) version_codes.get(i);
      String packmapping_filename = (String) DigitalInkSegmentationModelIdentifier.zzc.get(version);
      if (packmapping_filename == null) {
        String valueOf = String.valueOf(version);
        throw new IllegalArgumentException(
            "No recognizer packmapping asset filename found for version code ".concat(valueOf));
      }
      // The empty map is stored before reading, so after a failed read this version still has an
      // entry, possibly partly filled.
      zzc.put(version, new HashMap());
      try {
        InputStream input_stream = zze.getAssets().open(packmapping_filename);
        try {
          zzs mappings_proto = zzs.zzb().zzc(input_stream);
          List mappings_list = mappings_proto.zzd();
          // Each mapping is keyed by its zzb(), the tag zza matches against. A repeated tag keeps
          // the last mapping read.
          for (Object zzq_obj : mappings_list) {
            zzq mapping = (zzq) zzq_obj;
            ((Map) zzc.get(version)).put(mapping.zzb(), mapping);
          }

          if (Log.isLoggable("DISegmentationDownload", Log.INFO)) {
            Log.i(
                  "DISegmentationDownload",
                  "DigitalInkSegmentationFileDependencyManager.initialize(): Read "
                      + ((Map) zzc.get(version)).size()
                      + " pack mapping entries for version code "
                      + version);
          }

          input_stream.close();
        } catch (Throwable th) {
          // Closes the stream on failure as well, attaching any close error as suppressed so that
          // the original exception is the one rethrown.
          try {
            input_stream.close();
          } catch (Throwable th2) {
            th.addSuppressed(th2);
          }
          throw th;
        }
      } catch (IOException err) {
        // Initialization stops at the first unreadable pack mapping, and later version codes are
        // not loaded.
        Log.e("DISegmentationDownload",
            "DigitalInkSegmentationFileDependencyManager.initialize(): Error reading pack mapping.",
            err);
        return false;
      }
    }
    return true;
  }

  /**
   * doWork forwards the application context and input data to zzbzq.zza and returns its result
   * unchanged.
   */
  public static class DownloadWorker extends Worker {
    public DownloadWorker(Context context, WorkerParameters params) {
      super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
      return zzbzq.zza(getApplicationContext(), getInputData());
    }
  }
}
