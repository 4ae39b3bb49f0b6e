package app.options

/** Rows of the icon picker; [PackIcons] wraps an installed pack. */
internal sealed interface PackIcon

/**
 * Holds a mutable reference to one installed pack.
 */
internal data class PackIcons(
    var pack: JarnIconPack,
) : PackIcon
