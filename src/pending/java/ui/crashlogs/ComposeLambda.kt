/*
 * Bundles twelve numbered behaviours, plus a fallback for every other kind, behind one
 * three-argument function object. Each behaviour gets its captured value and its arguments by
 * casting them to the types that kind expects. Several kinds emit Compose UI: log text, an
 * emulator name, an app name, an add-folder button and a titled header with a dismiss button. Most
 * of these skip their work when the composer reports nothing changed. Kind 4 builds a minimum-size
 * layout modifier, and kind 5 is its measuring step, reading a cache that kind 4 keeps up to date.
 * The fallback builds a magnifier modifier, and the remaining kinds persist game settings, forward
 * an error, release a job or task, or apply a text selection.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.crashlogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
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
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.common.util.CommonUtils
import app.emulator.option.EmulatorOption
import app.files.FileIcons
import app.handlers.DismissHandler
import app.launcher.ComposeUtils
import app.layout.Arrangements
import layout.BoxPolicies
import layout.ColumnLayout
import app.layout.SizeModifiers
import app.model.CrashLog
import app.model2.AppInfo
import app.modifiers.MagnifierModifierLambda
import app.scope.ScopeJob
import app.scope.ScopeTask
import app.screens.LaunchLambda
import app.selection.DensityStateCallback
import app.selection.SelectionController
import app.setup.GameEntry
import app.prefs.PrefsState
import app.text.HandleMode
import app.text.QuickAccessIconButtonRecomposeScope
import app.library5.ValueState
import app.textfield.TextFieldSelectionContext
import app.theme.ThemeColors
import app.ui.compose2.AppIcon
import app.ui.compose2.IconButtons
import app.ui.compose2.PlaceableLayout
import app.ui.compose2.TextComponents
import app.ui.compose3.ActionDispatcher
import helpers.ComposeNodeHelpers
import app.ui.screens.ActionLambda
import app.ui.screens.ProviderLambda
import androidx.activity.compose.ManagedActivityResultLauncher
import app.util.Preconditions
import landatro.ComposableLambdas
import jr.brian.home.R
import jr.brian.home.esde.ui.PriteNexResultsActivity
import org.json.JSONObject
import beltelio.AddFolderButton
import ui.components.settings.AppNameToggleItem

/**
 * Groups several lambdas selected by [kind]. [invoke] returns Unit, a Boolean,
 * a Modifier or a MeasureResult depending on the kind.
 */
