/*
 * Runs one of eleven Compose bodies, chosen by the kind given at construction, each time the
 * object is invoked as a two-argument function. Before invoking, the caller fills the six untyped
 * argument fields and the two integer fields. invoke casts them back to the types that body needs
 * and takes the Composer from the first parameter. Ten branches only forward to composables
 * defined elsewhere, rebuilding their changed values from the stored integers. Kind 7 instead
 * emits the extras settings column inline: it opens a layout node, remembers one callback per
 * control, builds the What's new icon once, and then closes its groups, node and trace section in
 * the reverse of the order it opened them.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import brian.home.R
import app.library5.LibraryJump
import app.library5.LibraryShelf
import app.library5.LibraryFeed
import app.library5.ShelfViewState
import app.library5.NowResumeLook
import app.library5.ShelfSlotOrigin
import app.library5.MutableStateHolder2
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.games
import app.library5.NowGameView
import app.launcher.SettingsLoader
import app.launcher4.FilterItem
import ui.components.settings.SettingItem
import app.ui.settings2.HomeInterceptionSettingItem
import app.ui.settings2.HomeGesturesInfoCard
import app.ui.settings2.FocusLockSettingItem
import app.home.tasks.ActionStyle
import app.ui.dialog.EditWidgetOptionsDialog
import app.ui.tabs.TabToggle
import app.options.AppActions
import app.options.JarnAppOptionsTarget
import app.options.optionsFlow
import app.options.appsList
import app.options.FocusRegistry
import app.prefs.PrefsState
import app.theme5.ViewSpec
import app.theme3.ThemeInsets
import app.theme3.themeLayout
import app.keyboard.QwertyKeyboardLayouts
import app.keyboard.CommandsSection
import ui.settings.sections.FloatyToggleHandler
import ui.settings.sections.SettingsChangeHandler
import ui.settings.sections.TabToggleCallback
import app.actions.ActionCallback
import esde.ui.components.SettingsComponents
import outlines.ComposeOutlines
import nodes.KeyHashOutlines
import paths.PathOutlines
import widget.model.WidgetInfo
import ui.lazy.Dimensions
import androidx.compose.material3.Text
import app.ui2.x5_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh

/**
 * Composable lambda bodies of several screens in one class; [kind] selects the body,
 * the captured values are kept in the public fields.
 */
class ComposeLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Unit> {
    /**
     * firstArg through sixthArg hold the captured values, and each kind reads them back with its
     * own casts, so one slot holds different types in different kinds. For example, firstArg is a
     * String for kind 1 but a WidgetInfo for kind 2.
     */
    @JvmField var firstArg: Any? = null
    @JvmField var secondArg: Any? = null
    @JvmField var thirdArg: Any? = null
    @JvmField var fourthArg: Any? = null
    @JvmField var fifthArg: Any? = null
    @JvmField var sixthArg: Any? = null
    /**
     * What mask means depends on kind. Kinds 0, 2, 4 and 8 pass it as a plain argument. Kinds 1,
     * 3, 5, 6, 9 and the fallback turn it into the first changed value. Kind 7 reads it as the
     * number of tab rows.
     */
    @JvmField var mask: Int = 0
    /**
     * In kinds 0, 2, 4 and 8 flags becomes the changed value. In kinds 1, 3, 5, 6, 9 and the
     * fallback it is passed as is as the second changed value. In kind 7 it is the string resource
     * id of the fact line.
     */
    @JvmField var flags: Int = 0

