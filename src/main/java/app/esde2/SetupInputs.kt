package app.esde2

import app.library2.SourceEntity
import app.library2.SourceGameCount

/**
 * Data class; equality compares all four fields, including the attempted set.
 */
data class SetupInputs(
    val sources: List<SourceEntity>,
    val counts: List<SourceGameCount>,
    val scanState: ScanState?,
    val attempted: Set<String>,
)

/** The paths already handed to a scan. */
val SetupInputs.skippedPaths: Set<String> get() = attempted
