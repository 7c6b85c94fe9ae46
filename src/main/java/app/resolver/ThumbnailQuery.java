package app.resolver;

/** Glide's ThumbnailQuery (a content query for one kind of thumbnail), which Glide keeps to its own package. */
public interface ThumbnailQuery {
}
