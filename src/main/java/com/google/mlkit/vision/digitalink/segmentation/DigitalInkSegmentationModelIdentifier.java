/*
 * Defines the fixed set of segmentation model identifiers, one per supported language tag, and
 * indexes them in static maps by full tag, language subtag, script subtag and region subtag for
 * the lookup methods. The class also holds the ordered version-code list and two per-version asset
 * filename tables. The file dependency manager reads these when it loads manifests and pack
 * mappings. Lookups can only return identifiers that postInit has registered in the maps.
 */
package com.google.mlkit.vision.digitalink.segmentation;

import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzanc;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzanf;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.digitalink.common.internal.DigitalInkModelIdentifier;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DigitalInkSegmentationModelIdentifier extends DigitalInkModelIdentifier {
  /**
   * Ordered version codes, iterated in this order by the file dependency manager to load one
   * recognizer manifest and one pack mapping per code. The last entry is the empty string, which
   * the manager turns into a file-group name with no "_v" suffix.
   */
  public static final zzanc zza;
  /**
   * Maps a version code to its recognizer manifest asset filename. If a listed code has no entry
   * here, the manager's initialization throws IllegalArgumentException.
   */
  public static final zzanf zzb;
  /**
   * Maps a version code to its binary pack-mapping asset filename. A listed code missing here also
   * makes the manager's initialization throw IllegalArgumentException.
   */
  public static final zzanf zzc;

  /**
   * The boolean passed to the superclass is false for every identifier of this class. Instances
   * exist only as the constants at the end of the class.
   */
  private DigitalInkSegmentationModelIdentifier(String str) {
    super(str, false);
  }

  /**
   * Maps each full language tag to its identifier. HashMap.put overwrites, so a second identifier
   * with the same tag would replace the first.
   */
  private static final Map zzd;
  /**
   * Maps a language subtag to the set of identifiers sharing it. zzf and zzg do the same for
   * script and region subtags.
   */
  private static final Map zze;
  private static final Map zzf;
  private static final Map zzg;

  // Runs before the identifier constants below, whose construction registers them in the maps.
  static {
    zzanc version_codes =
        zzanc.zzq("20240116", "20240614", "20240730", "20240815", "20241103", "20241106", "");
    zza = version_codes;
    zzb =
        zzanf.zzf(
            "20240116", "recognizer_filemapping.json", "20240614", "recognizer_filemapping.json",
            "20240730", "recognizer_filemapping.json", "20240815", "recognizer_filemapping.json",
            "20241103", "handwriting_mlkit_segmentation.superpack_manifest.20241103.json",
            "20241106", "handwriting_mlkit_segmentation.superpack_manifest.20241106.json",
            "", "handwriting_mlkit_segmentation.superpack_manifest.20241106.json");
    zzc =
        zzanf.zzf("20240116", "recognizer_packmapping.pb", "20240614",
            "recognizer_packmapping.pb", "20240730", "recognizer_packmapping.pb", "20240815",
            "recognizer_packmapping.pb", "20241103", "packmapping_mlkit_segmentation.20241103.pb",
            "20241106", "packmapping_mlkit_segmentation.20241106.pb",
            "", "packmapping_mlkit_segmentation.20241106.pb");

    // postInit dereferences all four maps, so they have to be assigned before any identifier can
    // register.
    zzd = new HashMap<>();
    zze = new HashMap<>();
    zzf = new HashMap<>();
    zzg = new HashMap<>();
  }

  /**
   * Returns HashMap.values(), a live view whose iteration order follows the map rather than the
   * declaration order of the constants.
   */
  public static Iterable<DigitalInkSegmentationModelIdentifier> allModelIdentifiers() {
    return zzd.values();
  }

  /**
   * This method and the two below pass the matching index filled by postInit to the superclass
   * helper, so only registered identifiers can come back.
   */
  public static Set<DigitalInkSegmentationModelIdentifier> forLanguageSubtag(String str) {
    return forLanguageSubtag(zze, str);
  }

  public static Set<DigitalInkSegmentationModelIdentifier> forRegionSubtag(String str) {
    return forRegionSubtag(zzg, str);
  }

  public static Set<DigitalInkSegmentationModelIdentifier> forScriptSubtag(String str) {
    return forScriptSubtag(zzf, str);
  }

  /**
   * Resolves through the language-subtag index zze, not the full-tag map zzd, and casts the
   * superclass result to this class.
   */
  public static DigitalInkSegmentationModelIdentifier fromLanguageTag(String str)
      throws MlKitException {
    return (DigitalInkSegmentationModelIdentifier)
        DigitalInkModelIdentifier.fromLanguageTag(zze, str);
  }

  /**
   * Looks up an exact full language tag in zzd. The file dependency manager calls it with the tag
   * parsed from a file-group name and treats null as an unknown group.
   */
  public static DigitalInkSegmentationModelIdentifier zza(String str) {
    return (DigitalInkSegmentationModelIdentifier) lookup(zzd, str);
  }

  /**
   * Null, identity and type are checked here, so only another instance of this class reaches the
   * superclass comparison.
   */
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DigitalInkSegmentationModelIdentifier)) {
      return false;
    }
    return super.equals(obj);
  }

  /**
   * Delegates to the superclass hash. Equality here adds only a type check, so equal objects still
   * get equal hashes.
   */
  public int hashCode() {
    return super.hashCode();
  }

  /**
   * Example: an identifier for "en-US" goes into zzd under "en-US", into the zze set for its
   * language subtag, the zzf set for its script subtag and the zzg set for its region subtag. When
   * the region subtag is null, no region entry is made.
   */
  protected void postInit() {
    zzd.put(getLanguageTag(), this);
    Set set = getMapping(zze, getSubtags().getLanguageSubtag());
    set.add(this);
    Set set2 = getMapping(zzf, getSubtags().getScriptSubtag());
    set2.add(this);
    if (getSubtags().getRegionSubtag() != null) {
      Set set3 = getMapping(zzg, getSubtags().getRegionSubtag());
      set3.add(this);
    }
  }

  /**
   * Declared after the static block so that the maps and version tables already exist when each
   * constant is built.
   */
  public static final DigitalInkSegmentationModelIdentifier CA = new DigitalInkSegmentationModelIdentifier("ca");
  public static final DigitalInkSegmentationModelIdentifier DA = new DigitalInkSegmentationModelIdentifier("da");
  public static final DigitalInkSegmentationModelIdentifier DE = new DigitalInkSegmentationModelIdentifier("de");
  public static final DigitalInkSegmentationModelIdentifier DE_DE = new DigitalInkSegmentationModelIdentifier("de-DE");
  public static final DigitalInkSegmentationModelIdentifier EL = new DigitalInkSegmentationModelIdentifier("el");
  public static final DigitalInkSegmentationModelIdentifier EN_AU = new DigitalInkSegmentationModelIdentifier("en-AU");
  public static final DigitalInkSegmentationModelIdentifier EN_CA = new DigitalInkSegmentationModelIdentifier("en-CA");
  public static final DigitalInkSegmentationModelIdentifier EN_GB = new DigitalInkSegmentationModelIdentifier("en-GB");
  public static final DigitalInkSegmentationModelIdentifier EN_US = new DigitalInkSegmentationModelIdentifier("en-US");
  public static final DigitalInkSegmentationModelIdentifier ES_ES = new DigitalInkSegmentationModelIdentifier("es-ES");
  public static final DigitalInkSegmentationModelIdentifier FR = new DigitalInkSegmentationModelIdentifier("fr");
  public static final DigitalInkSegmentationModelIdentifier FR_CA = new DigitalInkSegmentationModelIdentifier("fr-CA");
  public static final DigitalInkSegmentationModelIdentifier FR_FR = new DigitalInkSegmentationModelIdentifier("fr-FR");
  public static final DigitalInkSegmentationModelIdentifier IT_IT = new DigitalInkSegmentationModelIdentifier("it-IT");
  public static final DigitalInkSegmentationModelIdentifier JA_JP = new DigitalInkSegmentationModelIdentifier("ja-JP");
  public static final DigitalInkSegmentationModelIdentifier KO = new DigitalInkSegmentationModelIdentifier("ko");
  public static final DigitalInkSegmentationModelIdentifier NB_NO = new DigitalInkSegmentationModelIdentifier("nb-NO");
  public static final DigitalInkSegmentationModelIdentifier NL = new DigitalInkSegmentationModelIdentifier("nl");
  public static final DigitalInkSegmentationModelIdentifier NL_NL = new DigitalInkSegmentationModelIdentifier("nl-NL");
  public static final DigitalInkSegmentationModelIdentifier NN_NO = new DigitalInkSegmentationModelIdentifier("nn-NO");
  public static final DigitalInkSegmentationModelIdentifier PL_PL = new DigitalInkSegmentationModelIdentifier("pl-PL");
  public static final DigitalInkSegmentationModelIdentifier PT_BR = new DigitalInkSegmentationModelIdentifier("pt-BR");
  public static final DigitalInkSegmentationModelIdentifier RU_RU = new DigitalInkSegmentationModelIdentifier("ru-RU");
  public static final DigitalInkSegmentationModelIdentifier SV = new DigitalInkSegmentationModelIdentifier("sv");
  public static final DigitalInkSegmentationModelIdentifier SV_SE = new DigitalInkSegmentationModelIdentifier("sv-SE");
  public static final DigitalInkSegmentationModelIdentifier UK_UA = new DigitalInkSegmentationModelIdentifier("uk-UA");
  public static final DigitalInkSegmentationModelIdentifier ZH_CN = new DigitalInkSegmentationModelIdentifier("zh-CN");
}
