/*
 * Renders one of seven Compose UI blocks as a reusable composable function object: a search
 * layout, an add-feed dialog, look and match-command-panel settings, an icon pack list, folder
 * background options, a first-run guide screen and a resume row. The block is chosen by caseIndex,
 * which is fixed at construction. Every input reaches invoke through the untyped fields captured1
 * to captured4 and flag, so the creator must fill them before the object is composed. Each branch
 * casts those fields to the types it expects, so a field of the wrong type throws
 * ClassCastException during composition. User actions go back to the caller through the captured
 * callbacks or through the helper action objects built inside each branch.
 */
package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import brian.home.R

import app.commandpanel.JarnMatchCard
import app.commandpanel.FontMatchRow
import app.launcher4.PreferenceStates
import app.settings3.SettingsStore
import app.settings2.OwnColorsNote
import app.settings2.JarnLookPicker
import app.settings2.MatchCommandPanelCard
import app.settings2.MatchCommandPanelSwatches
import app.settings2.JarnMatchCommandPanelFontsRow
import app.ixtelor.theme.JarnLook
import app.ixtelor.theme.JarnTheme
import app.feed.ThemeColors
import app.icons.ImageVectors
import app.options.JarnIconPack
import app.options.iconPackStatus
import app.canvas.CanvasTask
import app.canvas.CanvasFolder
import app.canvas.SheetWidth
import app.canvas.folderColorSwatch
import app.canvas.folderColors
import app.editor.navigateRow
import app.ui.dialog.OptionSelectAction
import app.ui.dialog.DeferredAction
import esde.ui.components.ColorCallbackInvoker
import firstrun.FirstRunController
import firstrun.FirstRunState
import firstrun.FirstRunStep as FirstRunStepKind
import firstrun.FirstRunProgress
import firstrun.firstRunGuideContent
import firstrun.FirstRunButtons
import firstrun.esdeNotNow
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.MutableStateHolder2
import app.library5.NowResumeRow
import app.game.flow.GameFileStatus
import ui.gradient.BorderBrushFactory

/**
 * caseIndex selects the branch in invoke; values 0 to 5 have their own branch, and any other
 * value, negative ones included, falls through to the resume row branch.
 */
class ContentLambda(@JvmField val caseIndex: Int) : @Composable () -> Unit {
    /**
     * The four captured fields carry different types in each branch, for example a
     * MutableState<String> in captured1 for cases 0 and 1, a FontMatchRow in case 2 and a
     * FocusRequester in cases 3 and 5, so each field must be set to match the branch its caseIndex
     * picks.
     */
    @JvmField var captured1: Any? = null
    @JvmField var captured2: Any? = null
    /**
     * flag is the only Boolean input and its meaning depends on the branch: layout orientation in
     * case 0, loading in case 1, whether the own-colors note shows in case 2, whether the "none"
     * row shows in case 3, whether the clear row shows in case 4, a compact progress and surface
     * switch in case 5, and whether anything is drawn at all in the last branch.
     */
    @JvmField var flag: Boolean = false
    @JvmField var captured3: Any? = null
    @JvmField var captured4: Any? = null

