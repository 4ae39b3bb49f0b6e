/*
 * An immutable state machine for a step-by-step tour in which a piece is moved and resized within
 * fixed grid bounds. onInput maps each input to a new state according to the current TourStep and
 * TourMode, and sets practiced once the step's task is done. After that, inputs are ignored until
 * nextStep starts the following step with that step's own mode and starting place. Two fixed
 * pieces on page 0 block the moving piece.
 */
package app.seldeto

import app.launcher.model.EntryMatcher

data class SeldeToState(
    val step: TourStep,
    val mode: TourMode,
    val game: SeldeToPlace,
    val practiced: Boolean,
    val undoTo: SeldeToPlace?,
) {
    /**
     * Builds a fresh state for a step: mode and place come from the step, nothing is practiced
     * yet, and there is no undo target.
     */
    constructor(step: TourStep = TourStep.Intro): this(step = step, mode = step.mode, game = step.game, practiced = false, undoTo = null)

    /**
     * Returns null after the last step.
     */
    fun nextStep(): SeldeToState? = TourStep.entries.getOrNull(step.ordinal + 1)?.let(::SeldeToState)

    // Moves or resizes the piece; moves that leave the grid or hit a fixed piece are ignored.
    fun move(input: ArrowDirection): SeldeToState {
        var rect = game.rect
        val page = game.page
        when (input) {
            ArrowDirection.Left -> rect = rect.copy(x = rect.x - 1)
            ArrowDirection.Right -> rect = rect.copy(x = rect.x + 1)
            ArrowDirection.Up -> rect = rect.copy(y = rect.y - 1)
            ArrowDirection.Down -> rect = rect.copy(y = rect.y + 1)
            ArrowDirection.Grow -> rect = rect.copy(w = rect.w + 1)
            ArrowDirection.Shrink -> if (rect.w > 1) rect = rect.copy(w = rect.w - 1)
            else -> Unit
        }
        // Bounds are checked after the change, so a move or grow that would cross an edge is
        // dropped entirely.
        if (rect.x < 0 || rect.y < 0 || rect.right() > 4 || rect.bottom() > 3) {
            return this
        }
        val blocked = listOf(horizontalPiece, verticalPiece).any { it.page == page && it.rect.overlaps(rect) }
        return if (blocked) this else copy(game = SeldeToPlace(page, rect))
    }

    fun gameFor(button: GamepadButton): SeldeToPlace? = when (button) {
        GamepadButton.Game -> game
        GamepadButton.Horizontal -> horizontalPiece
        GamepadButton.Vertical -> verticalPiece
    }

    fun onInput(input: ArrowDirection, isRepeat: Boolean): SeldeToState? {
        // A finished step ignores every input until nextStep replaces the state.
        if (practiced) {
            return this
        }
        return when (step) {
            TourStep.Move -> if (input == ArrowDirection.Confirm) copy(practiced = true) else this
            TourStep.TileMenu -> if (input == ArrowDirection.Context) copy(mode = TourMode.TileMenu, practiced = true) else this
            TourStep.HoldToMove -> if (mode == TourMode.TileMenu) {
                if (input == ArrowDirection.Confirm) copy(mode = TourMode.Holding) else this
            } else if (input == ArrowDirection.Confirm) {
                // confirming only counts once the piece has left its starting place
                if (game != step.game) copy(mode = TourMode.Browse, practiced = true) else this
            } else {
                move(input)
            }
            // In Browse mode only Menu acts. In any other mode, Confirm completes the step.
            TourStep.Arrange -> if (mode == TourMode.Browse) {
                if (input == ArrowDirection.Menu) copy(mode = TourMode.Options) else this
            } else if (input == ArrowDirection.Confirm) {
                copy(mode = TourMode.Arranging, practiced = true)
            } else {
                this
            }
            TourStep.Collide -> if (mode == TourMode.Arranging) {
                if (input == ArrowDirection.Confirm) copy(mode = TourMode.Holding) else this
            } else {
                val next = move(input)
                // Only a successful Grow or Shrink changes the width, so that is what completes
                // this step. Plain moves still apply.
                if (next.game.rect.w != game.rect.w) next.copy(practiced = true) else next
            }
            TourStep.Occupancy -> {
                // When right() is at least 4, a fresh Right press jumps to endPlace instead of
                // moving. Repeats from a held key are ignored, and Grow and Shrink are blocked in
                // this step.
                val isWide = game.rect.right() >= 4
                when {
                    input == ArrowDirection.Right && isWide -> if (isRepeat) {
                        this
                    } else {
                        copy(game = SeldeToPlaces.endPlace, practiced = true)
                    }
                    input == ArrowDirection.Grow || input == ArrowDirection.Shrink -> this
                    else -> move(input)
                }
            }
            TourStep.Sidegrade -> if (mode == TourMode.Holding) {
                if (input == ArrowDirection.Confirm) copy(mode = TourMode.Arranging, undoTo = SeldeToPlaces.middlePlace) else this
            } else if (input == ArrowDirection.Undo) {
                // Undo works once: it restores the place saved when Confirm was pressed in
                // Holding, then clears undoTo.
                undoTo?.let { copy(game = it, practiced = true, undoTo = null) } ?: this
            } else {
                this
            }
            TourStep.Intro, TourStep.Done -> this
        }
    }

    companion object {
        @JvmField
        val horizontalPiece = SeldeToPlace(0, EntryMatcher(column = 0, row = 0, columnSpan = 2, rowSpan = 1))

        @JvmField
        val verticalPiece = SeldeToPlace(0, EntryMatcher(column = 0, row = 2, columnSpan = 1, rowSpan = 1))
    }
}
