package app.jingle.model

/**
 * Direction of an alignment guide. The guide overlays draw ordinal 0 as a vertical line at
 * x = position and ordinal 1 as a horizontal line at y = position.
 */
enum class AlignmentType {
    VERTICAL,
    HORIZONTAL,
}
