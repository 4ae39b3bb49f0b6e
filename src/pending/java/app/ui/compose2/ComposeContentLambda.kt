/*
 * Serves as one callable object for many Compose call sites, with the slot integer choosing which
 * of thirteen bodies runs on each invoke: twelve named slots and an else branch for every other
 * value. Slot 0 treats both arguments as IntRects and writes a computed TransformOrigin into the
 * captured state. Every other slot treats the arguments as a Composer and a changed bitmask and
 * emits UI. Those composable bodies share one shape: a skip check, an optional trace section, a
 * callback remembered once and bound to the captured state, a render call, then the closing trace
 * event. Four slots also create a full-size box layout node around their screen, which needs
 * startReusableNode, then node creation or reuse, then the updater setters, then endNode, in that
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import app.core.ToggleStateAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import app.display.AnimatedColorKt
import cards.SystemAppCardLambdas
import ui.components.dialog.SwitchingLambda
import icons.FolderIcons
import icons.IconProvider
import icons.PowerIcons
import icons.WallpaperIcons
import landatro.ComposableLambdas
import jr.brian.home.R
import layout.BoxMeasurePolicy
import layout.SizeModifiers
import app.uwb.TraceHelper
import app.navigation.StateSetterAction
import helpers.ComposeNodeHelpers
import app.ui.compose3.ComposableLambdaCacheB
import app.ui.compose3.ComposableSingletons
import app.ui.compose3.StateToggleAction
import app.ui.screens.CustomThemeComponents
import app.ui.screens.GamePadScreen
import app.ui.screens.MonitorScreenKt
import app.ui.screens.MutableStateUpdater
import app.ui.screens.QuickDeleteScreenContent2
import theme.ThemeLocals
import theme.ThemeSettings

/**
 * Function2 bodies for several Compose call sites; [slot] selects the body
 * and [stateValue] is the captured state.
 */
class ComposeContentLambda : Function2<Any?, Any?, Unit> {

    /**
     * Chooses the branch in invoke. Values 0 through 11 match the constants in the companion
     * object, and any other value, negative or larger, runs the else branch.
     */
    @JvmField
    val slot: Int

    /**
     * Captured state shared by every branch. The slot-only constructor leaves it null, and slots 0
     * to 4 dereference it with !!, so those slots need the two-argument constructor. The other
     * slots pass it, null or not, into the callback they remember.
     */
    @JvmField
    var stateValue: MutableState<Any?>? = null

    /**
     * Binds a state for the branches that read or write it.
     */
    constructor(stateValue: MutableState<Any?>, slot: Int) {
        this.slot = slot
        this.stateValue = stateValue
    }

    /**
     * Leaves stateValue null, so invoking slots 0 to 4 on an object built this way throws a
     * NullPointerException at their !!.
     */
    constructor(slot: Int) {
        this.slot = slot
    }

