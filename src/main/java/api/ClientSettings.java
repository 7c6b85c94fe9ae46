package api;

/** Stands in for GMS's ClientSettings. */
public class ClientSettings {
}
