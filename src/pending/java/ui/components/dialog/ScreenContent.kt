/*
 * Renders one of nineteen numbered UI fragments, or a fallback height stepper, chosen by the `id`
 * fixed at construction. Every fragment reads and writes the single shared `state` cell. Callers
 * use the object as a plain three-argument function. `invoke` forwards to a composable lambda, and
 * that lambda calls `Content`, which branches on `id`. `state` must be assigned before the first
 * `invoke`, because it is lateinit. Each branch casts `state.value` to its own expected type, so a
 * value of the wrong type makes composition throw.
 */
package ui.components.dialog

import androidx.compose.foundation.background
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

import esde.Bar
import app.ui.compose3.PriteNexSettingsScreen

import extendedicons.icon
import extendedicons.jingleIcon
import extendedicons.pauseIcon
import extendedicons.playIcon
import extendedicons.rssIcon
import extendedicons.themingIcon
import icons.generalIcon

import app.model.ComicPopMessage
import modifiers.roundedBackground
import app.nodes.roundedBorder
import screens.ModeTab
import screens.MonitorCard
import screens.decreaseHeightContent
import screens.generalFaqContent
import screens.increaseHeightContent
import screens.jinglesFaqContent
import screens.readFlag
import screens.romSearchFaqContent
import screens.rssFaqContent
import screens.themingFaqContent
import search.ScreenSearchField
import ui.components.settings.CollapsibleSettingsSection
import theme.primaryThemeColor
import theme.secondaryThemeColor

import ui.themeshare.ThemeShareSettingsSection
import themeshare.ThemeShareToggle

import jr.brian.home.R

/**
 * Any `id` outside 0 to 18 falls through to the height stepper in the `else` branch, which casts
 * the state to Int.
 */
class ScreenContent(val id: Int) : Function3<Any?, Composer, Int, Unit> {
	/**
	 * Click handlers read this property when they run, not when they are created. They therefore
	 * see both the latest value and any later reassignment of the cell. Branches 0 to 2 only ever
	 * write `true` into it and never read it.
	 */
	lateinit var state: MutableState<Any?>

	// Composable body, invoked through the plain Function3 shape its callers expect.
	@Suppress("UNCHECKED_CAST")
	private val content = (@Composable { _: Any? -> Content() }) as (Any?, Composer, Int) -> Unit

	/**
	 * The scope, composer and change flags are passed through unchanged. The composable body
	 * ignores the scope.
	 */
	override fun invoke(scope: Any?, composer: Composer, changed: Int) {
		content(scope, composer, changed)
	}

