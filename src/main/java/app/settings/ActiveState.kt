package app.settings

/** A loaded limiter state that asks the limiter's service to stop. */
interface ActiveState
