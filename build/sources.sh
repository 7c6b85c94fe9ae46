# Links the main sources (src/main/java and stubs/java) into target/src-main.
set -euo pipefail
T="$1"; BASE="$(cd "$(dirname "$0")/.." && pwd)"; OUT="$T/src-main"
rm -rf "$OUT"; mkdir -p "$OUT"
for root in "$BASE/src/main/java" "$BASE/stubs/java"; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | while read -r f; do
    mkdir -p "$OUT/$(dirname "$f")"; ln -s "$root/$f" "$OUT/$f"
  done
done
