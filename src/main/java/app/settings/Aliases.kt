package app.settings

/** The selected server config, as the tile and the limiter read it. */
typealias AppSettings = app.model.ConfigItem

/** Reads the stored user. */
typealias SettingsProvider = app.data.DataSourceLoader

/** A loaded limiter state that asks the limiter's service to stop. */
interface ActiveState
