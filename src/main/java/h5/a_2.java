package h5;

/** Stands in for GMS's Continuation. */
public interface a_2 {
    Object r(o_2 task);
}
