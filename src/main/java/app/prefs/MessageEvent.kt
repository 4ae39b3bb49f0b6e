package app.prefs

/**
 * One message posted to the event channel. It keeps identity equality, so posting the same text
 * twice still gives the channel a new value.
 */
class MessageEvent {
    @JvmField var message: String? = null
}
