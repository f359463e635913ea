#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes on the class paths, packages the app's resources and assets with
# the libraries' resources through Debian's aapt, writes the libraries' R classes and tells
# Robolectric where the packaged resources are.
set -euo pipefail
cd "$(dirname "$0")"
top=$(pwd)
out=$top/target
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/aapt"

unpack() { # aar, folder to unpack it in, folder its classes go to
    rm -rf "$2" && mkdir -p "$2"
    (cd "$2" && jar xf "$1")
    for jar in "$2"/classes.jar "$2"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$3" && jar xf "$jar" && rm -rf META-INF)
    done
    return 0
}

res_args=(); packages=()
for aar in "$out"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$out/aar/$name
    unpack "$aar" "$dir" "$out/classes"
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    # aapt 10 takes no <id name="x"/> in values.xml
    [ -f "$dir/res/values/values.xml" ] && sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' "$dir/res/values/values.xml"
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
for aar in "$out"/aars/test/*.aar; do
    unpack "$aar" "$out/aar/test/$(basename "$aar" .aar)" "$out/test-classes"
done

extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I "$framework" -J "$out/generated-sources/aapt" \
    --custom-package "${packages[0]}" --extra-packages "$extra" \
    -F "$out/app-res.apk"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/app-res.apk
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.mimeren.speaker.assistant
EOF
