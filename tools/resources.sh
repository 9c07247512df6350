#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, links their resources and the app's with
# Debian's aapt2 into target/resources.ap_, generates the libraries' R classes and writes
# the test config through which Robolectric finds the app.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/r
rm -rf $T/aar-x $T/res $GEN
mkdir -p $T/classes $T/res $GEN $T/test-classes/com/android/tools

libs=()
packages=com.app.bsss_erp
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-x/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d $T/classes
    fi
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "$T/res/$name.zip"
        libs+=(-R "$T/res/$name.zip")
    fi
done
aapt2 compile --dir src/main/res -o $T/res/app.zip

# The first commit's R classes stay the app's R: aapt2 gives their resources the same numbers.
awk '/static final class/ { type = $5 }
     type != "styleable" && /public static int [A-Za-z0-9_]+ *= *[0-9]+;/ {
         gsub(/[=;]/, " "); name = $4
         if (type == "style") gsub(/_/, ".", name)
         printf "com.app.bsss_erp:%s/%s = 0x%x\n", type, name, $5
     }' src/main/java/com/app/bsss_erp/R.java src/main/java/androidx/fragment/R.java \
    | sort -u > $T/res/stable-ids.txt

aapt2 link --auto-add-overlay --non-final-ids \
    -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml -A src/main/assets \
    --stable-ids $T/res/stable-ids.txt \
    "${libs[@]}" -R $T/res/app.zip \
    --java $GEN --extra-packages "$packages" -o $T/resources.ap_
rm -f $GEN/com/app/bsss_erp/R.java $GEN/androidx/fragment/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<CONFIG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.app.bsss_erp
CONFIG
