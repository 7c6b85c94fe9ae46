# Makes the backend stand-in's TLS key, self-signed for 127.0.0.1, and the trust store that holds its
# certificate for the tests' JVM, in target/tls (args: target dir, java.home).
set -euo pipefail
T="$1/tls"; KEYTOOL="$2/bin/keytool"
[ -f "$T/trust.p12" ] && exit 0
rm -rf "$T"; mkdir -p "$T"
"$KEYTOOL" -genkeypair -keystore "$T/backend.p12" -storepass backend -alias backend -keyalg RSA -keysize 2048 \
  -dname CN=127.0.0.1 -ext SAN=ip:127.0.0.1 -validity 3650
"$KEYTOOL" -exportcert -keystore "$T/backend.p12" -storepass backend -alias backend -file "$T/backend.crt"
"$KEYTOOL" -importcert -noprompt -keystore "$T/trust.p12" -storepass backend -alias backend -file "$T/backend.crt"
