package app.resolver;

/** Stands in for Glide's ThumbnailQuery (a content query for one kind of thumbnail). */
public interface QueryHandler {
}