    /**
     * p1 must be the Composer. p2 is read only by kind 7, which uses it as its changed bits; every
     * other kind rebuilds its changed values from mask and flags. If a field holds the wrong
     * class, its cast throws ClassCastException before anything is composed.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Forwarding kinds set bit 0 of the stored value before updateChangedFlags. In Compose's
        // changed-flag encoding, bit 0 asks the callee to run rather than skip, which is what a
        // restarted body needs.
        if (kind == 0) {
            val topBar = firstArg as Function2<Composer, Int, Unit>
            val content = fifthArg as Function3<Any?, Composer, Int, Unit>
            val snackbar = secondArg as Function2<Composer, Int, Unit>
            val fab = thirdArg as Function2<Composer, Int, Unit>
            val contentInsets = sixthArg as WindowInsets
            val bottomBar = fourthArg as Function2<Composer, Int, Unit>
            // mask goes in as the first argument, ahead of the slot lambdas, and p2 is ignored.
            x5_2.b(mask, topBar, content, snackbar, fab, contentInsets, bottomBar, p1 as Composer, updateChangedFlags(flags or 1))
        } else if (kind == 1) {
            val text = firstArg as String
            val onClick = secondArg as () -> Unit
            val modifier = thirdArg as Modifier
            val icon = fourthArg as ImageVector
            val focusRequester = fifthArg as FocusRequester
            val onLongClick = sixthArg as () -> Unit
            // Arguments go by name, so the stored icon arrives as glyph. mask feeds the first
            // changed value and flags the second.
            QwertyKeyboardLayouts.KeyButton(text = text, onClick = onClick, modifier = modifier, glyph = icon, focusRequester = focusRequester, onLongClick = onLongClick, composer = p1 as Composer, changed = updateChangedFlags(mask or 1), changed1 = flags)
        } else if (kind == 2) {
            val widget = firstArg as WidgetInfo
            val onDismiss = secondArg as () -> Unit
            val onEdit = thirdArg as () -> Unit
            val onChange = fourthArg as (Int) -> Unit
            val onMove = fifthArg as () -> Unit
            val onRemove = sixthArg as () -> Unit
            // mask sits second, between the widget and its five callbacks, and the changed value
            // comes from flags.
            EditWidgetOptionsDialog(widget, mask, onDismiss, onEdit, onChange, onMove, onRemove, p1 as Composer, updateChangedFlags(flags or 1))
        } else if (kind == 3) {
            val actions = firstArg as AppActions
            val target = secondArg as JarnAppOptionsTarget
            // Only the List itself is checked here, not its elements, so a list of the wrong
            // element type passes this cast.
            val entries = thirdArg as List<*>
            val onOpenEditMode = fourthArg as () -> Unit
            val onPickImage = fifthArg as () -> Unit
            val onDismiss = sixthArg as () -> Unit
            optionsFlow(actions, target, entries, onOpenEditMode, onPickImage, onDismiss, p1 as Composer, updateChangedFlags(mask or 1), flags)
        } else if (kind == 4) {
            val apps = firstArg as List<*>
            val dimens = secondArg as Dimensions
            val focusRegistry = thirdArg as FocusRegistry
            val onAppLaunched = fourthArg as (Any?) -> Unit
            val onLongPressFirst = fifthArg as () -> Unit
            // As its cast shows, scrollState is a one-argument callback. It is forwarded last,
            // after onLongPressFirst.
            val scrollState = sixthArg as (Any?) -> Unit
            // mask is passed second, right after the app list.
            appsList(apps, mask, dimens, focusRegistry, onAppLaunched, onLongPressFirst, scrollState, p1 as Composer, updateChangedFlags(flags or 1))
        } else if (kind == 5) {
            // The field order differs from the call order: content comes from firstArg and spec
            // from secondArg, and both are passed by name.
            val content: Function2<Composer, Int, Unit> = firstArg as Function2<Composer, Int, Unit>
            val spec: ViewSpec = secondArg as ViewSpec
            val modifier = thirdArg as Modifier
            val insets = fourthArg as ThemeInsets
            val onResize = fifthArg as Function3<Any?, Composer, Int, Unit>
            val onIssuesChanged = sixthArg as (Any?) -> Unit
            themeLayout(spec = spec, content = content, onResize = onResize, modifier = modifier, insets = insets, onIssuesChanged = onIssuesChanged, composer = p1 as Composer, changed = updateChangedFlags(mask or 1), changed1 = flags)
        } else if (kind == 6) {
            val trailing: Function2<Composer, Int, Unit> = firstArg as Function2<Composer, Int, Unit>
            val title: String = secondArg as String
            val description = thirdArg as String
            val icon = fourthArg as ImageVector
            val onClick = fifthArg as () -> Unit
            val action = sixthArg as ActionStyle
            // The trailing slot taken from firstArg is passed fifth, after onClick and before the
            // ActionStyle.
            SettingItem(title, description, icon, onClick, trailing, action, p1 as Composer, updateChangedFlags(mask or 1), flags)
        } else if (kind == 7) {
            val settings = firstArg as SettingsLoader
            val onWhatsNew: () -> Unit = secondArg as () -> Unit
            val floaty = thirdArg as FilterItem
            // The tab count comes from mask. For example, mask 3 yields rows for indices 0, 1 and
            // 2, while mask 0 or a negative value hides the tabs section entirely.
            val tabCount = mask
            val context = fourthArg as Context
            val resetMessage = fifthArg as String
            // factRes is handed to stringResource for the last row, so flags must hold a real
            // string resource id or that lookup fails.
            val factRes = flags
            val prefs = sixthArg as State<PrefsState>
            val composer = p1 as Composer
            // Unlike the forwarding kinds, this body honours the caller's changed bits in p2.
            val changed = p2 as Int
            // If the low two bits equal 2, no input is marked changed, and the composer may then
            // skip the whole body; the force bit (changed and 1) overrides that.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Starts a trace section only while tracing is active; the matching traceEventEnd
                // sits after the column is closed.
                if (isTraceInProgress()) {
                    traceEventStart(1297761400, changed, -1,
                        "jr.brian.home.ui.components.settings.sections.ExtrasSection.<anonymous> (ExtrasSection.kt:60)")
                }
                // Column node with 12dp spacing, emitted inline
                val spacing = Arrangement.spacedBy(Dp(12.0f))
                // Children stack vertically, start-aligned, 12dp apart.
                val measurePolicy = columnMeasurePolicy(spacing, Alignment.Start, composer, 6)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materializeModifier(Modifier)
                val constructor = ComposeUiNode.Constructor
                // Checks that an applier is present before any UI node is emitted.
                if (composer.applier == null) {
                    invalidApplier()
                }
                // Opens the column node. Everything up to the endNode near the end of this branch
                // becomes its children, so the two calls must stay paired.
                composer.startReusableNode()
                // On first composition the node is created; on recomposition the existing node is
                // reused and only updated.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // The measure policy, composition locals, key hash and modifier are applied on
                // both the create and the reuse path, so a reused node picks up new values.
                ComposeOutlines.setPolicyAndLocals(ComposeUiNode.Companion, composer, measurePolicy, composer, localMap)
                Updater<ComposeUiNode>(composer).set(modifier, KeyHashOutlines.setKeyHash(ComposeUiNode.Companion, composer, keyHash, composer))

                val frontendTitle = stringResource(R.string.frontend_enable_title, composer, 0)
                val frontendDescription = stringResource(R.string.frontend_enable_description, composer, 0)
                // Reading prefs.value during composition subscribes this body to the State, so a
                // preference change recomposes the row.
                val frontendEnabled = prefs.value.frontendEnabled
                // changedInstance compares by identity. The handler is rebuilt only when a
                // different settings object arrives, or on first composition when the slot still
                // holds Composer.Empty. Otherwise the same handler object is reused.
                val frontendChanged = composer.changedInstance(settings)
                // rememberedValue reads the next slot in order. Every remember in this column
                // relies on that fixed order, so inserting or removing one shifts every slot after
                // it.
                var frontendCallback = composer.rememberedValue()
                if (frontendChanged || frontendCallback === Composer.Empty) {
                    val handler = SettingsChangeHandler(12)
                    frontendCallback = handler
                    handler.settings = settings
                    composer.updateRememberedValue(frontendCallback)
                }
                // The remembered handler doubles as the (Boolean) -> Unit listener of the row.
                SettingsComponents.toggleRow(frontendTitle, frontendDescription, frontendEnabled, frontendCallback as (Boolean) -> Unit, false, null, null, null, composer, 0, 240)

                val watchdogTitle = stringResource(R.string.companion_launch_watchdog_title, composer, 0)
                val watchdogDescription = stringResource(R.string.companion_launch_watchdog_description, composer, 0)
                val watchdogEnabled = prefs.value.companionLaunchWatchdogEnabled
                val watchdogChanged = composer.changedInstance(settings)
                var watchdogCallback = composer.rememberedValue()
                // Same pattern as the row above, with its own slot and handler number.
                if (watchdogChanged || watchdogCallback === Composer.Empty) {
                    val handler = SettingsChangeHandler(13)
                    watchdogCallback = handler
                    handler.settings = settings
                    composer.updateRememberedValue(watchdogCallback)
                }
                SettingsComponents.toggleRow(watchdogTitle, watchdogDescription, watchdogEnabled, watchdogCallback as (Boolean) -> Unit, false, null, null, null, composer, 0, 240)

                // These three items take only the composer and sit between the toggles and the
                // What's new row.
                HomeInterceptionSettingItem(composer, 0)
                HomeGesturesInfoCard(composer, 0)
                FocusLockSettingItem(composer, 0)

                val whatsNewTitle = stringResource(R.string.settings_whats_new_title, composer, 0)
                val whatsNewDescription = stringResource(R.string.settings_whats_new_description, composer, 0)
                // Filled.NewReleases icon, built once and cached
                var whatsNewIcon = y0.m1_2.a
                // The vector is built only while the cached reference is null and then stored
                // back, so later compositions reuse the same ImageVector.
                if (whatsNewIcon == null) {
                    // The 24 by 24 viewport matches the 24dp size, so one path unit is drawn as
                    // one dp.
                    val iconBuilder = ImageVector.Builder("Filled.NewReleases", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f, autoMirror = false)
                    val fillType = DefaultFillType
                    val fill = SolidColor(Color.Black)
                    val cap = StrokeCap.Butt
                    val join = StrokeJoin.Bevel
                    val path = PathBuilder()
                    // The outer outline is one closed polygon that starts and ends at (23, 12) and
                    // mixes absolute and relative segments. For example, the first relative step
                    // (-2.44, -2.78) lands at (20.56, 9.22).
                    path.moveTo(23.0f, 12.0f)
                    path.lineToRelative(-2.44f, -2.78f)
                    path.lineToRelative(0.34f, -3.68f)
                    path.lineToRelative(-3.61f, -0.82f)
                    path.lineToRelative(-1.89f, -3.18f)
                    path.lineTo(12.0f, 3.0f)
                    path.lineTo(8.6f, 1.54f)
                    path.lineTo(6.71f, 4.72f)
                    path.lineToRelative(-3.61f, 0.81f)
                    path.lineToRelative(0.34f, 3.68f)
                    path.lineTo(1.0f, 12.0f)
                    path.lineToRelative(2.44f, 2.78f)
                    path.lineToRelative(-0.34f, 3.69f)
                    path.lineToRelative(3.61f, 0.82f)
                    path.lineToRelative(1.89f, 3.18f)
                    path.lineTo(12.0f, 21.0f)
                    path.lineToRelative(3.4f, 1.46f)
                    path.lineToRelative(1.89f, -3.18f)
                    path.lineToRelative(3.61f, -0.82f)
                    path.lineToRelative(-0.34f, -3.68f)
                    path.lineTo(23.0f, 12.0f)
                    path.close()
                    PathOutlines.moveAndLines(path, 13.0f, 17.0f, -2.0f, -2.0f)
                    // This subpath ends by moving 2 units right and 2 down before closing.
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    // Traces a 2 by 6 bar: from (13,13) left to (11,13), up to (11,7), right to
                    // (13,7), then down 6 back to (13,13).
                    path.moveTo(13.0f, 13.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.lineTo(11.0f, 7.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(6.0f)
                    path.close()
                    // The path is filled solid black at full alpha, with a null stroke brush, so
                    // nothing is stroked.
                    whatsNewIcon = iconBuilder.addPath(path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f).build()
                    y0.m1_2.a = whatsNewIcon
                }
                // onWhatsNew came from the caller already built, so it is passed straight through
                // without a remember.
                SettingItem(whatsNewTitle, whatsNewDescription, whatsNewIcon, onWhatsNew, null, null, composer, 0, 112)

                // Each branch opens a replace group with its own key, and the else branch opens
                // and closes an empty one. When visibility flips, the composer sees a different
                // group and drops the slots of the hidden rows instead of misreading them.
                if (floaty.visible) {
                    composer.startReplaceGroup(265138033)
                    val toggleTitle = stringResource(R.string.floaty_mode_toggle_title, composer, 0)
                    val toggleDescription = stringResource(R.string.floaty_mode_toggle_description, composer, 0)
                    // isEnabled is read again below to decide whether the tabs section shows.
                    val floatyEnabled = floaty.isEnabled()
                    // Each floaty row keeps its callback keyed only to the floaty instance.
                    // Handler numbers 0 to 5 give each row its own handler object.
                    val toggleChanged = composer.changedInstance(floaty)
                    var toggleCallback = composer.rememberedValue()
                    if (toggleChanged || toggleCallback === Composer.Empty) {
                        val handler = FloatyToggleHandler(0)
                        toggleCallback = handler
                        handler.floaty = floaty
                        composer.updateRememberedValue(toggleCallback)
                    }
                    SettingsComponents.toggleRow(toggleTitle, toggleDescription, floatyEnabled, toggleCallback as (Boolean) -> Unit, false, null, null, null, composer, 0, 240)

                    val konfettiTitle = stringResource(R.string.floaty_mode_section_konfetti_title, composer, 0)
                    val konfettiDescription = stringResource(R.string.floaty_mode_section_konfetti_description, composer, 0)
                    val konfettiEnabled = floaty.isKonfettiEnabled()
                    val konfettiChanged = composer.changedInstance(floaty)
                    var konfettiCallback = composer.rememberedValue()
                    if (konfettiChanged || konfettiCallback === Composer.Empty) {
                        val handler = FloatyToggleHandler(1)
                        konfettiCallback = handler
                        handler.floaty = floaty
                        composer.updateRememberedValue(konfettiCallback)
                    }
                    SettingsComponents.toggleRow(konfettiTitle, konfettiDescription, konfettiEnabled, konfettiCallback as (Boolean) -> Unit, false, null, null, null, composer, 0, 240)

                    val poweredOffTitle = stringResource(R.string.floaty_mode_powered_off_effect_title, composer, 0)
                    val poweredOffDescription = stringResource(R.string.floaty_mode_powered_off_effect_description, composer, 0)
                    // Reading the State's value here subscribes this body to it, so a change
                    // recomposes the row.
                    val poweredOffEnabled = floaty.poweredOffEffectState.value
                    val poweredOffChanged = composer.changedInstance(floaty)
                    var poweredOffCallback = composer.rememberedValue()
                    if (poweredOffChanged || poweredOffCallback === Composer.Empty) {
                        val handler = FloatyToggleHandler(2)
                        poweredOffCallback = handler
                        handler.floaty = floaty
                        composer.updateRememberedValue(poweredOffCallback)
                    }
                    SettingsComponents.toggleRow(poweredOffTitle, poweredOffDescription, poweredOffEnabled, poweredOffCallback as (Boolean) -> Unit, false, null, null, null, composer, 0, 240)

                    val modalTitle = stringResource(R.string.floaty_mode_apps_modal_effect_title, composer, 0)
                    val modalDescription = stringResource(R.string.floaty_mode_apps_modal_effect_description, composer, 0)
                    val modalEnabled = floaty.isAppsModalEffectEnabled()
                    val modalChanged = composer.changedInstance(floaty)
                    var modalCallback = composer.rememberedValue()
                    if (modalChanged || modalCallback === Composer.Empty) {
                        val handler = FloatyToggleHandler(3)
                        modalCallback = handler
                        handler.floaty = floaty
                        composer.updateRememberedValue(modalCallback)
                    }
                    SettingsComponents.toggleRow(modalTitle, modalDescription, modalEnabled, modalCallback as (Boolean) -> Unit, false, null, null, null, composer, 0, 240)

                    // The count slider appears only while the apps modal effect is on; the else
                    // branch keeps an empty group in its place.
                    if (floaty.isAppsModalEffectEnabled()) {
                        composer.startReplaceGroup(266692621)
                        val countTitle = stringResource(R.string.floaty_mode_apps_modal_count_title, composer, 0)
                        // The stored integer count is shown on a 0 to 100 float range.
                        val countValue = floaty.appsModalCount().toFloat()
                        val countRange = 0.0f..100.0f
                        val countLabel: String
                        // A count of 0 shows the string for all apps, while for example 25 shows
                        // "25". The else branch opens an empty group so each case occupies a group
                        // of its own.
                        if (floaty.appsModalCount() == 0) {
                            countLabel = ComposeOutlines.stringInGroup(composer, 267050671, R.string.floaty_mode_apps_modal_count_all, composer, 0)
                        } else {
                            composer.startReplaceGroup(267168564)
                            composer.endReplaceGroup()
                            countLabel = floaty.appsModalCount().toString()
                        }
                        val countChanged = composer.changedInstance(floaty)
                        var countCallback = composer.rememberedValue()
                        if (countChanged || countCallback === Composer.Empty) {
                            val handler = FloatyToggleHandler(4)
                            countCallback = handler
                            handler.floaty = floaty
                            composer.updateRememberedValue(countCallback)
                        }
                        // The description is resolved inline, as an argument to the slider row.
                        SettingsComponents.sliderRow(countTitle, countValue, countRange, 99, countLabel, countCallback as (Float) -> Unit, false,
                            stringResource(R.string.floaty_mode_apps_modal_count_description, composer, 0), null, composer, 3072, 320)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(267571936)
                        composer.endReplaceGroup()
                    }

                    val bubbleTitle = stringResource(R.string.floaty_mode_app_drawer_bubble_pop_title, composer, 0)
                    val bubbleDescription = stringResource(R.string.floaty_mode_app_drawer_bubble_pop_description, composer, 0)
                    val bubbleEnabled = floaty.bubblePopState.value
                    val bubbleChanged = composer.changedInstance(floaty)
                    var bubbleCallback = composer.rememberedValue()
                    if (bubbleChanged || bubbleCallback === Composer.Empty) {
                        val handler = FloatyToggleHandler(5)
                        bubbleCallback = handler
                        handler.floaty = floaty
                        composer.updateRememberedValue(bubbleCallback)
                    }
                    SettingsComponents.toggleRow(bubbleTitle, bubbleDescription, bubbleEnabled, bubbleCallback as (Boolean) -> Unit, false, null, null, null, composer, 0, 240)

                    // The tabs section needs both floaty mode enabled and at least one tab;
                    // otherwise an empty group holds its place.
                    if (floaty.isEnabled() && tabCount > 0) {
                        composer.startReplaceGroup(268125906)
                        val tabsTitle = stringResource(R.string.floaty_mode_tabs_title, composer, 0)
                        // composeBranch runs the Text calls with this composer, inside the group
                        // opened just above.
                        composeBranch(composer) { Text(tabsTitle, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold) }
                        composeBranch(composer) { Text(stringResource(R.string.floaty_mode_tabs_description), color = Color.Gray,
                            fontSize = 13.sp) }
                        // Column node with 8dp spacing holding one row per tab
                        val tabsPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(8.0f)), Alignment.Start, composer, 6)
                        val tabsKeyHash = composer.compositeKeyHashCode.hashCode()
                        val tabsLocalMap = composer.currentCompositionLocalMap
                        val tabsModifier = composer.materializeModifier(Modifier)
                        val tabsConstructor = ComposeUiNode.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(tabsConstructor)
                        } else {
                            composer.useNode()
                        }
                        ComposeOutlines.setPolicyAndLocals(ComposeUiNode.Companion, composer, tabsPolicy, composer, tabsLocalMap)
                        Updater<ComposeUiNode>(composer).set(tabsModifier, KeyHashOutlines.setKeyHash(ComposeUiNode.Companion, composer, tabsKeyHash, composer))
                        // This group wraps the loop, so when tabCount shrinks, the slots of rows
                        // past the new count end up after the last iteration and are dropped when
                        // the group closes.
                        composer.startReplaceGroup(471409009)
                        // Each iteration remembers its own callback in slot order. For example,
                        // with tabCount 3, slots are filled for indices 0, 1 and 2.
                        for (index in 0 until tabCount) {
                            val selected = floaty.isTabSelected(index)
                            // The index and count are part of the key, so a callback carrying a
                            // stale index or count is replaced rather than reused.
                            val tabChanged = composer.changedInstance(floaty) or composer.changed(index) or composer.changed(tabCount)
                            var tabCallback = composer.rememberedValue()
                            if (tabChanged || tabCallback === Composer.Empty) {
                                val callback = TabToggleCallback(2)
                                tabCallback = callback
                                callback.floaty = floaty
                                callback.index = index
                                callback.count = tabCount
                                composer.updateRememberedValue(tabCallback)
                            }
                            // The arguments run index, 0, composer, callback, selected, an order
                            // that differs from the other rows.
                            TabToggle.tabRow(index, 0, composer, tabCallback as () -> Unit, selected)
                        }
                        // Closes, in reverse of opening order, the loop group, the tabs column
                        // node and the tabs section group.
                        composer.endReplaceGroup()
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(269461696)
                        composer.endReplaceGroup()
                    }

                    val resetTitle = stringResource(R.string.floaty_mode_reset_title, composer, 0)
                    val resetDescription = stringResource(R.string.floaty_mode_reset_description, composer, 0)
                    val resetIcon = Icons.Filled.Refresh
                    // The reset callback captures three inputs and is rebuilt when any of them
                    // changes: the floaty instance, the context or the message text.
                    val resetChanged = composer.changedInstance(floaty) or composer.changedInstance(context) or composer.changed(resetMessage)
                    var resetCallback = composer.rememberedValue()
                    if (resetChanged || resetCallback === Composer.Empty) {
                        // One ActionCallback carries the floaty target, the context and the
                        // message shown after a reset.
                        val callback = ActionCallback(22)
                        resetCallback = callback
                        callback.target = floaty
                        callback.context = context
                        callback.text = resetMessage
                        composer.updateRememberedValue(resetCallback)
                    }
                    SettingItem(resetTitle, resetDescription, resetIcon, resetCallback as () -> Unit, null, null, composer, 0, 112)
                    // Closes the group opened for visible floaty mode.
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(270072768)
                    composer.endReplaceGroup()
                }
                // The fact row sits outside the floaty branch, so it is shown whether or not
                // floaty mode is visible. Its value string comes from the resource id held in
                // flags.
                CommandsSection.labeledValue(stringResource(R.string.welcome_overlay_thor_fact_label, composer, 0),
                    stringResource(factRes, composer, 6), Modifier.padding(bottom = Dp(4.0f)), true, null, 0L,
                    composer, 3456, 112)
                // Closes the outer column opened at the start of the body. The trace section ends
                // only after that.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When skipped, the group's previous output is kept unchanged and the slot reader
                // moves past it.
                composer.skipToGroupEnd()
            }
        } else if (kind == 8) {
            // The BoxScope receiver is passed first and mask second, ahead of the slot.
            val scope = firstArg as BoxScope
            val slot = secondArg as ShelfSlotOrigin
            val modifier = thirdArg as Modifier
            val onOpen = fourthArg as () -> Unit
            val gameContent = fifthArg as Function3<Any?, Composer, Int, Unit>
            val zapEdge = sixthArg as String
            LibraryShelf.shelfSlot(scope, mask, slot, modifier, onOpen, zapEdge, gameContent, p1 as Composer, updateChangedFlags(flags or 1))
        } else if (kind == 9) {
            // This branch reads secondArg first. The content lambda from firstArg goes in fifth.
            val feed: LibraryFeed = secondArg as LibraryFeed
            val title = thirdArg as String
            val onOpenShelf = fourthArg as (Any?) -> Unit
            val shelfViewState = fifthArg as ShelfViewState
            val content = firstArg as Function2<Composer, Int, Unit>
            val jump: LibraryJump = sixthArg as LibraryJump
            games(feed, title, onOpenShelf, shelfViewState, content, jump, p1 as Composer, updateChangedFlags(mask or 1), flags)
        } else {
            // Every kind outside 0 to 9, including a negative one, lands in this fallback branch.
            val game = thirdArg as LibraryGame
            // Dp is a value class, so fourthArg holds a boxed Dp and this cast unwraps it.
            val pageHeight = fourthArg as Dp
            val state = fifthArg as MutableStateHolder2
            val resume = sixthArg as NowResumeLook
            val slot = firstArg as Function2<Composer, Int, Unit>
            val bottomReachedAndY = secondArg as Function2<Composer, Int, Unit>
            NowGameView.NowGamePage(game = game, pageHeight = pageHeight, state = state, resume = resume, slot = slot, bottomReachedAndY = bottomReachedAndY, composer = p1 as Composer, changed = updateChangedFlags(mask or 1), changed1 = flags)
        }
    }

    // A composable lambda compiles to a (Composer, Int) function, so it runs with the caller's composer.
    private fun composeBranch(composer: Composer, content: @Composable () -> Unit) {
        // The cast relies on a composable lambda taking (Composer, Int). Passing 0 as the changed
        // value gives the content no facts about its inputs, so it checks them itself, and its
        // output lands in whichever group is open at the call site.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
