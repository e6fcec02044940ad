#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copy-dependencies put the *.aar files in target/aars/{main,test}.
#  - main AARs' classes.jar (+ libs/*.jar)  -> ${CLASSES_DIR}      (compile + test classpath)
#  - test AARs' classes.jar                 -> ${TEST_CLASSES_DIR} (e.g. androidx.test:monitor for Robolectric)
#  - aapt v1 over app res + every AAR res   -> resources.ap_ + R.java (app + --extra-packages)
#  - com/android/tools/test_config.properties for Robolectric binary resources mode
set -euo pipefail

: "${BASEDIR:?}" "${BUILD_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=${APP_PACKAGE:?}
MIN_SDK=${MIN_SDK:-21}
TARGET_SDK=${TARGET_SDK:-35}

AARS_MAIN="$BUILD_DIR/aars/main"
AARS_TEST="$BUILD_DIR/aars/test"
OUT="$BUILD_DIR/aapt"
GEN="$BUILD_DIR/generated-sources/aapt"
CFG="$BUILD_DIR/generated-test-resources/robolectric/com/android/tools"

command -v "$AAPT" >/dev/null || { echo "aapt not found ($AAPT): apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$OUT" "$GEN"
mkdir -p "$OUT/assets" "$GEN" "$CFG" "$CLASSES_DIR" "$TEST_CLASSES_DIR"

extract() { # $1 = zip/aar/jar, $2 = destination dir, $3.. = unzip exclude patterns
  local zip=$1 dest=$2; shift 2
  if command -v unzip >/dev/null; then unzip -qo "$zip" ${1:+-x "$@"} -d "$dest"
  else python3 -m zipfile -e "$zip" "$dest"; rm -rf "$dest/META-INF"; fi
}

explode_aars() { # $1 = folder of *.aar files (copy-dependencies) -> $1/exploded/<name>/
  local aar name
  rm -rf "$1/exploded"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    mkdir -p "$1/exploded/$name"
    extract "$aar" "$1/exploded/$name"
  done
}

unpack_classes() { # $1 = exploded aar dir, $2 = destination
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] || continue
    extract "$jar" "$2" 'META-INF/*' 2> >(grep -v 'caution: excluded filename not matched' >&2)
  done
}

res_args=(-S "$BASEDIR/src/main/res")
packages=()
if [ -d "$AARS_MAIN" ]; then
  explode_aars "$AARS_MAIN"
  # sorted for a deterministic overlay order (leftmost -S wins in aapt v1)
  while IFS= read -r aar; do
    unpack_classes "$aar" "$CLASSES_DIR"
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
      res_args+=(-S "$aar/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
      # packages whose R is kept in src/main/java (with pinned ids, res/values/public.xml) get none generated
      [ -n "$pkg" ] && [ ! -f "$BASEDIR/src/main/java/${pkg//.//}/R.java" ] && packages+=("$pkg")
    fi
  done < <(find "$AARS_MAIN/exploded" -mindepth 1 -maxdepth 1 -type d | sort)
fi
if [ -d "$AARS_TEST" ]; then
  explode_aars "$AARS_TEST"
  while IFS= read -r aar; do unpack_classes "$aar" "$TEST_CLASSES_DIR"; done \
    < <(find "$AARS_TEST/exploded" -mindepth 1 -maxdepth 1 -type d | sort)
fi

include_args=(-I "$FRAMEWORK_RES")

cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
assets="$BASEDIR/src/main/assets"; [ -d "$assets" ] || assets="$OUT/assets"

extra=$(IFS=:; echo "${packages[*]:-}")
set -x
"$AAPT" package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$OUT/AndroidManifest.xml" \
  "${include_args[@]}" \
  "${res_args[@]}" \
  -A "$assets" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null

cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_resources=$BASEDIR/src/main/res
android_merged_assets=$assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, R for $APP_PACKAGE + ${#packages[@]} library packages"
