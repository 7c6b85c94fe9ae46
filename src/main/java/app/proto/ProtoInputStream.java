/*
 * Presents a protobuf message as an InputStream that serializes it only when first read. A read
 * either writes the message straight into the caller's buffer or copies it into a byte-array
 * stream that later reads drain. The methods keep at most one of message and bufferedStream set,
 * and once both are null every read reports end of input.
 */
package app.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.IOException;

import io.grpc.KnownLength;
import app.rpc.StreamSource;

public final class ProtoInputStream extends InputStream implements StreamSource, KnownLength {
    public MessageLite message;
    public ByteArrayInputStream bufferedStream;
    public final Parser parser;

    public ProtoInputStream(MessageLite message, Parser parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public final int available() {
        // Before the first read this gives the full serialized size. After it, it gives the bytes
        // left in the buffer.
        if (message != null) {
            return message.getSerializedSize();
        } else if (bufferedStream != null) {
            return bufferedStream.available();
        }
        return 0;
    }

    @Override
    public final int read() {
        if (message != null) {
            // A single-byte read always serializes the whole message into a buffer first.
            bufferedStream = new ByteArrayInputStream(message.toByteArray());
            message = null;
        }
        if (bufferedStream != null) {
            return bufferedStream.read();
        }
        return -1;
    }

    @Override
    public final int read(byte[] buf, int offset, int length) throws IOException {
        if (message != null) {
            int size = message.getSerializedSize();
            // An empty message gives end of input at once and leaves buf untouched.
            if (size == 0) {
                message = null;
                bufferedStream = null;
                return -1;
            }
            // serialize straight into the caller's buffer when the whole message fits
            if (length >= size) {
                CodedOutputStream output = CodedOutputStream.newInstance(buf, offset, size);
                message.writeTo(output);
                // The output was sized to exactly getSerializedSize bytes, so any space left means
                // writeTo wrote less than it promised.
                if (output.spaceLeft() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                message = null;
                bufferedStream = null;
                return size;
            } else {
                // When buf is too small, for example length 10 for a 40-byte message, the message
                // is buffered. This read then returns the first 10 bytes and later reads return
                // the other 30.
                bufferedStream = new ByteArrayInputStream(message.toByteArray());
                message = null;
            }
        }
        if (bufferedStream != null) {
            return bufferedStream.read(buf, offset, length);
        }
        return -1;
    }
}
