/*
 * Runs one of many small UI pieces, or a canvas resize action, from a single Function3 object
 * chosen by the integer lambdaId. For ids 0 to 20, invoke treats its second and third arguments as
 * a Compose Composer and change flags and runs the matching composable. For any other id it packs
 * all three arguments into a CanvasResizeRequest. Every branch shares one MutableState: it reads
 * the state to decide what to draw and writes it from clicks, toggles and text input. The state
 * must be assigned before invoke runs; the secondary constructor does this at once.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launcher.model.CanvasItem
import canvas.ui.CanvasResizeRequest
import ui.components.settings.CollapsibleSettingsSection
import app.esde.PriteNexPanel
import app.ui.search.PriteNexSettingsScreen
import app.keyboard.AlphabetKeyboard
import app.settings.UserMetadata
import app.tabs.TabOption
import app.feed.themePrimaryColor
import app.feed.themeSecondaryColor
import app.list.NearbyWallpaperSection
import app.list.ThemeShareSettingsSection
import brian.home.R
import kotlin.math.roundToInt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.RssFeed
import androidx.compose.material.icons.filled.SportsEsports

// Content lambdas selected by `lambdaId`. Every branch reads or writes the
// captured `state`; ids 0..20 render composable content, any other id
// stores a resize request for a canvas item.
class ScreenContentLambda(
    @JvmField val lambdaId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each branch reads and writes this holder, and the type it expects depends on the branch:
     * Boolean, String, Number, UserMetadata or CanvasResizeRequest. A value of the wrong type
     * makes that branch's cast throw. With the primary constructor it stays unset until assigned,
     * and invoke before then throws UninitializedPropertyAccessException.
     */
    lateinit var state: MutableState<Any?>

    /**
     * Fixes lambdaId at 21, which no branch of invoke names, so objects built this way always take
     * the else branch and store a resize request.
     */
    constructor(state: MutableState<Any?>) : this(21) {
        this.state = state
    }

    /**
     * Returns Unit on every path; any exception comes from a failed cast of the arguments or of
     * state.value.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only the resize branch reads p1; composable ids ignore it and use p2 and p3 as the
        // Composer and change flags.
        when (lambdaId) {
            // CustomThemeScreen — solid color switch row.
            0 -> runComposable(p2, p3) { renderCustomThemeSolidCheckbox() }

            // CustomThemeScreen — presets / wheel mode selector.
            1 -> runComposable(p2, p3) { renderCustomThemeTabRow() }

            // CustomThemeScreen — primary / secondary color selector.
            2 -> runComposable(p2, p3) { renderCustomThemeContent() }

            // FAQScreen — collapsible sections.
            3 -> runComposable(p2, p3) { renderFaqScreenContent() }
            // Ids 4 to 7 are further FAQ sections that follow the same single-key expand rule as
            // id 3.
            4 -> runComposable(p2, p3) { renderFaqScreenKeyboard() }
            5 -> runComposable(p2, p3) { renderFaqScreen() }
            6 -> runComposable(p2, p3) { renderFaqFilter() }
            7 -> runComposable(p2, p3) { renderFaqTheming() }

            // MonitorScreen — battery time card.
            8 -> runComposable(p2, p3) { renderMonitorThermometer() }

            // RssVideoPlayerDialog — play/pause overlay.
            9 -> runComposable(p2, p3) { renderRssVideoIcon() }

            // SettingsScreen — rotated badge text.
            10 -> runComposable(p2, p3) { renderSettingsValueLabel() }

            // SettingsScreen — empty search results text.
            11 -> runComposable(p2, p3) { renderSearchEmptyState() }

            // ThemeShareScreen — toggle sections.
            12 -> runComposable(p2, p3) { renderThemeShareToggle() }
            // Nearby wallpaper toggle on the same screen as id 12, flipping a Boolean held in
            // state.
            13 -> runComposable(p2, p3) { renderNearbyWallpaperSection() }

            // WidgetResizeScreen — height selector row.
            14 -> runComposable(p2, p3) { renderResizeDialogContent() }

            // PriteNexScreen / PriteNexSheet content.
            15 -> runComposable(p2, p3) { renderPriteNexFilter() }
            // Bottom sheet panel; dismissing it writes false to state.
            16 -> runComposable(p2, p3) { renderPriteNexSheetFilter() }
            // Renders the same settings screen as id 15, with the same back action.
            17 -> runComposable(p2, p3) { renderPriteNexSheetContent() }

            // SystemAppsScreen — no matching systems text.
            18 -> runComposable(p2, p3) { renderEmptySystemApps() }

            // SystemAppsScreen — search field with keyboard.
            19 -> runComposable(p2, p3) { renderSearchField() }

            // TabsDialog — tab option.
            20 -> runComposable(p2, p3) { renderTabBar() }

            else -> CanvasItemResize(p1, p2, p3)
        }

        // The value produced by the composable is discarded, so callers cannot tell branches apart
        // by the return value.
        return Unit
    }

    // Invokes composable content with the Composer and change flags handed to this Function3.
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Any?).invoke(composer as Composer, changed as Int)
    }

    // Text label with a switch that toggles the solid color mode.
    @Composable
    private fun renderCustomThemeSolidCheckbox() {
        // SpaceBetween keeps the label on the left and pushes the switch to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.custom_theme_solid_color),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // state must hold a Boolean, and null or any other type makes the cast throw during
            // composition. The new checked value is written straight back, so the switch redraws
            // from state on the next recomposition.
            Switch(
                checked = state.value as Boolean,
                onCheckedChange = { state.value = it },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = themePrimaryColor(),
                    checkedTrackColor = themeSecondaryColor().copy(alpha = 0.5f),
                    uncheckedThumbColor = Color.Gray,
                    uncheckedTrackColor = Color.DarkGray,
                ),
            )
        }
    }

    // Two equally weighted options: presets (state false) and wheel (state true).
    @Composable
    private fun renderCustomThemeTabRow() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Selected when state is false, and tapping it writes false. The two buttons test the
            // same Boolean, once negated and once not, so exactly one of them is always shown as
            // selected.
            ThemeOptionButton(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.custom_theme_mode_presets),
                onClick = { state.value = false },
                selected = !(state.value as Boolean),
            )
            ThemeOptionButton(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.custom_theme_mode_wheel),
                onClick = { state.value = true },
                selected = state.value as Boolean,
            )
        }
    }

    // Two equally weighted options selecting which color is edited.
    @Composable
    private fun renderCustomThemeContent() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // state is compared as a plain value, so any value other than "primary" or
            // "secondary", null included, leaves both buttons unselected without throwing.
            ThemeOptionButton(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.custom_theme_primary_color),
                onClick = { state.value = "primary" },
                selected = state.value == "primary",
            )
            ThemeOptionButton(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.custom_theme_secondary_color),
                onClick = { state.value = "secondary" },
                selected = state.value == "secondary",
            )
        }
    }

    // FAQ sections expand when `state` holds their key.
    @Composable
    private fun renderFaqScreenContent() {
        // A click toggles between null and "general". With state "general", a tap writes null and
        // collapses the section. With state "rss", a tap writes "general", so any section keyed on
        // the same holder closes. Because state holds a single key, at most one section is
        // expanded.
        CollapsibleSettingsSection(
            title = stringResource(R.string.faq_section_general),
            icon = x0.c_2.a(),
            expanded = state.value == "general",
            onToggle = { state.value = if (state.value == "general") null else "general" },
        ) {
            // Composed only as the section body, so it appears only while expanded is true.
            FaqGeneralContent()
        }
    }

    /**
     * This follows the same toggle rule as the general section, keyed by "landatro".
     */
    @Composable
    private fun renderFaqScreenKeyboard() {
        CollapsibleSettingsSection(
            title = stringResource(R.string.faq_section_landatro),
            icon = Icons.Filled.MusicNote,
            expanded = state.value == "landatro",
            onToggle = { state.value = if (state.value == "landatro") null else "landatro" },
        ) {
            FaqLandatroContent()
        }
    }

    /**
     * Expands when state is "rom_search" and shows the PriteNex FAQ content as its body.
     */
    @Composable
    private fun renderFaqScreen() {
        CollapsibleSettingsSection(
            title = stringResource(R.string.faq_section_rom_search),
            icon = Icons.Filled.SportsEsports,
            expanded = state.value == "rom_search",
            onToggle = { state.value = if (state.value == "rom_search") null else "rom_search" },
        ) {
            FaqPriteNexContent()
        }
    }

    /**
     * RSS section; a tap on it while another key is stored replaces that key with "rss".
     */
    @Composable
    private fun renderFaqFilter() {
        CollapsibleSettingsSection(
            title = stringResource(R.string.faq_section_rss),
            icon = Icons.Filled.RssFeed,
            expanded = state.value == "rss",
            onToggle = { state.value = if (state.value == "rss") null else "rss" },
        ) {
            FaqRssContent()
        }
    }

    /**
     * Theming section, the last key in the FAQ group; closing it leaves state null.
     */
    @Composable
    private fun renderFaqTheming() {
        CollapsibleSettingsSection(
            title = stringResource(R.string.faq_section_theming),
            icon = Icons.Filled.Palette,
            expanded = state.value == "theming",
            onToggle = { state.value = if (state.value == "theming") null else "theming" },
        ) {
            FaqThemingContent()
        }
    }

    @Composable
    private fun renderMonitorThermometer() {
        // The cast is to String?, so a null reading shows no value instead of throwing; no icon is
        // drawn.
        MonitorCard(
            title = stringResource(R.string.monitor_battery_time_label),
            value = state.value as String?,
            icon = null,
        )
    }

    // 72 dp translucent black circle with a centered 36 dp white icon.
    @Composable
    private fun renderRssVideoIcon() {
        // The background draws CircleShape inside the 72 dp square, which gives the round overlay.
        Box(
            modifier = Modifier
                .size(72.dp)
                .background(Color.Black.copy(alpha = 0.55f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // true shows Pause, as the video is taken to be playing; false shows PlayArrow.
            Icon(
                imageVector = if (state.value as Boolean) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = Color.White,
            )
        }
    }

    // Shows the badge text offset and rotated over the screen, if a badge is set.
    @Composable
    private fun renderSettingsValueLabel() {
        // A null badge renders nothing, and any non-null value that is not UserMetadata makes the
        // cast throw.
        val maybeBadge = state.value as UserMetadata?
        if (maybeBadge != null) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The offset lambda takes whole pixels, not dp, so x and y are rounded: x = 12.6
                // and y = -3.2 place the label at (13, -3). Because rotate comes before background
                // and border, the fill and the 3 dp outline turn with the text. The padding sits
                // inside the border.
                Text(
                    text = maybeBadge.text,
                    modifier = Modifier
                        .offset { IntOffset(maybeBadge.x.roundToInt(), maybeBadge.y.roundToInt()) }
                        .rotate(maybeBadge.rotation)
                        .background(themePrimaryColor(), RoundedCornerShape(10.dp))
                        .border(3.dp, themeSecondaryColor(), RoundedCornerShape(10.dp))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = Color.White,
                    fontSize = 34.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
            }
        }
    }

    // Centered message naming the query that matched no settings.
    @Composable
    private fun renderSearchEmptyState() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 48.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The query string is passed as the format argument of the resource; a null state
            // fails the cast.
            Text(
                text = stringResource(
                    R.string.settings_no_results,
                    state.value as String,
                ),
                color = Color.White.copy(alpha = 0.5f),
                fontSize = 14.sp,
            )
        }
    }

    @Composable
    private fun renderThemeShareToggle() {
        // Each tap writes the negation of the current Boolean, so false becomes true and the next
        // tap makes it false again.
        ThemeShareSettingsSection(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
            onToggle = { state.value = !(state.value as Boolean) },
            checked = state.value as Boolean,
        )
    }

    @Composable
    private fun renderNearbyWallpaperSection() {
        NearbyWallpaperSection(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
            onToggle = { state.value = !(state.value as Boolean) },
            checked = state.value as Boolean,
        )
    }

    // Height label with decrease / increase buttons, limited to 1..10.
    @Composable
    private fun renderResizeDialogContent() {
        // The height label and the button pair sit at opposite ends of a padded full-width row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // toInt truncates, so a Number such as 3.7 shows as 3, and the buttons count from 3.
            Text(
                text = "Height: ${(state.value as Number).toInt()}",
                color = Color.White,
                style = MaterialTheme.typography.titleMedium,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Writes an Int back even when state held another Number type. The button is
                // disabled at 1, so taps cannot take the value below 1.
                Button(
                    onClick = { state.value = (state.value as Number).toInt() - 1 },
                    modifier = Modifier.width(48.dp),
                    enabled = (state.value as Number).toInt() > 1,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = themePrimaryColor()),
                ) {
                    Text("-")
                }
                // Disabled at 10: at 9, one tap writes 10 and the button then turns off. The
                // limits come only from enabling, so a value placed in state outside 1 to 10 is
                // shown unchanged.
                Button(
                    onClick = { state.value = (state.value as Number).toInt() + 1 },
                    modifier = Modifier.width(48.dp),
                    enabled = (state.value as Number).toInt() < 10,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = themePrimaryColor()),
                ) {
                    Text("+")
                }
            }
        }
    }

    @Composable
    private fun renderPriteNexFilter() {
        // Back navigation is reported only by writing false to state; the composable closes
        // nothing itself.
        PriteNexSettingsScreen(
            onBack = { state.value = false },
        )
    }

    @Composable
    private fun renderPriteNexSheetFilter() {
        // Dismiss writes false to state, the same signal the settings screen uses on back.
        PriteNexPanel(
            onDismiss = { state.value = false },
        )
    }

    @Composable
    private fun renderPriteNexSheetContent() {
        PriteNexSettingsScreen(
            onBack = { state.value = false },
        )
    }

    // Centered message naming the query that matched no systems.
    @Composable
    private fun renderEmptySystemApps() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Follows the settings empty-state pattern, but in gray and with less vertical
            // padding; state must hold a non-null String.
            Text(
                text = stringResource(
                    R.string.esde_system_apps_no_systems_match,
                    state.value as String,
                ),
                color = Color.Gray,
                fontSize = 14.sp,
            )
        }
    }

    // Search query field with its on-screen keyboard below a 12 dp spacer.
    @Composable
    private fun renderSearchField() {
        Column {
            // The spacer separates the keyboard from the content above it.
            Spacer(modifier = Modifier.height(12.dp))
            // remember keeps this map across recompositions at this call site, so the keyboard's
            // entries survive redraws. It is created anew if this branch leaves composition and
            // returns.
            val map = remember { mutableStateMapOf<Any, Any>() }
            // Takes the keyboard's focused key index, starting at 0, and keeps it across
            // recompositions.
            val intState = remember { mutableIntStateOf(0) }
            // Read once per composition; each onValueChange writes the new text, which triggers
            // recomposition with the updated value.
            val value = state.value as String
            // autoFocus false stops the keyboard from taking focus when it first appears.
            AlphabetKeyboard(
                value = value,
                modifier = Modifier.fillMaxWidth(),
                autoFocus = false,
                map = map,
                onValueChange = { state.value = it },
                onFocusedIndexChange = { intState.intValue = it },
                onDismiss = {},
            )
        }
    }

    @Composable
    private fun renderTabBar() {
        // Each click flips the Boolean in state; the tab option itself keeps no selection.
        TabOption(
            onClick = {
                state.value = !(state.value as Boolean)
            },
        )
    }

    /**
     * Runs outside composition, so it needs no Composer. p1 must be a CanvasItem and p2 and p3
     * must be Ints, or a cast throws before state changes.
     */
    private fun CanvasItemResize(p1: Any?, p2: Any?, p3: Any?) {
        // Replaces whatever state held with a new request: an item with 2 and 3 becomes
        // CanvasResizeRequest(item, 2, 3).
        state.value = CanvasResizeRequest(
            p1 as CanvasItem,
            p2 as Int,
            p3 as Int,
        )
    }
}
