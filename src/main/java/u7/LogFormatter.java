package u7;

/** The formatter a VPN log line carries; the app's log list renders the line's label and arguments. */
public final class LogFormatter {
}
