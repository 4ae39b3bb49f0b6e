/*
 * Holds alignment guides, optional snapped X and Y values, and distances; each field defaults to
 * empty or null.
 */
package app.alignment

data class AlignmentState(
    val guides: List<AlignmentGuide> = emptyList(),
    val snappedX: Float? = null,
    val snappedY: Float? = null,
    val distances: List<Float> = emptyList()
)
