package kex;

/** Stands in for trilead's KexInitPacket parameters. */
public final class KexParameters {
    /**
     * In SSH key exchange the cookie is 16 random bytes.
     */
    public byte[] cookie;
    /**
     * Each list is in preference order, as in the SSH key-exchange packet.
     */
    public String[] kexAlgorithms;
    public String[] serverHostKeyAlgorithms;
    public String[] encryptionClientToServer;
    public String[] encryptionServerToClient;
    public String[] macClientToServer;
    public String[] macServerToClient;
    public String[] compressionClientToServer;
    public String[] compressionServerToClient;
    public String[] languagesClientToServer;
    public String[] languagesServerToClient;
    public boolean firstKexPacketFollows;
    public int reserved;
}
