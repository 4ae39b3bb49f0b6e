/*
 * Holds one invokable type, ComposeLambda8, that runs one of many fixed bodies of code picked by
 * its kind number. Most bodies are Compose UI content; the others release a Mutex or Semaphore,
 * store game settings, change a text field selection, or measure a layout. Every body reads its
 * main input from the captured field, so the creator must set captured before the first invoke. A
 * wrong type or a missing value makes the cast fail. Kind 14 builds a kind 15 instance, hands it
 * the size holder it keeps, and kind 15 reads that holder each time layout runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.foundation.text.computeSizeForDefaultText
import kotlinx.coroutines.sync.Semaphore
import app.library.CancelCallback
import app.library.path
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.RssFeedEditor
import app.prefs.GameInfo
import app.providers.MediaType
import app.feed.accentContent
import app.feed.primaryAccent
import app.feed.secondaryAccent
import gb.SettingsSection
import app.esde.EsdeImportSummary
import app.scroll.LandatroScreenState
import app.settings2.CopyScriptRow
import app.settings2.EsdeSummaryLine
import app.library5.FocusRequesters
import app.settings2.SectionPage
import app.settings2.SettingsSectionList
import app.settings2.TwoPaneMinWidth
import app.shell.JarnNotice as Notice
import brian.home.R
import jr.brian.home.esde.ui.PriteNexResultsActivity
import app.bridge.putGameCommand
import app.bridge.putGameCore
import app.options.AppsDrawerContent
import app.options.AppsDrawerState
import app.options.AppsSnapshot
import app.theme3.DecorSlot
import app.theme3.DecorSlotView
import app.theme3.ThemeDecorSpec
import app.datahost.BackupPreview
import app.datahost.BackupPreviewItem
import app.datahost.RestorePreviewActions
import app.datahost.RestorePreviewRow
import app.datahost.RestorePreviewSummary
import app.datahost.SheetMessage
import app.canvas.CanvasStageStatus
import app.canvas.StageCardBody
import app.canvas.StagePreviewCard
import ui.quickdelete.AddFolderButton
import app.seldeto.SeldeToState
import app.seldeto.StageLesson
import app.ui.settings2.AppName
import app.editor.JarnSurface
import app.editor.JarnText
import app.editor.JarnLookPreview
import app.launcher.model.CanvasSize
import app.themeeditor.TryItNotice
import app.jingle.model.CrashLog
import firstrun.CanvasStageCardPreview
import firstrun.CheckingResult
import firstrun.DetectedResult
import firstrun.ElsewhereResult
import firstrun.FirstRunState
import firstrun.FirstRunStep as FirstRunStepKind
import firstrun.InUseResult
import firstrun.MediaScanResult
import firstrun.NoneResult
import firstrun.sourceName
import app.launcher.model2.AppInfo
import app.ixtelor.theme.JarnLook
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.lookPalette
import app.keyboard2.KeyboardEntry
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.text.HandleState
import kotlinx.coroutines.sync.Mutex
import androidx.compose.material.icons.filled.MusicNote

/**
 * The unchecked casts are needed because captured and all three arguments are typed Any?. Each
 * branch casts them to the types its body expects.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda8(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set once, right after construction, through also { it.captured = ... }, as kinds 1, 2 and 14
     * do. A branch reads it on every invoke and never writes it.
     */
    @JvmField var captured: Any? = null

    /**
     * The meaning of arg1 to arg3 depends on kind, and unused ones are ignored. The result is Unit
     * for most kinds, a Boolean for kind 26, a MeasureResult for kind 15 and a Modifier for kind
     * 14.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (kind) {

        // App grid item content
        0 -> {
            AppName(captured as AppInfo)
            // Returns Unit explicitly so that this when branch has a value matching the Any?
            // return type.
            Unit
        }

        // Quick delete row action
        1 -> {
            val launcher = captured as ManagedActivityResultLauncher<*, *>
            // Keyed on the launcher, so one ClickCallback(0) is reused across recompositions and a
            // new one is made only when a different launcher is captured.
            AddFolderButton(null, remember(launcher) { ClickCallback(0).also { it.captured = launcher } } as () -> Unit)
            Unit
        }

        // Landatro screen header
        2 -> {
            // The screen state is used only to build the close button's click callback.
            val screenState = captured as LandatroScreenState
            Column {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 46dp tile behind the note icon, filled with a gradient of the two accent
                    // colours at 25% and 20% alpha.
                    Box(
                        modifier = Modifier.size(46.dp).background(
                            Brush.linearGradient(
                                listOf(
                                    primaryAccent().copy(alpha = 0.25f),
                                    secondaryAccent().copy(alpha = 0.2f),
                                ),
                            ),
                            RoundedCornerShape(14.dp),
                        ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(Icons.Filled.MusicNote, contentDescription = null, modifier = Modifier.size(24.dp), tint = primaryAccent())
                    }
                    // weight(1f) lets the title take all leftover row width, which pushes the
                    // close button to the row's end.
                    Text(
                        stringResource(R.string.landatro_screen_title),
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Keyed on the screen state, so the same IconClickCallback(2) instance stays
                    // the onClick until the state object changes.
                    IconButton(
                        onClick = remember(screenState) { IconClickCallback(2).also { it.captured = screenState } } as () -> Unit,
                        modifier = Modifier.size(36.dp),
                    ) {
                        Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
                    }
                }
                // An 8dp gap between the title row and the grey subtitle.
                Spacer(Modifier.height(8.dp))
                Text(
                    stringResource(R.string.landatro_screen_subtitle),
                    color = Color.Gray,
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                )
            }
        }

        // RSS add-feed sheet entry
        3 -> {
            val editor = captured as RssFeedEditor
            // Remembering the bound reference editor::add keeps onSubmit the same object across
            // recompositions for the same editor. Input is capped at 512 characters.
            KeyboardEntry(
                label = stringResource(R.string.calvivio_rss_add_label),
                secret = false,
                onSubmit = remember(editor) { editor::add },
                state = editor.inputState,
                modifier = Modifier.fillMaxWidth(),
                maxLength = 512,
            )
        }

        // Mutex cancellation: clear the owner and unlock
        4 -> {
            val mutex = captured as Mutex
            // These two calls run on the captured Mutex in this order, first the static one on
            // Mutex.i and then d(null).
            Mutex.i.set(mutex, null)
            mutex.d(null)
            Unit
        }

        // Semaphore cancellation: release the permit
        5 -> {
            (captured as Semaphore).release()
            // Unit is returned because cancellation handlers give no result.
            Unit
        }

        // ES-DE import summary lines
        6 -> {
            // Each count is passed twice to pluralStringResource, once to pick the plural form and
            // once as the format argument. For example, gamesUpdated = 1 picks the singular form
            // and formats 1 into it.
            val s = captured as EsdeImportSummary
            Column(
                modifier = Modifier.padding(JarnTheme.space.md),
                verticalArrangement = Arrangement.spacedBy(JarnTheme.space.xs),
            ) {
                val lines = buildList {
                    // The first four lines are always added, so lines is never empty and index 0
                    // is always the systems line.
                    add(pluralStringResource(R.plurals.calvivio_esde_import_systems, s.systemsMatched, s.systemsMatched))
                    add(pluralStringResource(R.plurals.calvivio_esde_import_games, s.gamesUpdated, s.gamesUpdated))
                    add(pluralStringResource(R.plurals.calvivio_esde_import_favorites, s.favoritesAdded, s.favoritesAdded))
                    add(pluralStringResource(R.plurals.calvivio_esde_import_playtime, s.tallaRaUpdated, s.tallaRaUpdated))
                    // Emulator and collection counts only show when non-zero.
                    if (s.emulatorSystemsSet > 0) add(pluralStringResource(R.plurals.calvivio_esde_import_emulator_systems, s.emulatorSystemsSet, s.emulatorSystemsSet))
                    // A zero count adds no line, so an import that set no emulators and made no
                    // collections shows only the four fixed lines.
                    if (s.emulatorGamesSet > 0) add(pluralStringResource(R.plurals.calvivio_esde_import_emulator_games, s.emulatorGamesSet, s.emulatorGamesSet))
                    if (s.emulatorSkipped > 0) add(pluralStringResource(R.plurals.calvivio_esde_import_emulator_skipped, s.emulatorSkipped, s.emulatorSkipped))
                    if (s.collectionsCreated > 0) add(pluralStringResource(R.plurals.calvivio_esde_import_collections, s.collectionsCreated, s.collectionsCreated))
                    if (s.collectionGamesMatched > 0) add(pluralStringResource(R.plurals.calvivio_esde_import_collection_games, s.collectionGamesMatched, s.collectionGamesMatched))
                    if (s.collectionGamesNotFound > 0) add(pluralStringResource(R.plurals.calvivio_esde_import_collection_missing, s.collectionGamesNotFound, s.collectionGamesNotFound))
                    // The separator string is read once and used to join the unrecognised system
                    // names.
                    val listSep = stringResource(R.string.calvivio_esde_import_list_separator)
                    if (s.unrecognisedSystems.isNotEmpty()) {
                        // For example, two names "x" and "y" give quantity 2, count 2, and the
                        // names joined by the separator as a third format argument.
                        add(pluralStringResource(R.plurals.calvivio_esde_import_unrecognised,
                            s.unrecognisedSystems.size, s.unrecognisedSystems.size, s.unrecognisedSystems.joinToString(listSep)))
                    }
                }
                // Only the first line gets isFirst = true, so EsdeSummaryLine can style it apart
                // from the rest.
                lines.forEachIndexed { index, line ->
                    EsdeSummaryLine(line = line, isFirst = index == 0)
                }
            }
        }

        // Settings: single pane when narrow, list and section side by side otherwise
        7 -> {
            val section = captured as SettingsSection
            // arg1 is the enclosing BoxWithConstraintsScope. Any maxWidth below TwoPaneMinWidth
            // shows the section alone with the larger xxl spacing.
            if ((arg1 as BoxWithConstraintsScope).maxWidth < TwoPaneMinWidth) {
                SectionPage(section, JarnTheme.space.xxl)
            } else {
                // In the wide layout the section list and the section page each get half the width
                // and the full height.
                Row(modifier = Modifier.fillMaxSize()) {
                    SettingsSectionList(Modifier.weight(1f).fillMaxHeight())
                    Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                        // In two-pane mode the page uses the smaller md spacing.
                        SectionPage(section, JarnTheme.space.md)
                    }
                }
            }
        }

        // Copy script list row
        8 -> {
            val requesters = captured as FocusRequesters
            // Attaches firstRequester to this row, so code holding the same FocusRequesters can
            // move focus onto it.
            CopyScriptRow(
                modifier = Modifier.focusRequester(requesters.firstRequester)
            )
        }

        // Notice host text
        9 -> {
            val state = captured as Notice
            Box(
                modifier = Modifier.padding(horizontal = JarnTheme.space.lg, vertical = JarnTheme.space.md),
            ) {
                // Picks the message form in priority order. A non-null quantity wins and ignores
                // arg and arg2. Both args are used only when both are non-null. arg alone is used
                // next. A non-null arg2 with a null arg is ignored.
                val quantity = state.quantity
                val arg2 = state.arg2
                val arg = state.arg
                val text =
                    when {
                        quantity != null ->
                            pluralStringResource(state.messageRes, quantity, quantity)
                        arg != null && arg2 != null ->
                            stringResource(state.messageRes, arg, arg2)
                        arg != null -> stringResource(state.messageRes, arg)
                        else -> stringResource(state.messageRes)
                    }
                // The text is limited to two lines.
                JarnText(text, JarnTheme.type.body, JarnTheme.colors.text, maxLines = 2)
            }
        }

        // ROM detail favorite toggle label
        10 -> {
            // The label names the action that tapping will take, so a game already marked as
            // favourite shows the unfavourite string.
            val capturedState = captured as GameInfo
            Text(
                text = stringResource(
                    if (capturedState.isFavorite) R.string.rom_detail_unfavorite else R.string.rom_detail_favorite
                ),
                color = accentContent(),
            )
        }

        // ROM detail media type label
        11 -> {
            // A null MediaType falls back to the default label string, which is then formatted
            // into the media type string like any other label.
            val capturedPreferred = captured as MediaType?
            val label = capturedPreferred?.label ?: stringResource(R.string.rom_detail_media_type_default)
            Text(
                text = stringResource(R.string.rom_detail_media_type, label),
                color = accentContent(),
            )
        }

        // ROM search result selection
        12 -> {
            // Called with the chosen game, a core path and an optional addon path.
            val activity = captured as PriteNexResultsActivity
            val game = arg1 as GameInfo
            val corePath = arg2 as String
            val addonPath = arg3 as String?
            putGameCore(activity.settingsStore(), game.path, corePath)
            // The core is always stored for game.path. The command is stored only when an addon
            // path was given, so a null addon leaves any stored command unchanged.
            if (addonPath != null) putGameCommand(activity.settingsStore(), game.path, addonPath)
            Unit
        }

        // Crash log body
        13 -> {
            val log = captured as CrashLog
            Text(
                text = log.content,
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 12.sp,
                fontFamily = FontFamily.Monospace,
                lineHeight = 16.sp,
            )
        }

        // Text field minimum size modifier
        14 -> {
            // Builds a layout Modifier that grows its content to at least the size computed for
            // default text in this style.
            val style = captured as TextStyle
            val density = LocalDensity.current
            val fontFamilyResolver = LocalFontFamilyResolver.current
            val layoutDirection = LocalLayoutDirection.current
            // Re-resolved only when the style or the layout direction changes.
            val resolvedStyle = remember(style, layoutDirection) { resolveDefaults(style, layoutDirection) }
            // The font resolver returns a state object, and reading .value during composition
            // makes this body recompose when the typeface result changes.
            val typefaceState = remember(fontFamilyResolver, resolvedStyle) {
                fontFamilyResolver.resolve(
                    resolvedStyle.fontFamily,
                    resolvedStyle.fontWeight ?: FontWeight.Normal,
                    resolvedStyle.fontStyle ?: FontStyle.Normal,
                    resolvedStyle.fontSynthesis ?: FontSynthesis.All,
                )
            }
            // Remembered without keys, so one holder lives as long as this position in the
            // composition. Later changes are written into it in place instead of building a new
            // holder.
            val minSizeState = remember {
                l0.w1_2().apply {
                    a = layoutDirection
                    b = density
                    c = fontFamilyResolver
                    d = style
                    e = typefaceState.value
                    f = computeSizeForDefaultText(style, density, fontFamilyResolver)
                }
            }
            // Reads the typeface again, which may differ from the value stored when the holder was
            // first made.
            val typeface = typefaceState.value
            // Recompute the minimum size only when one of its inputs changed.
            if (layoutDirection != minSizeState.a || density != minSizeState.b ||
                fontFamilyResolver != minSizeState.c || resolvedStyle != minSizeState.d ||
                typeface != minSizeState.e
            ) {
                // Stores every input before recomputing, so the next composition with equal inputs
                // skips the comparison branch and does not compute again.
                minSizeState.a = layoutDirection
                minSizeState.b = density
                minSizeState.c = fontFamilyResolver
                minSizeState.d = resolvedStyle
                minSizeState.e = typeface
                minSizeState.f = computeSizeForDefaultText(resolvedStyle, density, fontFamilyResolver)
            }
            // The holder reference never changes, so this remember yields one kind 15 instance
            // that reads the holder's f when measuring. Sizes updated in place still apply without
            // a new modifier.
            val measure = remember(minSizeState) { ComposeLambda8(15).also { it.captured = minSizeState } }
            // The result of this branch is the Modifier itself, which the caller applies.
            Modifier.layout(measure as MeasureScope.(Measurable, Constraints) -> MeasureResult)
        }

        // Measure with the minimum size coerced into the incoming constraints
        15 -> {
            val measureScope = arg1 as MeasureScope
            val measurable = arg2 as Measurable
            val constraints = arg3 as Constraints
            // f packs the width in the high 32 bits and the height in the low 32 bits.
            val minSize = (captured as l0.w1_2).f
            // Only the minimums change, each clamped into the incoming range. For example, a
            // packed width of 40 with minWidth 0 and maxWidth 30 gives minWidth 30, and a width of
            // 10 with minWidth 20 stays at 20. The maximums pass through as they are.
            val placeable = measurable.measure(
                constraints.copy(
                    minWidth = (minSize shr 32).toInt().coerceIn(constraints.minWidth, constraints.maxWidth),
                    minHeight = (minSize and 0xffffffffL).toInt().coerceIn(constraints.minHeight, constraints.maxHeight),
                )
            )
            // The layout takes exactly the measured size and places the content at its top-start
            // corner.
            measureScope.layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
        }

        // Apps drawer route content
        16 -> {
            // arg1 is the apps snapshot and captured is the drawer state.
            AppsDrawerContent(arg1 as AppsSnapshot, captured as AppsDrawerState)
        }

        // Theme decor view slot
        17 -> {
            // arg1 is the slot to draw and captured is the decor spec.
            DecorSlotView(arg1 as DecorSlot, captured as ThemeDecorSpec)
        }

        // Message sheet text
        18 -> {
            val message = captured as SheetMessage
            // The text is muted, unlike the plain text colour used by the notice bodies.
            JarnText(stringResource(message.textRes), JarnTheme.type.body, JarnTheme.colors.textMuted)
        }

        // Restore preview sheet content
        19 -> {
            // Draws the summary first, then one row per preview item in list order, then the
            // action controls. An empty item list leaves only the summary and the actions.
            val preview = captured as BackupPreview
            RestorePreviewSummary(preview)
            for (item in preview.items) {
                RestorePreviewRow(item as BackupPreviewItem)
            }
            RestorePreviewActions(preview)
        }

        // Canvas size readout
        20 -> {
            val size = captured as CanvasSize
            JarnText(
                stringResource(R.string.calvivio_canvas_size_readout, size.width, size.height),
                JarnTheme.type.bodySmall,
                JarnTheme.colors.accent,
                modifier = Modifier.padding(horizontal = JarnTheme.space.sm, vertical = JarnTheme.space.xs),
                maxLines = 1,
            )
        }

        // Canvas stage preview
        21 -> {
            // Reads slot 0 of a one-element array each time this runs, so whoever holds the array
            // can swap the status later. A null slot draws nothing.
            val status = (captured as Array<CanvasStageStatus?>)[0]
            if (status != null) StagePreviewCard(status)
            Unit
        }

        // Canvas stage card
        22 -> {
            val status = captured as CanvasStageStatus
            Column(
                modifier = Modifier.padding(JarnTheme.space.xl),
                verticalArrangement = Arrangement.spacedBy(JarnTheme.space.sm),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                StageCardBody(status)
            }
        }

        // Canvas tour stage preview
        23 -> {
            val state = (captured as Array<SeldeToState?>)[0]
            // The null case works the same way as the canvas stage preview above: no state, no
            // lesson.
            if (state != null) StageLesson(state)
            Unit
        }

        // Look card preview
        24 -> {
            val look = captured as JarnLook
            // arg1 must be a ColumnScope, because weight(1f) is only available inside that scope.
            with(arg1 as ColumnScope) {
                JarnLookPreview(lookPalette(look), Modifier.weight(1f))
            }
        }

        // "Try it" notice line
        25 -> {
            val notice = captured as TryItNotice
            Box(
                modifier = Modifier.padding(horizontal = JarnTheme.space.lg, vertical = JarnTheme.space.md),
            ) {
                JarnText(stringResource(notice.messageRes), JarnTheme.type.body, JarnTheme.colors.text, maxLines = 2)
            }
        }

        // Text field selection change; returns whether the selection was applied
        26 -> {
            // The arguments are the selection start, the selection end, and whether those offsets
            // are already in original text coordinates.
            val manager = captured as u0.g_2
            var start = arg1 as Int
            var end = arg2 as Int
            val isOriginalOffset = arg3 as Boolean
            // Offsets that are not original are mapped through manager.g first, so the comparison
            // and bounds check use original coordinates.
            if (!isOriginalOffset) start = manager.g.transformedToOriginal(start)
            if (!isOriginalOffset) end = manager.g.transformedToOriginal(end)
            var changed = false
            // Nothing happens and false is returned when manager.e is false or when the requested
            // range equals the current selection.
            if (manager.e && (start != manager.c.selection.start || end != manager.c.selection.end)) {
                // The check uses min and max, so reversed ranges are accepted. For example, start
                // 5 and end 2 in a 10-character text pass, and TextRange(5, 2) keeps that
                // direction.
                if (minOf(start, end) >= 0 && maxOf(start, end) <= manager.c.annotatedString.length) {
                    // A non-empty range from mapped offsets takes the i(true) path. A collapsed
                    // range, or one given in original offsets, takes the w(false) and
                    // HandleState.None path.
                    if (!isOriginalOffset && start != end) {
                        manager.h.i(true)
                    } else {
                        manager.h.w(false)
                        manager.h.s(HandleState.None)
                    }
                    // The new selection is sent through manager.d.v as a new TextFieldValue with
                    // the same annotated text.
                    manager.d.v.invoke(
                        TextFieldValue(manager.c.annotatedString, TextRange(start, end)),
                    )
                    changed = true
                } else {
                    // An out-of-range request still makes the same h calls as a collapsed
                    // selection, but it leaves the value unchanged and returns false.
                    manager.h.w(false)
                    manager.h.s(HandleState.None)
                }
            }
            changed
        }

        // First-run stage showcase
        27 -> {
            // arg1 picks which first-run step to show, and captured supplies the shared state.
            val showcase = arg1 as FirstRunStepKind
            val state = captured as FirstRunState
            JarnSurface(modifier = Modifier.padding(JarnTheme.space.lg)) {
                CanvasStageCardPreview(showcase = showcase, state = state)
            }
        }

        // First-run media scan result
        28 -> {
            val result = captured as MediaScanResult
            Column(
                modifier = Modifier.padding(JarnTheme.space.md),
                verticalArrangement = Arrangement.spacedBy(JarnTheme.space.xs),
                horizontalAlignment = Alignment.Start,
            ) {
                // A when with no else, over the two singleton results and the three source-bearing
                // result types. The three types that carry a source format its name into their
                // string.
                val line = when (result) {
                    CheckingResult -> stringResource(R.string.calvivio_first_run_media_checking)
                    is DetectedResult -> stringResource(
                        R.string.calvivio_first_run_media_found,
                        sourceName(result.source),
                    )
                    is InUseResult -> stringResource(
                        R.string.calvivio_first_run_media_in_use,
                        sourceName(result.source),
                    )
                    is ElsewhereResult -> stringResource(
                        R.string.calvivio_first_run_media_elsewhere,
                        sourceName(result.source),
                    )
                    NoneResult -> stringResource(R.string.calvivio_first_run_media_none)
                }
                JarnText(line, JarnTheme.type.bodySmall, JarnTheme.colors.text)
                // A hint is shown only for a detected result where ESDE wins, an elsewhere result,
                // or no result. Checking, in-use results and other detected results show the main
                // line alone.
                val hintRes = when {
                    result is DetectedResult && result.esdeWins -> R.string.calvivio_first_run_media_esde_wins
                    result is ElsewhereResult -> R.string.calvivio_first_run_media_elsewhere_hint
                    result == NoneResult -> R.string.calvivio_first_run_media_none_hint
                    else -> null
                }
                if (hintRes != null) {
                    JarnText(stringResource(hintRes), JarnTheme.type.caption, JarnTheme.colors.textMuted)
                }
            }
        }

        else -> {
            (captured as CancelCallback).invoke(arg1 as Throwable)
            // Any kind outside 0 to 28 ends here. The captured CancelCallback is invoked with arg1
            // cast to Throwable, so arg1 must be a Throwable, and Unit is returned.
            Unit
        }
    }
}
