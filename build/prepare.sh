#!/usr/bin/env bash
# Runs in Maven's initialize phase (pom.xml, exec "prepare"):
#  1. puts each AAR's classes on the class path (target/classes; test-only AARs in target/test-classes),
#  2. compiles src/main/AndroidManifest.xml and src/main/res with the AARs' resources by Debian's aapt2 into
#     target/resources.ap_, the package Robolectric loads, and writes each library's R class,
#  3. makes target/included-sources: src/main/java less the files listed in build/left-out.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/tmp $T/aar-res $T/generated-sources/r $T/aapt-r
# 1. AAR classes
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dest=$T/classes
  case "$name" in androidx.test.*) dest=$T/test-classes ;; esac
  stamp=$dest/.aars/$name  # kept beside the classes, so that a new target/classes unpacks them again
  [ -f "$stamp" ] && continue
  work=$T/aar-res/$name
  rm -rf "$work"; mkdir -p "$work"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$work" 2>/dev/null || true
  for jar in "$work"/classes.jar "$work"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true
    # Kotlin finds top-level functions through META-INF/*.kotlin_module: keep each library's under its own name
    for module in $(unzip -Z1 "$jar" 2>/dev/null | grep '^META-INF/.*\.kotlin_module$'); do
      mkdir -p "$dest/META-INF"
      unzip -p "$jar" "$module" > "$dest/META-INF/$name-$(basename "$module")"
    done
  done
  mkdir -p "$dest/.aars" && touch "$stamp"
done
# the app's classes of an earlier build go, so that the old class of a file now left out can't stand in for it
rm -rf $T/classes/com/dalvavel $T/classes/unnamed $T/classes/com/google/mlkit/vision/digitalink/segmentation \
  $T/classes/com/google/api/services/bytebot $T/classes/com/samsung $T/classes/com/lenovo $T/classes/android/app/haptic
# 2. resources
python3 build/resources.py
# 3. the sources that are in the build
rm -rf $T/included-sources
cp -al src/main/java $T/included-sources
sed -e '/^#/d' -e '/^$/d' build/left-out.txt | cut -f1 | while read -r f; do rm -f "$T/included-sources/$f"; done
