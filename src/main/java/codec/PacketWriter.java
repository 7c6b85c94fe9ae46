package codec;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Stands in for trilead's TypesWriter: SSH wire types, big-endian. */
public final class PacketWriter {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeByte(int value) {
        out.write(value);
    }

    /**
     * Writes the first length bytes; a length past the array end throws.
     */
    public void writeBytes(byte[] bytes, int length) {
        out.write(bytes, 0, length);
    }

    public void writeBoolean(boolean value) {
        out.write(value ? 1 : 0);
    }

    /**
     * Writes the most significant byte first, and write keeps only the low 8 bits. For example,
     * 0x01020304 gives 01 02 03 04.
     */
    public void writeUInt32(int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    /** A uint32 length, then the names joined by commas. */
    public void writeNameList(String[] names) {
        // An empty array joins to "", which writes four zero bytes and nothing more.
        byte[] bytes = String.join(",", names).getBytes(StandardCharsets.ISO_8859_1);
        writeUInt32(bytes.length);
        writeBytes(bytes, bytes.length);
    }

    public byte[] getBytes() {
        return out.toByteArray();
    }
}
