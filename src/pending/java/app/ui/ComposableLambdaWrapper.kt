/*
 * Runs one of thirty composable bodies, chosen by the lambdaId given at construction, whenever the
 * object is invoked with a Composer as its first argument. Every branch except 24 casts the four
 * mutable fields to that branch's parameter types, sets bit 0 of the flags held in intArg, and
 * passes them and the composer to one composable. Branch 24 instead builds a Box-like layout node
 * inline, reads its changed flags from the second argument and treats intArg as a widget id. The
 * class never writes its own fields, so they must be filled before the first invoke.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.foundation.text.selection.TextFieldSelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.themeeditor.ActionInvoker
import app.compose.lambdas2.SlideInVerticallyKt.slideInVertically as AnimatedReveal
import app.compose.lambdas2.AnimationPreset
import app.animation.AnimationPresetItem
import app.filecache.CardStyle
import app.ixtelor.theme.ColorScheme
import canvas.ui.CanvasWidgetPlaceholder
import app.themeeditor.EditorTab
import app.editor.EditorTabItems
import app.filecache.InstallState
import firstrun.FirstRunState
import firstrun.FirstRunStep as FirstRunStepKind
import app.firstrun.firstRunCueOption
import app.firstrun.lesson
import app.gesture.buttonMappingOption
import app.input.CompanionMode
import app.launcher4.FocusLockMode
import app.launcher.model2.AppInfo
import app.library.LaneMapRowText
import app.spotlight.LibraryItem
import app.actions.WallpaperFileStore as ScreenSetting
import app.jingle.model.ButtonType
import app.jingle.model.GitHubRepoResult
import app.jingle.model.IconPack
import app.pane.DiscDurationRow
import app.party.SyncModeButton
import app.prefs.FrontendTransition
import calvivio.scraper.ScraperService
import app.library3.ScraperResult
import app.scraper.scraperResultLine
import app.settings2.PlayingSettingsGroup.PlayingDimRow
import app.settings2.WallpaperSectionKt.SameOnBothScreensRow
import app.settings2.SpotlightSettingsScreens.SpotlightPreviewRow
import app.settings2.VideoPreviewSettings.VideoFitRow
import app.settings3.PlayingDim as DimMode
import app.settings3.SettingsStore
import app.settings3.SpotlightPreview as SpotlightPreviewKind
import app.settings3.VideoFit
import app.settings2.JarnThemeSketchKt.sketchItem
import app.settings.themeTyping
import app.spotlight.SpotlightApp
import app.spotlight.SpotlightAppArt
import app.spotlight.SpotlightAppCard
import app.feed.ThemeColors
import app.ui.dialog.AppSelectionItem
import app.ui.dialog.SearchResultCard
import app.ui.options.FocusLockModeRow
import app.ui.options.IconPackOption
import app.ui.settings.CategoryRail
import app.ui.settings.FrontendTransitionRow
import app.ui.settings.PaneKind
import app.ui.update.VariantSelectionCard
import app.update.ApkVariant
import app.welcome.CoversHero
import app.welcome.HeroArt
import app.window.CompanionWindowEffect
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

/**
 * Shared body of several composable lambdas, selected by [lambdaId]. Most of them
 * call a composable again with the captured arguments when their scope recomposes.
 */
class ComposableLambdaWrapper(@JvmField val lambdaId: Int) : (Any?, Any?) -> Any? {
    /**
     * Captured Boolean. Its parameter position differs by branch: it comes first in branches 0, 3,
     * 18 and 27, third in most others, and is the tile's selected state in branch 24.
     */
    @JvmField
    var boolArg: Boolean = false

    /**
     * Captured changed flags for every branch except 24, where it holds the app widget id and the
     * flags arrive as the invoke's second argument instead.
     */
    @JvmField
    var intArg: Int = 0

