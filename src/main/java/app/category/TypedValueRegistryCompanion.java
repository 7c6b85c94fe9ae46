package app.category;

/** The companion of TypedValueRegistry; it holds nothing. */
public final class TypedValueRegistryCompanion {
}
