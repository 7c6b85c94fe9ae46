package shared;

/** Stands in for trilead's CryptoWishList: the algorithms offered in a key exchange. */
public final class CryptoWishList {
    /**
     * The arrays are held as assigned, not copied, so later changes to them show up here.
     */
    public String[] kexAlgorithms;
    public String[] serverHostKeyAlgorithms;
    public String[] encryptionClientToServer;
    public String[] encryptionServerToClient;
    public String[] macClientToServer;
    public String[] macServerToClient;
}
