#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied, puts their classes on the class path
# (target/classes), links the app's resources first and then every AAR's with Debian's aapt into
# the R sources and the resources APK, and tells Robolectric where that APK is.
set -euo pipefail
cd "$(dirname "$0")"
t=target; aars=$t/aars
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(-S src/main/res); pkgs=()
for f in $aars/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ]; then unzip -qo "$f" classes.jar AndroidManifest.xml "res/*" -d "$d" 2>/dev/null || true; fi
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $t/classes -x "META-INF/*" 2>/dev/null || true; fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=($(tr '\n' ' ' < "$d/AndroidManifest.xml" | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=aldad.alkdj.qo.qpq
android_merged_assets=$PWD/src/main/assets
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
PROPS
