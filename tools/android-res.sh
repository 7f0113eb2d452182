#!/usr/bin/env bash
# Android resource + AAR step for a Maven-only build (no Gradle, no Android SDK), after
# ../shared/android-build (jetifier step added).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied (repository
# layout, with POMs) the compile/runtime AARs to $OUT/aar/main and all AARs (incl. test) to
# $OUT/aar/all. It:
#   1. explodes every AAR; puts classes.jar (+ libs/*.jar) of main AARs into $OUT/classes (the one
#      directory Maven puts on the compile and test class paths) and of test-only AARs
#      (androidx.test:monitor, ...) into $OUT/aar-test-classes (surefire adds that one);
#   2. runs aapt1 over the app's res plus every main AAR's res against API-29 framework-res:
#      R.java for the app package AND for every AAR's package (--extra-packages: same ids),
#      and the compiled resources $OUT/android/resources.ap_. Leftmost -S wins a clash, so the
#      order is: app, then AARs with dependents before their dependencies (tsort over the POMs);
#   3. writes com/android/tools/test_config.properties for Robolectric.
# Usage: android-res.sh <basedir> <build-dir>
set -euo pipefail

BASE=$(cd "$1" && pwd)
OUT=$2
mkdir -p "$OUT" && OUT=$(cd "$OUT" && pwd)
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets

# Debian's aapt (1:10.0.0+r36, amd64 and arm64 alike) and API-29 framework-res (arch: all).
# On a fresh machine, as root, install them; otherwise say how.
if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK" ] || ! command -v unzip >/dev/null; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null && [ -z "${NO_APT_INSTALL:-}" ]; then
    echo "android-res.sh: installing aapt android-framework-res unzip with apt-get" >&2
    apt-get update -qq >&2
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >&2
  else
    echo "android-res.sh: needs Debian's aapt, android-framework-res and unzip:" >&2
    echo "  apt-get update && apt-get install -y aapt android-framework-res unzip" >&2
    exit 1
  fi
fi

X=$OUT/aar/exploded
GEN=$OUT/generated-sources/r
rm -rf "$X" "$GEN" "$OUT/aar-test-classes" "$OUT/android"
mkdir -p "$X" "$GEN" "$OUT/classes" "$OUT/aar-test-classes" "$OUT/android"

# SmartRefreshLayout's AARs still name android.support.*: rewrite them to androidx with jetifier
jetify=()
while IFS= read -r aar; do jetify+=("$aar" "$aar.jetified"); done < <(find "$OUT/aar" -path '*/io/github/scwang90/*' -name '*.aar')
if [ ${#jetify[@]} -gt 0 ]; then
  mvn -q -f "$BASE/tools/jetifier.xml" dependency:build-classpath -Dmdep.outputFile="$OUT/jetifier.classpath" >&2
  java -cp "$(cat "$OUT/jetifier.classpath")" "$BASE/tools/Jetify.java" "${jetify[@]}" 2>/dev/null
  for ((i = 0; i < ${#jetify[@]}; i += 2)); do mv "${jetify[i+1]}" "${jetify[i]}"; done
fi

manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
app_pkg=$(manifest_pkg "$MANIFEST")

# groupId:artifactId of the non-test dependencies that a POM names
pom_deps() {
  awk '
    /<dependencyManagement>/ {dm=1}  /<\/dependencyManagement>/ {dm=0}
    /<exclusions>/ {ex=1}            /<\/exclusions>/ {ex=0}
    /<dependency>/ {in_dep=1; g=""; a=""; s=""}
    in_dep && !ex && /<groupId>/    {g=$0; sub(/.*<groupId>/,"",g);    sub(/<\/groupId>.*/,"",g)}
    in_dep && !ex && /<artifactId>/ {a=$0; sub(/.*<artifactId>/,"",a); sub(/<\/artifactId>.*/,"",a)}
    in_dep && !ex && /<scope>/      {s=$0; sub(/.*<scope>/,"",s);      sub(/<\/scope>.*/,"",s)}
    /<\/dependency>/ {if (in_dep && !dm && s!="test" && s!="provided") print g ":" a; in_dep=0}
  ' "$1"
}

# main AARs, keyed groupId:artifactId (repository layout: g/r/o/u/p/artifactId/version/x.aar)
declare -A AAR
while IFS= read -r aar; do
  rel=${aar#"$OUT/aar/main/"}
  ver_dir=$(dirname "$rel"); art_dir=$(dirname "$ver_dir")
  g=$(dirname "$art_dir"); AAR["${g//\//.}:$(basename "$art_dir")"]=$aar
done < <(find "$OUT/aar/main" -name '*.aar' | sort)

# order: dependents before dependencies
order=$(
  for k in "${!AAR[@]}"; do
    echo "$k $k"
    pom=${AAR[$k]%.aar}.pom
    [ -f "$pom" ] || continue
    pom_deps "$pom" | while IFS= read -r d; do
      if [ -n "${AAR[$d]:-}" ]; then echo "$k $d"; fi
    done
  done | tsort
)

res_args=()
pkgs=()
for k in $order; do
  aar=${AAR[$k]}
  d=$X/$k
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$OUT/classes"; fi
  done
  p=$(manifest_pkg "$d/AndroidManifest.xml")
  if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then pkgs+=("$p"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done

# test-only AARs (in all/ but not in main/): classes only
while IFS= read -r aar; do
  rel=${aar#"$OUT/aar/all/"}
  [ -f "$OUT/aar/main/$rel" ] && continue
  d=$X/test/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$OUT/aar-test-classes"; fi
  done
done < <(find "$OUT/aar/all" -name '*.aar' | sort)

# packages whose R the code imports though no AAR brings them (their stand-ins live in stubs/)
pkgs+=(com.xiaomi com.megvii.meglive_sdk com.donkingliang.imageselector com.jyn.vcview)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
asset_args=()
if [ -d "$APP_ASSETS" ]; then asset_args=(-A "$APP_ASSETS"); fi

set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  -S "$APP_RES" "${res_args[@]}" \
  "${asset_args[@]}" \
  -J "$GEN" \
  ${extra:+--extra-packages "$extra"} \
  -F "$OUT/android/resources.ap_"
{ set +x; } 2>/dev/null
# R2 (ButterKnife's name for the app's R in CarrierActivity): a copy of R
app_dir=$GEN/${app_pkg//.//}
sed 's/public final class R {/public final class R2 {/' "$app_dir/R.java" > "$app_dir/R2.java"

# Robolectric's build-system API, read from the test class path
cfg=$OUT/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/android/resources.ap_
android_custom_package=$app_pkg
EOF
echo "android-res.sh: ${#AAR[@]} AARs; R for $app_pkg and $(echo "$extra" | tr : "\n" | grep -c .) library packages"
