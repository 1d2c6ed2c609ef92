#!/bin/bash
# Prepares the Android side of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks each AAR (target/aar) and puts its classes on the class path (target/classes; test AARs in target/test-classes),
#  2. patches the unpacked res/ that Debian's aapt (v1) rejects,
#  3. runs aapt: R.java for the app, the AARs and the base library, and target/resources.ap_ for Robolectric,
#  4. compiles the R classes into target/classes,
#  5. copies src/main/java and stubs/src, less the files left out of the build ($1), to target/src-filtered.
set -e
cd "$(dirname "$0")/.."
T=target
EXCLUDED="$1"
mkdir -p $T/classes $T/test-classes $T/aar-x $T/gen-r

unpack() { # dir-of-aars classes-dir
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d=$T/aar-x/$n
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
      [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2" >/dev/null 2>&1 || true
      for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$2" >/dev/null 2>&1 || true; done
      touch "$d/.done"
    fi
  done
}
unpack $T/aar $T/classes
for f in $T/aar-test/*.aar; do [ -e "$T/aar/$(basename $f)" ] && rm -f "$f"; done
unpack $T/aar-test $T/test-classes

# res/ of the AARs, patched for aapt v1
RES_ARGS=(); PKGS=com.welvoria.ll.git.base_logic:com.welvoria.ll.git.mvvm; IDS=$T/aar-ids/values/ids.xml
mkdir -p $T/aar-ids/values
echo '<?xml version="1.0" encoding="utf-8"?><resources>' > $IDS.tmp
for d in $T/aar-x/*/; do
  case "$d" in *aar-x/*) ;; esac
  [ -d "$d/res" ] || continue
  if [ ! -f "$d/.patched" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g'
    touch "$d/.patched"
  fi
  RES_ARGS+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
    awk '$2=="id"{print "<item type=\"id\" name=\"" $3 "\"/>"}' "$d/R.txt" >> $IDS.tmp
  fi
done
sort -u $IDS.tmp | grep -v '^<?xml\|^<resources' > $IDS.body || true
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat $IDS.body; echo '</resources>'; } > $IDS
rm -f $IDS.tmp $IDS.body

ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf $T/gen-r && mkdir -p $T/gen-r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" -S $T/aar-ids \
  "${ASSETS[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$PKGS" -J $T/gen-r -F $T/resources.ap_

CP="$(find ~/.m2/repository/org/robolectric/android-all -name "android-all-15-robolectric-14663667-2.jar" | head -1)"
find $T/gen-r -name '*.java' > $T/gen-r.list
javac -nowarn -proc:none --release 17 -cp "$CP" -d $T/classes @$T/gen-r.list

# sources less the excluded files
rm -rf $T/src-filtered && mkdir -p $T/src-filtered
cp -r src/main/java/. $T/src-filtered/
[ -d stubs/src ] && cp -r stubs/src/. $T/src-filtered/
for f in $EXCLUDED; do rm -f "$T/src-filtered/$f"; done
# a class path file for tools and helpers
echo "$CP:$(cat $T/jars-cp.txt):$(pwd)/$T/classes" > $T/cp.txt
