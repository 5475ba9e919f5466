#!/usr/bin/env bash
# Links the app's resources with those of the AARs (unpacked by libs/unpack.sh) with Debian's aapt:
# writes target/res.ap_, the merged manifest and R.java for cn.u3.mobile, for each module package
# the code imports R from, and for the AAR packages, all with the same ids. The R classes are
# compiled here, straight into target/classes, and again only when the resources change.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd); root=$(dirname "$app"); t=$app/target
aars=$root/libs/target/aar-res
if [ -f "$t/res.ap_" ] && [ -f "$t/classes/cn/u3/mobile/R.class" ] && [ -z "$(find "$root/src/main/res" \
   "$root/src/main/assets" "$root/src/main/AndroidManifest.xml" "$aars/packages" -newer "$t/res.ap_" | head -1)" ]; then
  exit 0
fi
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r" "$t/classes"
res=(); for d in "$aars"/*/; do res+=(-S "$d"); done
modules=cn.u3.mobile.commonsdk:cn.u3.mobile.commonservice:cn.u3.mobile.compose:cn.u3.mobile.home:cn.u3.mobile.device:cn.u3.mobile.my:cn.u3.mobile.process:cn.u3.mobile.slimming:cn.u3.mobile.wifimigration
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res[@]}" -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$modules:$(paste -sd: "$aars/packages")" -F "$t/res.ap_.new"
cp "$root/src/main/AndroidManifest.xml" "$t/AndroidManifest.xml"
find "$t/generated-sources/r" -name R.java > "$t/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$t/classes" @"$t/r-sources.txt"
mv "$t/res.ap_.new" "$t/res.ap_"
