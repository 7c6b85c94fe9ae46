/*
 * A LogMessage that also carries a LogFormatter. The args are copied with Arrays.copyOf before
 * reaching the base constructor, so later changes to the caller's array do not affect the stored
 * arguments.
 */
package v6;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class FormattedLogMessage extends LogMessage {

    public final LogFormatter formatter;

    public FormattedLogMessage(LogFormatter formatter, long timestamp, String message, Object... args) {
        super(timestamp, message, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullParameter(formatter, "formatter");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(args, "args");
        this.formatter = formatter;
    }
}
