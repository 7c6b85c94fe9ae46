package app.split;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

public final class DelayedSplitWriter implements SplitWriter {
    @Override
    public final void write(OutputStream stream, String data) throws IOException, InterruptedException {
        // Quoting makes the brackets match literally instead of forming a character class.
        String quote = Pattern.quote("[delay_split]");
        Intrinsics.checkNotNullExpressionValue(quote, "quote(DELAY_SPLIT)");
        for (String piece : new Regex(quote).split(data, 0)) {
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            byte[] bytes = piece.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            stream.write(bytes);
            // Flushing before the pause lets each piece reach the reader before the delay starts.
            stream.flush();
            // Waits one second after every piece, including the last, so a call with n pieces
            // blocks for about n seconds.
            TimeUnit.MILLISECONDS.sleep(1000L);
        }
    }
}
