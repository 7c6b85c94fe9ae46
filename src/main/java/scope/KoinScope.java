package scope;

import functions.NetworkCheck;

import qualifier.Qualifier;

/** Stands in for Koin's Scope: gives the instance of a type. */
public interface KoinScope {
    Object get(Class type, Qualifier qualifier, NetworkCheck parameters);
}
