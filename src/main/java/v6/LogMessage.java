/*
 * Log record holding a timestamp, a message and its arguments in final fields. toString uses
 * formatMessage, which includes the message and timestamp but not the args: message "hi" at
 * timestamp 5 gives Message{message='hi', timestamp=5}.
 */
package v6;

import kotlin.jvm.internal.Intrinsics;

public class LogMessage {
    public final Object[] args;
    public final String message;
    public final long timestamp;

    public LogMessage(long timestamp, String message, Object... args) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(args, "args");
        this.timestamp = timestamp;
        this.message = message;
        // The array is stored exactly as passed in, and subclasses such as FormattedLogMessage
        // hand it a copy.
        this.args = args;
    }

    public final String formatMessage() {
        String text = this.message;
        long time = this.timestamp;
        return "Message{message='" + text + "', timestamp=" + time + '}';
    }

    @Override
    public final String toString() {
        return this.formatMessage();
    }
}
