#!/usr/bin/env bash
# Run by Maven (generate-sources) from the project's root, after copy-dependencies has put the
# AARs in target/aars/main and target/aars/test. Maven puts no AAR on a class path, so this
# unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes), then
# has Debian's aapt make R for the app and for every library package, and the resource apk that
# Robolectric reads.
set -euo pipefail
target=target
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # main or test, classes folder
    rm -rf "$target/aar/$1"
    for aar in "$target/aars/$1"/*.aar; do
        dir=$target/aar/$1/$(basename "$aar" .aar)
        mkdir -p "$dir" "$2"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
    done
}
unpack main "$target/classes"
unpack test "$target/test-classes"

resources=(-S src/main/res)
packages=()
for dir in "$target"/aar/main/*; do
    if [ -d "$dir/res" ]; then resources+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    "${resources[@]}" -J "$target/generated-sources/r" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)" \
    -F "$target/resources.ap_"
