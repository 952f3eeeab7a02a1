#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml): turns the AARs copied to target/aars into what javac and Robolectric need.
#  - classes.jar and libs/*.jar of each AAR are unpacked into target/classes
#  - each AAR's res/ and the app's src/main/res are compiled with aapt2, then linked against Android's framework-res.apk
#    (with the app's src/main/assets and target/assets, where Maven unpacked pdf.js)
#    into target/resources.ap_, with R classes (final fields) for the app and for each library in target/generated-sources/r
#  - target/test-classes/com/android/tools/test_config.properties tells Robolectric where the manifest and resources are
# Directories can be changed through the environment (used to make copies outside target/).
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
AARS=${AARS:-$ROOT/target/aars}
CLASSES=${CLASSES:-$ROOT/target/classes}
RDIR=${RDIR:-$ROOT/target/generated-sources/r}
WORK=${WORK:-$ROOT/target/aapt}
APK=${APK:-$ROOT/target/resources.ap_}
TESTCFG=${TESTCFG:-$ROOT/target/test-classes/com/android/tools/test_config.properties}
MANIFEST=$ROOT/src/main/AndroidManifest.xml
APPRES=${APPRES:-$ROOT/src/main/res}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$CLASSES" "$WORK/x"
zips=(); pkgs=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  x=$WORK/x/$name
  if [ ! -d "$x" ] || [ "$aar" -nt "$x" ]; then
    rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$CLASSES"
    done
    rm -f "$WORK/$name.zip" "$CLASSES/module-info.class"
  fi
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    [ -f "$WORK/$name.zip" ] || aapt2 compile --dir "$x/res" -o "$WORK/$name.zip"
    zips+=("$WORK/$name.zip")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
# unpacked classes may be stale after an AAR vanished; a 'mvn clean' fixes that
if [ -d "$APPRES" ] && [ -n "$(ls -A "$APPRES")" ]; then
  rm -f "$WORK/app.zip"
  aapt2 compile --dir "$APPRES" -o "$WORK/app.zip"
  zips+=("$WORK/app.zip")
fi
rargs=(); for z in "${zips[@]}"; do rargs+=(-R "$z"); done
for a in "$ROOT/src/main/assets" "$ROOT/target/assets"; do [ -d "$a" ] && rargs+=(-A "$a"); done
rm -rf "$WORK/r"; mkdir -p "$WORK/r"
aapt2 link -I "$FRAMEWORK" --manifest "$MANIFEST" --auto-add-overlay "${rargs[@]}" \
  --java "$WORK/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -o "$APK"
rm -rf "$RDIR"; mkdir -p "$(dirname "$RDIR")"; mv "$WORK/r" "$RDIR"
mkdir -p "$(dirname "$TESTCFG")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dalveno.nethosp.doctor\n' \
  "$MANIFEST" "$APK" > "$TESTCFG"
