package app.split;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Splits on the literal marker; Pattern.quote keeps its brackets from acting as a regex character
 * class.
 */
public final class InstantSplitWriter implements SplitWriter {
    @Override
    public final void write(OutputStream stream, String data) throws IOException {
        // Each piece between the markers is flushed on its own, with no pause between pieces.
        for (String piece : data.split(Pattern.quote("[instant_split]"))) {
            stream.write(piece.getBytes(StandardCharsets.UTF_8));
            stream.flush();
        }
    }
}