    @Composable
    override fun invoke() {
        // The cast types in each branch fix the contract between caseIndex and the captured
        // fields; changing what a creator stores for one caseIndex requires changing the matching
        // casts here.
        when (caseIndex) {
            0 -> {
                val isHorizontal = flag
                @Suppress("UNCHECKED_CAST")
                val selectedIndices = captured3 as List<Int>
                @Suppress("UNCHECKED_CAST")
                val settings = captured4 as PreferenceStates
                @Suppress("UNCHECKED_CAST")
                val onDismiss = captured2 as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val text = captured1 as MutableState<String>
                // Both layouts receive the same query, indices and callbacks, so the flag changes
                // only the arrangement. The toggle lambda is keyed on settings, so a different
                // PreferenceStates instance gets a fresh lambda that calls its own
                // toggleSearchLayout.
                if (isHorizontal) {
                    HorizontalSearchLayout(
                        query = text.value,
                        appIndices = selectedIndices,
                        onQueryChange = remember { { it: String -> text.value = it } },
                        onToggleLayout = remember(settings) { { settings.toggleSearchLayout() } },
                        onDismiss = onDismiss
                    )
                } else {
                    VerticalSearchLayout(
                        query = text.value,
                        appIndices = selectedIndices,
                        onQueryChange = remember { { it: String -> text.value = it } },
                        onToggleLayout = remember(settings) { { settings.toggleSearchLayout() } },
                        onDismiss = onDismiss
                    )
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onAddFeed = captured3 as (String) -> Unit
                @Suppress("UNCHECKED_CAST")
                val feedUrl = captured1 as MutableState<String>
                @Suppress("UNCHECKED_CAST")
                val manager = captured4 as ClipboardManager
                @Suppress("UNCHECKED_CAST")
                val onDismiss = captured2 as () -> Unit
                val isLoading = flag

                // The dialog card takes 90% of the available width and uses the same 24dp rounded
                // shape for both the background and the border, so the border follows the filled
                // corners.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.9f)
                        .background(ThemeColors.surface(), RoundedCornerShape(24.dp))
                        .border(1.dp, BorderBrushFactory.borderBrush(true), RoundedCornerShape(24.dp))
                        .padding(24.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Children are spaced 16dp apart, and the extra 4dp Spacer below the hint adds
                    // to that spacing before the button row.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            Icon(
                                ImageVectors.rssSettings(),
                                contentDescription = null,
                                Modifier.size(24.dp),
                                tint = ThemeColors.accent()
                            )
                            Text(
                                stringResource(R.string.rss_settings_dialog_title),
                                color = Color.White,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }

                        // Pressing Done on the keyboard submits only a non-blank URL, and like the
                        // button, nothing while isLoading.
                        OutlinedTextField(
                            value = feedUrl.value,
                            onValueChange = remember { { it: String -> feedUrl.value = it } },
                            modifier = Modifier.fillMaxWidth(),
                            label = ComposableLambdaHolder2.feedUrlLabel,
                            placeholder = ComposableLambdaHolder2.feedUrlPlaceholder,
                            trailingIcon = ComposeLambda(0).apply { capturedFirst = manager; capturedSecond = feedUrl },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Uri,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = remember<KeyboardActionScope.() -> Unit>(onAddFeed, isLoading) {
                                    { if (feedUrl.value.isNotBlank() && !isLoading) onAddFeed(feedUrl.value) }
                                }
                            ),
                            singleLine = true,
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = Color.White,
                                unfocusedTextColor = Color.White,
                                cursorColor = ThemeColors.accent(),
                                focusedBorderColor = ThemeColors.accent(),
                                unfocusedBorderColor = Color.White.copy(alpha = 0.3f)
                            )
                        )

                        // The hint text is drawn at 35% white alpha, dimmer than the 30% alpha
                        // unfocused field border.
                        Text(
                            stringResource(R.string.rss_settings_dialog_hint),
                            color = Color.White.copy(alpha = 0.35f),
                            fontSize = 12.sp
                        )

                        Spacer(Modifier.height(4.dp))

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.End
                        ) {
                            // Dismiss is handed the caller's onDismiss directly, so cancelling
                            // never touches feedUrl and leaves whatever text was typed in the
                            // state.
                            TextButton(onClick = onDismiss, content = ComposableLambdaHolder2.dismissButtonContent)
                            Spacer(Modifier.width(8.dp))
                            // The Add button is enabled only when the URL is not blank and nothing
                            // is loading; for example "  " counts as blank, so the button shows
                            // the 40% alpha accent and ignores clicks. The click lambda is keyed
                            // only on onAddFeed, but it reads feedUrl.value when it is invoked, so
                            // it always submits the current text.
                            Box(modifier = Modifier.clip(RoundedCornerShape(12.dp))
                                .background(
                                    if (!feedUrl.value.isBlank() && !isLoading)
                                        ThemeColors.accent() else ThemeColors.accent().copy(alpha = 0.4f)
                                ).clickable(
                                    enabled = !feedUrl.value.isBlank() && !isLoading,
                                    onClick = remember(onAddFeed) { { onAddFeed(feedUrl.value) } }
                                ).padding(horizontal = 20.dp, vertical = 10.dp),
                                contentAlignment = Alignment.Center) {
                                // While loading, the label is replaced by an 18dp spinner inside
                                // the same padded box, so the button stays in place and stays
                                // disabled.
                                if (isLoading) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(18.dp),
                                        color = Color.White,
                                        strokeWidth = 2.dp
                                    )
                                } else {
                                    Text(
                                        stringResource(R.string.rss_settings_dialog_add),
                                        color = Color.White,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                val isActive = flag
                @Suppress("UNCHECKED_CAST")
                val settingsState = captured3 as JarnLook
                @Suppress("UNCHECKED_CAST")
                val settings = captured4 as SettingsStore
                @Suppress("UNCHECKED_CAST")
                val room = captured2 as JarnMatchCard
                @Suppress("UNCHECKED_CAST")
                val slot = captured1 as FontMatchRow
                // The own-colors note is shown above the picker only when flag is true, and the
                // same flag is also passed into the picker's callback object.
                if (isActive) {
                    OwnColorsNote()
                }
                // JarnLookPicker receives the look only while the match command panel is disabled, and
                // null otherwise. The callback is rebuilt whenever settings or the flag changes,
                // because both are remember keys.
                JarnLookPicker(
                    if (!room.state.enabled) settingsState else null,
                    remember(settings, isActive) {
                        c1.z6_2(4).apply { d = settings; c = isActive }
                    }
                )
                // onSetEnabled is a bound reference to settings.setMatchCommandPanel, remembered
                // per SettingsStore instance, so toggling the card writes through that store, and
                // the next composition reads the new enabled state back from room.
                MatchCommandPanelCard(
                    prefs = room,
                    onSetEnabled = remember(settings) { settings::setMatchCommandPanel }
                )
                // The fonts row edits through settings.setMatchCommandPanelFonts and displays the
                // FontMatchRow from captured1, so new values appear only once the caller passes an
                // updated slot.
                JarnMatchCommandPanelFontsRow(
                    fonts = slot,
                    onSetFonts = remember(settings) { settings::setMatchCommandPanelFonts }
                )
                // The swatches receive the same JarnMatchCard as the card above, so both render
                // from one preferences snapshot.
                MatchCommandPanelSwatches(room)
            }

            3 -> {
                val noBackgroundOption = flag
                // The caller owns the scroll state, so the scroll position survives recomposition
                // of this lambda and can be read or driven from outside.
                val scrollState = captured4 as ScrollState
                @Suppress("UNCHECKED_CAST")
                val onNoneClick = captured2 as (Boolean) -> Unit
                @Suppress("UNCHECKED_CAST")
                val initialFocus = captured1 as FocusRequester
                @Suppress("UNCHECKED_CAST")
                val packs = captured3 as List<JarnIconPack>?
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .widthIn(max = SheetWidth)
                        .verticalScroll(scrollState)
                        .padding(vertical = JarnTheme.space.sheetVerticalPadding),
                    verticalArrangement = Arrangement.spacedBy(JarnTheme.space.itemSpacing)
                ) {
                    // When flag is true, the "none" row comes first and takes initialFocus. Its
                    // action object wraps onNoneClick and is rebuilt only when that callback
                    // changes.
                    if (noBackgroundOption) {
                        navigateRow(
                            stringResource(R.string.calvivio_app_icon_pack_none),
                            remember(onNoneClick) { OptionSelectAction(5).apply { captured = onNoneClick } },
                            Modifier.fillMaxWidth().focusRequester(initialFocus)
                        )
                    }
                    // A null packs list draws no pack rows. Each row's action is keyed on both the
                    // callback and the pack, so rows of reordered or replaced packs do not keep an
                    // action built for a different pack.
                    packs?.forEachIndexed { index, pack ->
                        // Without the "none" row, the first pack takes the initial focus.
                        val focusModifier = if (!noBackgroundOption && index == 0) {
                            Modifier.focusRequester(initialFocus)
                        } else Modifier
                        // Pack rows and the "none" row share onNoneClick, so the callback receives
                        // every selection; the pack rows route it through DeferredAction together
                        // with their pack.
                        navigateRow(
                            pack.name,
                            remember(onNoneClick, pack) { DeferredAction(6).apply { callback = onNoneClick; captured = pack } },
                            Modifier.fillMaxWidth().then(focusModifier)
                        )
                    }
                    // The first argument is true only for a null list and the second only for a
                    // non-null empty list, so at most one of them is true, and both are false when
                    // packs exist.
                    iconPackStatus(packs == null, packs != null && packs.isEmpty())
                }
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val onEditItem = captured2 as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val itemProvider = captured3 as FocusRequester
                val type = flag
                @Suppress("UNCHECKED_CAST")
                val onPickItemOrder = captured4 as (Long) -> Unit
                @Suppress("UNCHECKED_CAST")
                val folder = captured1 as CanvasFolder

                // The background-image row always comes first and carries the focus requester from
                // captured3, which also goes into the clear row's action object.
                navigateRow(
                    stringResource(R.string.calvivio_folder_background_image),
                    onEditItem,
                    Modifier.fillMaxWidth().focusRequester(itemProvider)
                )
                // The clear row appears only when flag is true. Its CanvasTask holds the focus
                // requester and onPickItemOrder, and is rebuilt only when that callback changes.
                if (type) {
                    navigateRow(
                        stringResource(R.string.calvivio_folder_background_clear),
                        remember(onPickItemOrder) { CanvasTask(1).apply { captured = itemProvider; scrollToOption = onPickItemOrder } },
                        Modifier.fillMaxWidth()
                    )
                }

                // Colors are laid out in rows of six; for example 14 colors give rows of 6, 6 and
                // 2.
                val rows = folderColors.chunked(6)
                rows.forEachIndexed { rowIndex, row ->
                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.itemSpacing)
                    ) {
                        row.forEachIndexed { colIndex, swatchColor ->
                            val itemProviderIndex = rowIndex * 6 + colIndex + 1
                            // Selection compares packed ARGB integers, so a swatch is marked only
                            // when the folder's stored color matches it exactly, alpha included.
                            val isSelected = folder.backgroundColorArgb == swatchColor.toArgb()
                            // Each swatch's click object is keyed on the callback and the color,
                            // so it keeps its own color even when swatches shift position.
                            folderColorSwatch(
                                color = swatchColor,
                                position = itemProviderIndex,
                                selected = isSelected,
                                onClick = remember(onPickItemOrder, swatchColor) { ColorCallbackInvoker(1).apply { colorValue = onPickItemOrder; color = swatchColor } },
                                modifier = Modifier.weight(1f)
                            )
                        }
                        // rowIndex always exists in rows here, so the count is 6 minus this row's
                        // size. A final row of 2 gets 4 weighted Spacers, which keeps its swatches
                        // the same width as those in full rows.
                        for (i in 0 until 6 - rows.getOrElse(rowIndex, { emptyList() }).size)
                            Spacer(Modifier.weight(1f))
                    }
                }
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val outer = captured3 as Modifier
                @Suppress("UNCHECKED_CAST")
                val state = captured4 as FirstRunState
                val focusing = flag
                @Suppress("UNCHECKED_CAST")
                val controller = captured2 as FirstRunController
                @Suppress("UNCHECKED_CAST")
                val terminalFocus = captured1 as FocusRequester
                // The caller's modifier is extended with screen padding, so sizing set by the
                // caller, such as fill or constraints, applies before the padding.
                Column(
                    modifier = outer.padding(JarnTheme.space.screenPadding),
                    verticalArrangement = Arrangement.spacedBy(JarnTheme.space.sectionSpacing),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The same flag drives both the compact step index here and the surface
                    // argument of the guide content below.
                    FirstRunProgress(
                        state = state,
                        compactStepIndex = focusing
                    )
                    // weight(1f) lets the guide content take all the height left between the
                    // progress header and the buttons, which keeps the buttons at the bottom of
                    // the Column.
                    firstRunGuideContent(
                        state = state,
                        surface = focusing,
                        controller = controller,
                        modifier = Modifier.weight(1f).fillMaxWidth()
                    )
                    // The buttons receive the FocusRequester from captured1 as the primary focus
                    // target; requesting focus on it is left to the caller.
                    FirstRunButtons(
                        state = state,
                        controller = controller,
                        primaryFocusRequester = terminalFocus
                    )
                    // The extra "not now" action shows only on the Esde step and is hidden while a
                    // skip confirmation is in progress.
                    if (state.step == FirstRunStepKind.Esde && !state.confirmingSkip) {
                        esdeNotNow(controller)
                    }
                }
            }

            else -> {
                // This branch covers every caseIndex not matched above; when flag is false,
                // nothing is composed.
                val recentIndex = flag
                @Suppress("UNCHECKED_CAST")
                val recent = captured3 as LibraryGame
                @Suppress("UNCHECKED_CAST")
                val emulator = captured4 as GameFileStatus
                @Suppress("UNCHECKED_CAST")
                val leftBatteryMax = captured2 as FocusRequester
                @Suppress("UNCHECKED_CAST")
                val streak = captured1 as MutableStateHolder2
                if (recentIndex) {
                    // NowResumeRow receives the captured game, file status, focus requester and
                    // state holder positionally, with null always passed as the fourth argument.
                    NowResumeRow(
                        recent,
                        emulator,
                        leftBatteryMax,
                        null,
                        streak
                    )
                }
            }
        }
    }
}