    /**
     * First captured object. Several branches, such as 2, 6, 9 and 12, read it as an onClick
     * function and take their leading parameter from secondArg, so the creator must fill the
     * fields in the layout of the chosen branch.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Second captured object. Like firstArg, it is only cast when invoke runs, so a value of the
     * wrong type surfaces then as a cast exception, not when the field is set.
     */
    @JvmField
    var secondArg: Any? = null

    /**
     * The casts are unchecked for generic function types, so a mismatched lambda shape passes the
     * cast and only fails when the callee invokes it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any lambdaId outside 0 to 28, negative ones included, falls to the else branch and
        // renders LaneMapRowText.
        when (lambdaId) {
            0 -> {
                val flag = boolArg
                val first = firstArg as () -> Unit
                val second = secondArg as () -> Unit
                val changed = intArg
                val composer = p1 as Composer
                // ORing 1 into the captured flags sets bit 0. Branch 24 hands that same bit to
                // shouldExecute as its force argument, so a set bit makes the callee run rather
                // than skip. For example, captured flags 6 become 7.
                AllNotificationsHeader(flag, first, second, composer, updateChangedFlags(changed or 1))
            }
            1 -> {
                val apps = firstArg as List<*>
                val flag = boolArg
                val modifier = secondArg as Modifier
                val changed = intArg
                val composer = p1 as Composer
                HorizontalAppGrid(apps, flag, modifier, composer, updateChangedFlags(changed or 1))
            }
            2 -> {
                val preset = secondArg as AnimationPreset
                val selected = boolArg
                val onClick = firstArg as () -> Unit
                val changed = intArg
                val composer = p1 as Composer
                AnimationPresetItem(preset, selected, onClick, composer, updateChangedFlags(changed or 1))
            }
            3 -> {
                val visible = boolArg
                val modifier = firstArg as Modifier
                // The content is cast to a function of a Composer and an Int, the same calling
                // shape this class itself implements.
                val content = secondArg as (Composer, Int) -> Unit
                val changed = intArg
                val composer = p1 as Composer
                AnimatedReveal(visible, modifier, content, composer, updateChangedFlags(changed or 1))
            }
            4 -> {
                val scraper = firstArg as ScraperService
                val item = secondArg as ScraperResult
                val hasCover = boolArg
                val changed = intArg
                val composer = p1 as Composer
                scraperResultLine(scraper, item, hasCover, composer, updateChangedFlags(changed or 1))
            }
            5 -> {
                val settingsStore = firstArg as SettingsStore
                val dimMode = secondArg as DimMode
                val enabled = boolArg
                val changed = intArg
                val composer = p1 as Composer
                PlayingDimRow(settingsStore, dimMode, enabled, composer, updateChangedFlags(changed or 1))
            }
            6 -> {
                val previewKind = secondArg as SpotlightPreviewKind
                val selected = boolArg
                val onClick = firstArg as () -> Unit
                val changed = intArg
                val composer = p1 as Composer
                SpotlightPreviewRow(previewKind, selected, onClick, composer, updateChangedFlags(changed or 1))
            }
            7 -> {
                val visible = boolArg
                val onDismiss = firstArg as () -> Unit
                val installState = secondArg as InstallState
                val changed = intArg
                val composer = p1 as Composer
                themeTyping(visible, onDismiss, installState, composer, updateChangedFlags(changed or 1))
            }
            8 -> {
                val colorScheme = firstArg as ColorScheme
                val selected = boolArg
                val modifier = secondArg as Modifier
                val changed = intArg
                val composer = p1 as Composer
                sketchItem(colorScheme, selected, modifier, composer, updateChangedFlags(changed or 1))
            }
            9 -> {
                val videoFit = secondArg as VideoFit
                val selected = boolArg
                val onClick = firstArg as () -> Unit
                val changed = intArg
                val composer = p1 as Composer
                VideoFitRow(videoFit, selected, onClick, composer, updateChangedFlags(changed or 1))
            }
            10 -> {
                val setting = firstArg as ScreenSetting
                val checked = boolArg
                val focusRequester = secondArg as FocusRequester
                val changed = intArg
                val composer = p1 as Composer
                SameOnBothScreensRow(setting, checked, focusRequester, composer, updateChangedFlags(changed or 1))
            }
            11 -> {
                val window = firstArg as Window
                val companionMode = secondArg as CompanionMode
                val enabled = boolArg
                val changed = intArg
                val composer = p1 as Composer
                CompanionWindowEffect(window, companionMode, enabled, composer, updateChangedFlags(changed or 1))
            }
            12 -> {
                val buttonType = secondArg as ButtonType
                val selected = boolArg
                val onClick = firstArg as () -> Unit
                val changed = intArg
                val composer = p1 as Composer
                buttonMappingOption(buttonType, selected, onClick, composer, updateChangedFlags(changed or 1))
            }
            13 -> {
                val label = firstArg as String
                val checked = boolArg
                // The callback takes one untyped argument. The cast accepts any single-argument
                // function, so its real parameter type is checked only when SyncModeButton calls
                // it.
                val onChange = secondArg as (Any?) -> Unit
                val changed = intArg
                val composer = p1 as Composer
                SyncModeButton(label, checked, onChange, composer, updateChangedFlags(changed or 1))
            }
            14 -> {
                val app = firstArg as SpotlightApp
                val art = secondArg as SpotlightAppArt
                val editMode = boolArg
                val changed = intArg
                val composer = p1 as Composer
                SpotlightAppCard(app, art, editMode, composer, updateChangedFlags(changed or 1))
            }
            15 -> {
                val appInfo = secondArg as AppInfo
                val onClick = firstArg as () -> Unit
                val selected = boolArg
                val changed = intArg
                val composer = p1 as Composer
                AppSelectionItem(appInfo, onClick, selected, composer, updateChangedFlags(changed or 1))
            }
            16 -> {
                val result = secondArg as GitHubRepoResult
                val selected = boolArg
                val onClick = firstArg as () -> Unit
                val changed = intArg
                val composer = p1 as Composer
                SearchResultCard(result, selected, onClick, composer, updateChangedFlags(changed or 1))
            }
            17 -> {
                val items = firstArg as List<*>
                val selectedPane = secondArg as PaneKind
                val focused = boolArg
                val changed = intArg
                val composer = p1 as Composer
                CategoryRail(items, selectedPane, focused, composer, updateChangedFlags(changed or 1))
            }
            18 -> {
                val enabled = boolArg
                val transition = firstArg as FrontendTransition
                val onSelect = secondArg as (Any?) -> Unit
                val changed = intArg
                val composer = p1 as Composer
                FrontendTransitionRow(enabled, transition, onSelect, composer, updateChangedFlags(changed or 1))
            }
            19 -> {
                val layoutValue = firstArg as BoxScope
                val view = secondArg as View
                val enabled = boolArg
                val changed = intArg
                val composer = p1 as Composer
                DiscDurationRow(layoutValue, view, enabled, composer, updateChangedFlags(changed or 1))
            }
            20 -> {
                val mode = secondArg as FocusLockMode
                val selected = boolArg
                val onClick = firstArg as () -> Unit
                val changed = intArg
                val composer = p1 as Composer
                FocusLockModeRow(mode, selected, onClick, composer, updateChangedFlags(changed or 1))
            }
            21 -> {
                val iconPack = secondArg as IconPack
                val selected = boolArg
                val onClick = firstArg as () -> Unit
                val changed = intArg
                val composer = p1 as Composer
                IconPackOption(iconPack, selected, onClick, composer, updateChangedFlags(changed or 1))
            }
            22 -> {
                val tab = firstArg as EditorTab
                val modifier = secondArg as Modifier
                val selected = boolArg
                val changed = intArg
                val composer = p1 as Composer
                EditorTabItems(tab, modifier, selected, composer, updateChangedFlags(changed or 1))
            }
            23 -> {
                val variant = secondArg as ApkVariant
                val selected = boolArg
                val onClick = firstArg as () -> Unit
                val changed = intArg
                val composer = p1 as Composer
                VariantSelectionCard(variant, selected, onClick, composer, updateChangedFlags(changed or 1))
            }
            24 -> {
                // Canvas widget tile: the hosted widget view, or a placeholder when it can't be shown
                val selected = boolArg
                // Unlike the other branches, host and info are cast to nullable types, so null is
                // accepted here and chooses the placeholder path below.
                val host = firstArg as AppWidgetHost?
                val info = secondArg as AppWidgetProviderInfo?
                val appWidgetId = intArg
                val composer = p1 as Composer
                // The flags come from the caller on each invoke rather than from intArg, because
                // intArg already carries the widget id in this branch.
                val changed = p2 as Int
                // The body runs when the low two bits of the flags are not exactly 2, or when the
                // composer decides it must run anyway. For example, 6 and 3 is 2, so flags of 6
                // may skip to the group end, while 3 and 3 is 3 and forces execution.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Tracing events are emitted only while a trace is active, and each start here
                    // is matched by the traceEventEnd just before this branch leaves the node.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1785187368, changed, -1,
                            "com.example.home.canvas.ui.CanvasWidgetTile.<anonymous> (CanvasItemTile.kt:427)"
                        )
                    }
                    val companion = Modifier
                    val fillModifier = companion.fillMaxSize(1.0f)
                    // The same 12.dp radius shapes both the clip and the selection border, so the
                    // border follows the clipped background's corners.
                    val spacing = 12.dp
                    // The card colour at 0.85 alpha fills the tile, clipped to 12.dp rounded corners.
                    val backgroundModifier = fillModifier.clip(RoundedCornerShape(spacing)).background(ThemeColors.cardColor(composer).copy(alpha = 0.85f))
                    // Each side of the branch opens and closes its own replace group with a
                    // distinct key. This keeps the slot table consistent when selected flips
                    // between recompositions. The unselected side opens an empty group only to
                    // mirror the selected one.
                    val borderModifier: Modifier
                    if (selected) {
                        composer.startReplaceGroup(-2062893535)
                        borderModifier = companion.border(3.dp, ThemeColors.accentColor(composer), RoundedCornerShape(spacing))
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1873125616)
                        composer.endReplaceGroup()
                        borderModifier = companion
                    }
                    // The background chain comes first and the border second, so the 3.dp accent
                    // border is drawn over the translucent card fill.
                    val tileModifier = backgroundModifier.then(borderModifier)
                    // Children are placed at the top start, and the second argument leaves minimum
                    // constraints unpropagated to them.
                    val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The key hash, composition locals and materialized modifier are captured
                    // before the node starts, then written into it by the Updater below.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(tileModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // invalidApplier runs only when no applier is present, before any node is
                    // created or reused.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // When inserting, a new node is created. On recomposition the existing node is
                    // reused in place. Children emitted up to endNode below become its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Each set call applies its value through the paired setter, covering the
                    // measure policy, the composition locals, the key hash and the modifier.
                    val nodeComposer = Updater<ComposeUiNode>(composer)
                    nodeComposer.set(measurePolicy, nodeCompanion.SetMeasurePolicy)
                    nodeComposer.set(localMap, nodeCompanion.SetResolvedCompositionLocals)
                    nodeComposer.set(keyHash, nodeCompanion.SetCompositeKeyHash)
                    nodeComposer.set(materialized, nodeCompanion.SetModifier)
                    // The live widget is shown only when both a host and provider info exist.
                    // Otherwise the placeholder is shown.
                    if (host != null && info != null) {
                        composer.startReplaceGroup(-1590185192)
                        // The Boolean or function evaluates all three checks even after one is
                        // true. Each changed call reads and records a slot, so every call must run
                        // on every pass to keep the slot positions that follow aligned.
                        val invalid = composer.changedInstance(host) or composer.changed(appWidgetId) or
                            composer.changedInstance(info)
                        // Remembered slots are read in a fixed order: the view factory, then the
                        // update function, then the click handler. Reordering these reads would
                        // hand each one another's stored value.
                        var factory = composer.rememberedValue()
                        // A new factory is built on first composition, or when the host instance,
                        // widget id or provider info changes. It copies those three values into
                        // its own fields, so the remembered factory always matches the current
                        // widget.
                        if (invalid || factory == Composer.Empty) {
                            val viewFactory = ViewCallbackLambda(6)
                            factory = viewFactory
                            viewFactory.firstArg = host
                            viewFactory.intArg = appWidgetId
                            viewFactory.secondArg = info
                            composer.updateRememberedValue(factory)
                        }
                        // The AndroidView fills both dimensions of the tile.
                        val fillWidth = companion.fillMaxSize(1.0f)
                        var update = composer.rememberedValue()
                        // The update function is created once and never invalidated, because no
                        // inputs are checked for it.
                        if (update == Composer.Empty) {
                            update = u.y1_2(8)
                            composer.updateRememberedValue(update)
                        }
                        AndroidView(
                            factory as (Context) -> View, fillWidth, update as (View) -> Unit,
                            composer, 432, 0
                        )
                        // When selected, a clickable overlay covers the hosted view. It is tinted
                        // with the accent colour at 0.15 alpha. Its click handler is remembered
                        // once per slot.
                        if (selected) {
                            composer.startReplaceGroup(-1589872340)
                            val overlay = companion.fillMaxSize(1.0f).background(ThemeColors.accentColor(composer).copy(alpha = 0.15f))
                            var onClick = composer.rememberedValue()
                            if (onClick == Composer.Empty) {
                                onClick = ActionInvoker(23)
                                composer.updateRememberedValue(onClick)
                            }
                            Box(overlay.clickable(onClick = onClick as () -> Unit), composer, 0)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1589372620)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else {
                        // The placeholder receives the widget id and whether info is missing. With
                        // a null host but non-null info, that last argument is false.
                        composer.startReplaceGroup(-1589349308)
                        CanvasWidgetPlaceholder(appWidgetId, 0, composer, info == null)
                        composer.endReplaceGroup()
                    }
                    // endNode closes the node started above. It must follow all child emission, or
                    // later siblings would attach inside the tile.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When neither the changed bits nor the composer require work, the whole
                    // group, node included, is skipped and keeps its previous content.
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val cardStyle = secondArg as CardStyle
                val selected = boolArg
                val onClick = firstArg as () -> Unit
                val changed = intArg
                val composer = p1 as Composer
                firstRunCueOption(cardStyle, selected, onClick, composer, updateChangedFlags(changed or 1))
            }
            26 -> {
                val state = firstArg as FirstRunState
                val stepKind = secondArg as FirstRunStepKind
                val active = boolArg
                val changed = intArg
                val composer = p1 as Composer
                lesson(state, stepKind, active, composer, updateChangedFlags(changed or 1))
            }
            27 -> {
                val isStartHandle = boolArg
                val direction = firstArg as ResolvedTextDirection
                val handleState = secondArg as TextFieldSelectionManager
                val changed = intArg
                val composer = p1 as Composer
                TextFieldSelectionHandle(isStartHandle, direction, handleState, composer, updateChangedFlags(changed or 1))
            }
            28 -> {
                val art = firstArg as HeroArt
                val active = boolArg
                val modifier = secondArg as Modifier
                val changed = intArg
                val composer = p1 as Composer
                CoversHero(art, active, modifier, composer, updateChangedFlags(changed or 1))
            }
            else -> {
                // This branch also serves every unlisted id, so adding a new id without a case
                // routes its arguments through these LaneMapRowText casts.
                val item = firstArg as LibraryItem
                val active = boolArg
                val modifier = secondArg as Modifier
                val changed = intArg
                val composer = p1 as Composer
                LaneMapRowText(item, active, modifier, composer, updateChangedFlags(changed or 1))
            }
        }
        // invoke always returns Unit. Composable bodies produce their output through the composer,
        // not through the return value.
        return Unit
    }
}