class ComposeLambda(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Holds the one value each kind works on, and every branch casts it to its own type. It must
     * be set to the object the chosen kind expects before invoke runs, otherwise the cast fails.
     * Kinds 4 and 9 and the fallback create new instances and set this field themselves right
     * after construction.
     */
    var captured: Any? = null

    /**
     * Dispatches purely on kind. Kinds 0 to 11 have their own branches and any other value,
     * negative ones included, reaches the magnifier branch. Composing kinds read the composer from
     * p2 and the change bits from p3. Kinds 6 and 7 ignore all three arguments.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val log = captured as CrashLog
            val `$composer` = p2 as Composer
            val `$changed` = p3 as Int
            // The shouldExecute test on the change bits decides between emitting the text and
            // skipping the whole group. Each branch that uses it must end in exactly one of the
            // two paths so the composer's group structure stays balanced.
            if (`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1)) {
                        if (isTraceInProgress()) {
                            traceEventStart(196519131, `$changed`, -1, "jr.brian.home.ui.components.crashlogs.CrashLogDetailView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CrashLogDetailView.kt:83)")
                        }
                        // Shows the crash log body as monospaced text with a fixed font size and
                        // line height, in slightly translucent white.
                        TextComponents.text(
                            log.content,
                            null,
                            Color.White.copy(alpha = 0.9f),
                            12.sp,
                            null,
                            null,
                            FontFamily.Monospace,
                            0L,
                            null,
                            16.sp,
                            0,
                            false,
                            0,
                            0,
                            null,
                            `$composer`,
                            24960,
                            48,
                            259946
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        // Nothing changed and skipping is allowed, so the previously emitted text
                        // is kept as it was.
                        `$composer`.skipToGroupEnd()
                    }
            Unit
        }
        1 -> {
            val `$onError` = captured as ActionDispatcher
            val throwable = p1 as Throwable
            // Hands the throwable straight to the captured dispatcher. The other two arguments are
            // unused, and the branch always yields Unit.
            `$onError`.invoke(throwable)
            Unit
        }
        2 -> {
            val `$emulator` = captured as EmulatorOption
            val `$composer` = p2 as Composer
            val `$changed` = p3 as Int
            if (`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1)) {
                        if (isTraceInProgress()) {
                            traceEventStart(1948068978, `$changed`, -1, "jr.brian.home.esde.ui.EmulatorPickerDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RomDetailDialogs.kt:131)")
                        }
                        // Shows the emulator's display name in white, with a fill modifier given
                        // fraction 1.0.
                        TextComponents.text(
                            `$emulator`.displayName,
                            SizeModifiers.fill(Modifier, 1.0f),
                            Color.White,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            `$composer`,
                            432,
                            0,
                            262136
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        `$composer`.skipToGroupEnd()
                    }
            Unit
        }
        3 -> {
            // Records which emulator a game uses, keyed by the game's qualified name. If a command
            // is given, it records that too. Each map is updated in the in-memory state first and
            // then written out as a JSON object string under its own preference key.
            val activity = captured as PriteNexResultsActivity
            val update = p1 as GameEntry
            val state = p2 as String
            val command = p3 as String?
            val prefs = activity.settingsManager
            // Both maps use the same qualified-name key. Storing a second choice for the same game
            // replaces the first entry and leaves the others alone.
            val key2 = CommonUtils.getQualifiedName(update)
            val sh = prefs.stateHolder
            val old = (sh.value as PrefsState).gameEmulatorMap
            // The map is copied so the state holder receives a new map instance and the old one is
            // never mutated. The copy is a LinkedHashMap, so it keeps entry order; replacing an
            // existing key keeps that key's position.
            val new = LinkedHashMap(old)
            new[key2] = state
            // The state is replaced through copy, so only the emulator map field changes; any
            // other fields of PrefsState carry over from the current value.
            sh.value = (sh.value as PrefsState).copy(gameEmulatorMap = new)
            val p = JSONObject()
            // The JSON mirrors the whole updated map, not just the new entry. For example, with a
            // map {a: x} and a new entry for b, the stored string holds both a and b.
            for ((k, v) in new) p.put(k, v)
            val editor = prefs.prefs.edit()
            run { editor.putString("game_emulator_map", p.toString()) }
            // The JSON string is written through the editor and committed with apply.
            editor.apply()
            // A null command leaves the stored command map untouched in both the state and the
            // preferences. Only the emulator choice is saved.
            if (command != null) {
                val prefs = activity.settingsManager
                val key2 = CommonUtils.getQualifiedName(update)
                val sh = prefs.stateHolder
                val old = (sh.value as PrefsState).gameCommandMap
                val new = LinkedHashMap(old)
                new[key2] = command
                sh.value = (sh.value as PrefsState).copy(gameCommandMap = new)
                val p = JSONObject()
                for ((k, v) in new) p.put(k, v)
                val editor = prefs.prefs.edit()
                run { editor.putString("game_command_map", p.toString()) }
                editor.apply()
            }
            Unit
        }
        4 -> {
            val style = captured as TextStyle
            val `$composer` = p2 as Composer
            val `$changed` = p3 as Int
                // Returns a modifier that keeps a text field at least as large as its text style
                // needs. The work sits in a replace group that is closed before the return. Each
                // rememberedValue call reads the next remembered slot in turn, so the order of the
                // four remember steps below must stay fixed.
                `$composer`.startReplaceGroup(1582736677)
                if (isTraceInProgress()) {
                    traceEventStart(1582736677, `$changed`, -1, "androidx.compose.foundation.text.textFieldMinSize.<anonymous> (TextFieldSize.kt:37)")
                }
                val density = `$composer`.consume(LocalDensity)
                val resolver = `$composer`.consume(LocalFontFamilyResolver)
                val layoutDirection = `$composer`.consume(LocalLayoutDirection)
                // The style's defaults are resolved again only when the captured style or the
                // layout direction changes. Otherwise the remembered resolved style is reused.
                val styleInvalid = `$composer`.changed(style) or `$composer`.changed(layoutDirection.ordinal)
                var rememberedStyle = `$composer`.rememberedValue()
                if (styleInvalid || rememberedStyle === Composer.Empty) {
                    rememberedStyle = resolveDefaults(style, layoutDirection)
                    `$composer`.updateRememberedValue(rememberedStyle)
                }
                val defaultStyle = rememberedStyle as TextStyle
                val typefaceInvalid = `$composer`.changed(resolver) or `$composer`.changed(defaultStyle)
                var rememberedTypeface = `$composer`.rememberedValue()
                if (typefaceInvalid || rememberedTypeface === Composer.Empty) {
                    // Resolving the font gives a State whose value may change later. Its current
                    // value is read on every pass, so a typeface that arrives late is caught by
                    // the comparison below.
                    rememberedTypeface = resolver.resolve(
                        defaultStyle.fontFamily,
                        defaultStyle.fontWeight ?: FontWeight.Normal,
                        defaultStyle.fontStyle ?: FontStyle.Normal,
                        defaultStyle.fontSynthesis ?: FontSynthesis.All
                    )
                    `$composer`.updateRememberedValue(rememberedTypeface)
                }
                val typefaceState = rememberedTypeface as State<*>
                var rememberedCache = `$composer`.rememberedValue()
                // The cache object is created only once per call site and is never replaced after
                // that. Later passes mutate its fields in place.
                if (rememberedCache === Composer.Empty) {
                    val typeface = typefaceState.value
                    // The first cache entry is built from the captured style, later updates use the resolved one.
                    rememberedCache = ValueState().also {
                        it.layoutDirection = layoutDirection
                        it.density = density
                        it.resolver = resolver
                        it.style = style
                        it.typeface = typeface
                        it.minSize = QuickAccessIconButtonRecomposeScope.computeMinSize(style, density, resolver)
                    }
                    `$composer`.updateRememberedValue(rememberedCache)
                }
                val layoutCache = rememberedCache as ValueState
                val typeface = typefaceState.value
                // Because the cache starts with the captured style rather than the resolved one,
                // this check can also fire on the first pass and replace the cache's style
                // whenever the two differ. After that, minSize is recomputed only when density,
                // resolver, direction, style or typeface actually changes.
                if (layoutDirection != layoutCache.layoutDirection || density != layoutCache.density ||
                    resolver != layoutCache.resolver || defaultStyle != layoutCache.style ||
                    typeface != layoutCache.typeface
                ) {
                    layoutCache.layoutDirection = layoutDirection
                    layoutCache.density = density
                    layoutCache.resolver = resolver
                    layoutCache.style = defaultStyle
                    layoutCache.typeface = typeface
                    layoutCache.minSize = QuickAccessIconButtonRecomposeScope.computeMinSize(defaultStyle, density, resolver)
                }
                // The cache instance never changes, so the measure lambda is normally built once.
                // It still sees new sizes, because it reads minSize from the shared cache each
                // time it measures.
                val cacheChanged = `$composer`.changedInstance(layoutCache)
                var rememberedMeasure = `$composer`.rememberedValue()
                if (cacheChanged || rememberedMeasure === Composer.Empty) {
                    rememberedMeasure = ComposeLambda(5).also { it.captured = layoutCache }
                    `$composer`.updateRememberedValue(rememberedMeasure)
                }
                // Kind 5 is passed to Modifier.layout as the measure block; its Function3 shape
                // matches a receiver plus two arguments.
                @Suppress("UNCHECKED_CAST")
                val sizedModifier = Modifier.layout(
                    rememberedMeasure as MeasureScope.(Measurable, Constraints) -> MeasureResult
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // Closes the replace group opened at the top of this branch before the modifier is
                // returned.
                `$composer`.endReplaceGroup()
                sizedModifier
        }
        5 -> {
            val layoutCache = captured as ValueState
            val `$this$layout` = p1 as MeasureScope
            val measurable = p2 as Measurable
            val constraints = p3 as Constraints
            // Read at measure time, so the value reflects the latest update made by kind 4. For
            // example, a packed width of 120 and height of 40 under constraints of width 0..100
            // and height 0..200 give minimums of 100 and 40. Clamping keeps each minimum within
            // the incoming bounds.
            val minSize = layoutCache.minSize
            // minSize packs the width in the high 32 bits and the height in the low 32 bits.
            val placeable = measurable.measure(
                constraints.copy(
                    minWidth = (minSize shr 32).toInt().coerceIn(constraints.minWidth, constraints.maxWidth),
                    minHeight = (minSize and 0xffffffffL).toInt().coerceIn(constraints.minHeight, constraints.maxHeight)
                )
            )
                // The layout takes the placeable's own measured size, which is at least the raised
                // minimums and never beyond the incoming maximums.
                val width = placeable.width
                val height = placeable.height
                // The placement block carries the measured placeable into the placement step.
                val placementBlock = PlaceableLayout(8).also { it.placeable = placeable }
                `$this$layout`.layout(width, height, placementBlock = placementBlock)
        }
        6 -> {
            val job = captured as ScopeJob
            // Clears the job's owner reference through its updater first, then unlocks the job
            // with a null owner argument.
            ScopeJob.ownerUpdater.set(job, null)
            job.unlock(null)
            Unit
        }
        7 -> {
            val task = captured as ScopeTask
            // Releases the captured task and ignores all three arguments.
            task.release()
            Unit
        }
        8 -> {
            val `$appInfo` = captured as AppInfo
            val `$composer` = p2 as Composer
            val `$changed` = p3 as Int
            // Unlike the other composing kinds, this one has no skip check and always emits the
            // app name, passing 0 as the change bits.
            if (isTraceInProgress()) {
                        traceEventStart(441812539, `$changed`, -1, "jr.brian.home.ui.screens.HorizontalAppGridItem.<anonymous>.<anonymous> (AppSearchScreen.kt:444)")
                    }
                    AppNameToggleItem.AppName(`$appInfo`, `$composer`, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    Unit
        }
        9 -> {
            val `$launcher` = captured as ManagedActivityResultLauncher<Any?, Any?>
            val `$composer` = p2 as Composer
            val `$changed` = p3 as Int
            // Emits the add-folder button when something changed, and otherwise skips the group.
            if (`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1)) {
                        if (isTraceInProgress()) {
                            traceEventStart(1201788700, `$changed`, -1, "jr.brian.home.ui.screens.QuickDeleteScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (QuickDeleteScreen.kt:240)")
                        }
                        // The click callback is rebuilt only when a different launcher instance
                        // arrives, so recompositions with the same launcher reuse the remembered
                        // callback.
                        val changed = `$composer`.changedInstance(`$launcher`)
                        var value = `$composer`.rememberedValue()
                        if (changed || value === Composer.Empty) {
                            value = LaunchLambda(23).also { it.launcher = `$launcher` }
                            `$composer`.updateRememberedValue(value)
                        }
                        @Suppress("UNCHECKED_CAST")
                        AddFolderButton.Content(0, `$composer`, null, value as Function0<Unit>)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        `$composer`.skipToGroupEnd()
                    }
            Unit
        }
        10 -> {
            val `$onDismiss` = captured as DismissHandler
            val `$composer` = p2 as Composer
            val `$changed` = p3 as Int
            // Builds a header column when something changed, and otherwise skips it. The column
            // holds a row with an icon box, a title and a close button, followed by a spacer and a
            // subtitle.
            if (`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1)) {
                        if (isTraceInProgress()) {
                            traceEventStart(-765390578, `$changed`, -1, "jr.brian.home.ui.screens.landatro.LandatroScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LandatroScreen.kt:322)")
                        }
                        // Each of the three nested nodes follows the same steps: take the measure
                        // policy, key hash, local map and materialized modifier, check the
                        // applier, then start a reusable node. That node is created when inserting
                        // and reused otherwise.
                        val columnPolicy = ColumnLayout.measurePolicy(
                            Arrangements.columnDefault,
                            Alignment.Start,
                            `$composer`,
                            0
                        )
                        val columnKeyHash = `$composer`.compositeKeyHashCode.hashCode()
                        val columnLocalMap = `$composer`.currentCompositionLocalMap
                        val columnModifier = `$composer`.materializeModifier(Modifier)
                        val columnFactory = ComposeUiNode.Constructor
                        if (`$composer`.applier == null) {
                            invalidApplier()
                        }
                        // Every startReusableNode here is closed by a later endNode, innermost
                        // first: the box after the icon, the row after the close button, and the
                        // column after the subtitle. Moving any endNode changes which node its
                        // children attach to.
                        `$composer`.startReusableNode()
                        if (`$composer`.inserting) {
                            `$composer`.createNode(columnFactory)
                        } else {
                            `$composer`.useNode()
                        }
                        // Sets the measure policy and local map on the current node before its
                        // modifier and key hash are set.
                        ComposeNodeHelpers.setColumnPolicy(ComposeUiNode, `$composer`, columnPolicy, `$composer`, columnLocalMap)
                        Updater<ComposeUiNode>(`$composer`).set(
                            columnModifier,
                            ComposeNodeHelpers.compositeKeyHashSetter(ComposeUiNode, `$composer`, columnKeyHash, `$composer`)
                        )
                        // The row centres its children vertically and is opened inside the column,
                        // so the column's first child is this row.
                        val rowPolicy = ComposeUtils.alignedRowHeight(
                            12,
                            Alignment.CenterVertically,
                            `$composer`,
                            54
                        )
                        val rowKeyHash = `$composer`.compositeKeyHashCode.hashCode()
                        val rowLocalMap = `$composer`.currentCompositionLocalMap
                        val rowModifier = `$composer`.materializeModifier(Modifier)
                        val rowFactory = ComposeUiNode.Constructor
                        if (`$composer`.applier == null) {
                            invalidApplier()
                        }
                        `$composer`.startReusableNode()
                        if (`$composer`.inserting) {
                            `$composer`.createNode(rowFactory)
                        } else {
                            `$composer`.useNode()
                        }
                        ComposeNodeHelpers.setRowPolicy(ComposeUiNode, `$composer`, rowPolicy, `$composer`, rowLocalMap)
                        Updater<ComposeUiNode>(`$composer`).set(
                            rowModifier,
                            ComposeNodeHelpers.compositeKeyHashSetter(ComposeUiNode, `$composer`, rowKeyHash, `$composer`)
                        )
                        // The icon box is 46 dp square, centred, with a gradient background
                        // running from the theme primary colour at 25% alpha to the secondary
                        // colour at 20% alpha.
                        val boxAlignment = Alignment.Center
                        val boxBackground = ComposeUtils.withBackgroundBrush(
                            14,
                            SizeModifiers.withSize(Modifier, 46.dp),
                            Brush.linearGradient(
                                listOf(
                                    ThemeColors.getThemePrimaryColor(`$composer`).copy(alpha = 0.25f),
                                    ThemeColors.getThemeSecondaryColor(`$composer`).copy(alpha = 0.2f)
                                )
                            ),
                            4
                        )
                        val boxPolicy = BoxPolicies.boxPolicy(boxAlignment, false)
                        val boxKeyHash = `$composer`.compositeKeyHashCode.hashCode()
                        val boxLocalMap = `$composer`.currentCompositionLocalMap
                        val boxModifier = `$composer`.materializeModifier(boxBackground)
                        val boxFactory = ComposeUiNode.Constructor
                        if (`$composer`.applier == null) {
                            invalidApplier()
                        }
                        `$composer`.startReusableNode()
                        if (`$composer`.inserting) {
                            `$composer`.createNode(boxFactory)
                        } else {
                            `$composer`.useNode()
                        }
                        ComposeNodeHelpers.setMeasurePolicy(ComposeUiNode, `$composer`, boxPolicy, `$composer`, boxLocalMap)
                        Updater<ComposeUiNode>(`$composer`).set(
                            boxModifier,
                            ComposeNodeHelpers.compositeKeyHashSetter(ComposeUiNode, `$composer`, boxKeyHash, `$composer`)
                        )
                        // The 24 dp icon is tinted with the theme primary colour, which is read
                        // here rather than taken from the gradient above.
                        val icon = FileIcons.icon()
                        val tint = ThemeColors.getThemePrimaryColor(`$composer`)
                        AppIcon.icon(
                            icon,
                            null,
                            SizeModifiers.withSize(Modifier, 24.dp),
                            tint,
                            `$composer`,
                            432,
                            0
                        )
                        // Closes the box, so the title and the close button that follow become
                        // children of the row.
                        `$composer`.endNode()
                        // The resource string is the title text. It is drawn bold at 28 sp in
                        // white, with a weight of 1.0 and the fill flag set to true.
                        val textStyle = stringResource(R.string.landatro_screen_title, `$composer`, 0)
                    val textStyle2 = textStyle
                    val style = 28.sp
                        val fontWeight = FontWeight.Bold
                        val color = Color.White
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                        }
                    TextComponents.text(textStyle2, ComposeNodeHelpers.weight(1.0f, true, Modifier), color, style, null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, `$composer`, 1597824, 0, 262056)
                        // The dismiss callback is rebuilt only when the captured dismiss handler
                        // instance changes.
                        val changed = `$composer`.changedInstance(`$onDismiss`)
                        var value = `$composer`.rememberedValue()
                        if (changed || value === Composer.Empty) {
                            value = ActionLambda(8).also { it.callback = `$onDismiss` }
                            `$composer`.updateRememberedValue(value)
                        }
                        @Suppress("UNCHECKED_CAST")
                        IconButtons.iconButton(
                            value as Function0<Unit>,
                            SizeModifiers.withSize(Modifier, 36.dp),
                            false,
                            null,
                            null,
                            ComposableLambdas.dialogLambda,
                            `$composer`,
                            1572912,
                            60
                        )
                        // Closes the row; the spacer and subtitle that follow attach to the
                        // column.
                        `$composer`.endNode()
                        // An 8 dp vertical gap separates the header row from the subtitle.
                        ComposeUtils.addSpacerHeight(8, Modifier, `$composer`, 6)
                        val subtitle = stringResource(R.string.landatro_screen_subtitle, `$composer`, 0)
                    val subtitleSize = 16.sp
                    TextComponents.text(subtitle, null, Color.Gray, subtitleSize, null, null, null, 0L, null, 22.sp, 0, false, 0, 0, null, `$composer`, 24960, 48, 260074)
                        // Closes the column opened at the start of this branch.
                        `$composer`.endNode()
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        `$composer`.skipToGroupEnd()
                    }
            Unit
        }
        // Applies a requested selection to a text field and returns whether it was applied. The
        // third argument says whether the offsets refer to the original text; when it is false,
        // both offsets are first mapped back to the original text.
        11 -> {
            val `$state` = captured as TextFieldSelectionContext
            var start = p1 as Int
            var end = p2 as Int
            val isOriginalText = p3 as Boolean

            if (!isOriginalText) {
                start = `$state`.offsetMapping.transformedToOriginal(start)
            }
            if (!isOriginalText) {
                end = `$state`.offsetMapping.transformedToOriginal(end)
            }

            // Disabled fields, and requests that match the current selection exactly, return false
            // with no side effects and leave the toolbar and handles as they are.
            if (`$state`.enabled &&
                (start != `$state`.state.selection.start || end != `$state`.state.selection.end)
            ) {
                // The bounds check uses the smaller and larger offsets, so reversed ranges are
                // allowed. For example, on a text of length 10, (7, 3) passes and is applied as
                // TextRange(7, 3), while (3, 11) fails.
                if (minOf(start, end) >= 0 &&
                    maxOf(start, end) <= `$state`.state.annotatedString.length
                ) {
                    // Selection mode is entered only for a non-empty range given in transformed
                    // offsets; every other accepted request takes the hiding path.
                    if (!isOriginalText && start != end) {
                        `$state`.selectionController.enterSelectionMode(true)
                    } else {
                        // Selection is collapsed or given relative to the original text:
                        // hide the toolbar and the handles.
                        `$state`.selectionController.setShowFloatingToolbar(false)
                        `$state`.selectionController.setHandleState(HandleMode.None)
                    }
                    // Only the selection changes: the same annotated string is sent back with the
                    // new range through the field's value-change callback.
                    `$state`.callbacks.onValueChange.invoke(
                        TextFieldValue(`$state`.state.annotatedString, TextRange(start, end))
                    )
                    true
                } else {
                    // An out-of-range request still hides the toolbar and handles, even though the
                    // selection itself is left unchanged.
                    `$state`.selectionController.setShowFloatingToolbar(false)
                    `$state`.selectionController.setHandleState(HandleMode.None)
                    false
                }
            } else {
                false
            }
        }
        else -> {
            // Returns the given modifier wrapped in a composed magnifier, using a replace group
            // that is closed before the return.
            val selectionController = captured as SelectionController
            val modifier = p1 as Modifier
            val `$composer` = p2 as Composer
            val `$changed` = p3 as Int
                `$composer`.startReplaceGroup(1980580247)
                if (isTraceInProgress()) {
                    traceEventStart(1980580247, `$changed`, -1, "androidx.compose.foundation.text.selection.textFieldMagnifier.<anonymous> (TextFieldSelectionManager.android.kt:54)")
                }
                val density = `$composer`.consume(LocalDensity)
                // A single IntSize state, starting at zero, is remembered once. It is shared by
                // the centre provider and the density callback, so one of them can see a size the
                // other writes.
                var rememberedSize = `$composer`.rememberedValue()
                if (rememberedSize === Composer.Empty) {
                    rememberedSize = mutableStateOf(IntSize.Zero)
                    `$composer`.updateRememberedValue(rememberedSize)
                }
                @Suppress("UNCHECKED_CAST")
                val magnifierSize = rememberedSize as MutableState<IntSize>
                val controllerChanged = `$composer`.changedInstance(selectionController)
                var rememberedCenter = `$composer`.rememberedValue()
                // The centre provider is rebuilt only when a different selection controller
                // instance arrives. It keeps the same shared size state.
                if (controllerChanged || rememberedCenter === Composer.Empty) {
                    rememberedCenter = ProviderLambda(18).also {
                        it.manager = selectionController
                        it.magnifierSize = magnifierSize
                    }
                    `$composer`.updateRememberedValue(rememberedCenter)
                }
                val sourceCenterInRoot = rememberedCenter as Function0<*>
                val densityChanged = `$composer`.changed(density)
                var rememberedMagnifier = `$composer`.rememberedValue()
                // The density callback is rebuilt only when the density changes, and it also
                // receives the shared size state.
                if (densityChanged || rememberedMagnifier === Composer.Empty) {
                    rememberedMagnifier = DensityStateCallback(0).also {
                        it.density = density
                        it.magnifierSize = magnifierSize
                    }
                    `$composer`.updateRememberedValue(rememberedMagnifier)
                }
                val platformMagnifier = rememberedMagnifier as Function1<*, *>
                // The factory is built anew on every pass; only the two remembered function
                // objects it holds stay stable across recompositions.
                val factory = MagnifierModifierLambda(18).also {
                    it.sourceCenter = sourceCenterInRoot
                    it.platformMagnifier = platformMagnifier
                }
                // composed defers building the magnifier until the modifier is applied to a node,
                // using the factory's centre source and platform callback.
                val magnifierModifier = modifier.composed(factory = factory)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                `$composer`.endReplaceGroup()
                magnifierModifier
        }
    }
}
