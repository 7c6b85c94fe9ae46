/*
 * Base reader that takes shorts from a ByteBuffer window, starting at offset and bounded by
 * length.
 */
package app.buffer;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Utf8;

public abstract class ByteBufferReader {
    public int position;
    public ByteBuffer data;
    public int offset;
    public int length;

    public ByteBufferReader() {
        // Create the shared instance on first use.
        Utf8.getDefault();
    }

    public final int readShort(int index) {
        // An index at or past length returns 0 without reading the buffer.
        if (index < this.length)
            return data.getShort(offset + index);
        else
            return 0;
    }
}
