package packet;

import java.security.DigestException;
import java.security.MessageDigest;

/** A PacketBuffer over a MessageDigest: the bytes written are hashed, and readInto gives the digest. */
public final class DigestBuffer implements PacketBuffer {
    public MessageDigest digest;

    public DigestBuffer(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public void writeByte(byte value) {
        digest.update(value);
    }

    @Override
    public void writeBytes(byte[] bytes) {
        digest.update(bytes);
    }

    @Override
    public int size() {
        // The digest length in bytes, for example 32 for SHA-256. This is how many bytes readInto
        // fills.
        return digest.getDigestLength();
    }

    @Override
    public void readInto(byte[] out) {
        try {
            // Finishing also resets the digest, so it can be reused. An out array shorter than the
            // digest length raises DigestException, which is rethrown unchecked.
            digest.digest(out, 0, out.length);
        } catch (DigestException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
