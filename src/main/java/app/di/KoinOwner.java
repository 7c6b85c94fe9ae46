package app.di;

/** A component that reaches the app's container. */
public interface KoinOwner {
}
