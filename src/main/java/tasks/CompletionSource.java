package tasks;

/** Stands in for GMS's TaskCompletionSource. */
public class CompletionSource {
}
