#!/usr/bin/env bash
# Packages the app's resources over the unpacked libraries' ones with Debian's aapt: the R classes
# of the manifest package, of com.brisania.equalizer and of every library, and the resource table
# that Robolectric loads (named in com/android/tools/test_config.properties).
set -euo pipefail
main=$1 libs=$2 out=$3
pkg=com.volume.booster.equalizer.speaker.sound.amplifier
mkdir -p "$out/compat-res/values" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
# core's android:lStar (API 31) stands under a local attribute; its R.styleable name stays.
echo '<resources><attr name="android_lStar" format="float"/></resources>' > "$out/compat-res/values/attrs.xml"
libres=()
for d in "$libs"/aar/*/res; do libres+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" \
  -S "$out/compat-res" "${libres[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$( (cat "$libs/aar-packages.txt"; echo com.brisania.equalizer) | paste -sd: )"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
