#!/usr/bin/env bash
# Android resource/AAR step for a Maven build without the Android Gradle Plugin.
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied
# every AAR of the dependency closure to TARGET/aars (and jetifier to TARGET/jetifier).
#
#   android-build.sh BASEDIR TARGET "JETIFY_PREFIXES"
#
# It
#  1. jetifies the AARs named in JETIFY_PREFIXES (groupId.artifactId, space separated),
#  2. unpacks every AAR; classes.jar and libs/*.jar go into TARGET/classes,
#  3. patches AAR values XML for the old aapt (aapt2-only syntax),
#  4. runs aapt once over app res + all AAR res: R.java for the app and every library
#     package (same ids) into TARGET/generated-sources/r, and TARGET/android/resources.ap_,
#  5. writes TARGET/classes/com/android/tools/test_config.properties for Robolectric.
# Needs: aapt, android-framework-res (Debian), unzip, java.
set -euo pipefail

BASE=$(cd "$1" && pwd)
TARGET=$2
JETIFY=${3:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets

WORK=$TARGET/android
GEN=$TARGET/generated-sources/r
CLASSES=$TARGET/classes

for tool in aapt unzip java; do
  command -v $tool >/dev/null || { echo "android-build.sh: '$tool' not found (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-build.sh: $FRAMEWORK missing (apt-get install -y android-framework-res)" >&2; exit 1; }

# Up to date? (inputs: the AAR set, app res/manifest/assets, these tools, the jetify list)
STAMP=$WORK/inputs.stamp
inputs() {
  echo "$JETIFY"
  (cd "$TARGET/aars" && ls -l --time-style=+ . | awk '{print $5, $NF}')
  find "$MANIFEST" "$APP_RES" "$APP_ASSETS" "$BASE/tools" -type f -printf '%p %s %T@\n' 2>/dev/null | sort || true
}
if [ -f "$STAMP" ] && [ -f "$CLASSES/com/android/tools/test_config.properties" ] && [ -d "$GEN" ] \
   && [ "$(inputs | md5sum)" = "$(cat "$STAMP")" ]; then
  echo "android-build.sh: up to date"
  exit 0
fi

rm -rf "$WORK" "$GEN"
mkdir -p "$WORK/aar" "$WORK/jetified" "$WORK/ids/values" "$GEN" "$CLASSES"

# ---- 1. jetify -------------------------------------------------------------------------------
declare -A JETIFIED=()
jargs=()
for f in "$TARGET"/aars/*.aar; do
  b=$(basename "$f" .aar)
  for p in $JETIFY; do
    if [[ $b == "$p"-* ]]; then jargs+=("$f" "$WORK/jetified/$b.aar"); JETIFIED[$b]=1; fi
  done
done
if [ ${#jargs[@]} -gt 0 ]; then
  "${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "$TARGET/jetifier/*" "$BASE/tools/Jetify.java" "${jargs[@]}"
fi

# ---- 2. unpack ------------------------------------------------------------------------------
res_dirs=()
declare -A LIB_RTXT=()      # library package -> its R.txt files ("-" when it has res but no R.txt)
for f in "$TARGET"/aars/*.aar; do
  b=$(basename "$f" .aar)
  [ -n "${JETIFIED[$b]:-}" ] && f=$WORK/jetified/$b.aar
  d=$WORK/aar/$b
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  has_res=
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && has_res=1 && res_dirs+=(-S "$d/res")
  if [ -n "$pkg" ]; then
    if [ -s "$d/R.txt" ]; then LIB_RTXT[$pkg]="${LIB_RTXT[$pkg]:-} $d/R.txt"
    elif [ -n "$has_res" ]; then LIB_RTXT[$pkg]="${LIB_RTXT[$pkg]:-} -"; fi
  fi
done

rm -f "$CLASSES"/module-info.class "$CLASSES"/META-INF/MANIFEST.MF "$CLASSES"/META-INF/*.SF "$CLASSES"/META-INF/*.RSA "$CLASSES"/META-INF/*.DSA

# ---- 3. patch aapt2-only syntax in library values (old aapt rejects it) -----------------------
#  <id name="x"/>                        -> <item type="id" name="x"/>
#  <attr name="android:foo" format="..."/> inside declare-styleable -> no format (already defined)
find "$WORK/aar" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'

# Old aapt fails on forward references (@id/x used above the @+id/x that declares it):
# declare every @+id up front.
{
  echo '<resources>'
  { [ -d "$APP_RES" ] && grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$APP_RES" || true
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$WORK"/aar/*/res 2>/dev/null || true
  } | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$WORK/ids/values/ids.xml"

# ---- 4. aapt --------------------------------------------------------------------------------
app_res=()
[ -d "$APP_RES" ] && app_res=(-S "$APP_RES")
assets=()
[ -d "$APP_ASSETS" ] && assets=(-A "$APP_ASSETS")
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  "${app_res[@]}" "${res_dirs[@]}" -S "$WORK/ids" \
  "${assets[@]}" \
  -J "$GEN" --output-text-symbols "$WORK" -F "$WORK/resources.ap_"

# Library R classes (androidx.appcompat.R, com.google.android.material.R, ...) with the same ids:
# each gets the symbols of its own R.txt; an AAR with res but no R.txt gets a copy of the full R.
APP_R=$GEN/${app_pkg//.//}/R.java
for pkg in "${!LIB_RTXT[@]}"; do
  [ "$pkg" = "$app_pkg" ] && continue
  out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  files=(${LIB_RTXT[$pkg]})
  if [[ " ${files[*]} " == *" - "* ]]; then
    sed "s/^package .*;/package $pkg;/" "$APP_R" > "$out"
  else
    awk -v pkg="$pkg" -v skipped="$WORK/rgen-skipped.txt" -f "$BASE/tools/rgen.awk" "$WORK/R.txt" "${files[@]}" > "$out"
  fi
done

# ---- 5. Robolectric's build-system properties ----------------------------------------------
mkdir -p "$CLASSES/com/android/tools"
cat > "$CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$WORK/resources.ap_
android_custom_package=$app_pkg
EOF
inputs | md5sum > "$STAMP"
echo "android-build.sh: linked $(( ${#res_dirs[@]} / 2 )) AAR res dirs; R for $app_pkg and ${#LIB_RTXT[@]} library packages"
