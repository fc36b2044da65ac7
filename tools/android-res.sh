#!/bin/bash
# Build-time Android step for Maven (run by exec-maven-plugin in generate-sources):
#  0. copy src/main/java and stubs/java into $T/src, less the files named in left-out.txt (the build's one list
#     of first-commit files that don't compile yet); both compilers read $T/src;
#  1. unpack the AARs that maven-dependency-plugin copied into $T/aar; put their classes.jar (and libs/*.jar)
#     contents into $T/classes, so javac, kotlinc and surefire see them;
#  2. compile app + library resources with Debian's aapt2 into $T/resources.ap_ and R.java for the app
#     package and every library package into $T/generated-sources/r;
#  3. write Robolectric's com/android/tools/test_config.properties into $T/test-classes.
# usage: android-res.sh <basedir> <target-dir> <framework apk for -I> [stable-ids file]
set -euo pipefail
B=$1; T=$2; FW=$3; IDS=${4:-}
rm -rf "$T/src"; mkdir -p "$T/src"
cp -r "$B/src/main/java/." "$T/src/"
if [ -d "$B/stubs/java" ]; then cp -r "$B/stubs/java/." "$T/src/"; fi
if [ -f "$B/left-out.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$B/left-out.txt" | while read -r f; do
    if [ -n "$f" ]; then rm -f "$T/src/$f"; fi
  done
fi
AAR=$T/aar; U=$T/aar-unpacked; GEN=$T/generated-sources/r; FLAT=$T/res-flat
rm -rf "$U" "$GEN" "$FLAT"; mkdir -p "$U" "$GEN" "$FLAT" "$T/classes" "$T/test-classes/com/android/tools"
RFLAGS=(); PKGS=()
for f in "$AAR"/*.aar; do
  n=$(basename "$f" .aar); d=$U/$n; mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$FLAT/$n.zip"
    RFLAGS+=(-R "$FLAT/$n.zip")
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir "$B/src/main/res" -o "$FLAT/app.zip"
# the packages besides the app's own that the code imports an R from
PKGS+=(app.core.base.main app.core.common.res com.app.core.ui chat.app.main.ui)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
# overlays: libraries first, the app last, so the app's values win
aapt2 link -o "$T/resources.ap_" -I "$FW" --manifest "$B/src/main/AndroidManifest.xml" \
  --java "$GEN" --auto-add-overlay ${EXTRA:+--extra-packages "$EXTRA"} ${IDS:+--stable-ids "$IDS"} \
  "${RFLAGS[@]}" -R "$FLAT/app.zip"
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
P
N=$(ls "$AAR"/*.aar | wc -l)
# copy-dependencies never deletes: drop the copies so an AAR left by an older version can't leak into the next build
rm -rf "$AAR"
echo "android-res: $N AARs, $(( ${#RFLAGS[@]} / 2 )) with res, R.java for $PKG + ${#PKGS[@]} library packages"
