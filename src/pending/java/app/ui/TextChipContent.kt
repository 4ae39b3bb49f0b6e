/*
 * Supplies the content lambdas of three chip-style composables from one class whose fixed
 * `variant` picks the body and whose `selected` and `label` fields are set by the caller before
 * composition. Each body reads the Composer from p2 and the change bits from p3, skips to the
 * group end when the composer says nothing needs executing, and otherwise draws a text label
 * between optional trace events. Variant 0 switches the weight between bold and normal, variant 1
 * also dims the colour when unselected, and any other variant treats `selected` as a loading flag
 * and shows a small progress indicator before the text.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.size

class TextChipContent(val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selection for variants 0 and 1, loading state for every other variant.
     */
    var selected: Boolean = false
    /**
     * Text drawn by every variant.
     */
    var label: String? = null

    /**
     * No variant reads p1; p2 must be a Composer and p3 a boxed Int, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val text = this.label
                val isSelected = this.selected
                val composer = p2 as Composer
                val changed = p3 as Int
                // The first argument is false only when bits 0 and 4 of `changed` read exactly 16:
                // changed = 16 passes false, while 17 or 0 pass true; the composer decides from
                // that and bit 0 whether to run the body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1883868764, changed, -1, "jr.brian.home.ui.screens.ModeChip.<anonymous> (KonfettiEditorScreen.kt:668)")
                    }
                    // Only the font weight depends on `selected`: bold when selected, normal
                    // otherwise.
                    app.ui2.TextComposables.text(text, null, 0L, 0L, if (isSelected) FontWeight.Companion.getBold() else FontWeight.Companion.getNormal(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262078)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val isSelected = this.selected
                val text = this.label
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-193102959, changed, -1, "jr.brian.home.esde.ui.MediaTypeScopeChip.<anonymous> (RomDetailDialogs.kt:438)")
                    }
                    val color: Long
                    if (isSelected) {
                        // Each colour branch opens its own replaceable group under a distinct key,
                        // closed by the single endReplaceGroup after the if, so toggling selection
                        // swaps one group for the other.
                        composer.startReplaceGroup(-888347423)
                        color = app.feed.ThemeColors.textColor(composer)
                    } else {
                        composer.startReplaceGroup(-888346173)
                        // Unselected text uses the theme text colour with alpha 0.6 and its colour
                        // channels kept.
                        color = Color.`copy_wmQWz5c$default`(app.feed.ThemeColors.textColor(composer), 0.6F, 0.0F, 0.0F, 0.0F, 14, null)
                    }
                    composer.endReplaceGroup()
                    val companion = FontWeight.Companion
                    // Selected is bold and unselected is semi-bold, unlike variant 0, which uses
                    // normal.
                    val weight = if (isSelected) companion.getBold() else companion.getSemiBold()
                    // Draws the text at 12 sp with ellipsis overflow, in the colour and weight
                    // chosen above.
                    app.ui2.TextComposables.text(text, null, color, TextUnitKt.getSp(12), weight, null, 0L, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, composer, 24576, 24960, 241578)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val isLoading = this.selected
                val text = this.label
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(608859649, changed, -1, "jr.brian.home.esde.ui.frontend.settings.ScraperActionsRow.<anonymous>.<anonymous> (ScreenScraperSettingsScreen.kt:213)")
                    }
                    // While loading, a 14 dp circular indicator with a 2 dp stroke and an 8 dp
                    // spacer come before the text.
                    if (isLoading) {
                        composer.startReplaceGroup(890947228)
                        val indicatorColor = app.feed.ThemeColors.indicatorColor(composer)
                        val strokeWidth = Dp.constructor_impl(2)
                        val companion = Modifier.Companion
                        app.ui2.ProgressIndicators.circular(companion.size(Dp.constructor_impl(14)), indicatorColor, strokeWidth, 0L, 0, 0.0F, composer, 390, 56)
                        SpacerKt.Spacer(companion.size(Dp.constructor_impl(8)), composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        // The empty group keeps the group structure the same shape when not
                        // loading, so toggling the flag replaces one group with the other.
                        composer.startReplaceGroup(891198049)
                        composer.endReplaceGroup()
                    }
                    // The text is drawn in both states, after the indicator when loading.
                    app.ui2.TextComposables.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
