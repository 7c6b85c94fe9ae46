package callbacks;

/** Stands in for GMS's Api.ApiOptions. */
public interface ClientOptions {
}
