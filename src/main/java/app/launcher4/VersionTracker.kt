package app.launcher4

/** The system group's "What's new" tracker, held by SystemManagers; no file reads a member of it. */
class VersionTracker
