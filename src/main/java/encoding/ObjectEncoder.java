package encoding;

import java.io.IOException;
import java.io.OutputStream;

/** Stands in for firebase-encoders' object encoder. */
public interface ObjectEncoder {
    /**
     * I/O errors propagate to the caller.
     */
    void encode(Object value, OutputStream out) throws IOException;
}
