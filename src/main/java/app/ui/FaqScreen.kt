/*
 * Shows the FAQ as an accordion. faqScreen holds one remembered value that names the open section.
 * Each Section compares its own key with that value to decide whether it is expanded, and a tap on
 * its header runs a StateResetLambda built from the same state. updateSection is the toggle rule
 * for that state, so at most one section is open while every change goes through it. The
 * Faq*Content functions only list FaqItem rows, each built from string resources.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.RssFeed
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import brian.home.R
import ui.components.settings.CollapsibleSettingsSection

/**
 * The FAQ screen (the graph's "faq" route): its sections (general, ES-DE themes'
 * music, ROM search, RSS, theming) open one at a time under the key that [updateSection] toggles, as the
 * section lambdas (`ScreenContentLambda` 3-7) do; each header toggles through its `StateResetLambda` (17-21)
 * and lists its questions and answers.
 */
object FaqScreen {
    /** Opens the section [key], or closes it when it is the open one. */
    @JvmStatic
    fun updateSection(state: MutableState<Any?>, key: String) {
        // Tapping "rss" while "rss" is open stores null and closes it. Tapping "general" while
        // "rss" is open stores "general", which closes "rss".
        state.value = if (state.value == key) null else key
    }

    @JvmStatic
    @Composable
    fun faqScreen(onBack: () -> Unit) {
        // The state is held with remember, so every section starts closed each time the screen
        // enters composition.
        val open = remember { mutableStateOf<Any?>(null) }
        // The system back gesture runs the same onBack as the back button.
        BackHandler(onBack = onBack)
        Column(Modifier.fillMaxSize().background(ThemeColors.backgroundColor()).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onBack) { Text(stringResource(R.string.settings_back_button)) }
                Text(stringResource(R.string.faq_screen_title), color = Color.White, fontSize = 22.sp)
            }
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The section keys must all differ, or two sections would open together. The
                // number is the StateResetLambda kind used for that header's tap.
                Section(open, "general", 18, R.string.faq_section_general, Icons.AutoMirrored.Filled.HelpOutline) { FaqGeneralContent() }
                Section(open, "landatro", 20, R.string.faq_section_landatro, Icons.Filled.MusicNote) { FaqLandatroContent() }
                Section(open, "rom_search", 17, R.string.faq_section_rom_search, Icons.Filled.SportsEsports) { FaqPriteNexContent() }
                Section(open, "rss", 19, R.string.faq_section_rss, Icons.Filled.RssFeed) { FaqRssContent() }
                Section(open, "theming", 21, R.string.faq_section_theming, Icons.Filled.Palette) { FaqThemingContent() }
            }
        }
    }

    /**
     * Section is private, and the five calls above are its only users. Each call supplies its key,
     * kind, title, icon and body.
     */
    @Composable
    private fun Section(open: MutableState<Any?>, key: String, toggleKind: Int, title: Int, icon: ImageVector, content: @Composable () -> Unit) {
        // StateResetLambda receives only the state and the kind, never the key, so the kind alone
        // decides what a header tap writes. remember keeps one instance until the state or the
        // kind changes.
        val toggle = remember(open, toggleKind) { StateResetLambda(open, toggleKind) }
        // Reading open.value here makes every section recompose when the open section changes.
        CollapsibleSettingsSection(stringResource(title), icon, open.value == key, { toggle.invoke() }, content = content)
    }

    /** One question with its answer and, where it has them, the code to type. */
    @Composable
    fun FaqItem(question: Int, answer: Int, vararg code: Int) {
        // With no code arguments, only the question and the answer show. Each snippet gets its own
        // dark monospace box, in the order passed.
        Column(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(stringResource(question), color = Color.White, fontWeight = FontWeight.Bold, fontSize = 15.sp)
            Text(stringResource(answer), color = Color.White.copy(alpha = 0.8f), fontSize = 14.sp)
            for (snippet in code) {
                Text(
                    stringResource(snippet),
                    Modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(8.dp)).padding(8.dp),
                    color = Color.White,
                    fontFamily = FontFamily.Monospace,
                    fontSize = 12.sp,
                )
            }
        }
    }
}

/**
 * Each of these functions emits its items straight into the section's content slot, with no layout
 * of its own.
 */
@Composable
fun FaqGeneralContent() {
    FaqScreen.FaqItem(R.string.faq_app_close_question, R.string.faq_app_close_answer)
    FaqScreen.FaqItem(R.string.faq_keyboard_question, R.string.faq_keyboard_answer)
}

@Composable
fun FaqLandatroContent() {
    FaqScreen.FaqItem(R.string.faq_landatro_what_question, R.string.faq_landatro_what_answer)
    FaqScreen.FaqItem(R.string.faq_landatro_format_question, R.string.faq_landatro_format_answer, R.string.faq_landatro_format_code)
    // Two snippets, shown one under the other in this order.
    FaqScreen.FaqItem(
        R.string.faq_landatro_defaults_question, R.string.faq_landatro_defaults_answer,
        R.string.faq_landatro_defaults_flat_code, R.string.faq_landatro_defaults_grouped_code,
    )
    FaqScreen.FaqItem(R.string.faq_landatro_matching_question, R.string.faq_landatro_matching_answer)
    FaqScreen.FaqItem(R.string.faq_landatro_offline_question, R.string.faq_landatro_offline_answer)
    FaqScreen.FaqItem(R.string.faq_landatro_troubleshoot_question, R.string.faq_landatro_troubleshoot_answer)
}

@Composable
fun FaqPriteNexContent() {
    FaqScreen.FaqItem(R.string.faq_rom_search_what_question, R.string.faq_rom_search_what_answer)
    FaqScreen.FaqItem(R.string.faq_rom_search_emulator_question, R.string.faq_rom_search_emulator_answer)
}

@Composable
fun FaqRssContent() {
    FaqScreen.FaqItem(R.string.faq_rss_nowplaying_question, R.string.faq_rss_nowplaying_answer)
    // The third argument is shown as a code box under the answer.
    FaqScreen.FaqItem(R.string.faq_rss_adb_question, R.string.faq_rss_adb_answer, R.string.faq_rss_adb_command)
}

@Composable
fun FaqThemingContent() {
    FaqScreen.FaqItem(R.string.faq_theme_sharing_question, R.string.faq_theme_sharing_answer)
    FaqScreen.FaqItem(R.string.faq_wallpaper_sharing_question, R.string.faq_wallpaper_sharing_answer)
    FaqScreen.FaqItem(R.string.faq_wallpaper_automation_question, R.string.faq_wallpaper_automation_answer)
}
