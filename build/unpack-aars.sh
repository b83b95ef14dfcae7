#!/usr/bin/env bash
# Unpacks the AARs copied by android-libs: merges their classes into android-libs/target/classes and keeps copies of
# their res/ (mended for Debian's aapt v1) and manifests for the app's resource step.
set -euo pipefail
target=$1
aars=$target/aars
classes=$target/classes
mkdir -p "$classes"
: > "$aars/packages.txt"
: > "$aars/res-dirs.txt"
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' -d "$classes" || [ $? -eq 11 ]; fi
  done
  if [ -f "$dir/AndroidManifest.xml" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$aars/packages.txt"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    echo "$dir/res" >> "$aars/res-dirs.txt"
  fi
done
python3 "$(dirname "$0")/fix-lib-res.py" $(cat "$aars/res-dirs.txt")
