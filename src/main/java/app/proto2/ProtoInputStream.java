package app.proto2;

import com.google.protobuf.m0_2;
import com.google.protobuf.o1_2;
import com.google.protobuf.t1_2;
import com.google.protobuf.t_2;
import com.google.protobuf.w_2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.logging.Logger;

import app.rpc.SizedStream;
import app.rpc.StreamSource;

/**
 * Streams one protobuf message lazily. It stays unserialized until the first read, then message is
 * cleared and bytes come from bufferedStream.
 */
public final class ProtoInputStream extends InputStream implements StreamSource, SizedStream {
    public o1_2 message;
    public ByteArrayInputStream bufferedStream;
    public final t1_2 parser;

    public ProtoInputStream(o1_2 message, t1_2 parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public final int available() {
        // Before any read, this is the full serialized size of the message.
        if (message != null) {
            return ((m0_2) message).getSerializedSize();
        } else if (bufferedStream != null) {
            return bufferedStream.available();
        }
        return 0;
    }

    @Override
    public final int read() {
        if (message != null) {
            bufferedStream = new ByteArrayInputStream(((com.google.protobuf.b_2) message).toByteArray());
            message = null;
        }
        if (bufferedStream != null) {
            return bufferedStream.read();
        }
        return -1;
    }

    @Override
    public final int read(byte[] buf, int offset, int length) {
        if (message != null) {
            int size = ((m0_2) message).getSerializedSize();
            // An empty message ends the stream at once with -1.
            if (size == 0) {
                message = null;
                bufferedStream = null;
                return -1;
            }
            // serialize straight into the caller's buffer when the whole message fits
            if (length >= size) {
                Logger logger = w_2.b;
                t_2 output = new t_2(buf, offset, size);
                ((m0_2) message).writeTo(output);
                if (output.r0() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                message = null;
                bufferedStream = null;
                return size;
            } else {
                // The buffer is too small, so the message is serialized once and the rest is
                // served over later reads.
                bufferedStream = new ByteArrayInputStream(((com.google.protobuf.b_2) message).toByteArray());
                message = null;
            }
        }
        if (bufferedStream != null) {
            return bufferedStream.read(buf, offset, length);
        }
        return -1;
    }
}
