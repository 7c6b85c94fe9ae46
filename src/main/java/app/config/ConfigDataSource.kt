package app.config

/** The local source of server configs that ConfigLoader reads and writes (app.datasource.ConfigLocalDataSource). */
interface ConfigDataSource
