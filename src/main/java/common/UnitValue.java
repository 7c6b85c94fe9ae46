package common;

/** The single value that functions without a result return. */
public enum UnitValue {
    INSTANCE
}
