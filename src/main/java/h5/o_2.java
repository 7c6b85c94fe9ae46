package h5;

/** GMS's Task under another name. */
public class o_2 extends tasks.Task {
}
