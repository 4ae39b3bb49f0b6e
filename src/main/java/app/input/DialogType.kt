package app.input

/**
 * How an input layer treats the keys it does not bind: a modal layer swallows them, a capture
 * layer takes them all, a passive layer lets them through.
 */
enum class DialogType {
    Modal,
    Capture,
    Passive,
}
