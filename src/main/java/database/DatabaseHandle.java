package database;

/** A database as the closing lambdas see it: its version, whether it is open, its path. */
public interface DatabaseHandle {
    Object read();

    Object open();

    Object query();
}
