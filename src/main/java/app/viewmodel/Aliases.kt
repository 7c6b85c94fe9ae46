package app.viewmodel

/** Other names the view-model code gives to the app's model classes. */
typealias AppConfigList = app.category.TypedValueRegistry
typealias ConfigJson = app.config.ConfigList
typealias Config = app.model.ConfigItem
typealias Item = app.model.ConfigItem
typealias Config2Json = String
typealias ConfigSettings = app.category.AppTextList
typealias HomeViewModel = ConfigViewModel