    /**
     * The state is read into a local once per call. p1 and p2 are cast per branch, so arguments of
     * the wrong type throw ClassCastException at the first cast.
     */
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        val state = stateValue
        when (slot) {
            // Slot 0: p1 is the origin rect and p2 the bounds rect, and the result is written into
            // the state rather than returned.
            SLOT_TRANSFORM_ORIGIN -> {
                val origin = p1 as IntRect
                val bounds = p2 as IntRect
                // Pivot at the middle of the overlap of both rects, as a fraction of bounds
                state!!.value = TransformOrigin(
                    pivotFractionX = if (bounds.left < origin.right) {
                        // Horizontal pivot is 0 when bounds start at or after origin's right edge,
                        // 1 when bounds end at or before origin's left edge, and 0 for zero-width
                        // bounds. Otherwise it is the overlap midpoint minus bounds.left, over
                        // bounds.width. Example: origin 0..100 and bounds 50..150 overlap on
                        // 50..100, the midpoint is (50 + 100) / 2 = 75, and (75 - 50) / 100 =
                        // 0.25. The halving is integer division, so an odd sum truncates before
                        // the division by width.
                        if (bounds.right <= origin.left) 1f
                        else if (bounds.width != 0) {
                            ((maxOf(origin.left, bounds.left) + minOf(origin.right, bounds.right)) / 2 - bounds.left)
                                .toFloat() / bounds.width
                        } else 0f
                    } else 0f,
                    pivotFractionY = if (bounds.top < origin.bottom) {
                        // Vertical pivot follows the same cases with top, bottom and height. With
                        // origin 0..100 and bounds 80..120, the overlap is 80..100, the midpoint
                        // is 90, and (90 - 80) / 40 = 0.25.
                        if (bounds.bottom <= origin.top) 1f
                        else if (bounds.height != 0) {
                            ((maxOf(origin.top, bounds.top) + minOf(origin.bottom, bounds.bottom)) / 2 - bounds.top)
                                .toFloat() / bounds.height
                        } else 0f
                    } else 0f
                )
            }
            // Slot 1: a 26 dp icon whose colour is animated from the Boolean held in the state.
            SLOT_ICON_ANIMATED_BOOL -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when shouldExecute agrees. Its first argument is true unless
                // the low two bits of changed equal 2, and bit 0 of changed is passed as the
                // second. When it returns false, the whole group is skipped with skipToGroupEnd,
                // so nothing in the branch is recomposed. Every composable slot below uses the
                // same gate.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Trace start and end are emitted only while a trace is being recorded.
                        // Both sit inside the executed path, so they stay paired. The key and
                        // label are passed through unchanged.
                        traceEventStart(
                            672058941, changed, -1,
                            "com.example.launcher.ui.components.dialog.DrawerOptionsDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DrawerOptionsDialog.kt:258)"
                        )
                    }
                    val icon = IconProvider.icon()
                    // The description string comes from the resources of the Context provided
                    // through LocalContext, read again on each executed pass.
                    val contentDescription =
                        composer.consume(LocalContext).resources.getString(R.string.rom_search_icon_description)
                    // The state must hold a Boolean. Any other value, null included, makes the
                    // cast throw here, and a null state throws at the !!.
                    val color = AnimatedColorKt.animatedColor(state!!.value as Boolean, 0L, composer, 0, 2)
                    // 26.dp.value is the plain float 26f handed to the size helper, and the
                    // trailing integers are passed through as given.
                    IconHelpers.icon(
                        icon,
                        contentDescription,
                        SizeModifiers.iconSize(Modifier, 26.dp.value),
                        color,
                        composer,
                        384,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 2: a 24 dp icon from WallpaperIcons tinted white at 60 percent alpha, whose
            // modifier also depends on the Boolean state.
            SLOT_ICON_WHITE_ALPHA -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            911133680, changed, -1,
                            "com.example.launcher.ui.components.header.ScreenHeaderRow.<anonymous>.<anonymous>.<anonymous> (ScreenHeaderRow.kt:314)"
                        )
                    }
                    val icon = WallpaperIcons.icon()
                    val contentDescription =
                        composer.consume(LocalContext).resources.getString(R.string.header_wallpaper_toggle)
                    // Color.value is the packed ULong form of the colour, and toLong keeps the
                    // same bits, so the helper receives the colour encoding rather than a single
                    // component.
                    val color = Color.White.copy(alpha = 0.6f).value.toLong()
                    val modifier = SizeModifiers.iconSize(Modifier, 24.dp.value)
                    // The 24 dp size modifier is wrapped by TraceHelper.stateModifier with the
                    // state's Boolean, so this icon's modifier follows the state while its colour
                    // stays fixed.
                    IconHelpers.icon(
                        icon,
                        contentDescription,
                        TraceHelper.stateModifier(state!!.value as Boolean, composer, 0, 2, modifier),
                        color,
                        composer,
                        3072,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 3: the same layout as slot 2, with the icon from PowerIcons and its own
            // description string.
            SLOT_ICON_POWER -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -334774257, changed, -1,
                            "com.example.launcher.ui.components.header.ScreenHeaderRow.<anonymous>.<anonymous>.<anonymous> (ScreenHeaderRow.kt:354)"
                        )
                    }
                    val icon = PowerIcons.icon()
                    val contentDescription =
                        composer.consume(LocalContext).resources.getString(R.string.header_power_button)
                    // Colour and size match slots 2 and 4, so changing the look of these three
                    // icons means editing each branch.
                    val color = Color.White.copy(alpha = 0.6f).value.toLong()
                    val modifier = SizeModifiers.iconSize(Modifier, 24.dp.value)
                    IconHelpers.icon(
                        icon,
                        contentDescription,
                        TraceHelper.stateModifier(state!!.value as Boolean, composer, 0, 2, modifier),
                        color,
                        composer,
                        3072,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 4: the same as slots 2 and 3, but with FolderIcons and its own description.
            SLOT_ICON_FOLDER -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2137925679, changed, -1,
                            "com.example.launcher.ui.components.header.ScreenHeaderRow.<anonymous>.<anonymous>.<anonymous> (ScreenHeaderRow.kt:252)"
                        )
                    }
                    val icon = FolderIcons.icon()
                    val contentDescription =
                        composer.consume(LocalContext).resources.getString(R.string.header_folder_options)
                    val color = Color.White.copy(alpha = 0.6f).value.toLong()
                    val modifier = SizeModifiers.iconSize(Modifier, 24.dp.value)
                    // Like the other two header icons, this requires a non-null state holding a
                    // Boolean.
                    IconHelpers.icon(
                        icon,
                        contentDescription,
                        TraceHelper.stateModifier(state!!.value as Boolean, composer, 0, 2, modifier),
                        color,
                        composer,
                        3072,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 5: an ActionButton whose Function0 is a ToggleStateAction bound to the captured
            // state.
            SLOT_ACTION_BUTTON_TOGGLE -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            555100185, changed, -1,
                            "com.example.launcher.esde.ui.RomDetailScreen.<anonymous> (RomDetailScreen.kt:109)"
                        )
                    }
                    // rememberedValue returns Composer.Empty only the first time this group is
                    // composed. The action is then built, bound to the state and stored, so later
                    // passes hand ActionButton the same instance. A stateValue set after that
                    // first pass is not picked up, because the remembered action keeps the state
                    // it captured.
                    var action = composer.rememberedValue()
                    if (action === Composer.Empty) {
                        val toggle = ToggleStateAction(28)
                        action = toggle
                        toggle.state = state
                        composer.updateRememberedValue(action)
                    }
                    // The remembered action goes in as the first argument, and the null and false
                    // arguments are left as given. The content lambda comes from
                    // ComposableLambdaCacheB, and the trailing integers are passed through
                    // unchanged.
                    ActionButton.render(
                        action as Function0<*>, null, false, null, null, null,
                        ComposableLambdaCacheB.content, composer, 805306374, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 6: the same remember-then-render shape as slot 5, with a StateToggleAction and
            // the content lambda from ComposableSingletons.
            SLOT_ACTION_BUTTON_LAMBDA_SINGLETON -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            9488181, changed, -1,
                            "com.example.launcher.esde.ui.PriteNexSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexSettingsScreen.kt:274)"
                        )
                    }
                    // Whatever this group's slot already holds is reused, so the action is created
                    // once per group position and survives recomposition.
                    var action = composer.rememberedValue()
                    if (action === Composer.Empty) {
                        val toggle = StateToggleAction(15)
                        action = toggle
                        toggle.state = state
                        composer.updateRememberedValue(action)
                    }
                    ActionButton.render(
                        action as Function0<*>, null, false, null, null, null,
                        ComposableSingletons.content, composer, 805306374, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 7: the same shape again, with a StateToggleAction built from a different
            // argument and the content from SystemAppCardLambdas.
            SLOT_ACTION_BUTTON_SYSTEM_APP_CARD -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1952330391, changed, -1,
                            "com.example.launcher.esde.ui.components.SystemAppCard.<anonymous> (SystemAppCard.kt:213)"
                        )
                    }
                    // The state may be null here. It is only stored in the action, so any handling
                    // of null falls to StateToggleAction.
                    var action = composer.rememberedValue()
                    if (action === Composer.Empty) {
                        val toggle = StateToggleAction(22)
                        action = toggle
                        toggle.state = state
                        composer.updateRememberedValue(action)
                    }
                    ActionButton.render(
                        action as Function0<*>, null, false, null, null, null,
                        SystemAppCardLambdas.content, composer, 805306374, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 8: a full-size box node holding CustomThemeComponents, with two remembered
            // callbacks. The second is rebuilt when the theme settings change.
            SLOT_BOX_CUSTOM_THEME -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1361763986, changed, -1,
                            "com.example.launcher.ui.navigation.launcherScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:193)"
                        )
                    }
                    // Emits a full-size box layout node holding the screen
                    val modifier = SizeModifiers.fillFraction(Modifier, 1f)
                    // The box measure policy aligns to the top start corner, and its Boolean
                    // argument is passed as given.
                    val policy = BoxMeasurePolicy.create(Alignment.TopStart, false)
                    // The composite key hash is read before the node starts, so it reflects this
                    // group's position. It is later handed to the modifier setter.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // Materializing resolves the modifier against this composer before it is
                    // applied to the node.
                    val materialized = composer.materializeModifier(modifier)
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    // startReusableNode opens a node group that endNode closes at the end of this
                    // branch. Everything emitted between them, including the screen content,
                    // becomes children of this node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // On first insertion, a new ComposeUiNode is created from the companion
                        // constructor. On later passes, useNode reattaches to the node already in
                        // place.
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The updater applies setters to the node just created or reused.
                    val updater = Updater<ComposeUiNode>(composer)
                    // The measure policy and composition locals go onto the node before the
                    // modifier is set.
                    ComposeNodeHelpers.setPolicyAndLocals(companion, composer, policy, composer, localMap)
                    updater.set(
                        materialized,
                        ComposeNodeHelpers.modifierSetter(companion, composer, keyHash, composer)
                            as (ComposeUiNode.(androidx.compose.ui.Modifier) -> Unit)
                    )
                    // Settings come from the LocalThemeSettings composition local and are cast to
                    // ThemeSettings.
                    val settings = composer.consume(ThemeLocals.LocalThemeSettings) as ThemeSettings
                    var action = composer.rememberedValue()
                    // The setter action is remembered once and never rebuilt, unlike the callback
                    // below.
                    if (action === Composer.Empty) {
                        val setter = StateSetterAction(3)
                        action = setter
                        setter.state = state
                        composer.updateRememberedValue(action)
                    }
                    // changedInstance is called on each executed pass, ahead of reading the
                    // callback slot, so the slot order stays the same from one composition to the
                    // next. It reports true when the settings object is a different instance from
                    // last time.
                    val changedSettings = composer.changedInstance(settings)
                    var callback = composer.rememberedValue()
                    // The callback is rebuilt on first composition or when settings changed, so it
                    // never holds settings older than the current ones. The state it captures is
                    // still the one from this object.
                    if (changedSettings || callback === Composer.Empty) {
                        val switching = SwitchingLambda(23)
                        callback = switching
                        switching.settings = settings
                        switching.state = state
                        composer.updateRememberedValue(callback)
                    }
                    // The action is passed as a Function0 and the callback as a Function1, and the
                    // last argument is passed through unchanged.
                    CustomThemeComponents.content(action as Function0<*>, callback as Function1<*, *>, composer, 6)
                    // Closes the node opened by startReusableNode. Without it, the node group
                    // would be left unbalanced for the rest of the composition.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 9: the same box node wrapping MonitorScreenKt.content, with a single remembered
            // StateSetterAction.
            SLOT_BOX_MONITOR -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -727464977, changed, -1,
                            "com.example.launcher.ui.navigation.launcherScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:209)"
                        )
                    }
                    // Emits a full-size box layout node holding the screen
                    val modifier = SizeModifiers.fillFraction(Modifier, 1f)
                    val policy = BoxMeasurePolicy.create(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    ComposeNodeHelpers.setPolicyAndLocals(companion, composer, policy, composer, localMap)
                    updater.set(
                        materialized,
                        ComposeNodeHelpers.modifierSetter(companion, composer, keyHash, composer)
                            as (ComposeUiNode.(androidx.compose.ui.Modifier) -> Unit)
                    )
                    // Remembered only on first composition, bound to the captured state and never
                    // replaced.
                    var action = composer.rememberedValue()
                    if (action === Composer.Empty) {
                        val setter = StateSetterAction(4)
                        action = setter
                        setter.state = state
                        composer.updateRememberedValue(action)
                    }
                    MonitorScreenKt.content(action as Function0<*>, composer, 6)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 10: the box node pattern again, holding GamePadScreen.content.
            SLOT_BOX_GAMEPAD -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            541133041, changed, -1,
                            "com.example.launcher.ui.navigation.launcherScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:230)"
                        )
                    }
                    // Emits a full-size box layout node holding the screen
                    val modifier = SizeModifiers.fillFraction(Modifier, 1f)
                    val policy = BoxMeasurePolicy.create(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    ComposeNodeHelpers.setPolicyAndLocals(companion, composer, policy, composer, localMap)
                    updater.set(
                        materialized,
                        ComposeNodeHelpers.modifierSetter(companion, composer, keyHash, composer)
                            as (ComposeUiNode.(androidx.compose.ui.Modifier) -> Unit)
                    )
                    // Only the StateSetterAction argument and the screen call differ from slot 9.
                    var action = composer.rememberedValue()
                    if (action === Composer.Empty) {
                        val setter = StateSetterAction(1)
                        action = setter
                        setter.state = state
                        composer.updateRememberedValue(action)
                    }
                    GamePadScreen.content(action as Function0<*>, composer, 6)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 11: the box node pattern holding QuickDeleteScreenContent2.content.
            SLOT_BOX_BELTELIO -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2144821002, changed, -1,
                            "com.example.launcher.ui.navigation.launcherScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:168)"
                        )
                    }
                    // Emits a full-size box layout node holding the screen
                    val modifier = SizeModifiers.fillFraction(Modifier, 1f)
                    val policy = BoxMeasurePolicy.create(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    ComposeNodeHelpers.setPolicyAndLocals(companion, composer, policy, composer, localMap)
                    updater.set(
                        materialized,
                        ComposeNodeHelpers.modifierSetter(companion, composer, keyHash, composer)
                            as (ComposeUiNode.(androidx.compose.ui.Modifier) -> Unit)
                    )
                    var action = composer.rememberedValue()
                    if (action === Composer.Empty) {
                        val setter = StateSetterAction(5)
                        action = setter
                        setter.state = state
                        composer.updateRememberedValue(action)
                    }
                    // The first argument is passed as null and the action second. The trailing
                    // integer differs from the other box slots and is passed through as given.
                    QuickDeleteScreenContent2.content(null, action as Function0<*>, composer, 48)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for every slot value outside 0 to 11. It renders an ActionButton whose
                // Function0 is a MutableStateUpdater bound to the captured state, with content
                // from ComposableLambdas.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            621529601, changed, -1,
                            "com.example.launcher.ui.screens.landatro.LandatroScreen.<anonymous> (LandatroScreen.kt:274)"
                        )
                    }
                    // Remembered on first composition only, like the actions in slots 5 to 7.
                    var action = composer.rememberedValue()
                    if (action === Composer.Empty) {
                        val updater = MutableStateUpdater(12)
                        action = updater
                        updater.state = state
                        composer.updateRememberedValue(action)
                    }
                    ActionButton.render(
                        action as Function0<*>, null, false, null, null, null,
                        ComposableLambdas.content, composer, 805306374, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * These are the slot numbers checked by invoke. They run from 0 to 11 without gaps and none
     * names the else branch. A new slot needs a constant here and its own when branch, or it falls
     * through to the else body.
     */
    private companion object {
        const val SLOT_TRANSFORM_ORIGIN = 0
        const val SLOT_ICON_ANIMATED_BOOL = 1
        const val SLOT_ICON_WHITE_ALPHA = 2
        const val SLOT_ICON_POWER = 3
        const val SLOT_ICON_FOLDER = 4
        const val SLOT_ACTION_BUTTON_TOGGLE = 5
        const val SLOT_ACTION_BUTTON_LAMBDA_SINGLETON = 6
        const val SLOT_ACTION_BUTTON_SYSTEM_APP_CARD = 7
        const val SLOT_BOX_CUSTOM_THEME = 8
        const val SLOT_BOX_MONITOR = 9
        const val SLOT_BOX_GAMEPAD = 10
        const val SLOT_BOX_BELTELIO = 11
    }
}
