/*
 * Dispatches one two-argument callback to many different composable bodies, picked by the index
 * fixed at construction. The Compose runtime passes a Composer as the first argument and a
 * changed-flags value as the second. Most indices call a parameterless composable again, with
 * flags built from capturedValue. Index 1 instead draws a text body inline, with its own skip
 * check and tracing.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.composables.EmptyStateContent
import app.composables.LoadingContent
import app.dialog.FontPromptHost
import app.keyboard.MarkdownEmptyLine
import app.keyboard.artworkGradientScrim
import app.keyboard.artworkPlaceholder
import app.keyboard.nothingPlayingLabel
import app.keyboard.shadeActionTilesRow
import app.scraper.ScraperFocusReturn
import app.settings2.FirstRunArtCue
import app.settings2.JarnEsdeSettingsGroup
import app.settings2.JarnDisplaySection
import app.settings2.JarnEsdeImportStepsKt
import app.settings2.ReadGamelistRow
import app.settings2.ScraperSetupRow
import app.ui.compose.FetchingContent
import app.ui2.ThemedText
import brian.home.R

class ComposeLambda5(val index: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Holds the changed-flags mask that the forwarding branches pass on, but branch 1 uses it as
     * the number formatted into the dialog message.
     */
    @JvmField var capturedValue = 0

    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (index) {
            // OR-ing 1 sets the lowest changed bit, which Compose treats as a forced
            // recomposition, so the target body runs instead of being skipped; capturedValue 4
            // becomes 5 before updateChangedFlags adjusts it.
            0 -> AppSearchEmptyState(p1 as Composer, updateChangedFlags(capturedValue or 1))
            1 -> {
                val composer = p1 as Composer
                // Only this branch reads p2, so a non-Int there fails here alone. With changed =
                // 2, (changed and 3) is 2 and bit 0 is clear, so the body is skipped; with 0 or 3
                // the first argument is true and it draws.
                val changed = p2 as Int
                // Skips drawing when the parameters have not changed since the last composition
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The start here and the end below both check isTraceInProgress, so a trace
                    // section is opened and closed only while tracing runs.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -811326698, changed, -1,
                            "com.example.home.ui.screens.ClearAllCrashLogsDialog.<anonymous> (CrashLogsScreen.kt:216)"
                        )
                    }
                    // capturedValue is the single format argument of the string resource, drawn in
                    // white at 80 percent opacity.
                    ThemedText(stringResource(R.string.crash_logs_clear_all_dialog_message, arrayOf<Any>(capturedValue), composer, 0), null, Color.White.copy(alpha = 0.8f), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping must still move the composer past this group, or later groups would
                    // fall out of step with the slot table.
                    composer.skipToGroupEnd()
                }
            }
            2 -> EmptyRssState(p1 as Composer, updateChangedFlags(capturedValue or 1))
            3 -> RecentAppsStateContents(p1 as Composer, updateChangedFlags(capturedValue or 1))
            4 -> EmptyFoldersState(p1 as Composer, updateChangedFlags(capturedValue or 1))
            5 -> historyListHeader(p1 as Composer, updateChangedFlags(capturedValue or 1))
            6 -> nowPlayingListHeader(p1 as Composer, updateChangedFlags(capturedValue or 1))
            7 -> ShadeNotificationsPage(p1 as Composer, updateChangedFlags(capturedValue or 1))
            8 -> LoadingContent(p1 as Composer, updateChangedFlags(capturedValue or 1))
            9 -> EmptyStateContent(p1 as Composer, updateChangedFlags(capturedValue or 1))
            // Indices 10, 11 and 12 all render FontPromptHost with the same flags.
            10 -> FontPromptHost(p1 as Composer, updateChangedFlags(capturedValue or 1))
            11 -> FontPromptHost(p1 as Composer, updateChangedFlags(capturedValue or 1))
            12 -> FontPromptHost(p1 as Composer, updateChangedFlags(capturedValue or 1))
            13 -> FetchingContent(p1 as Composer, updateChangedFlags(capturedValue or 1))
            14 -> ScraperFocusReturn(p1 as Composer, updateChangedFlags(capturedValue or 1))
            15 -> shadeActionTilesRow(p1 as Composer, updateChangedFlags(capturedValue or 1))
            16 -> artworkGradientScrim(p1 as Composer, updateChangedFlags(capturedValue or 1))
            17 -> artworkPlaceholder(p1 as Composer, updateChangedFlags(capturedValue or 1))
            18 -> nothingPlayingLabel(p1 as Composer, updateChangedFlags(capturedValue or 1))
            19 -> MarkdownEmptyLine(p1 as Composer, updateChangedFlags(capturedValue or 1))
            20 -> ScraperSetupRow(p1 as Composer, updateChangedFlags(capturedValue or 1))
            21 -> FirstRunArtCue(p1 as Composer, updateChangedFlags(capturedValue or 1))
            // Indices 22 and 23 both call jarnDisplaySection, and 25 through 27 below all call
            // JarnEsdeSettingsGroup.
            22 -> JarnDisplaySection.jarnDisplaySection(p1 as Composer, updateChangedFlags(capturedValue or 1))
            23 -> JarnDisplaySection.jarnDisplaySection(p1 as Composer, updateChangedFlags(capturedValue or 1))
            24 -> JarnEsdeImportStepsKt.JarnEsdeThemeUpdateCheck(p1 as Composer, updateChangedFlags(capturedValue or 1))
            25 -> JarnEsdeSettingsGroup(p1 as Composer, updateChangedFlags(capturedValue or 1))
            26 -> JarnEsdeSettingsGroup(p1 as Composer, updateChangedFlags(capturedValue or 1))
            27 -> JarnEsdeSettingsGroup(p1 as Composer, updateChangedFlags(capturedValue or 1))
            // Index 28 and every value not listed, negatives included, render ReadGamelistRow.
            28 -> ReadGamelistRow(p1 as Composer, updateChangedFlags(capturedValue or 1))
            else -> ReadGamelistRow(p1 as Composer, updateChangedFlags(capturedValue or 1))
        }
    }
}
