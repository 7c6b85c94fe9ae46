package p2;

import java.io.IOException;
import java.io.OutputStream;

/** Stands in for firebase-encoders' object encoder. */
public interface d_2 {
    void e(Object value, OutputStream out) throws IOException;
}
