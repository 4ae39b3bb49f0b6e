package app.library

/** GameRepository's scheduler: what it needs of it is the application context that WorkManager takes, as ContextHolder holds it. */
typealias SettingsSection = ContextHolder
