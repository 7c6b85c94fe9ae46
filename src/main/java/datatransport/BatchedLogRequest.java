package datatransport;

/** Stands in for datatransport's BatchedLogRequest. */
public abstract class BatchedLogRequest {
}
