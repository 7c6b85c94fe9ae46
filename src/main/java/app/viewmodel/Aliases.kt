package app.viewmodel

/** Other names the view-model code gives to the app's model classes. */
typealias Config = app.model.ConfigItem
