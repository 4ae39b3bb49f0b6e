/*
 * Bundles many small editor callbacks into one function object whose kind, fixed at construction,
 * picks the behaviour, so each call site passes one untyped argument and gets an untyped result
 * back. The kinds fall into groups: focus handling, readable color fixing, undoable theme edits,
 * typed edits forwarded to EditorCommands, template cycling, and mapping enum values or text
 * sources to string resources. Undoable edits read the current ThemeEditorState, apply a change,
 * push the old spec only when it changed, then set the new state. An argument of the wrong type
 * for a kind fails with ClassCastException.
 */
package app.editor

import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.ixtelor.theme.contrastRatio
import app.edits.IntEdit
import app.flagedits.FlagEdit
import app.floatedits.FloatEdit
import app.theme5.Alignment2
import app.theme5.ArtFit
import app.theme5.ArtSpec
import app.theme5.DateField
import app.theme5.DateFormat2
import app.theme5.Drum
import app.theme5.Game
import app.theme5.Grid
import app.theme5.Lanes
import app.theme5.Shelf
import app.theme5.StaticText
import app.theme5.TextSource
import app.theme5.ThemeColor
import app.theme5.ThemeList
import app.theme5.ThemeProvider
import app.theme5.ThemeRect
import app.theme5.ThemeSystem
import app.theme5.ViewSpec
import editing.applyTransform
import app.themeedits.updateColor
import app.themeedits.withColorScheme
import app.themeedits.withPaint
import app.themeeditor.AppGridItemUpdate
import app.themeeditor.ColorLerpMapper
import app.themeeditor.EditorCommands
import app.themeeditor.seedShelves
import app.themeeditor.ThemeEditorState
import app.themeeditor.ThemeEditorState2
import app.themeeditor.contrastingArgb
import app.themeeditor.ThemeOptionLabels
import app.themeeditor.withColors
import config.AppHelpers
import brian.home.R

