package interaction

/**
 * The callback a key handler runs on key down while it is set (KeyHandler reads it from
 * MutableStateHolder and invokes it).
 */
typealias InteractionState = () -> Unit
