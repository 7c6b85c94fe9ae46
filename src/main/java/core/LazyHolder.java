package core;

import kotlin.Lazy;

/** A value computed on first use. */
public interface LazyHolder<T> extends Lazy<T> {
}
