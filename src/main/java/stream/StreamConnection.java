package stream;

import java.io.OutputStream;

/** A connection whose output an OutputThread writes. */
public interface StreamConnection {
    /**
     * Called once at the start of each OutputThread run.
     */
    OutputStream getOutputStream();
}
