package widget.model

/** A widget provider's sizes in grid cells: its minimum, its target and how far it may be resized. */
data class WidgetSize(
    val minWidth: Int,
    val minHeight: Int,
    val targetWidth: Int,
    val targetHeight: Int,
    val maxWidth: Int,
    val maxHeight: Int,
    val reconfigurable: Boolean,
)
