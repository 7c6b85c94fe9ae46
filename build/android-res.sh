# Unpacks the aar dependencies and runs Debian's aapt to build resources.ap_ and R.java
# (args: target dir, framework-res.apk, java.home).
set -euo pipefail
T="$1"; FW="$2"; JAR="$3/bin/jar"; BASE="$(cd "$(dirname "$0")/.." && pwd)"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
if [ -f "$T/resources.ap_" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/pom.xml" \
     "$0" "$T"/aar-*.txt ${ASSETS[1]:+"${ASSETS[1]}"} -newer "$T/resources.ap_" | head -1)" ]; then exit 0; fi
rm -rf "$T/aars" "$T/generated-sources/r"; mkdir -p "$T/aars" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
IFS=: read -r -a MAIN <<< "$(cat "$T/aar-main.txt")"   # Maven order: dependents first
IFS=: read -r -a ALL <<< "$(cat "$T/aar-test.txt")"
unpack() { local d="$T/aars/$(basename "$1" .aar)"; mkdir -p "$d"; (cd "$d" && "$JAR" xf "$1")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && "$JAR" xf "$j"); done
  rm -f "$2/META-INF/MANIFEST.MF"; echo "$d"; }
RES=(-S "$BASE/src/main/res"); PKGS=(); MAIN_GA=" "
for aar in "${MAIN[@]}"; do
  [ -n "$aar" ] || continue; MAIN_GA+="$(dirname "$(dirname "$aar")") "
  d="$(unpack "$aar" "$T/classes")"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  RES+=(-S "$d/res"); PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for aar in "${ALL[@]}"; do   # test-only aars (androidx.test:monitor etc., needed by Robolectric)
  [ -n "$aar" ] || continue; case "$MAIN_GA" in *" $(dirname "$(dirname "$aar")") "*) continue;; esac
  unpack "$aar" "$T/test-classes" >/dev/null
done
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  "${RES[@]}" "${ASSETS[@]}" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
