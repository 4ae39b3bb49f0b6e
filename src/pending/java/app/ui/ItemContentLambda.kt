/*
 * Draws one row or cell of a lazy list or grid, for a dozen different screens that share this one
 * class. Each instance holds an item list and two untyped slots, externalTarget and
 * externalArgument. `invoke` reads `itemsRef[index]`, casts the two slots to the types the chosen
 * variant expects, and hands them to that screen's row composable, usually wrapped in a small
 * handler object built from the slots and the current item. The caller must pair each variant with
 * matching slot and item types. A mismatch fails with ClassCastException during composition, and
 * an index outside `itemsRef` throws.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.animation3.tween
import app.animation5.AnimatedItemBox
import app.animation5.AnimationSpecs
import app.compose.lambdas2.AnimationPreset
import app.compose.lambdas2.AnimationPresetItem
import app.composables.ItemTransform
import app.composables.RecentAppsGridItemContent
import app.coroutines.AppSearchViewModel
import app.crashlogs.CrashLogHandler
import app.crashlogs.CrashLogListItem
import app.feed.ThemeColors
import app.gesture2.buttonMappingOption
import app.jingle.model.ButtonType
import app.jingle.model.CrashLog
import app.jingle.model.FileExtensionInfo
import app.jingle.model.GitHubRepoResult
import app.launcher.model2.AppInfo
import app.launcher.model2.RecentAppInfo
import app.launcher4.AppDrawerSettings
import app.launcher4.AppRepository
import app.launcher4.JingleLoader
import app.launcher4.WidgetProviderRepo
import app.list.ActionLambda
import app.modifier.BackgroundModifiers
import app.pinned.PinnedRomInfo
import app.result.QuickDeleteUIState
import app.settings.NumberedLine
import app.settings2.StageScriptLine
import app.settings2.TypingState
import app.ui.dialog.AppSelectionItem
import app.ui.dialog.ColorPickAction
import app.ui.dialog.ColorSwatch
import app.ui.dialog.SearchResultCard
import app.ui.search.HiddenModeLabel
import app.ui.search.StringCallbackAction
import app.ui2.AppSlot
import canvas.ui.RomPickerItem
import corner.shape.CornerShapes
import kotlin.enums.EnumEntries
import ui.quickdelete.FileExtensionCheckboxItem
import ui.quickdelete.FileNameItem
import widget.model.WidgetWithCategory
import widgetpicker.WidgetPickerCard

// Content of one lazy list or grid item; `variant` picks which screen's row is drawn.
class ItemContentLambda(
    private val externalTarget: Any? = null,
    private val externalArgument: Any? = null,
    private val itemsRef: List<Any?> = emptyList(),
    private val variant: Int = 0,
) : @Composable (Any?, Int) -> Unit {
    @Composable
    override fun invoke(scope: Any?, index: Int) {
        // Variant 0 is the default, and any value other than 0 through 11, including negatives,
        // falls to the last branch and draws a widget card.
        when (variant) {
            0 -> {
                // The item is a plain file name string, and both handlers below capture the same
                // string so each knows which row fired.
                val logFile = itemsRef[index] as String
                val viewModel = externalTarget as AppSearchViewModel
                val context = externalArgument as Context
                FileNameItem(
                  fileName = logFile,
                  onFileName = MultiActionHandler(
                    variant = 1,
                    target = viewModel,
                    argument = logFile
                  ),
                  null,
                  onDeleteLogs = MultiActionHandler(
                    variant = 2,
                    target = context,
                    argument = logFile
                  )
                )
              }
            // Here externalArgument must be the State itself rather than its current value, so
            // that the read below happens inside this item.
            1 -> {
                val viewModel = externalTarget as AppSearchViewModel
                val extensionInfo = itemsRef[index] as FileExtensionInfo
                // Reading through the `by` delegate subscribes this item to the state, so a change
                // to the selected set recomposes the row and recomputes `isSelected`.
                val uiState by externalArgument as State<QuickDeleteUIState>
                // For example, with selectedExtensions {"log", "tmp"}, the item whose extension is
                // "tmp" is drawn checked.
                val isSelected = uiState.selectedExtensions.contains(extensionInfo.extension)
                FileExtensionCheckboxItem(
                  extensionInfo = extensionInfo,
                  isChecked = isSelected,
                  onExtensionInfo = MultiActionHandler(
                    variant = 3,
                    target = viewModel,
                    argument = extensionInfo
                  ),
                  null
                )
              }
            2 -> {
                val preset = itemsRef[index] as AnimationPreset
                val selectedStyle = externalTarget as String
                val settings = externalArgument as AppDrawerSettings
                AnimationPresetItem(
                  preset = preset,
                  isSelected = if (preset.name == "None") selectedStyle.isEmpty() else preset.name == selectedStyle,
                  onPreset3 = MultiActionHandler(
                    variant = 5,
                    target = preset,
                    argument = settings
                  )
                )
              }
            3 -> {
                val app = itemsRef[index] as RecentAppInfo
                // Visibility starts false on each entry into composition and is flipped to true by
                // the effect after the first frame. AnimatedItemBox therefore sees a false-to-true
                // change and plays the enter animation instead of appearing already shown.
                var contentVisible by remember { mutableStateOf(false) }
                // The Unit key runs the effect once per time the item enters composition, not on
                // every recomposition.
                LaunchedEffect(Unit) {
                  contentVisible = true
                }
                // Items appear one after another, 30 ms apart.
                AnimatedItemBox(
                  isVisible = contentVisible,
                  enter = AnimationSpecs.enter(
                    initialScale = 2,
                    animation = tween(
                      durationMillis = 300,
                      delayMillis = index * 30
                    )
                  ) + AnimationSpecs.transform(
                    transform = { ItemTransform },
                    animation = tween(
                      durationMillis = 300,
                      delayMillis = index * 30
                    )
                  )
                ) {
                  // Both enter specs use the same 300 ms tween and delay, so scale and transform
                  // move together. For index 5 the delay is 150 ms and the animation ends at 450
                  // ms.
                  RecentAppsGridItemContent(
                    app = app,
                    viewModel = externalTarget as AppRepository,
                    onLaunch = externalArgument as (Any?) -> Unit
                  )
                }
              }
            4 -> {
                val line = itemsRef[index] as NumberedLine
                // Line numbers are shown one-based, and the same one-based value is the key into
                // the typing-state map. A line with lineNumber 0 is therefore looked up under key
                // 1.
                val lineNumber = line.lineNumber + 1
                val textStyle = line.text
                StageScriptLine(
                  lineNumber = lineNumber,
                  text = textStyle,
                  typingState = (externalTarget as Map<Int, TypingState>).get(key = lineNumber) ?: TypingState.None,
                  color = externalArgument as TextStyle
                )
              }
            5 -> {
                // This variant indexes `itemsRef` as the entries of the ButtonType enum, so the
                // caller must pass those entries as the list.
                val buttonType = (itemsRef as EnumEntries<ButtonType>)[index]
                val selectedType = externalTarget as ButtonType
                // Selection is plain equality with the currently chosen type in externalTarget, so
                // exactly one option is highlighted.
                buttonMappingOption(
                  type = buttonType,
                  isSelected = selectedType == buttonType,
                  onType = MultiActionHandler(
                    variant = 11,
                    target = externalArgument as (Any?) -> Unit,
                    argument = buttonType
                  )
                )
              }
            6 -> {
                val tab = itemsRef[index] as String
                // A tab is selected when its string equals the current tab name in externalTarget.
                val isSelected = externalTarget as String == tab
                val onTabSelected = externalArgument as (Any?) -> Unit
                // The modifier clips to 6 dp corners first and then paints the background, so the
                // color fills the rounded shape. A selected tab gets the accent color at 20 %
                // alpha, and others get the surface color.
                AppSlot(
                  onTabSelected = StringCallbackAction(
                    variant = 0,
                    callback = onTabSelected,
                    argument = tab
                  ),
                  modifier = BackgroundModifiers.background(
                    modifier = Modifier.clip(
                      shape = CornerShapes.allCorners(corner = 6.dp)
                    ),
                    color = if (isSelected) ThemeColors.accent.copy(alpha = 0.2f) else ThemeColors.surface()
                  )
                ) {
                  // The label receives the same selection flag as the background, so text and fill
                  // highlight together.
                  HiddenModeLabel(
                    text = tab,
                    highlighted = isSelected
                  )
                }
              }
            7 -> {
                val log = (itemsRef)[index] as CrashLog
                val onDeleteSingle = externalTarget as (Any?) -> Unit
                val onUpdateJingle = externalArgument as (Any?) -> Unit
                // Each CrashLogHandler pairs one of the two slot callbacks with this row's log,
                // told apart by variants 0 and 1. The trailing null is passed positionally.
                CrashLogListItem(
                  log = log,
                  onShare = CrashLogHandler(
                    variant = 0,
                    callback = onDeleteSingle,
                    log = log
                  ),
                  onDelete = CrashLogHandler(
                    variant = 1,
                    callback = onUpdateJingle,
                    log = log
                  ),
                  null
                )
              }
            8 -> {
                val appInfo = (itemsRef)[index] as AppInfo
                // externalArgument is used twice: read through the delegate here, and passed raw
                // to SetStateUpdater below. The updater therefore writes to the same MutableState
                // this row reads, and a change recomposes the row.
                val selectedApps by externalArgument as MutableState<Set<String>>
                // Selection is keyed by package name, so two AppInfo entries with the same package
                // share one checked state.
                val isSelected = selectedApps.contains(appInfo.packageName)
                AppSelectionItem(
                  appInfo = appInfo,
                  isSelected = isSelected,
                  loader = externalTarget as JingleLoader,
                  onSelectionChange = SetStateUpdater(
                    variant = 2,
                    value = appInfo,
                    state = externalArgument
                  )
                )
              }
            9 -> {
                val swatchColor = (itemsRef)[index] as Color
                // The swatch is compared as a packed ARGB int against externalTarget. A null
                // target never matches, so no swatch is highlighted.
                val isSelected = externalTarget as Int? == swatchColor.toArgb()
                val onColorSelected = externalArgument as (Any?) -> Unit
                // ColorPickAction captures the swatch's own Color, so the selected value comes
                // from the item rather than from the current selection.
                ColorSwatch(
                  color = swatchColor,
                  isSelected = isSelected,
                  onSwatchColor = ColorPickAction(
                    onColour = onColorSelected,
                    color = swatchColor
                  )
                )
              }
            10 -> {
                val result = (itemsRef)[index] as GitHubRepoResult
                val onRepoSelected = externalArgument as (Any?) -> Unit
                SearchResultCard(
                  repo = result,
                  isSelected = (externalTarget as List<String>).contains(result.fullName),
                  onSearchResult = MultiActionHandler(
                    variant = 17,
                    target = onRepoSelected,
                    argument = result
                  )
                )
              }
            11 -> {
                val pinnedRom = (itemsRef)[index] as PinnedRomInfo
                val onApkDetected = externalTarget as (Any?) -> Unit
                val onShowDetails = externalArgument as () -> Unit
                // ActionLambda bundles both callbacks with the picked ROM, so one click handler
                // can reach the APK callback and the details action.
                RomPickerItem(
                  rom = pinnedRom,
                  onRomPickerItem = ActionLambda(
                    variant = 4,
                    target = onApkDetected,
                    argument = pinnedRom,
                    action = onShowDetails
                  )
                )
              }
            else -> {
                val widgetData = ((itemsRef)[index] as WidgetWithCategory)
                val widget = widgetData.widget
                // The repository in externalTarget is passed straight to the card as its handler,
                // without a wrapper object.
                val onWidgetSelected = externalTarget as WidgetProviderRepo
                val onOpenWidgetPicker = externalArgument as (Any?) -> Unit
                WidgetPickerCard.CompactWidgetCard(
                  widget = widget,
                  onCompactWidgetCard = onWidgetSelected,
                  onStartActivity = MultiActionHandler(
                    variant = 22,
                    target = onOpenWidgetPicker,
                    argument = widgetData
                  )
                )
              }
        }
      }
}
