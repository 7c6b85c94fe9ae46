package qualifier;

/** Stands in for Koin's Qualifier: a name that tells definitions of one type apart. */
public interface Qualifier {
}
