#!/bin/bash
# 1) unzip each AAR in target/aar-files to target/aars/<name>/
# 2) extract every classes.jar and libs/*.jar into target/classes (so kotlinc, javac and surefire see them)
# 3) aapt v1: R.java for the app + every library package (+ our extra packages), and target/resources.ap_
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
rm -rf $T/aars $T/generated-sources/r $T/merged-assets $T/gen-res
mkdir -p $T/aars $T/classes $T/generated-sources/r $T/merged-assets
S=(-S src/main/res)
PKGS=(com.ly.tool com.elnorex.ad androidx.media)
for f in $T/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d=$T/aars/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes   # keep META-INF: *.kotlin_module files are needed by kotlinc for top-level/extension functions
  done
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # a library needs its own R class only if it has resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 compatibility fix-ups of library values (written for aapt2):
    #  <id name="x"/> -> <item type="id" name="x"/> ; drop format= on android:* attrs inside declare-styleable
    find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e \
      's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g' {} +
    S+=(-S "$d/res")
  fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." $T/merged-assets/; fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/merged-assets/
# aapt v1 cannot resolve @id/x that is only created later by an @+id/x (aapt2 can): declare every @+id up front
mkdir -p $T/gen-res/values
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res $T/aars/*/res 2>/dev/null | cut -d/ -f2 | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > $T/gen-res/values/gen_ids.xml
S+=(-S $T/gen-res)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
echo "aapt: ${#S[@]} -S args; extra packages: $EXTRA"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${S[@]}" -A $T/merged-assets \
  -I $FW -J $T/generated-sources/r --extra-packages "$EXTRA" \
  -F $T/resources.ap_
# compile all R.java (~36 packages, ~70 MB of source) once with javac straight into target/classes:
# kotlinc/javac then see R as classes on the class path (much faster than giving them as sources)
find $T/generated-sources/r -name R.java > $T/r-sources.txt
javac -nowarn -encoding UTF-8 --release 11 -d $T/classes @$T/r-sources.txt
