#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res for aapt), makes R with aapt and
# writes the resource apk and the config Robolectric reads. Run by Maven from the project root.
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
T=$PWD/target
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() packages=()
for kind in main test; do
    out=$T/classes; [ $kind = test ] && out=$T/test-classes
    for aar in "$T/aar/$kind"/*.aar; do
        [ -e "$aar" ] || continue
        d=$T/aar/x/$(basename "$aar" .aar)
        unzip -q -o "$aar" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/*'
        if [ $kind = main ] && [ -d "$d/res" ]; then
            res+=(-S "$d/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
        fi
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/app.apk"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.apk
android_custom_package=com.solmerex.hmcx
PROPS
