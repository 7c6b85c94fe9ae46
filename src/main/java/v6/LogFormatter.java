package v6;

/** The formatter a VPN log line carries; the app's log list shows the line's time and the text of its label. */
public final class LogFormatter {
}
