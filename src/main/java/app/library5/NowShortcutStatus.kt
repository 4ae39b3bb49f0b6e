/*
 * Mutable holder pairing a CardActions with a FocusController, both reassignable.
 */
package app.library5

public data class NowShortcutStatus(
    public var actions: CardActions,
    public var focus: FocusController,
)
