package services

import app.launcher.SettingsLoader

/**
 * Whether the main activity moves ES-DE's system streams to the secondary display each time it
 * starts ("redirect_streams_on_start" in the ES-DE settings; off unless set).
 */
val SettingsLoader.redirectStreamsOnStart: Boolean
    get() = preferences.getBoolean("redirect_streams_on_start", false)

/**
 * Whether ES-DE's system streams may be routed between displays at all ("display_routing_enabled"
 * in the ES-DE settings; off unless set).
 */
val SettingsLoader.displayRoutingEnabled: Boolean
    get() = preferences.getBoolean("display_routing_enabled", false)
