package packet;

/** Stands in for trilead's HashForSSH2Types: bytes in, digest out. */
public interface PacketBuffer {
    void writeByte(byte value);

    void writeBytes(byte[] bytes);

    /**
     * How many bytes readInto writes.
     */
    int size();

    /**
     * out must hold at least size() bytes.
     */
    void readInto(byte[] out);
}
