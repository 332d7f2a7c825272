#!/usr/bin/env bash
# Unpacks the AARs Maven copied into target/aars and target/test-aars, puts their classes on the
# class paths, and makes R.java and the resource apk with Debian's aapt.
set -euo pipefail
T=target
unpack() { # $1: folder of .aar files, $2: classes folder
  [ -d "$1" ] || return 0
  for aar in "$1"/*.aar; do
    dir="${aar%.aar}"
    [ -d "$dir" ] && continue
    mkdir -p "$dir" "$2"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    # aapt2-only syntax that Debian's aapt cannot read
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' {} + 2>/dev/null || true
  done
}
unpack $T/aars $T/classes
unpack $T/test-aars $T/test-classes

res=(-S src/main/res) pkgs=()
for dir in $T/aars/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p $T/generated-sources/aapt $T/aapt
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" "${assets[@]}" --custom-package com.telmetia.boomoji \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/aapt --output-text-symbols $T/aapt -F $T/aapt/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_custom_package=com.telmetia.boomoji
PROPS
