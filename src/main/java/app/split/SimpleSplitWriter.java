package app.split;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import checks.Assertions;

import kotlin.text.Regex;

public final class SimpleSplitWriter implements SplitWriter {
    @Override
    public final void write(OutputStream stream, String data) throws IOException, InterruptedException {
        // Quoting makes the brackets match literally instead of forming a character class.
        String quote = Pattern.quote("[split]");
        Assertions.checkNotNullValue("quote(SPLIT)", quote);
        for (String str : new Regex(quote).split(data, 0)) {
            Charset charset = StandardCharsets.UTF_8;
            Assertions.checkNotNullValue("UTF_8", charset);
            byte[] bytes = str.getBytes(charset);
            Assertions.checkNotNullValue("this as java.lang.String).getBytes(charset)", bytes);
            stream.write(bytes);
            // Flushing before the pause lets each piece reach the reader before the delay starts.
            stream.flush();
            // Waits half a second after every piece, including the last; three pieces block for
            // about 1.5 seconds.
            TimeUnit.MILLISECONDS.sleep(500L);
        }
    }
}
