package app.launcher4

/** The system group's ping broadcast manager, held by SystemManagers; no file reads a member of it. */
class PingBroadcastManager
