#!/usr/bin/env bash
# Run by Maven (generate-sources) from the project's root, after copy-dependencies has put the
# AARs in target/aars. Maven puts no AAR on a class path, so this unpacks each AAR's classes into
# target/classes (test-only AARs into target/test-classes), then has Debian's aapt make R for the
# app and for every library package, and the resource apk that Robolectric reads.
set -euo pipefail
target=target
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # AAR folder, classes folder
    for aar in "$target/aars/$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aar/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir" "$2"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$2"
        done
        [ "$1" = main ] && echo "$dir" >> "$target/aar/main.list"
    done
    return 0
}
rm -f "$target/aar/main.list"
unpack main "$target/classes"
unpack test "$target/test-classes"

resources=(-S src/main/res)
packages=()
while read -r dir; do
    [ -d "$dir/res" ] && resources+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done < "$target/aar/main.list"

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    "${resources[@]}" -J "$target/generated-sources/r" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)" \
    -F "$target/resources.ap_"
