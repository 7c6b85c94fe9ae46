package j6;

/** Stands in for Firebase's LibraryVersionComponent.VersionExtractor. */
public interface e_2 {
}
