#!/bin/sh
# Called by the build (pom.xml, generate-sources): puts the Android libraries' classes where javac,
# kotlinc and surefire see them, and builds the app's resources with the libraries' resources
# through Debian's aapt, which writes R.java for the app and for each library package.
# Usage: build-resources.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK
set -eu
base=$1; target=$2; framework=$3
aars=$target/aars; libres=$target/aar-res; classes=$target/classes; rsrc=$target/generated-sources/r
mkdir -p "$classes" "$libres" "$rsrc"
overlays=""; packages=""
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$libres/$name
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar" classes.jar res R.txt AndroidManifest.xml)
    if [ -f "$dir/classes.jar" ]; then
        (cd "$classes" && jar xf "$dir/classes.jar")
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
        # Debian's aapt predates two things the libraries' resources use: the <id> tag and the
        # android:lStar attribute (API 31).
        find "$dir/res" -name '*.xml' -exec sed -i \
            -e 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' \
            -e '/<attr name="android:lStar"\/>/d' {} +
        overlays="$overlays -S $dir/res"
    fi
    if [ -s "$dir/R.txt" ]; then
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages="$packages:$package"
    fi
done
aapt package -f -m --auto-add-overlay -J "$rsrc" -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" $overlays -I "$framework" --extra-packages "${packages#:}" \
    -F "$target/resources.ap_" 2>&1 | grep -v "nothing matches overlay" || true
[ -f "$rsrc/com/facebook/lite/R.java" ] || { echo "aapt failed" >&2; exit 1; }
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.facebook.lite
PROPS
