# Links the main sources (src/main/java and stubs/java) into target/src-main, leaving out the
# files that build/excluded-sources.txt lists (paths under src/main/java, one per line).
set -euo pipefail
T="$1"; BASE="$(cd "$(dirname "$0")/.." && pwd)"; OUT="$T/src-main"
rm -rf "$OUT"; mkdir -p "$OUT"
EXCL="$BASE/build/excluded-sources.txt"
for root in "$BASE/src/main/java" "$BASE/stubs/java"; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | while read -r f; do
    if [ -f "$EXCL" ] && grep -qxF "$f" "$EXCL"; then continue; fi
    mkdir -p "$OUT/$(dirname "$f")"; ln -s "$root/$f" "$OUT/$f"
  done
done
