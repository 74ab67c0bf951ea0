#!/usr/bin/env bash
# Unpacks each AAR's classes.jar onto the class path and links the resources with Debian's aapt:
# R for the app and for every AAR package that has resources, and the resource APK for Robolectric.
set -euo pipefail
target=${1:-target}
fw=/usr/share/android-framework-res/framework-res.apk
unpack() { # $1 folder of AARs, $2 classes dir, $3 res dir or ""
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        tmp="$target/aar-x/$name"
        if [ ! -d "$tmp" ]; then
            mkdir -p "$tmp" && unzip -qo "$aar" -d "$tmp"
        fi
        [ -f "$tmp/classes.jar" ] && unzip -qo "$tmp/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
        if [ -n "$3" ] && [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
            res_args+=(-S "$tmp/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)")
        fi
    done
}
res_args=(); pkgs=()
unpack "$target/aar/main" "$target/classes" yes
unpack "$target/aar/test" "$target/test-classes" ""
mkdir -p "$target/generated-sources/r" src/main/assets
rm -f "$target/resources.ap_"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$fw" -S src/main/res "${res_args[@]}" -A src/main/assets \
    --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    2>&1 | grep -v 'libpng warning' || true
test -f "$target/resources.ap_"
