package app.canvas

/**
 * How a canvas widget id stands with the system: a provider is bound (Live), the host still holds
 * the id without a provider (Unbound), or the id is gone.
 */
enum class WidgetState {
    Live,
    Unbound,
    Gone,
}
