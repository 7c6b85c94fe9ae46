package d4;

/** Stands in for datatransport's BatchedLogRequest. */
public abstract class o_2 {
}
