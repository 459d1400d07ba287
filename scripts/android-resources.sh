#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
# Expects maven-dependency-plugin (copy-dependencies) to have copied the AAR files into
#   target/aar-files/main/*.aar   (compile+runtime scope AARs)
#   target/aar-files/all/*.aar    (all AARs incl. test scope, e.g. androidx.test:monitor for Robolectric)
# Does:
#   0. unzip each AAR into target/aar/{main,all}/<artifact>-<version>/
#   1. classes.jar (+ libs/*.jar) of each main AAR  -> target/classes       (compile + test classpath)
#      classes.jar of each test-only AAR            -> target/test-classes  (test classpath)
#   2. aapt package: app res + every AAR res (overlays), R.java for the app and every AAR package
#      -> target/generated-sources/aapt, and the binary resource apk target/resources.ap_
set -euo pipefail
BASE=$1
OUT=$2
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR_MAIN=$OUT/aar/main
AAR_ALL=$OUT/aar/all
GEN=$OUT/generated-sources/aapt

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "ERROR: '$tool' not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "ERROR: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$OUT/classes" "$OUT/test-classes" "$GEN"

shopt -s nullglob
for scope in main all; do
  rm -rf "${OUT:?}/aar/$scope"
  for f in "$OUT/aar-files/$scope"/*.aar; do
    dir="$OUT/aar/$scope/$(basename "$f" .aar)"
    mkdir -p "$dir"
    unzip -q -o "$f" -d "$dir"
    # aapt 1 does not know the aapt2 shorthand <id name="x"/> used by newer AARs (savedstate, lifecycle-*):
    # rewrite it to the equivalent <item type="id" name="x"/>.
    # aapt 1 also rejects a format= on a framework attr inside <declare-styleable> (constraintlayout 2.x:
    # <attr format="float" name="android:alpha"/> -> 'Attribute "android:alpha" has already been defined'): drop it.
    # And aapt 1 does not accept an @id/x that only a LATER @+id/x in the same layout defines (material 1.4.0
    # layouts, e.g. app:checkedButton="@id/material_clock_period_am_button"): turn every "@id/ in layouts and
    # xml/ into "@+id/ (same meaning, aapt creates the id if missing).
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -type f -exec \
        sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' \) -type f -exec \
        sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  done
done

extract_jars() { # <aar dir> <dest dir>
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

res_args=(-S "$BASE/src/main/res")
packages=()
for d in "$AAR_MAIN"/*/; do
  d=${d%/}
  extract_jars "$d" "$OUT/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
for d in "$AAR_ALL"/*/; do
  d=${d%/}
  if [ ! -d "$AAR_MAIN/$(basename "$d")" ]; then extract_jars "$d" "$OUT/test-classes"; fi
done

asset_args=()
if [ -d "$BASE/src/main/assets" ]; then asset_args=(-A "$BASE/src/main/assets"); fi

packages+=(com.belnovex.android com.belnovex.belnovex_plugin)  # the SDK and its plugin share the app res/
extra_packages=$(IFS=:; echo "${packages[*]}")
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, extra packages: $extra_packages"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  ${extra_packages:+--extra-packages "$extra_packages"} \
  -F "$OUT/resources.ap_"
