#!/bin/bash
# generate-sources: unzip the AARs that Maven copied to target/aars/{main,test} into target/classes or
# test-classes; aapt: src/main/res and the main AARs' res to res.ap_ and R.java; point Robolectric at them.
# The old support AARs give their classes only (to ARouter and its compiler).
set -euo pipefail
out=$1 aars=$1/aars gen=$1/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen" "$out/classes" "$out/test-classes"

unpack() { # <kind> <classes dir>
  local a d
  for a in "$aars/$1"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    rm -rf "$d" && unzip -q -o "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$2"; fi
  done
}
unpack main "$out/classes"
unpack test "$out/test-classes"

# R for our other packages, and for every main AAR that has res or whose classes use its R
res_args=(-S src/main/res) pkgs=(com.yy.tool com.yy.base)
for a in "$aars"/main/*.aar; do
  case $a in */support-*) continue ;; esac
  d=${a%.aar}
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  use=no
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then use=yes; res_args+=(-S "$d/res"); fi
  if [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -a -c "${pkg//.//}/R\\$" || true)" -gt 0 ]; then use=yes; fi
  if [ $use = yes ]; then pkgs+=("$pkg"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/res.ap_"
mkdir -p "$out/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$out/res.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > "$out/test-classes/com/android/tools/test_config.properties"
