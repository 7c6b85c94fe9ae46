package app.repository

/** The app's texts, as the jobs name them. */
typealias RepositoryProvider = domain.TextSource
