package di;

/** Stands in for the Koin container a property registry belongs to. */
public final class Koin {
}