class EditorActions(
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val properties = p1 as FocusProperties
            // Kind 0 installs a new EditorActions(1) as the exit handler, so any attempt to move
            // focus out is cancelled. The unchecked cast works because a function type with
            // receiver takes that receiver as its single argument, which matches invoke's one
            // parameter.
            properties.onExit = EditorActions(1) as FocusEnterExitScope.() -> Unit
            Unit
        }

        1 -> {
            (p1 as FocusEnterExitScope).cancelFocusChange()
            Unit
        }

        2 -> {
            // Kind 2 only casts its argument and returns Unit, so any type other than String
            // throws.
            p1 as String
            Unit
        }

        3 -> {
            val state = p1 as ThemeEditorState2
            val colors = state.spec.style.colors
            // The three surfaces are processed in this order, and readable[0], [1] and [2] below
            // rely on it.
            val baseColors = listOf(colors.background, colors.surface, colors.raised)
            // Step through each base color until white text on it reaches a contrast ratio of 7, or it is black.
            val readable = baseColors.map { themeColor ->
                val base = Color(themeColor.argb).copy(alpha = 1f)
                val mapper = ColorLerpMapper()
                mapper.base = base
                // The base is made fully opaque so the contrast test judges the solid color. Steps
                // 0 through 40 are mapped lazily and first takes the earliest step that passes; if
                // none of the 41 steps passes, first throws NoSuchElementException.
                val match = (0..40).asSequence().map(mapper).first {
                    contrastRatio(Color.White, it) >= 7.0 || it == Color.Black
                }
                ThemeColor(match.toArgb())
            }
            val readableColors = readable.map { Color(it.argb) }
            // Each text color is passed to contrastingArgb together with all three new surface
            // colors, so the text is chosen against the darkened surfaces rather than the old
            // ones.
            val updated = colors.copy(
                background = readable[0],
                surface = readable[1],
                raised = readable[2],
                textHigh = contrastingArgb(readableColors, colors.textHigh),
                textMid = contrastingArgb(readableColors, colors.textMid),
                textLow = contrastingArgb(readableColors, colors.textLow),
            )
            state.withColors(
                if (AppHelpers.toColorScheme(updated) == null) {
                    updated.copy(textHigh = ThemeColor(Color.White.toArgb()))
                } else {
                    updated
                }
            )
        }

        // Kind 4 returns a copy of the view spec with widthSpan set to null; the argument itself
        // is left as it was.
        4 -> (p1 as ViewSpec).copy(widthSpan = null)

        5 -> {
            val rect = p1 as ThemeRect
            val current = ThemeEditorState.getCurrent()
            // With no current editor state, the edit is dropped and Unit is returned.
            if (current != null) {
                val old = current.spec
                val updated = current.updateColor(rect)
                // The old spec must be read before setCurrent replaces the state. Comparing specs
                // keeps no-op edits out of the undo history: re-applying an identical color pushes
                // nothing, but setCurrent still runs.
                if (updated.spec != old) {
                    ThemeEditorState.pushUndo(old)
                }
                ThemeEditorState.setCurrent(updated)
            }
            Unit
        }

        6 -> {
            val value = p1 as Int
            val current = ThemeEditorState.getCurrent()
            if (current != null) {
                val old = current.spec
                // Edits are mutable holders, so the value is set after construction and before the
                // edit is handed on. This kind goes through EditorUtils.updateItem but keeps the
                // same undo guard as kind 5.
                val update = IntEdit(12)
                update.value = value
                val updated = EditorUtils.updateItem(current, update)
                if (updated.spec != old) {
                    ThemeEditorState.pushUndo(old)
                }
                ThemeEditorState.setCurrent(updated)
            }
            Unit
        }

        // Kinds 7 to 10 wrap the argument in one typed edit and pass it to EditorCommands.editView
        // without touching the undo stack here.
        7 -> {
            val value = p1 as Int
            val update = IntEdit(9)
            update.value = value
            EditorCommands.editView(update)
            Unit
        }

        8 -> {
            val value = p1 as Int
            val update = IntEdit(11)
            update.value = value
            EditorCommands.editView(update)
            Unit
        }

        9 -> {
            val value = p1 as Float
            val update = FloatEdit(14)
            update.value = value
            EditorCommands.editView(update)
            Unit
        }

        10 -> {
            val value = p1 as Boolean
            val update = FlagEdit(4)
            update.value = value
            EditorCommands.editView(update)
            Unit
        }

        11 -> {
            val value = p1 as Boolean
            val current = ThemeEditorState.getCurrent()
            if (current != null) {
                val old = current.spec
                val update = FlagEdit(6)
                update.value = value
                // Kind 11 follows the same read, compare, push-undo, set order as kind 5, but
                // applies the flag through applyTransform.
                val updated = current.applyTransform(update)
                if (updated.spec != old) {
                    ThemeEditorState.pushUndo(old)
                }
                ThemeEditorState.setCurrent(updated)
            }
            Unit
        }

        // Kinds 12 to 15 send an integer edit to EditorCommands.editSystem.
        12 -> {
            val value = p1 as Int
            val update = IntEdit(8)
            update.value = value
            EditorCommands.editSystem(update)
            Unit
        }

        13 -> {
            val value = p1 as Int
            val update = IntEdit(14)
            update.value = value
            EditorCommands.editSystem(update)
            Unit
        }

        14 -> {
            val value = p1 as Int
            val update = IntEdit(15)
            update.value = value
            EditorCommands.editSystem(update)
            Unit
        }

        15 -> {
            val value = p1 as Int
            val update = IntEdit(10)
            update.value = value
            EditorCommands.editSystem(update)
            Unit
        }

        // Kinds 16 to 19 send integer, float or flag edits to EditorCommands.editGame.
        16 -> {
            val value = p1 as Int
            val update = IntEdit(13)
            update.value = value
            EditorCommands.editGame(update)
            Unit
        }

        17 -> {
            val value = p1 as Float
            val update = FloatEdit(13)
            update.value = value
            EditorCommands.editGame(update)
            Unit
        }

        18 -> {
            val value = p1 as Float
            val update = FloatEdit(16)
            update.value = value
            EditorCommands.editGame(update)
            Unit
        }

        19 -> {
            val value = p1 as Boolean
            val update = FlagEdit(5)
            update.value = value
            EditorCommands.editGame(update)
            Unit
        }

        20 -> {
            val current = p1 as ThemeProvider
            val templates = seedShelves
            // Templates are matched by runtime class, so any instance of the same type counts. If
            // nothing matches, indexOfFirst gives -1 and the next index is 0. With three
            // templates, index 2 wraps to (2 + 1) % 3 = 0. An empty template list makes the modulo
            // throw ArithmeticException.
            val currentIndex = templates.indexOfFirst { it.javaClass == current.javaClass }
            // Switch to the next template, carrying over colors and paint.
            val next = templates[(currentIndex + 1) % templates.size]
            // The next template is used only for its type. Shelf, Grid and ThemeList are built
            // fresh, Grid with 5 and ThemeList with 8 as extra arguments, while Lanes and Drum
            // keep the template's own settings and only take the colors and paint.
            when (next) {
                is Shelf -> Shelf(current.colorScheme, current.paintSpec)
                is Grid -> Grid(current.colorScheme, current.paintSpec, 5)
                is ThemeList -> ThemeList(current.colorScheme, current.paintSpec, 8)
                is Lanes, is Drum -> next.withColorScheme(current.colorScheme).withPaint(current.paintSpec)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Kind 21 and the final else branch both treat the argument as an ArtSpec, so any kind
        // outside 0 to 28 behaves like kind 21.
        21 -> ThemeOptionLabels.themeItemLabelRes(p1 as ArtSpec)

        // Labels are chosen by ordinal, so reordering the enum's constants changes which label
        // each gets; any ordinal past the listed ones throws.
        22 -> when ((p1 as ArtFit).ordinal) {
            0 -> R.string.calvivio_editor_fit_fit
            1 -> R.string.calvivio_editor_fit_crop
            2 -> R.string.calvivio_editor_fit_fill
            else -> throw NoWhenBranchMatchedException()
        }

        23 -> when ((p1 as DateField).ordinal) {
            0 -> R.string.calvivio_editor_date_release
            1 -> R.string.calvivio_library_meta_last_played
            else -> throw NoWhenBranchMatchedException()
        }

        24 -> when ((p1 as DateFormat2).ordinal) {
            0 -> R.string.calvivio_editor_date_year
            1 -> R.string.calvivio_editor_date_short
            2 -> R.string.calvivio_editor_date_relative
            else -> throw NoWhenBranchMatchedException()
        }

        // A StaticText source always gets one fixed label. Game sources are labelled by mode
        // ordinal and ThemeSystem sources by field ordinal, and any other TextSource subtype
        // throws.
        25 -> when (val source = p1 as TextSource) {
            is StaticText -> R.string.calvivio_editor_fixed_text
            is Game -> when (source.mode.ordinal) {
                0 -> R.string.calvivio_editor_game_title
                1 -> R.string.calvivio_editor_game_system
                2 -> R.string.calvivio_editor_game_description
                3 -> R.string.calvivio_library_meta_developer
                4 -> R.string.calvivio_library_meta_publisher
                5 -> R.string.calvivio_library_meta_genre
                6 -> R.string.calvivio_library_meta_players
                7 -> R.string.calvivio_editor_game_play_count
                8 -> R.string.calvivio_editor_game_playtime
                else -> throw NoWhenBranchMatchedException()
            }

            is ThemeSystem -> when (source.field.ordinal) {
                0 -> R.string.calvivio_editor_system_name
                1 -> R.string.calvivio_editor_system_games
                2 -> R.string.calvivio_editor_system_games_number
                3 -> R.string.calvivio_editor_system_favorites
                4 -> R.string.calvivio_editor_system_playtime
                else -> throw NoWhenBranchMatchedException()
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Kind 26 unwraps an AppGridItemUpdate into its value.
        26 -> (p1 as AppGridItemUpdate).value

        // Kinds 27 and 28 map the same three alignment ordinals to the same start, center and end
        // labels.
        27 -> when ((p1 as Alignment2).ordinal) {
            0 -> R.string.calvivio_editor_align_start
            1 -> R.string.calvivio_editor_align_center
            2 -> R.string.calvivio_editor_align_end
            else -> throw NoWhenBranchMatchedException()
        }

        28 -> when ((p1 as Alignment2).ordinal) {
            0 -> R.string.calvivio_editor_align_start
            1 -> R.string.calvivio_editor_align_center
            2 -> R.string.calvivio_editor_align_end
            else -> throw NoWhenBranchMatchedException()
        }

        else -> ThemeOptionLabels.themeItemLabelRes(p1 as ArtSpec)
    }
}
