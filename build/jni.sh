# Builds the native library stand-in (stubs/native/quatanix.c) into target/native (args: target dir, java.home).
set -euo pipefail
T="$1"; JH="$2"; BASE="$(cd "$(dirname "$0")/.." && pwd)"; SRC="$BASE/stubs/native/quatanix.c"
mkdir -p "$T/native"
[ "$T/native/libquatanix.so" -nt "$SRC" ] && exit 0
gcc -shared -fPIC -O2 -Wall -I "$JH/include" -I "$JH/include/linux" -o "$T/native/libquatanix.so" "$SRC"
