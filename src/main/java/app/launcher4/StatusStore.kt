package app.launcher4

/** The system group's app update manager, held by SystemManagers; no file reads a member of it. */
class StatusStore
