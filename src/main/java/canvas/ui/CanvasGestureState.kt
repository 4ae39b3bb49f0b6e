/*
 * Holds one canvas gesture's state; the preview snapshot and target rect start equal to the
 * baseline ones, and both minimum spans start at one.
 */
package canvas.ui

import grid2.Baseline
import app.launcher.model.EntryMatcher

data class CanvasGestureState(
    val mode: CompanionItem,
    val draggedId: String,
    val baseline: Baseline,
    val baselineRect: EntryMatcher,
    val minColSpan: Int = 1,
    val minRowSpan: Int = 1,
    val previewSnapshot: Baseline = baseline,
    val targetRect: EntryMatcher = baselineRect,
)
