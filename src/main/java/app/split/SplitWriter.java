package app.split;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes text to a stream, possibly in several timed pieces.
 */
public interface SplitWriter {
    void write(OutputStream stream, String data) throws IOException, InterruptedException;
}
