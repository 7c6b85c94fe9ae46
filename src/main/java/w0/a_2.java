package w0;

/** A database a closing callback runs a statement on. */
public interface a_2 {
    void L(Object statement);
}
