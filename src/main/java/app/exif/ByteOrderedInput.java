package app.exif;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Stands in for ExifInterface's ByteOrderedDataInputStream: a stream that counts its position. */
public class ByteOrderedInput {
    public final DataInputStream stream;
    public int position;

    public ByteOrderedInput(InputStream in) {
        stream = new DataInputStream(in);
    }

    public ByteOrderedInput(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    public void skipFully(int count) throws IOException {
        int skipped = 0;
        while (skipped < count) {
            int n = (int) stream.skip(count - skipped);
            // skip() may return 0 before the end, so a single read() tells end of stream apart
            // from a stall.
            if (n <= 0) {
                if (stream.read() == -1) {
                    throw new EOFException("Reached EOF while skipping " + count + " bytes.");
                }
                n = 1;
            }
            skipped += n;
        }
        // position only grows once all count bytes are skipped; an EOF leaves it unchanged.
        position += skipped;
    }
}
