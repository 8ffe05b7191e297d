#!/usr/bin/env bash
# Unpacks every AAR that copy-dependencies left in $1/aar-files: classes into $1/classes (this module's jar),
# androidx.test ones into $1/testlibs, res/ into $1/aars/<name>/res, patched for Debian's aapt (aapt1).
set -euo pipefail
t=$1
# Unpacked again only when the set of AARs changed.
stamp=$(ls -l "$t"/aar-files | md5sum | cut -d' ' -f1)
[ -d "$t/aars" ] && [ "$(cat "$t/unpack.stamp" 2>/dev/null)" = "$stamp" ] && exit 0
rm -rf "$t/aars" "$t/testlibs" "$t/classes"
mkdir -p "$t/aars" "$t/classes" "$t/testlibs"
for f in "$t"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d="$t/aars/$n"
  unzip -q -o "$f" -d "$d"
  dest="$t/classes"
  case "$n" in androidx.test*) dest="$t/testlibs";; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class'
  done
  if [ -d "$d/res" ]; then
    # aapt1 reads no <id name=.../>, no format on redefined android: attrs, no forward @id/ refs in layouts.
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; s/(<attr format="[^"]*" )(name="android:)/<attr $2/g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  fi
  rm -rf "$d/classes.jar" "$d/libs"
done
echo "$stamp" > "$t/unpack.stamp"