	@Composable
	private fun Content() {
		when (id) {
			0 -> {
			// `remember` keeps one lambda instance across recompositions. Because the lambda goes
			// through `state`, caching it does not freeze the cell it writes.
			val onShowAddDialog = remember { { state.value = true } }
			AddPageButton(onClick = onShowAddDialog)
		}
			1 -> {
			val onToggleEnabled = remember { { state.value = true } }
			PriteNexSettingsScreen(onToggleEnabled)
		}
			2 -> {
			val onExpandedChange = remember { { state.value = true } }
			Bar(onExpandedChange)
		}
			3 -> {
			Box(
				modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
				contentAlignment = Alignment.Center
			) {
				// The state must hold a non-null String here. It is substituted into the
				// resource's format argument, and a null makes the cast throw.
				Text(stringResource(id = R.string.esde_system_apps_no_systems_match, state.value as String), color = Color.Gray, fontSize = 14.sp)
			}
		}
			4 -> {
			Column {
				Spacer(modifier = Modifier.height(12.dp))
				// Both holders are remembered in this branch only, so they survive recomposition
				// but are discarded when the branch leaves composition.
				val expandedInitialValues = remember {
					mutableStateMapOf<Any?, Any?>()
				}
				val matchCount = remember {
					mutableIntStateOf(0)
				}
				// The field is fully controlled: each edit is written to `state` and read back as
				// `query` on the next recomposition. Clearing the search does nothing beyond that.
				ScreenSearchField(
					query = state.value as String,
					modifier = Modifier.fillMaxWidth(),
					autoFocus = false,
					expandedInitialValues = expandedInitialValues,
					onQueryChange = { newQuery ->
						state.value = newQuery
					},
					onMatchCountChange = { count ->
						matchCount.intValue = count
					},
					onClearSearch = {}
				)
			}
		}
			5 -> {
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically
			) {
				Text(
					text = stringResource(id = R.string.custom_theme_solid_color),
					color = Color.White,
					fontSize = 18.sp,
					fontWeight = FontWeight.SemiBold
				)
				// The Switch writes the new Boolean straight into `state`. Its checked position is
				// whatever `readFlag` derives from the same cell.
				Switch(
					checked = readFlag(state),
					onCheckedChange = { checked -> state.value = checked },
					colors = SwitchDefaults.colors(
						checkedThumbColor = primaryThemeColor(),
						checkedTrackColor = secondaryThemeColor().copy(alpha = 0.5f),
						uncheckedThumbColor = Color.Gray,
						uncheckedTrackColor = Color.DarkGray
					)
				)
			}
		}
			6 -> {
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.spacedBy(8.dp)
			) {
				// The two tabs split one Boolean. With `false`, only the presets tab is selected;
				// with `true`, only the wheel tab is. A null value makes the cast throw.
				ModeTab(
					label = stringResource(id = R.string.custom_theme_mode_presets),
					isSelected = !(state.value as Boolean),
					onClick = { state.value = false },
					modifier = Modifier.weight(1f)
				)
				ModeTab(
					label = stringResource(id = R.string.custom_theme_mode_wheel),
					isSelected = state.value as Boolean,
					onClick = { state.value = true },
					modifier = Modifier.weight(1f)
				)
			}
		}
			7 -> {
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.spacedBy(8.dp)
			) {
				// The state is a nullable String key. Null or any string other than "primary" or
				// "secondary" leaves both tabs unselected. A click overwrites the key, so exactly
				// one tab becomes selected.
				ModeTab(
					label = stringResource(id = R.string.custom_theme_primary_color),
					isSelected = (state.value as String?) == "primary",
					onClick = { state.value = "primary" },
					modifier = Modifier.weight(1f)
				)
				ModeTab(
					label = stringResource(id = R.string.custom_theme_secondary_color),
					isSelected = (state.value as String?) == "secondary",
					onClick = { state.value = "secondary" },
					modifier = Modifier.weight(1f)
				)
			}
		}
			8 -> {
			// Sections 8 to 12 follow one rule: a section is expanded only while the state equals
			// its key, and toggling clears the key if it is already set or sets it otherwise. When
			// these instances share one cell, they act as an accordion. For example, with "rss"
			// open, tapping General stores "general" and the RSS section collapses.
			CollapsibleSettingsSection(
				title = stringResource(id = R.string.faq_section_general),
				icon = generalIcon(),
				expanded = (state.value as String?) == "general",
				onToggle = { state.value = if (state.value == "general") null else "general" },
				content = generalFaqContent
			)
		}
			9 -> {
			CollapsibleSettingsSection(
				title = stringResource(id = R.string.faq_section_landatro),
				icon = jingleIcon(),
				expanded = (state.value as String?) == "landatro",
				onToggle = { state.value = if (state.value == "landatro") null else "landatro" },
				content = jinglesFaqContent
			)
		}
			10 -> {
			CollapsibleSettingsSection(
				title = stringResource(id = R.string.faq_section_rom_search),
				icon = icon(),
				expanded = (state.value as String?) == "rom_search",
				onToggle = { state.value = if (state.value == "rom_search") null else "rom_search" },
				content = romSearchFaqContent
			)
		}
			11 -> {
			CollapsibleSettingsSection(
				title = stringResource(id = R.string.faq_section_rss),
				icon = rssIcon(),
				expanded = (state.value as String?) == "rss",
				onToggle = { state.value = if (state.value == "rss") null else "rss" },
				content = rssFaqContent
			)
		}
			12 -> {
			CollapsibleSettingsSection(
				title = stringResource(id = R.string.faq_section_theming),
				icon = themingIcon(),
				expanded = (state.value as String?) == "theming",
				onToggle = { state.value = if (state.value == "theming") null else "theming" },
				content = themingFaqContent
			)
		}
			13 -> {
			// The displayed value must already be a formatted non-null String. No conversion is
			// done here.
			MonitorCard(
				label = stringResource(id = R.string.monitor_battery_time_label),
				value = state.value as String,
				icon = null
			)
		}
			14 -> {
			Box(
				modifier = Modifier.size(72.dp).background(Color.Black.copy(alpha = 0.55f), CircleShape),
				contentAlignment = Alignment.Center
			) {
				// `true` shows the pause icon and `false` shows the play icon, so the icon offers
				// the opposite of the current state.
				val icon = if (state.value as Boolean) pauseIcon() else playIcon()
				Icon(
					imageVector = icon,
					contentDescription = null,
					modifier = Modifier.size(36.dp),
					tint = Color.White
				)
			}
		}
			15 -> {
			// A null message renders nothing at all. A non-null message is drawn over the full
			// available area, anchored at the top start.
			val message = state.value as ComicPopMessage?
			if (message != null) {
				Box(
					modifier = Modifier.fillMaxSize(),
					contentAlignment = Alignment.TopStart
				) {
					// The offset takes the message's x and y as whole pixels from the top start
					// corner. The rotation then turns the positioned text by `message.rotation`
					// degrees about its own centre.
					val rotated = Modifier.offset { IntOffset(message.x, message.y) }.rotate(message.rotation)
					val primaryColor = primaryThemeColor()
					// The padding is appended after the background and border modifiers, so the
					// text sits 16 by 8 dp inside the decorated shape.
					Text(
						text = message.text,
						modifier = roundedBorder(10.dp, roundedBackground(10.dp, rotated, primaryColor), 3.dp, secondaryThemeColor())
							.padding(horizontal = 16.dp, vertical = 8.dp),
						color = Color.White,
						fontSize = 34.sp,
						fontWeight = FontWeight.ExtraBold
					)
				}
			}
		}
			16 -> renderNoResults()
			17 -> {
			val tracePlayerReady = state.value as Boolean
			// The handler flips whatever Boolean the state holds at click time and ignores any
			// argument. Two quick clicks therefore return it to its starting value.
			val onPlayerReadyChange = remember { { state.value = !(state.value as Boolean) } }
			ThemeShareSettingsSection(enabled = tracePlayerReady, onPlayerReadyChange = onPlayerReadyChange, modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp))
		}
			18 -> renderShareToggle()
			else -> {
			// The height stepper keeps the value between 1 and 10 by disabling the buttons at the
			// limits. At 1 only plus is enabled and at 10 only minus is, so from 5 the value moves
			// to 4 or 6. A value set elsewhere outside the range, such as 0 or 12, leaves just the
			// button that moves back toward the range enabled.
			Row(
				modifier = Modifier.fillMaxWidth().padding(16.dp),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically
			) {
				Text(
					text = "Height: ${state.value as Int}",
					color = Color.White,
					style = MaterialTheme.typography.titleMedium
				)
				Row(
					horizontalArrangement = Arrangement.spacedBy(8.dp)
				) {
					Button(
						onClick = { state.value = (state.value as Int) - 1 },
						modifier = Modifier.width(48.dp),
						enabled = (state.value as Int) > 1,
						shape = RoundedCornerShape(8.dp),
						colors = ButtonDefaults.buttonColors(containerColor = primaryThemeColor()),
						content = decreaseHeightContent
					)
					Button(
						onClick = { state.value = (state.value as Int) + 1 },
						modifier = Modifier.width(48.dp),
						enabled = (state.value as Int) < 10,
						shape = RoundedCornerShape(8.dp),
						colors = ButtonDefaults.buttonColors(containerColor = primaryThemeColor()),
						content = increaseHeightContent
					)
				}
			}
		}
	}
	}

	@Composable
	private fun renderNoResults() {
		// The current search query, a non-null String in the state, is inserted into the
		// no-results message.
		Box(
			modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp),
			contentAlignment = Alignment.Center
		) {
			Text(
				text = stringResource(id = R.string.settings_no_results, state.value as String),
				color = Color.White.copy(alpha = 0.5f),
				fontSize = 14.sp
			)
		}
	}

	@Composable
	private fun renderShareToggle() {
		val enableTrace = state.value as Boolean
		// The toggle inverts the stored Boolean at click time instead of using a value passed by
		// ThemeShareToggle. The displayed `enabled` flag is read once per composition above.
		val onToggle = remember { { state.value = !(state.value as Boolean) } }
		ThemeShareToggle(enabled = enableTrace, onToggle = onToggle, modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp))
	}
}
