#!/usr/bin/env bash
# The app module's generate-sources step:
#  1. copies src/main/java less the files listed in build/excluded.txt to target/src-included (what the compilers read);
#  2. runs Debian's aapt over src/main/res and the libraries' res/: R for the app and every library package, the resources
#     apk, the merged manifest and BuildConfig; R.navigation mirrors the navigation graphs kept in res/xml (aapt v1 has no res/navigation);
#  3. points Robolectric at them through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
libs=$root/android-libs/target/aars

rm -rf "$target/src-included"
mkdir -p "$target/src-included"
grep -v '^\s*\(#\|$\)' "$root/build/excluded.txt" | sed 's#^src/main/java/##' > "$target/excluded.list" || true
rsync -a --exclude-from="$target/excluded.list" "$root/src/main/java/" "$target/src-included/"

gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" "$target/merged"
python3 "$root/build/merge-manifest.py" "$root/src/main/AndroidManifest.xml" "$target/merged/AndroidManifest.xml" "$libs"/*/AndroidManifest.xml
# the libraries' assets (ThreeTenABP's time-zone data …) and the app's own go into the resources apk
rm -rf "$target/assets"; mkdir -p "$target/assets"
for dir in "$libs"/*/assets "$root/src/main/assets"; do if [ -d "$dir" ]; then cp -r "$dir"/. "$target/assets/"; fi; done
args=(-A "$target/assets")
for res in $(cat "$libs/res-dirs.txt"); do args+=(-S "$res"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$target/merged/AndroidManifest.xml" -I "$framework" -S "$root/src/main/res" "${args[@]}" \
  -J "$gen" --extra-packages "$( (sort -u "$libs/packages.txt"; printf "fenbevio.libs.%s\n" parkingcontrols payment user util) | grep -vx com.melmetor.fenbevio | paste -sd:)" \
  -F "$target/resources.ap_"
cat > "$gen/com/melmetor/fenbevio/BuildConfig.java" <<JAVA
package com.melmetor.fenbevio;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melmetor.fenbevio";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
JAVA
python3 "$root/build/r-navigation.py" "$root/src/main/res/xml" "$gen/com/melmetor/fenbevio/R.java"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$target/merged/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.melmetor.fenbevio
PROPS
