package database;

/** A statement as the closing lambdas see it: rows changed, rows counted. */
public interface DbHooks {
    Object getRows();

    Object getCount();
}
