#!/usr/bin/env bash
# Run by Maven in generate-sources. $1 the project root, $2 app/target, $3 the unpacked AARs.
# 1. Copies ../src/main/java, less the files listed in build-excludes.txt, to target/src-included.
# 2. Debian's aapt makes R for the app and for every library package, and target/resources.ap_.
set -euo pipefail
root=$1; t=$2; aars=$3
src="$root/src/main/java"
rm -rf "$t/src-included"
mkdir -p "$t/src-included"
(cd "$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort \
  | grep -v -x -F -f <(grep -v '^#' "$root/build-excludes.txt" | sed '/^$/d'; echo '-') \
  | xargs -d '\n' cp --parents -t "$t/src-included")
# aapt and R's compile only run again when the resources, the manifest or the AARs changed.
stamp=$(find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" "$aars" -maxdepth 3 -printf '%p %T@ %s\n' \
  2>/dev/null | sort | md5sum | cut -d' ' -f1)
if [ -f "$t/resources.ap_" ] && [ -f "$t/classes/fenbetro/fun/xm/R.class" ] && [ "$(cat "$t/aapt.stamp" 2>/dev/null)" = "$stamp" ]; then
  exit 0
fi
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
res=(-S "$root/src/main/res")
assets=()
[ -d "$root/src/main/assets" ] && assets+=(-A "$root/src/main/assets")
pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  pkgs+=("$p")
done
# R packages that the code imports besides the app's own
pkgs+=(app.main.tools sdk.pay.core.base.module framework.ui.base.common app.tools.camera.measure.main
       app.scanner.core.main.vip app.module.core.shared.payment)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$t/generated-sources/r" \
  -F "$t/resources.ap_"
# R is large (a class a package, each with every id): compiled once here, straight into target/classes.
mkdir -p "$t/classes"
find "$t/generated-sources/r" -name R.java > "$t/r-files.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$t/classes" @"$t/r-files.txt"
echo "$stamp" > "$t/aapt.stamp"
