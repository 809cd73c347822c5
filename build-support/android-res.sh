#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path (target/classes, target/test-classes),
# links the app's and the AARs' resources and assets with Debian's aapt against the API-29 framework, and writes
# Robolectric's test_config.properties. Called by the pom in generate-sources: android-res.sh <basedir> <app package>
set -euo pipefail
base=$1; pkg=$2; t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $framework ] || {
  echo "android-res.sh: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1; }

unzip_ok() { unzip -qo "$@" || { rc=$?; [ $rc -eq 11 ] || [ $rc -eq 1 ]; }; }  # 11: nothing to exclude, 1: empty jar
rm -rf $t/aar; mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r $t/android
unpack() { # <aar dir> <classes dir>
  for f in $1/*.aar; do
    [ -e "$f" ] || continue
    d=$t/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip_ok "$j" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'; fi; done
  done
}
unpack $t/aar-files $t/classes
unpack $t/aar-test-files $t/test-classes

# aapt v1 cannot read some aapt2-era syntax: rewrite the unpacked copies.
res=(); pkgs=()
for d in $t/aar/*/; do
  [ -d "$d/res" ] || continue
  rm -rf "$d"/res/*-v3[0-9]*
  find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
    s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/(<attr) format="[^"]*" (name="android:[^"]*")/$1 $2/g;
    s/(<attr name="android:[^"]*") format="[^"]*"/$1/g;
    s/<dimen name="([^"]*)">(-?[0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$pkg" ]; then pkgs+=("$p"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
app_res=(); [ -d $base/src/main/res ] && app_res=(-S $base/src/main/res)
# One assets folder: the AARs' own (libphonenumber's metadata, ...), then the app's, which wins on a clash.
rm -rf $t/android/assets; mkdir -p $t/android/assets
for a in $t/aar/*/assets $base/src/main/assets; do if [ -d "$a" ]; then cp -r "$a"/. $t/android/assets/; fi; done
assets=(-A $t/android/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M $base/src/main/AndroidManifest.xml -I $framework \
  "${app_res[@]}" "${res[@]}" "${assets[@]}" --custom-package $pkg --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/android/resources.ap_

mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
android_custom_package=$pkg
EOF
