package app.text

/** The app's texts, as the jobs name them. */
typealias TextList = app.category.AppTextList
