#!/usr/bin/env bash
# Unpacks each AAR copied to target/aars: its classes.jar into target/classes (the class path the
# app module sees) and its res/ into target/aar-res/<name>, rewritten for Debian's aapt v1.
# target/aar-res/packages lists the AAR packages that need an R class generated.
set -euo pipefail
cd target
# Up to date when no AAR is newer than the last unpack.
[ -f aar-res/packages ] && [ -z "$(find aars -newer aar-res/packages -name '*.aar')" ] && exit 0
rm -rf aar aar-res && mkdir -p aar aar-res classes
: > aar-res/packages
for f in aars/*.aar; do
  name=$(basename "$f" .aar)
  d=aar/$name
  mkdir -p "$d" && (cd "$d" && jar xf "../../$f")
  if [ -f "$d/classes.jar" ]; then
    (cd classes && jar xf "../$d/classes.jar") && rm -f classes/META-INF/MANIFEST.MF
  fi
  # The old support libraries are there for their classes only; androidx holds their resources.
  case "$name" in com.android.support.*|android.arch.*) continue;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # Packages whose R class is already compiled (inside the AAR or checked in) are not generated again.
  if [ -n "$pkg" ] && [ ! -f "classes/${pkg//.//}/R.class" ] && [ "$pkg" != androidx.cardview ] \
     && [ "$pkg" != androidx.lifecycle.viewmodel.ktx ]; then
    echo "$pkg" >> aar-res/packages
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "aar-res/$name"
    find "aar-res/$name" -path '*/values*/*.xml' -exec perl -0pi -e \
      's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g' {} +
    find "aar-res/$name" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  fi
done
sort -u -o aar-res/packages aar-res/packages
