#!/usr/bin/env bash
# Maven's generate-resources step: opens the support libraries' AARs onto the class paths and packs
# the app's resources with theirs by Debian's aapt into the apk that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

open_aars() { # $1: folder of AARs, $2: class folder that receives their classes
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    dir=${aar%.aar}
    [ -d "$dir" ] || unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$2"
    done
  done
}
open_aars "$target/aars" "$target/classes"
open_aars "$target/test-aars" "$target/test-classes"

libs="appcompat-v7 support-compat support-media-compat coordinatorlayout recyclerview-v7"
res=(-S "$base/src/main/res")
for lib in $libs; do res+=(-S "$target/aars/$lib/res"); done
mkdir -p "$target/generated-sources/aapt"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$base/src/main/assets" -I "$framework" -F "$target/resources.ap_" -J "$target/generated-sources/aapt" \
  --custom-package android.support.v7.appcompat \
  --extra-packages android.support.compat:android.support.mediacompat:android.support.coordinatorlayout:android.support.v7.recyclerview

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.syrato.sos
PROPS
