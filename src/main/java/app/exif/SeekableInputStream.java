/*
 * Lets a byte-ordered reader jump to an absolute byte offset. Both constructors mark the stream at
 * its start with an unlimited read limit, so seek can always reset there.
 */
package app.exif;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableInputStream extends ByteOrderedInput {
    public SeekableInputStream(InputStream in) {
        super(in);
        if (!in.markSupported()) {
            throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        }
        stream.mark(Integer.MAX_VALUE);
    }

    public SeekableInputStream(byte[] bytes) {
        super(bytes);
        stream.mark(Integer.MAX_VALUE);
    }

    // Seeking backwards rewinds to the start mark and skips forward from there.
    public final void seek(long position) throws IOException {
        long seekPosition = position;
        // Forward seeks skip only the gap. At position 10, seeking 25 skips 15, while seeking 4
        // resets and skips 4 from the start.
        if (this.position > seekPosition) {
            this.position = 0;
            stream.reset();
        } else {
            seekPosition -= this.position;
        }
        skipFully((int) seekPosition);
    }
}
