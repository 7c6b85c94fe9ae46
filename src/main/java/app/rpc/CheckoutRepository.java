package app.rpc;

/** A library type the code only casts to. */
public final class CheckoutRepository {
}
