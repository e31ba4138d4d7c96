#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources), run from the project root.
# - puts each unpacked AAR's classes.jar (and libs/*.jar) on the class path, through target/classes,
#   less the classes that a stand-in in stubs/ of the same name replaces;
# - copies each AAR's res/ into target/aar-res/, rewritten so that Debian's aapt 1 reads it;
# - runs aapt over src/main/res and those copies: R for it.selvitia.midi and for every library
#   package with resources, and the resource apk target/app.ap_;
# - writes com/android/tools/test_config.properties, through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
rm -rf "$T/aar-res"
mkdir -p "$T/aar-res" "$T/aar" "$T/aar-test"
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; unzip -qo "$f" -d "$d"; fi
done
for f in "$T"/aar-test-files/*.aar; do
  unzip -p "$f" classes.jar > "$T/aar-test/$(basename "$f" .aar).jar"
done

packages=()
res_args=()
for dir in "$T"/aar/*/; do
  name=$(basename "$dir")
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] || continue
    # A stand-in in stubs/ that has a library class's name replaces it: that class is left out.
    skip=()
    while IFS= read -r e; do
      c=${e%.class}; if [ -f "stubs/${c%%\$*}.java" ]; then skip+=("$e"); fi
    done < <(unzip -Z1 "$jar" '*.class')
    unzip -qo "$jar" '*.class' ${skip[@]+-x "${skip[@]}"} -d "$T/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    out="$T/aar-res/$name"
    cp -r "$dir/res" "$out"
    # aapt 1 does not know <id name=.../> in values, format= on android: attributes, forward
    # @id references in layouts, nor framework attributes newer than its framework-res (API 29).
    find "$out" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr [^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e '/<attr name="android:(lStar|windowLayoutInDisplayCutoutMode)"/d' {} +
    find "$out" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    find "$out" -name '*.xml' -exec sed -i -E -e 's# android:lStar="[^"]*"##g' {} +
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages+=("$pkg")
    res_args+=(-S "$out")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -J "$T/generated-sources/r" \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  "${assets[@]}" \
  --extra-packages "$extra" \
  -I "$FRAMEWORK" \
  -F "$T/app.ap_"

root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$T/app.ap_
android_custom_package=it.selvitia.midi
EOF
