#!/usr/bin/env bash
# Run by Maven (generate-sources) in the build directory: unpacks the copied aars, puts their classes on
# the classpath (the test scope's into test-classes), then makes R for the app and for every library
# with resources, and the resource package that Robolectric loads.
# Usage: prepare-android.sh PROJECT_DIR FRAMEWORK_RES_APK
set -euo pipefail
project=$1
framework=$2

unpack() { # folder of aars, classes folder
  for aar in "$1"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/*'; fi
    done
  done
}

unpack aars classes
if [ -d test-aars ]; then unpack test-aars test-classes; fi

res=()
packages=()
for dir in aars/*/; do
  if [ -n "$(ls "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done

mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M "$project/src/main/AndroidManifest.xml" -S "$project/src/main/res" \
  "${res[@]}" -I "$framework" -J generated-sources/r -F resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
