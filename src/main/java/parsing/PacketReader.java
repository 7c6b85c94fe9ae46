package parsing;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Stands in for trilead's TypesReader over data[position, limit). */
public final class PacketReader {
    public final byte[] data;
    public int position;
    public final int limit;

    /** The offset and length come first; the int between is the kind its caller passes (unused). */
    public PacketReader(int offset, int length, int kind, byte[] data) {
        this.data = data;
        this.position = offset;
        // limit is exclusive: offset 5 with length 10 reads bytes 5 to 14.
        this.limit = offset + length;
    }

    public int readByte() throws IOException {
        if (position >= limit) {
            throw new IOException("Packet too short.");
        }
        // Masked to 0–255 because Java bytes are signed.
        return data[position++] & 0xff;
    }

    public boolean readBoolean() throws IOException {
        return readByte() != 0;
    }

    public int readUInt32() throws IOException {
        if (position + 4 > limit) {
            throw new IOException("Packet too short.");
        }
        // Big-endian: bytes 00 00 01 02 give 258. Values from 2^31 up come out negative.
        int value = (data[position] & 0xff) << 24 | (data[position + 1] & 0xff) << 16
                | (data[position + 2] & 0xff) << 8 | data[position + 3] & 0xff;
        position += 4;
        return value;
    }

    /** A uint32 length, then the names separated by commas; an empty string gives no names. */
    public String[] readNameList() throws IOException {
        int length = readUInt32();
        // A negative length means the uint32 was 2^31 or more. It is rejected before any string is
        // built.
        if (length < 0 || position + length > limit) {
            throw new IOException("Malformed SSH name list.");
        }
        String names = new String(data, position, length, StandardCharsets.ISO_8859_1);
        position += length;
        // Limit -1 keeps empty names, so "a,,b" gives three entries and "a," gives two.
        return names.isEmpty() ? new String[0] : names.split(",", -1);
    }
}
