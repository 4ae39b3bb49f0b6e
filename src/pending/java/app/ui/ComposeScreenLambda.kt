/*
 * Provides the bodies of many small Compose screens and rows as one three-argument function
 * object, and its integer kind picks which body runs on each call to invoke. A caller builds an
 * instance with a kind, stores up to two captured values in first and second, and then passes it
 * where a composable lambda or modifier factory is expected. invoke casts first, second and the
 * three arguments to the types that kind needs, so a value of the wrong type fails with
 * ClassCastException. Most bodies take a scope, a Composer and change flags, then decide whether
 * to run or skip, emit layout nodes straight through the Composer, and return Unit. Kind 11
 * returns the result of the call it forwards to, and kind 17 returns a Modifier.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import actions.ActionLambda
import android.content.Context
import android.content.SharedPreferences
import android.text.Spannable
import android.text.format.Formatter
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import backup.BackupLambda
import backup.BackupSheets
import backup.DownloadProgress
import backup.MessageState
import backup.UpdateOffer
import backup.UpdateOfferContent
import canvas.CanvasLambda
import canvas.FocusPropertiesLambda
import canvas.FocusStateLambda
import canvas.PickerPlaceholder
import canvas.PickerSelection
import canvas.UndoDetails
import canvas.UndoEntry
import components.SettingRows
import components.SystemAppsHeader
import components.WallpaperImage
import talvivo.TalviVoLambda
import deck.DeckState
import deckpanel.DeckPanel
import dialog.DialogLambda
import dock.DockPalette
import drawer.DrawerIcons
import drawer.DrawerOptionButton
import app.providers.MediaType
import esde.WallpaperLayout
import fab.FabBorder
import fab.FabStyle
import feeds.FeedSettingsState
import app.launcher.model.CanvasItem
import app.ui.settings2.ScreenHeader
import jarnstyle.JarnStyle
import jarntheme.JarnColors
import jarntheme.JarnSpacing
import jarntheme.JarnThemeLocals
import jarntheme.JarnTypography
import app.editor.JarnButton
import jarnui.JarnButtonStyle
import jarnui.JarnMenuItem
import app.editor.JarnText
import brian.home.R
import konfetti.KonfettiSettings
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import onboarding.OnboardingText
import rss.RssSettingsModel
import rssui.RssMenuSheet
import rssui.RssMenuState
import rssui.RssRail
import rssui.RssRailState
import screens.DockSettingsModel
import screens.KonfettiEditorModel
import settings.BuiltInThemeCard
import settings.ChoiceGridDefaults
import settings.CopyScriptFocus
import settings.CopyScriptRow
import settings.CustomThemeCard
import settings.SettingsLambda
import settings.ThemeCardState
import settings.ThemePreview
import shortcuts.BackShortcut
import shortcuts.BackShortcutRow
import shortcuts.ShortcutLambda
import app.spotlight.SpotlightLayer
import app.spotlight.SpotlightState
import spotlight.SpotlightTarget
import stage.StageDeck
import stage.StageDeckView
import swatch.ColorSwatch
import theme.HomeColors
import themes.CopyScript
import themes.ThemeEntry
import updates.UpdateViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flip
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.filled.Apps
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.ui.draw.scale
import animation.getAnimatedFocusedScale

/** Composable lambda bodies of several screens; [kind] selects the body, [first] and [second] hold its captures. */
class ComposeScreenLambda(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * First captured value. Its type depends on kind, for example a CoroutineScope for kind 12 or
     * a DockSettingsModel for kind 0. It must be set before invoke runs.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second captured value, cast per kind just like first. Kind 11 casts it to a four-argument
     * function, and several kinds cast it to a MutableState that they read during composition.
     */
    @JvmField
    var second: Any? = null

    /**
     * Kind 12. Builds a rounded, clickable pill holding a restart icon and a label inside an
     * animated-visibility scope. There is no skip check, so each call rebuilds the whole body. The
     * restart handler is a TalviVoLambda that is given the coroutine scope and the IntRef from
     * first and second.
     */
    private fun shizukuRestartButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = first as CoroutineScope
        val restartRef = second as kotlin.jvm.internal.Ref.IntRef
        // p1 is cast only to check its scope type. Its value is not used after this.
        p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // The trace section opens only while a trace is being recorded. Every traceEventStart here
        // is matched by a traceEventEnd before the method returns.
        if (isTraceInProgress()) {
            traceEventStart(959606070, changed, -1,
                    "com.example.home.ui.components.talvivo.ShizukuStatusIndicator.<anonymous>.<anonymous> (TalviVoComponents.kt:331)")
        }
        val companion = Modifier
        // The surface colour is read from the theme through the composer and set to 90% opacity,
        // so the content behind the pill shows slightly through it.
        val background = HomeColors.surface(composer).copy(alpha = 0.9f)
        val corner = 20f
        val modifier = companion.background(background, RoundedCornerShape(Dp(corner)))
        val borderWidth = Dp(1f)
        val accent = HomeColors.accent
        // The border is drawn with the same 20 dp corner shape as the background. It is then
        // clipped to that shape, so the click ripple from the next modifier stays inside the
        // rounded outline.
        val modifier1 = modifier.border(borderWidth, accent.copy(alpha = 0.5f), RoundedCornerShape(Dp(corner))).clip(RoundedCornerShape(Dp(corner)))
        // A new handler object is built on every call because this body does not remember it. It
        // receives the scope and the IntRef as its two captures.
        val onRestart = TalviVoLambda(6)
        onRestart.first = scope
        onRestart.second = restartRef
        val modifier2 = modifier1.clickable(onClick = onRestart)
        val horizontalPadding = Dp(12f)
        val spacing = 6f
        // Adds 12 dp of padding left and right and 6 dp top and bottom. The same 6 is reused below
        // as the gap between the icon and the label.
        val modifier3 = modifier2.padding(horizontalPadding, Dp(spacing))
        val companion1 = Alignment.Companion
        // A Box measure policy that centres its child and does not propagate minimum constraints.
        // The row created further down is that child.
        val policy = maybeCachedBoxMeasurePolicy(companion1.Center, false)
        // The composite key hash, the current composition locals and the materialized modifier are
        // all read before the node starts. The Updater calls below then write them onto the new or
        // reused node.
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val modifier4 = composer.materializeModifier(modifier3)
        val companion2 = ComposeUiNode.Companion
        val nodeFactory = companion2.Constructor
        // invalidApplier is called to stop composition when no applier is attached. Without an
        // applier, no node could be created or reused.
        if (composer.applier == null) {
            invalidApplier()
        }
        // Opens a layout node. On first insertion a node is built from the factory; on
        // recomposition the existing node at this position is reused. Each startReusableNode must
        // be closed by an endNode in reverse order.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val composer1 = composer
        // These four Updater.set calls write the measure policy, the locals, the key hash and the
        // modifier onto the current node. Updater only writes a value when it differs from the one
        // the node already holds.
        Updater<ComposeUiNode>(composer1).set(policy, companion2.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion2.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer1).set(hashCode, companion2.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer1).set(modifier4, companion2.SetModifier)
        val centerVertically = companion1.CenterVertically
        Arrangement.Start
        // The row spaces its children 6 dp apart and centres them vertically. The icon and the
        // label are its two children.
        val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), centerVertically)
        val hashCode1 = composer.compositeKeyHashCode.hashCode()
        val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
        // The row node gets the bare Modifier, so all the pill styling stays on the outer box.
        val modifier5 = composer.materializeModifier(companion)
        val nodeFactory1 = companion2.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory1)
        } else {
            composer.useNode()
        }
        val composer2 = composer
        Updater<ComposeUiNode>(composer2).set(rowPolicy, companion2.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap1, companion2.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer2).set(hashCode1, companion2.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer2).set(modifier5, companion2.SetModifier)
        // The 14 dp icon uses the accent colour as its tint, matching the border but at full
        // opacity.
        Icon(Icons.Filled.RestartAlt, "Restart connection", modifier = companion.size(Dp(14f)), tint = accent)
        Text(StringResources_androidKt.stringResource(R.string.control_pad_restart_connection, composer, 0), color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        // The first endNode closes the row and the second closes the box, in reverse order of
        // opening. Leaving one out would leave the node tree unbalanced.
        composer.endNode()
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }

    /**
     * Kind 14. Renders the label of the default choice in a media-type picker row, based on
     * whether a system default applies and whether a media type is currently chosen.
     */
    private fun mediaTypeDefaultOption(p1: Any?, p2: Any?, p3: Any?): Any? {
        val mediaType = first as MediaType?
        val systemDefault = second as MutableState<*>
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // Runs the body unless the masked flags equal 16 and no forced run is flagged, or when the
        // composer cannot skip. For example, changed = 16 gives 16 and the body can be skipped,
        // while changed = 17 gives 17 and the body runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1934602801, changed, -1,
                        "com.example.home.esde.ui.MediaTypePickerDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RomDetailDialogs.kt:350)")
            }
            // The label has four cases, checked in order. If the system default is on and no type
            // is chosen, the system-selected string is used. If only the system default is on, the
            // system string is used. If only no type is chosen, the selected string is used.
            // Otherwise the plain default string is used.
            val label = StringResources_androidKt.stringResource(
                    if ((systemDefault.value as Boolean) && mediaType == null)
                        R.string.rom_detail_media_type_default_option_system_selected
                    else if (systemDefault.value as Boolean) R.string.rom_detail_media_type_default_option_system
                    else if (mediaType == null) R.string.rom_detail_media_type_default_option_selected
                    else R.string.rom_detail_media_type_default_option, composer, 0)
            // Full white only when no system default applies and no type is chosen. Every other
            // case uses white at 60% opacity.
            val textColor = if (!(systemDefault.value as Boolean) && mediaType == null) Color.White
                    else Color.White.copy(alpha = 0.6f)
            Text(label, modifier = Modifier.fillMaxWidth(1.0f), color = textColor)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the body is skipped, skipToGroupEnd keeps the content emitted last time instead
            // of emitting it again.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 15. Renders a grid item holding a column with a system-apps header that toggles
     * showSystemApps, and below it an animated block whose content is built from contentState.
     */
    private fun systemAppsSection(p1: Any?, p2: Any?, p3: Any?): Any? {
        val showSystemApps = first as MutableState<*>
        val contentState = second as MutableState<*>
        p1 as LazyGridItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1663079250, changed, -1,
                        "com.example.home.esde.ui.SystemAppsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SystemAppsScreen.kt:162)")
            }
            val companion = Modifier
            // A plain column: children are stacked from the top and aligned to the start edge.
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifier = composer.materializeModifier(companion)
            val companion1 = ComposeUiNode.Companion
            val nodeFactory = companion1.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val composer1 = composer
            Updater<ComposeUiNode>(composer1).set(columnPolicy, companion1.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion1.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer1).set(hashCode, companion1.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer1).set(modifier, companion1.SetModifier)
            // Reading showSystemApps.value during composition subscribes this group, so flipping
            // the state recomposes this body with the new value.
            val expanded = showSystemApps.value as Boolean
            // The toggle is remembered with no keys. It is built once, the first time this slot is
            // empty, and keeps the showSystemApps object it captured then. rememberedValue slots
            // are matched by position, so the order of remember calls in this body must stay
            // fixed.
            var onToggle = composer.rememberedValue()
            if (onToggle === Composer.Empty) {
                val toggle = ActionLambda(28)
                onToggle = toggle
                toggle.first = showSystemApps
                composer.updateRememberedValue(onToggle)
            }
            // The header receives the current expanded value and the remembered toggle. The
            // leading 48 is a flags value passed straight through.
            @Suppress("UNCHECKED_CAST")
            SystemAppsHeader.Header(48, composer, null, onToggle as () -> Unit, expanded)
            val visible = showSystemApps.value as Boolean
            // The block expands while fading in when shown, and shrinks while fading out when
            // hidden.
            val enter = expandVertically().plus(fadeIn())
            val exit = shrinkVertically().plus(fadeOut())
            // The content lambda is given contentState and wrapped by rememberComposableLambda
            // under a fixed key, so the same wrapper instance survives recomposition.
            val content = VisibilityContentLambda(19)
            content.first = contentState
            ColumnScopeInstance.AnimatedVisibility(visible = visible, enter = enter, exit = exit, content = ComposableLambdaKt.rememberComposableLambda(1282703648, true, content, composer, 54))
            // Closes the column node opened above.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 16. Places a SpotlightLayer inside a full-size box. Unlike most kinds, p1 here is a
     * Boolean visibility flag rather than a scope.
     */
    private fun spotlightScene(p1: Any?, p2: Any?, p3: Any?): Any? {
        val state = first as SpotlightState
        val target = second as SpotlightTarget
        val visible = p1 as Boolean
        val composer = p2 as Composer
        var changed = p3 as Int
        // If the caller left the flag bits for visible empty, they are filled from
        // composer.changed: 4 if the value differs from last time, 2 if not. For example, p3 = 16
        // with visible unchanged becomes 18.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(visible)) 4 else 2)
        }
        // With the mask 0x13, a value of 18 means unchanged and not forced, so the body can be
        // skipped. If visible changed, 16 | 4 = 20 masks to 16, which is not 18, so the body runs.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1520770730, changed, -1,
                        "com.example.calvivio.spotlight.SpotlightScene.<anonymous>.<anonymous> (SpotlightLayer.kt:112)")
            }
            // The box fills all available space and puts the layer at the top start.
            val modifier = Modifier.fillMaxSize(1.0f)
            val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifier1 = composer.materializeModifier(modifier)
            val companion = ComposeUiNode.Companion
            val nodeFactory = companion.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val composer1 = composer
            Updater<ComposeUiNode>(composer1).set(policy, companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer1).set(hashCode, companion.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer1).set(modifier1, companion.SetModifier)
            // The flag bits for visible are moved up nine places and masked with 0x1c00 before
            // being passed on. For example, changed = 20 gives 20 shl 9 = 10240, which masks to
            // 0x800, and or 6 then gives 0x806.
            SpotlightLayer.Layer(state, target, visible, composer, ((changed shl 9) and 0x1c00) or 6)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 17. Builds and returns a Modifier that runs a pointer-input handler tied to an
     * interaction source and the onTap callback. This is why it returns a value instead of Unit,
     * and why it has no skip path.
     */
    private fun tapPressModifier(p1: Any?, p2: Any?, p3: Any?): Any? {
        val onTap = first as (Any?) -> Any?
        val interactionSource = second as MutableInteractionSource
        p1 as Modifier
        val composer = p2 as Composer
        val changed = p3 as Int
        // The whole body sits inside one replace group, so its remembered slots stay together
        // wherever the modifier is materialized.
        composer.startReplaceGroup(-102778667)
        if (isTraceInProgress()) {
            traceEventStart(-102778667, changed, -1,
                    "androidx.compose.foundation.text.tapPressTextFieldModifier.<anonymous> (TextFieldPressGestureFilter.kt:40)")
        }
        // A coroutine scope is created once per composition position and stays in that slot. The
        // same scope is then handed to the pointer handler on later recompositions.
        var rememberedScope = composer.rememberedValue()
        val companion = Composer.Companion
        if (rememberedScope === companion.Empty) {
            rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        // Remembered once, starting at null. The same MutableState object is shared by the
        // disposable effect and the pointer handler built below.
        var rememberedPress = composer.rememberedValue()
        if (rememberedPress === companion.Empty) {
            rememberedPress = mutableStateOf<Any?>(null)
            composer.updateRememberedValue(rememberedPress)
        }
        val state = rememberedPress as MutableState<*>
        // rememberUpdatedState gives a State whose value is refreshed to the newest onTap on each
        // run. Code holding the State reads the latest callback without being rebuilt.
        val onTapState = SnapshotStateKt.rememberUpdatedState(onTap, composer, 0)
        // composer.changed is called exactly once per run. Its result is kept so the effect and
        // the handler use it in a fixed order.
        val sourceChanged = composer.changed(interactionSource)
        var disposeEffect = composer.rememberedValue()
        // The effect object is rebuilt when the interaction source changes, or the first time the
        // slot is empty. It captures the source and the shared press state.
        if (sourceChanged || disposeEffect === companion.Empty) {
            val effect = SettingsLambda(20)
            disposeEffect = effect
            effect.second = state
            effect.first = interactionSource
            composer.updateRememberedValue(disposeEffect)
        }
        // Keyed on interactionSource, the effect is disposed and started again whenever the source
        // object changes.
        @Suppress("UNCHECKED_CAST")
        EffectsKt.DisposableEffect(interactionSource,
                disposeEffect as (DisposableEffectScope) -> DisposableEffectResult, composer, 0)
        val companion1 = Modifier
        // The handler is rebuilt when the scope instance, the source or the onTap State object
        // changes. Non-short-circuit or is used so every changed call runs and its slot keeps its
        // place.
        val inputsChanged = composer.changedInstance(coroutineScope) or composer.changed(interactionSource) or
                composer.changed(onTapState)
        var handler = composer.rememberedValue()
        if (inputsChanged || handler === companion.Empty) {
            // The new handler object is given the scope, the press state, the interaction source
            // and the onTap State before it is stored in the slot.
            val pressHandler = l0.q1_2(0)
            handler = pressHandler
            pressHandler.e = coroutineScope
            pressHandler.c = state
            pressHandler.d = interactionSource
            pressHandler.f = onTapState
            composer.updateRememberedValue(handler)
        }
        // pointerInput is keyed on the interaction source. A new source restarts the gesture
        // handling, while a new handler for the same key does not.
        val modifier1 = companion1.pointerInput(interactionSource, handler as PointerInputEventHandler)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // The replace group must close before the modifier is returned, or group nesting would be
        // left unbalanced.
        composer.endReplaceGroup()
        return modifier1
    }

    /**
     * Kind 18. Renders the body of the drawer options dialog: a title row with a close button, a
     * gap, and a half-width button that creates a folder.
     */
    private fun drawerOptionsContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val onCreateFolder = first as () -> Unit
        val onDismiss = second as () -> Unit
        p1 as ColumnScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1183935476, changed, -1,
                        "com.example.home.ui.components.dialog.AppDrawerOptionsDialog.<anonymous> (AppDrawerOptionsDialog.kt:55)")
            }
            val companion = Modifier
            // The column spans the width and scrolls vertically. It has 24 dp of padding at the
            // sides and the bottom, but none at the top.
            val modifier = companion.fillMaxWidth(1.0f).verticalScroll(rememberScrollState())
            val padding = 24f
            val modifier1 = modifier.padding(horizontal = Dp(padding)).padding(bottom = Dp(padding))
            val companion1 = Alignment.Companion
            val centerHorizontally = companion1.CenterHorizontally
            // The column centres its children horizontally, which is why the half-width button
            // below sits in the middle.
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifier2 = composer.materializeModifier(modifier1)
            val companion2 = ComposeUiNode.Companion
            val nodeFactory = companion2.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val composer1 = composer
            Updater<ComposeUiNode>(composer1).set(columnPolicy, companion2.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion2.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer1).set(hashCode, companion2.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer1).set(modifier2, companion2.SetModifier)
            val modifier3 = companion.fillMaxWidth(1.0f).padding(vertical = Dp(4f))
            // SpaceBetween pushes the title to the start and the close button to the end of the
            // full-width row.
            val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, companion1.CenterVertically)
            val hashCode1 = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
            val modifier4 = composer.materializeModifier(modifier3)
            val nodeFactory1 = companion2.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory1)
            } else {
                composer.useNode()
            }
            val composer2 = composer
            Updater<ComposeUiNode>(composer2).set(rowPolicy, companion2.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap1, companion2.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer2).set(hashCode1, companion2.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer2).set(modifier4, companion2.SetModifier)
            Text(StringResources_androidKt.stringResource(R.string.drawer_options_title, composer, 0), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            // The close button calls onDismiss directly. Its icon content is supplied by
            // DrawerIcons.close.
            IconButton(onClick = onDismiss, modifier = companion.size(Dp(48f)), content = DrawerIcons.close)
            // Closes the title row. The spacer and button that follow belong to the column.
            composer.endNode()
            Spacer(companion.height(Dp(8f)))
            // fillMaxWidth(0.5f) makes the button half the column's width.
            val modifier5 = companion.fillMaxWidth(0.5f)
            val title = StringResources_androidKt.stringResource(R.string.dialog_create_folder_title, composer, 0)
            val icon = Icons.Filled.FolderOpen
            // The click lambda is rebuilt whenever either callback changes, so it never keeps a
            // stale onCreateFolder or onDismiss.
            val inputsChanged = composer.changed(onCreateFolder) or composer.changed(onDismiss)
            var onClick = composer.rememberedValue()
            if (inputsChanged || onClick === Composer.Empty) {
                val createFolder = DialogLambda(6)
                onClick = createFolder
                createFolder.first = onCreateFolder
                createFolder.second = onDismiss
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            DrawerOptionButton.Button(6, 0, composer, modifier5, icon, title, onClick as () -> Unit)
            // Closes the scrolling column node.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 20. Fills a message sheet's column with a body built from the message, followed by an
     * actions area tied to the focus requester.
     */
    private fun messageSheetContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val message = first as MessageState
        val focusRequester = second as FocusRequester
        val columnScope = p1 as ColumnScope
        val composer = p2 as Composer
        var changed = p3 as Int
        // If the caller left the column scope's flag bits empty, they are filled from
        // composer.changed, using 4 for changed and 2 for unchanged.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(columnScope)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1931902814, changed, -1,
                        "com.example.calvivio.backup.MessageSheet.<anonymous> (JarnDataHost.kt:116)")
            }
            val companion = Modifier
            val modifier = (columnScope as ColumnScopeInstance).c(companion, 1.0f, false)
            // The body lambda is given the message and wrapped by rememberComposableLambda under
            // its own fixed key, so the wrapper is kept across recompositions.
            val body = MessageContentLambda(18)
            body.first = message
            BackupSheets.MessageBody(modifier,
                    ComposableLambdaKt.rememberComposableLambda(-382196175, true, body, composer, 54), composer, 48)
            // The actions lambda is built fresh on each run. rememberComposableLambda then keeps
            // one wrapper under its key and updates the wrapped block.
            val actions = BackupLambda(0)
            actions.first = focusRequester
            BackupSheets.MessageActions(
                    ComposableLambdaKt.rememberComposableLambda(293610063, true, actions, composer, 54), composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 22. Shows download progress followed by a size line. Progress falls back to null and
     * the text falls back to a working hint when no progress is known.
     */
    private fun updateDownloadingContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val progress = first as DownloadProgress?
        val context = second as Context
        p1 as ColumnScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1037915433, changed, -1,
                        "com.example.calvivio.backup.UpdateDownloadingSheet.<anonymous> (JarnUpdateSheets.kt:129)")
            }
            var sizeText: String? = null
            // The fraction is the integer part of percent divided by 100. For example, 42 gives
            // 0.42 and 42.9 is truncated to 42, which also gives 0.42. A null progress or a null
            // percent gives null.
            val percent: Number? = progress?.percent
            val fraction: Float? = if (progress != null && percent != null) {
                percent.toInt() / 100.0f
            } else {
                null
            }
            // The nullable fraction goes straight to BackupSheets.Progress, which is called in
            // both the null and non-null cases.
            BackupSheets.Progress(fraction, composer, 0)
            if (progress != null) {
                // The byte count is formatted with Android's short file-size formatter in the
                // context's locale.
                sizeText = Formatter.formatShortFileSize(context, progress.bytes)
            }
            // The two branches open replace groups with different keys, so the composer can tell
            // them apart. Only the null branch reads the hint string. The other branch opens and
            // closes an empty group.
            if (sizeText == null) {
                composer.startReplaceGroup(-1004311480)
                sizeText = stringResource(R.string.calvivio_data_working_hint)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1004314828)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                // These trace sections are nested inside the body's own trace section, and each
                // one is closed right after its local is read.
                traceEventStart(-1278874834, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)")
            }
            // Typography and colours are read directly from the theme composition locals, which
            // subscribes this body to changes in either one.
            val typography = composer.consume(JarnThemeLocals.LocalTypography) as JarnTypography
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val bodyStyle = typography.body
            if (isTraceInProgress()) {
                traceEventStart(151045560, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)")
            }
            val colors = composer.consume(JarnThemeLocals.LocalColors) as JarnColors
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // The size text is drawn in the body style using the secondary text colour.
            JarnText.Text(sizeText, bodyStyle, colors.textSecondary, null, 0, 0, composer, 0, 56)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 21. Renders the offer content for an update sheet from the captured offer and the view
     * model.
     */
    private fun updateOfferContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val offer = first as UpdateOffer
        val viewModel = second as UpdateViewModel
        p1 as ColumnScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(216810510, changed, -1,
                        "com.example.calvivio.backup.UpdateOfferSheet.<anonymous>.<anonymous> (JarnUpdateSheets.kt:36)")
            }
            // viewModel.state() is called on every run that is not skipped, and its result goes to
            // the content together with the offer.
            UpdateOfferContent.Content(offer, viewModel.state(), composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 23. Draws the search onboarding overlay: a dark full-screen box with a centred column
     * holding an icon tile, a gap and the onboarding text. It has no skip check, so each call
     * rebuilds the overlay.
     */
    private fun searchOnboardingContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val overlayModifier = first as Modifier
        val onDismiss = second as () -> Unit
        p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (isTraceInProgress()) {
            traceEventStart(-1403837667, changed, -1,
                    "com.example.home.ui.components.onboarding.SearchOnboardingOverlay.<anonymous> (SearchOnboardingOverlay.kt:50)")
        }
        val modifier = overlayModifier.fillMaxSize(1.0f)
        val colors = Color.Companion
        // The modifier passed in from first is extended to fill the screen and covered with black
        // at 90% opacity.
        val modifier1 = modifier.background(colors.Black.copy(alpha = 0.9f))
        val companion1 = Alignment.Companion
        val policy = maybeCachedBoxMeasurePolicy(companion1.TopStart, false)
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val modifier2 = composer.materializeModifier(modifier1)
        val companion2 = ComposeUiNode.Companion
        val nodeFactory = companion2.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val composer1 = composer
        Updater<ComposeUiNode>(composer1).set(policy, companion2.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion2.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer1).set(hashCode, companion2.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer1).set(modifier2, companion2.SetModifier)
        val companion3 = Modifier
        val center = companion1.Center
        // The column is centred within the outer box, and its children are centred horizontally
        // inside it.
        val modifier3 = BoxScopeInstance.align(companion3, center)
        val centerHorizontally = companion1.CenterHorizontally
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally)
        val hashCode1 = composer.compositeKeyHashCode.hashCode()
        val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
        val modifier4 = composer.materializeModifier(modifier3)
        val nodeFactory1 = companion2.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory1)
        } else {
            composer.useNode()
        }
        val composer2 = composer
        Updater<ComposeUiNode>(composer2).set(columnPolicy, companion2.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap1, companion2.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer2).set(hashCode1, companion2.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer2).set(modifier4, companion2.SetModifier)
        // A 56 dp tile with 12 dp rounded corners, filled with the theme's primary colour at 30%
        // opacity, holds the 32 dp white icon in its centre.
        val modifier5 = companion3.size(Dp(56f)).background(
                HomeColors.primary(composer).copy(alpha = 0.3f), RoundedCornerShape(Dp(12f)))
        val iconPolicy = maybeCachedBoxMeasurePolicy(companion1.Center, false)
        val hashCode2 = composer.compositeKeyHashCode.hashCode()
        val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
        val modifier6 = composer.materializeModifier(modifier5)
        val nodeFactory2 = companion2.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory2)
        } else {
            composer.useNode()
        }
        val composer3 = composer
        Updater<ComposeUiNode>(composer3).set(iconPolicy, companion2.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer3).set(currentCompositionLocalMap2, companion2.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer3).set(hashCode2, companion2.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer3).set(modifier6, companion2.SetModifier)
        val icon = Icons.Filled.Flip
        val iconLabel = StringResources_androidKt.stringResource(R.string.keyboard_label_flip, composer, 0)
        val white = colors.White
        Icon(icon, iconLabel, modifier = companion3.size(Dp(32f)), tint = white)
        // Closes the icon tile. The spacer and text that follow go into the column.
        composer.endNode()
        Spacer(companion3.height(Dp(24f)))
        val title = StringResources_androidKt.stringResource(R.string.search_onboarding_title, composer, 0)
        val description = StringResources_androidKt.stringResource(R.string.search_onboarding_description, composer, 0)
        // The onboarding text gets 40 dp of padding on each side, the two strings, onDismiss and
        // true. 24960 and 0 are flag values passed straight through.
        OnboardingText.Text(24960, 0, composer, companion3.padding(horizontal = Dp(40f)), title, description, onDismiss,
                true)
        // Closes the column and then the outer box, in reverse order of opening.
        composer.endNode()
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }

    /**
     * Kind 24. Forwards a canvas grid cell to the cell-content function from first, passing the
     * box scope and the item.
     */
    private fun canvasGridCell(p1: Any?, p2: Any?, p3: Any?): Any? {
        val cellContent = first as (Any?, Any?, Any?, Any?) -> Any?
        val item = second as CanvasItem
        val boxScope = p1 as BoxScope
        val composer = p2 as Composer
        var changed = p3 as Int
        // The box scope's flag bits are filled from composer.changed when the caller left them
        // empty.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(boxScope)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1857568828, changed, -1,
                        "com.example.calvivio.canvas.CanvasGrid.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CanvasGridView.kt:223)")
            }
            // changed and 0xe keeps only bits one to three, which carry the scope's state. For
            // example, 21 and 14 gives 4.
            val scopeFlags = changed and 0xe
            CanvasItem.Companion
            // The content function receives the scope, the item, the composer and the trimmed
            // flags, in that order.
            cellContent.invoke(boxScope, item, composer, scopeFlags)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 25. Renders the clear entry of the canvas multi-picker as a menu item.
     */
    private fun canvasClearItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val selection = first as PickerSelection
        val onSelectionChange = second as (Any?) -> Any?
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1298853316, changed, -1,
                        "com.example.calvivio.canvas.CanvasMultiPicker.<anonymous>.<anonymous>.<anonymous> (CanvasSearchPicker.kt:179)")
            }
            val label = StringResources_androidKt.stringResource(R.string.calvivio_canvas_pick_clear, composer, 0)
            // The entry is enabled only when at least one item is selected. With an empty
            // selection it is shown but disabled.
            val enabled = selection.selected.size > 0
            val modifier = Modifier.fillMaxWidth(1.0f)
            // The click lambda is rebuilt when the callback changes or when a different selection
            // instance arrives.
            val inputsChanged = composer.changed(onSelectionChange) or composer.changedInstance(selection)
            var onClick = composer.rememberedValue()
            if (inputsChanged || onClick === Composer.Empty) {
                val clear = CanvasLambda(7)
                onClick = clear
                clear.first = onSelectionChange
                clear.second = selection
                composer.updateRememberedValue(onClick)
            }
            // The menu item spans the full width. The trailing numbers are flag values passed
            // through to JarnMenuItem.Item.
            @Suppress("UNCHECKED_CAST")
            JarnMenuItem.Item(label, onClick as () -> Unit, modifier, null, enabled, true, composer, 196992, 72)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 26. Shows the search picker's placeholder. Its first argument is true when results are
     * still null, and its second is true when the query is not empty.
     */
    private fun canvasSearchEmpty(p1: Any?, p2: Any?, p3: Any?): Any? {
        val results = first as List<*>?
        val query = second as String
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        val hasQuery = true
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-2119242856, changed, -1,
                        "com.example.calvivio.canvas.CanvasSearchPicker.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CanvasSearchPicker.kt:97)")
            }
            // hasQuery is always true here, so the second argument is just query.length > 0. For
            // example, "" gives false and "a" gives true.
            PickerPlaceholder.Placeholder(results == null, if (query.length <= 0) false else hasQuery, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 27. Renders the body of the canvas undo toast: a row with a message chosen by the undo
     * action and an undo button, followed by an optional details block.
     */
    private fun canvasUndoToastContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val entry = first as UndoEntry
        val onUndo = second as () -> Unit
        p1 as BoxScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1637594158, changed, -1,
                        "com.example.calvivio.canvas.CanvasUndoToast.<anonymous> (CanvasUndoToast.kt:63)")
            }
            val companion = Modifier
            val verticalArrangement = Arrangement.Top
            val companion1 = Alignment.Companion
            // An outer column holds the row and the optional details, aligned to the start edge.
            val columnPolicy = columnMeasurePolicy(verticalArrangement, companion1.Start)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifier = composer.materializeModifier(companion)
            val companion2 = ComposeUiNode.Companion
            val nodeFactory = companion2.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val composer1 = composer
            Updater<ComposeUiNode>(composer1).set(columnPolicy, companion2.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion2.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer1).set(hashCode, companion2.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer1).set(modifier, companion2.SetModifier)
            // The row's padding and the gap between its children come from the current spacing
            // scale: medium at the sides, extra small at top and bottom, and small between
            // children.
            val modifier1 = companion.padding(JarnStyle.spacing(composer, 0).medium,
                    JarnStyle.spacing(composer, 0).extraSmall)
            val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(JarnStyle.spacing(composer, 0).small), companion1.CenterVertically)
            val hashCode1 = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
            val modifier2 = composer.materializeModifier(modifier1)
            val nodeFactory1 = companion2.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory1)
            } else {
                composer.useNode()
            }
            val composer2 = composer
            Updater<ComposeUiNode>(composer2).set(rowPolicy, companion2.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap1, companion2.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer2).set(hashCode1, companion2.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer2).set(modifier2, companion2.SetModifier)
            // The message is chosen by the ordinal of the entry's action, so the mapping depends
            // on the order in which that enum declares its constants. For example, ordinal 3 picks
            // the removed message.
            val ordinal = entry.action().ordinal
            val messageRes = when (ordinal) {
                0 -> R.string.calvivio_canvas_undo_added
                1 -> R.string.calvivio_canvas_undo_moved
                2 -> R.string.calvivio_canvas_undo_resized
                3 -> R.string.calvivio_canvas_undo_removed
                4 -> R.string.calvivio_canvas_undo_moved_to_folder
                5 -> R.string.calvivio_canvas_undo_tidied
                else -> {
                    // Any ordinal from 6 upward throws NoWhenBranchMatchedException while
                    // composing. A new action would need its own branch here.
                    throw NoWhenBranchMatchedException()
                    return null
                }
            }
            val message = StringResources_androidKt.stringResource(messageRes, composer, 0)
            val bodyStyle = JarnStyle.typography(composer, 0).body
            val textColor = JarnStyle.colors(composer, 0).textPrimary
            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The message gets weight 1 without fill, so it takes the width the button leaves
            // over. It is drawn in the body style and the primary text colour.
            JarnText.Text(message, bodyStyle, textColor, companion.then(LayoutWeightElement(1.0f, false)), 1, 0, composer, 24576, 32)
            val undoLabel = StringResources_androidKt.stringResource(R.string.calvivio_canvas_undo, composer, 0)
            // The focus-properties block is remembered with no keys, so one instance is kept for
            // the life of this slot.
            var focusSettings = composer.rememberedValue()
            if (focusSettings === Composer.Empty) {
                focusSettings = FocusPropertiesLambda(18)
                composer.updateRememberedValue(focusSettings)
            }
            // The undo button uses the Secondary style, calls onUndo directly, and carries the
            // remembered focus properties.
            @Suppress("UNCHECKED_CAST")
            JarnButton.Button(undoLabel, onUndo, companion.focusProperties(focusSettings as FocusProperties.() -> Unit),
                    JarnButtonStyle.Secondary, false, false, false, null, composer, 3072, 496)
            // Closes the message row. The details block that follows belongs to the outer column.
            composer.endNode()
            // The details are composed only when the flag read here is true. Both paths open a
            // replace group with a different key and share the closing call below.
            if (k5.m5_2.O(composer).g) {
                composer.startReplaceGroup(-1359179634)
                UndoDetails.Details(entry, composer, 0)
            } else {
                composer.startReplaceGroup(815125450)
            }
            composer.endReplaceGroup()
            // Closes the outer column node.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 28. Renders one item of the back-shortcut editor list by passing the shortcut and the
     * change callback to BackShortcutRow.Row.
     */
    private fun backShortcutEditorItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val shortcut = first as BackShortcut
        val onChange = second as (Any?) -> Any?
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-2019413860, changed, -1,
                        "com.example.calvivio.tools.BackShortcutEditor.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JarnBackShortcutsPanel.kt:136)")
            }
            BackShortcutRow.Row(shortcut, onChange, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Picks the body for kind. Kinds 12, 14 to 18 and 20 to 28 forward to the private methods
     * above. Kinds 0 to 11, 13 and 19 run inline. Every other value, negative numbers included,
     * falls to the last branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val kind = this.kind
        // columnCount starts at 2 and is raised to 4 only inside kind 8, when the available width
        // is wide enough.
        var columnCount = 2
        val alwaysFalse = false
        when (kind) {
            // Kind 0. Lays out one colour swatch per dock palette colour in a flow row, marking
            // the swatch that matches the selected colour.
            0 -> {
                val dockModel = first as DockSettingsModel
                val selectedColor = second as State<*>
                p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1067445997, changed, -1,
                                "com.example.home.ui.screens.AppDockSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppDockSettingsScreen.kt:190)")
                    }
                    // The palette is read through the composer. Each colour adds its own
                    // remembered slot, so a change in the number of colours shifts the slot
                    // positions that follow.
                    val iterator = DockPalette.colors(composer).iterator()
                    while (iterator.hasNext()) {
                        val color = iterator.next() as Color
                        // A swatch is selected when its colour equals the one held in
                        // selectedColor, which is compared with Color equality.
                        val selected = (selectedColor.value as Color) == color
                        // The selection lambda is rebuilt when the model instance changes or when
                        // this colour's packed value differs from the value remembered in this
                        // slot.
                        val inputsChanged = composer.changedInstance(dockModel) or composer.changed(color.value.toLong())
                        var onSelect = composer.rememberedValue()
                        if (inputsChanged || onSelect === Composer.Empty) {
                            val select = SelectLambda(0)
                            onSelect = select
                            select.second = dockModel
                            select.first = color
                            composer.updateRememberedValue(onSelect)
                        }
                        // Each swatch receives its colour, its selected state and its own
                        // selection lambda, which captures the model and that colour.
                        @Suppress("UNCHECKED_CAST")
                        ColorSwatch.Swatch(color, selected, onSelect as () -> Unit, composer, 0)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 1. Builds the FAQ screen body: a full-size box, then a column with a header, a
            // title and a lazy list of entries.
            1 -> {
                val onBack = first as () -> Unit
                val expandedState = second as MutableState<*>
                val insets = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // The inset values' flag bits are filled from composer.changed when the caller
                // left them empty.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(insets)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2094317317, changed, -1,
                                "com.example.home.ui.screens.FAQScreen.<anonymous> (FAQScreen.kt:81)")
                    }
                    val companion = Modifier
                    // The background is painted first and covers the whole area. The scaffold
                    // insets and then the system-bar insets are applied afterwards, so the
                    // background reaches under both while the content stays inside them.
                    val modifier = companion.fillMaxSize(1.0f).background(HomeColors.background(composer)).padding(insets).systemBarsPadding()
                    val companion1 = Alignment.Companion
                    val policy = maybeCachedBoxMeasurePolicy(companion1.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier1 = composer.materializeModifier(modifier)
                    val companion2 = ComposeUiNode.Companion
                    val nodeFactory = companion2.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = composer
                    Updater<ComposeUiNode>(composer1).set(policy, companion2.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion2.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer1).set(hashCode, companion2.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer1).set(modifier1,
                            companion2.SetModifier)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, companion1.Start)
                    val hashCode1 = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
                    val modifier2 = composer.materializeModifier(companion)
                    val nodeFactory1 = companion2.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory1)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = composer
                    Updater<ComposeUiNode>(composer2).set(columnPolicy, companion2.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap1, companion2.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer2).set(hashCode1, companion2.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer2).set(modifier2,
                            companion2.SetModifier)
                    // The header is given onBack. The surrounding false, null and numbers are
                    // flags passed straight through.
                    ScreenHeader.Header(false, null, onBack, composer, 0, 3)
                    val title = StringResources_androidKt.stringResource(R.string.faq_screen_title, composer, 0)
                    val titleSize = 28.sp
                    val bold = FontWeight.Bold
                    val white = Color.White
                    val horizontalPadding = 32f
                    // The title has 32 dp of padding at the sides and 16 dp at the top and bottom.
                    // The list below uses the same 32 dp side padding, so the two line up.
                    Text(title, modifier = companion.padding(Dp(horizontalPadding), Dp(16f)), color = white, fontSize = titleSize, fontWeight = bold)
                    val modifier3 = companion.fillMaxSize(1.0f).padding(horizontal = Dp(horizontalPadding))
                    val verticalPadding = Dp(8f)
                    val zero = Dp(0f)
                    // The list gets 8 dp of padding at the top and bottom and none at the sides,
                    // and its items are spaced 12 dp apart.
                    val contentPadding = PaddingValues(zero, verticalPadding, zero, verticalPadding)
                    val itemSpacing = Arrangement.spacedBy(Dp(12f))
                    // The list content is remembered with no keys. It keeps the expandedState
                    // object it captured on first composition, and changes to that state are seen
                    // through that same object.
                    var listContent = composer.rememberedValue()
                    if (listContent === Composer.Empty) {
                        val content = ListContentLambda(11)
                        listContent = content
                        content.first = expandedState
                        composer.updateRememberedValue(listContent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    LazyColumn(modifier = modifier3, contentPadding = contentPadding, verticalArrangement = itemSpacing, content = listContent as (Any?) -> Any?)
                    // Closes the column and then the outer box.
                    composer.endNode()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 2. Renders the confetti enable toggle from the current settings and rebuilds
            // its callback when the editor model changes.
            2 -> {
                val editor = first as KonfettiEditorModel
                val settingsState = second as MutableState<*>
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1027774117, changed, -1,
                                "com.example.home.ui.screens.KonfettiEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KonfettiEditorScreen.kt:141)")
                    }
                    // Reading settingsState.value during composition subscribes this item, so the
                    // toggle is redrawn when the settings change.
                    val enabled = (settingsState.value as KonfettiSettings).enabled
                    val editorChanged = composer.changedInstance(editor)
                    var onToggle = composer.rememberedValue()
                    // The toggle lambda captures both the settings state and the editor. Only a
                    // new editor instance forces it to be rebuilt.
                    if (editorChanged || onToggle === Composer.Empty) {
                        val toggle = ToggleLambda(0)
                        onToggle = toggle
                        toggle.first = settingsState
                        toggle.second = editor
                        composer.updateRememberedValue(onToggle)
                    }
                    @Suppress("UNCHECKED_CAST")
                    KonfettiToggle.Toggle(enabled, onToggle as (Any?) -> Any?, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 3. Shows a dismissible error banner for the RSS settings when the feed state
            // carries an error message, and shows nothing otherwise. It has no skip check.
            3 -> {
                val feedState = second as State<*>
                val rssModel = first as RssSettingsModel
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-1857009693, changed, -1,
                            "com.example.home.ui.screens.RssSettingsScreen.<anonymous>.<anonymous>.<anonymous> (RssSettingsScreen.kt:195)")
                }
                val error = (feedState.value as FeedSettingsState).errorMessage
                // With no error, an empty replace group is still opened and closed, so both
                // branches keep the same group structure.
                if (error == null) {
                    composer.startReplaceGroup(1298058601)
                    composer.endReplaceGroup()
                } else {
                    // This group key differs from the empty branch's key, so switching between
                    // having an error and having none replaces the banner's slots instead of
                    // reusing them.
                    composer.startReplaceGroup(1298058602)
                    val companion = Modifier
                    val modifier = companion.fillMaxWidth(1.0f).padding(Dp(24f), Dp(4f))
                    val errorBackground = Color(0xFFB00020).copy(alpha = 0.15f)
                    val corner = 12f
                    // The banner spans the width, with 24 dp of padding at the sides and 4 dp at
                    // the top and bottom. It has a translucent red fill and a red border on a 12
                    // dp rounded shape, and 12 dp of inner padding.
                    val modifier1 = modifier.background(errorBackground, RoundedCornerShape(Dp(corner))).border(Dp(1f),
                            Color(0xFFB00020).copy(alpha = 0.4f), RoundedCornerShape(Dp(corner))).padding(Dp(corner))
                    val companion1 = Alignment.Companion
                    val policy = maybeCachedBoxMeasurePolicy(companion1.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier2 = composer.materializeModifier(modifier1)
                    val companion2 = ComposeUiNode.Companion
                    val nodeFactory = companion2.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = composer
                    Updater<ComposeUiNode>(composer1).set(policy, companion2.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion2.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer1).set(hashCode, companion2.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer1).set(modifier2,
                            companion2.SetModifier)
                    val modifier3 = companion.fillMaxWidth(1.0f)
                    // SpaceBetween keeps the dismiss button at the end of the row.
                    val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, companion1.CenterVertically)
                    val hashCode1 = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
                    val modifier4 = composer.materializeModifier(modifier3)
                    val nodeFactory1 = companion2.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory1)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = composer
                    Updater<ComposeUiNode>(composer2).set(rowPolicy, companion2.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap1, companion2.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer2).set(hashCode1, companion2.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer2).set(modifier4,
                            companion2.SetModifier)
                    val errorColor = Color(0xFFFF6B6B)
                    val fontSize = 13.sp
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The error text has weight 1 with fill, so it takes all the width the button
                    // does not need.
                    Text(error, modifier = companion.then(LayoutWeightElement(1.0f, true)), color = errorColor, fontSize = fontSize)
                    val modelChanged = composer.changedInstance(rssModel)
                    var onDismiss = composer.rememberedValue()
                    // The dismiss lambda captures the RSS model and is rebuilt only when the model
                    // instance changes.
                    if (modelChanged || onDismiss === Composer.Empty) {
                        val dismiss = DismissLambda(3)
                        onDismiss = dismiss
                        dismiss.first = rssModel
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The button's content comes from StaticContent.dismissContent, so nothing
                    // inside the button depends on this body's inputs.
                    @Suppress("UNCHECKED_CAST")
                    TextButton(onClick = onDismiss as () -> Unit, content = StaticContent.dismissContent)
                    // Two endNode calls close the row and the banner box, and then the replace
                    // group for the error branch closes.
                    composer.endNode()
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            // Kind 4. Renders the enable switch row, built from string resources and the current
            // enabled state.
            4 -> {
                val prefs = first as SharedPreferences
                val enabledState = second as MutableState<*>
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1766436279, changed, -1,
                                "com.example.home.ui.screens.landatro.LandatroScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LandatroScreen.kt:378)")
                    }
                    val title = StringResources_androidKt.stringResource(R.string.landatro_enable_title, composer, 0)
                    val description = StringResources_androidKt.stringResource(R.string.landatro_enable_description,
                            composer, 0)
                    // The switch position is the Boolean in enabledState. The cast fails if that
                    // state holds any other type.
                    val checked = enabledState.value as Boolean
                    val prefsChanged = composer.changedInstance(prefs)
                    var onCheckedChange = composer.rememberedValue()
                    // The change callback captures the preferences and the state. Only a new
                    // preferences instance forces it to be rebuilt.
                    if (prefsChanged || onCheckedChange === Composer.Empty) {
                        val toggle = PrefToggleLambda(15)
                        onCheckedChange = toggle
                        toggle.first = prefs
                        toggle.second = enabledState
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    // The row is given the title, description, checked state and callback. The
                    // remaining nulls, false and numbers are defaults and flags passed straight
                    // through.
                    @Suppress("UNCHECKED_CAST")
                    SettingRows.SwitchRow(title, description, checked, onCheckedChange as (Any?) -> Any?, false, null,
                            null, null, composer, 0, 240)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 5. Renders the add button of the RSS feed rail with the fixed id "rail:add",
            // the add label and onAdd.
            5 -> {
                val railState = first as RssRailState
                val onAdd = second as () -> Unit
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1550454993, changed, -1,
                                "com.example.calvivio.rss.RssFeedRail.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JarnRssRoute.kt:367)")
                    }
                    RssRail.RailButton(railState, "rail:add",
                            StringResources_androidKt.stringResource(R.string.calvivio_rss_menu_add, composer, 0),
                            false, onAdd, composer, 3120)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 6. Fills the RSS menu sheet's column with a sheet column whose content is built
            // from the menu state and the focus requester.
            6 -> {
                val menuState = first as RssMenuState
                val focusRequester = second as FocusRequester
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // This condition behaves like the usual check: alwaysFalse is false, so the first
                // argument is true exactly when the masked flags differ from 16.
                if (composer.shouldExecute(if ((changed and 0x11) != 16) true else alwaysFalse, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(706456046, changed, -1,
                                "com.example.calvivio.rss.RssMenuSheet.<anonymous> (JarnRssSheets.kt:174)")
                    }
                    // The content lambda receives both captures and is kept under its own key by
                    // rememberComposableLambda.
                    val content = SheetContentLambda(8)
                    content.first = menuState
                    content.second = focusRequester
                    RssMenuSheet.SheetColumn(composer, 6,
                            ComposableLambdaKt.rememberComposableLambda(1380467806, true, content, composer, 54))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 7. Draws the search query field's text inside a padded box, showing a
            // placeholder in a muted colour when the query is empty.
            7 -> {
                val query = first as String
                val colors = second as JarnColors
                p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(167372146, changed, -1,
                                "com.example.calvivio.search.SearchQueryField.<anonymous> (JarnSearchDeck.kt:63)")
                    }
                    val companion = Modifier
                    if (isTraceInProgress()) {
                        traceEventStart(-1188060005, 0, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)")
                    }
                    // The spacing local is read twice, once for the side padding and once for the
                    // top and bottom padding. Both reads give the same JarnSpacing during a single
                    // composition.
                    val spacingLocal: ProvidableCompositionLocal<*> = JarnThemeLocals.LocalSpacing
                    val spacing = composer.consume(spacingLocal) as JarnSpacing
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val horizontalPadding = spacing.medium
                    if (isTraceInProgress()) {
                        traceEventStart(-1188060005, 0, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)")
                    }
                    val spacing1 = composer.consume(spacingLocal) as JarnSpacing
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // The text box has medium spacing at the sides and small spacing at the top
                    // and bottom.
                    val modifier = companion.padding(horizontalPadding, spacing1.small)
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier1 = composer.materializeModifier(modifier)
                    val companion1 = ComposeUiNode.Companion
                    val nodeFactory = companion1.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = composer
                    Updater<ComposeUiNode>(composer1).set(policy, companion1.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion1.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer1).set(hashCode, companion1.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer1).set(modifier1,
                            companion1.SetModifier)
                    // The replace group wraps the choice between the placeholder string and the
                    // query. The string resource is read only when the query is empty.
                    composer.startReplaceGroup(1620008842)
                    val text = if (query.length == 0)
                        StringResources_androidKt.stringResource(R.string.calvivio_search_placeholder, composer, 0)
                    else query
                    composer.endReplaceGroup()
                    // The body style comes from JarnThemeLocals.defaultTypography rather than from
                    // the composition local. The colour is secondary for the placeholder and
                    // primary for a real query.
                    JarnText.Text(text, JarnThemeLocals.defaultTypography.body,
                            if (query.length == 0) colors.textSecondary else colors.textPrimary, null, 1, 0, composer,
                            24576, 40)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 8. Lays out choice options in a grid of equal-width cells, with the column
            // count picked from the available width, rendering each option through the function
            // from second.
            8 -> {
                val options = first as List<*>
                val itemContent = second as (Any?, Any?, Any?, Any?) -> Any?
                val constraintsScope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(constraintsScope)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-9032049, changed, -1,
                                "com.example.calvivio.settings.JarnChoiceGrid.<anonymous> (JarnLookSection.kt:98)")
                    }
                    // Four columns are used when the maximum width reaches
                    // ChoiceGridDefaults.wideBreakpoint, and two otherwise. Being exactly at the
                    // breakpoint counts as wide.
                    if ((constraintsScope as BoxWithConstraintsScope).maxWidth >= ChoiceGridDefaults.wideBreakpoint) {
                        columnCount = 4
                    }
                    Arrangement.Start
                    if (isTraceInProgress()) {
                        traceEventStart(-1188060005, 0, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)")
                    }
                    val spacing = composer.consume(JarnThemeLocals.LocalSpacing) as JarnSpacing
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // Rows are stacked with small spacing between them, and the same small spacing
                    // separates the cells inside each row.
                    val rowSpacing = Arrangement.spacedBy(spacing.small)
                    val companion = Modifier
                    val columnPolicy = columnMeasurePolicy(rowSpacing, Alignment.Start)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(companion)
                    val companion1 = ComposeUiNode.Companion
                    val nodeFactory = companion1.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = composer
                    Updater<ComposeUiNode>(composer1).set(columnPolicy, companion1.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion1.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer1).set(hashCode, companion1.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer1).set(modifier,
                            companion1.SetModifier)
                    // The replace group wraps all the rows, so a change in the number of rows
                    // stays within this group.
                    composer.startReplaceGroup(1981554407)
                    // chunked splits the options into rows of columnCount. For example, 7 options
                    // with 4 columns give rows of 4 and 3. An empty list gives no rows and an
                    // empty column.
                    val rows = options.chunked(columnCount)
                    val size = rows.size
                    var rowIndex = 0
                    while (rowIndex < size) {
                        val rowItems = rows[rowIndex]
                        // The index advances before the row is built. rowItems already holds the
                        // current row.
                        rowIndex++
                        val modifier1 = Modifier.fillMaxWidth(1.0f)
                        Arrangement.Start
                        if (isTraceInProgress()) {
                            traceEventStart(-1188060005, 0, -1,
                                    "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)")
                        }
                        val rowSpacingValues = composer.consume(JarnThemeLocals.LocalSpacing) as JarnSpacing
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        // Each full-width row aligns its cells to the top.
                        val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(rowSpacingValues.small), Alignment.Top)
                        val hashCode1 = composer.compositeKeyHashCode.hashCode()
                        val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
                        val modifier2 = composer.materializeModifier(modifier1)
                        val companion2 = ComposeUiNode.Companion
                        val nodeFactory1 = companion2.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory1)
                        } else {
                            composer.useNode()
                        }
                        val composer2 = composer
                        Updater<ComposeUiNode>(composer2).set(rowPolicy, companion2.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap1, companion2.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(composer2).set(hashCode1, companion2.SetCompositeKeyHash)
                        Updater<ComposeUiNode>(composer2).set(modifier2,
                                companion2.SetModifier)
                        composer.startReplaceGroup(142773489)
                        // Each option gets weight 1 with fill, so every cell in a row takes the
                        // same share of the width. The item function receives the option, that
                        // modifier, the composer and 0.
                        for (option in rowItems) {
                            val modifier3 = Modifier
                            if (!(1.0f > 0.0)) {
                                throwIllegalArgumentException("invalid weight; must be greater than zero")
                            }
                            itemContent.invoke(option,
                                    modifier3.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                                            true)), composer, 0)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(142775800)
                        // Fill the rest of a short last row with empty weighted cells.
                        val missing = columnCount - rowItems.size
                        // For example, a last row of 3 with 4 columns gives missing = 1, so one
                        // spacer keeps the three cells at a quarter of the width each instead of a
                        // third. Full rows give 0 and add nothing.
                        for (cell in 0 until missing) {
                            val modifier3 = Modifier
                            if (!(1.0f > 0.0)) {
                                throwIllegalArgumentException("invalid weight; must be greater than zero")
                            }
                            Spacer(modifier3.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                                    true)))
                        }
                        composer.endReplaceGroup()
                        // Closes this row's node before the next row starts.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // After the group of rows closes, this call closes the grid's column node.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 9. Renders one copy-script list item as a row showing the script's name, with
            // its focus requester attached so the item can receive focus.
            9 -> {
                val script = first as CopyScript
                val focus = second as CopyScriptFocus
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1198227226, changed, -1,
                                "com.example.calvivio.settings.CopyScriptList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JarnThemeCopyScriptPanel.kt:233)")
                    }
                    val name = script.name
                    CopyScriptRow.Row(0, composer, Modifier.focusRequester(focus.focusRequester), name)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 10. Renders a theme card, choosing the custom or built-in card by the theme's
            // flag.
            10 -> {
                val theme = first as ThemeEntry
                val cardState = second as ThemeCardState
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-189866592, changed, -1,
                                "com.example.calvivio.settings.JarnThemeCard.<anonymous> (JarnThemeSection.kt:118)")
                    }
                    // The two branches use different replace-group keys, so a theme switching
                    // between custom and built-in gets fresh slots.
                    if (theme.isCustom) {
                        composer.startReplaceGroup(-2073167470)
                        // A custom card looks up its preview by theme id. A missing entry gives
                        // null, which is passed on as no preview.
                        CustomThemeCard.Card(theme, cardState.previews.get(theme.id) as ThemePreview?, null, composer, 0)
                    } else {
                        composer.startReplaceGroup(-2073165706)
                        BuiltInThemeCard.Card(theme, null, composer, 0)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 11. Forwards first, second and all three arguments to
            // SpannableExtensions_androidKt.a and returns its result. Here p1 is a SpanStyle and
            // p2 and p3 are Ints, not a scope, composer and flags.
            11 -> return SpannableExtensions_androidKt.a(first as Spannable,
                    second as (Any?, Any?, Any?, Any?) -> Any?, p1 as SpanStyle, p2 as Int, p3 as Int)
            // Kind 12 delegates to the Shizuku restart pill.
            12 -> return shizukuRestartButton(p1, p2, p3)
            // Kind 13. Shows the wallpaper image at the size given by the layout, inside an
            // animated-visibility scope. It has no skip check.
            13 -> {
                val wallpaperPath = first as String?
                val layout = second as WallpaperLayout
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-1737398319, changed, -1,
                            "com.example.home.esde.ui.ESDEWallpaperContainer.<anonymous>.<anonymous> (ESDEWallpaperContainer.kt:296)")
                }
                // The layout's width and height are used as dp values. A null path is passed
                // through unchanged.
                WallpaperImage.Image(196992, 0L, composer,
                        Modifier.size(Dp(layout.width), Dp(layout.height)), null, wallpaperPath)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            // Kinds 14 to 18 each delegate to a private body with the same three arguments.
            14 -> return mediaTypeDefaultOption(p1, p2, p3)
            15 -> return systemAppsSection(p1, p2, p3)
            16 -> return spotlightScene(p1, p2, p3)
            17 -> return tapPressModifier(p1, p2, p3)
            18 -> return drawerOptionsContent(p1, p2, p3)
            // Kind 19. Shows the stage deck when one is present, and otherwise falls back to the
            // deck panel, which takes the weighted remaining height of the column.
            19 -> {
                val deck = first as StageDeck?
                val deckState = second as DeckState
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(columnScope)) 4 else columnCount)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1992782443, changed, -1,
                                "com.example.calvivio.stage.SingleScreenDeckPanel.<anonymous>.<anonymous> (StageScreen.kt:390)")
                    }
                    // Separate replace-group keys for the two branches keep the slots of the deck
                    // view and the panel apart when the deck appears or goes away.
                    if (deck != null) {
                        composer.startReplaceGroup(-1943757333)
                        StageDeckView.Deck(deck, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1943684855)
                        val modifier = Modifier.fillMaxWidth(1.0f)
                        // The panel spans the width. Its modifier is passed through the column
                        // scope's c call before the panel receives it.
                        DeckPanel.Panel(deckState, (columnScope as ColumnScopeInstance).c(modifier, 1.0f, false), composer, 0)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kinds 20 to 28 each delegate to a private body with the same three arguments.
            20 -> return messageSheetContent(p1, p2, p3)
            21 -> return updateOfferContent(p1, p2, p3)
            22 -> return updateDownloadingContent(p1, p2, p3)
            23 -> return searchOnboardingContent(p1, p2, p3)
            24 -> return canvasGridCell(p1, p2, p3)
            25 -> return canvasClearItem(p1, p2, p3)
            26 -> return canvasSearchEmpty(p1, p2, p3)
            27 -> return canvasUndoToastContent(p1, p2, p3)
            28 -> return backShortcutEditorItem(p1, p2, p3)
            else -> {
                // Any other kind. Renders the app-drawer FAB settings item as a focusable,
                // clickable card whose look changes with focus. It has no skip check.
                val onClick = first as (Any?) -> Any?
                val focusedState = second as MutableState<*>
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(1062487309, changed, -1,
                            "com.example.home.ui.components.settings.AppDrawerFabSettingsItem.<anonymous>.<anonymous> (AppDrawerFabSettingsItem.kt:92)")
                }
                val companion = Modifier
                val modifier = companion.fillMaxWidth(1.0f)
                // The focus listener is remembered with no keys and writes into focusedState. The
                // same state drives the brush, border, scale and text styles below.
                var onFocus = composer.rememberedValue()
                val companion1 = Composer.Companion
                if (onFocus === companion1.Empty) {
                    val focusUpdate = FocusStateLambda(8)
                    onFocus = focusUpdate
                    focusUpdate.first = focusedState
                    composer.updateRememberedValue(onFocus)
                }
                @Suppress("UNCHECKED_CAST")
                val modifier1 = modifier.onFocusChanged(onFocus as (FocusState) -> Unit)
                // The background brush and border colour both come from the current focus flag.
                // Reading focusedState.value here subscribes this body to focus changes.
                val brush = FabStyle.backgroundBrush(focusedState.value as Boolean, composer, 0)
                val corner = 16f
                // The border is 2 dp wide when focused and 0 dp otherwise. Its colour comes from
                // FabBorder using the primary colour at 80% and the secondary colour at 60%
                // opacity.
                val modifier2 = modifier1.background(brush, RoundedCornerShape(Dp(corner))).border(
                        Dp(if (focusedState.value as Boolean) 2f else 0f),
                        FabBorder.borderColor(focusedState.value as Boolean,
                                listOf(HomeColors.primary(composer).copy(alpha = 0.8f),
                                        HomeColors.secondary(composer).copy(alpha = 0.6f)), composer, 0, 0), RoundedCornerShape(Dp(corner))).clip(RoundedCornerShape(Dp(corner)))
                // The click lambda is rebuilt only when onClick changes. It captures the callback
                // from first.
                val onClickChanged = composer.changed(onClick)
                var clickAction = composer.rememberedValue()
                if (onClickChanged || clickAction === companion1.Empty) {
                    val click = ShortcutLambda(7)
                    clickAction = click
                    click.first = onClick
                    composer.updateRememberedValue(clickAction)
                }
                // clickable comes before focusable and the 16 dp padding, so the click and focus
                // area covers the whole card including its padding.
                @Suppress("UNCHECKED_CAST")
                val modifier3 = modifier2.clickable(onClick = clickAction as () -> Unit).focusable().padding(Dp(corner))
                val companion2 = Alignment.Companion
                val policy = maybeCachedBoxMeasurePolicy(companion2.TopStart, false)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val modifier4 = composer.materializeModifier(modifier3)
                val companion3 = ComposeUiNode.Companion
                val nodeFactory = companion3.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val composer1 = composer
                Updater<ComposeUiNode>(composer1).set(policy, companion3.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion3.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer1).set(hashCode, companion3.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer1).set(modifier4, companion3.SetModifier)
                val modifier5 = companion.fillMaxWidth(1.0f)
                val centerVertically = companion2.CenterVertically
                // The card's row starts at the start edge and centres its children vertically: the
                // icon, a 16 dp spacer and the text column.
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically)
                val hashCode1 = composer.compositeKeyHashCode.hashCode()
                val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
                val modifier6 = composer.materializeModifier(modifier5)
                val nodeFactory1 = companion3.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory1)
                } else {
                    composer.useNode()
                }
                val composer2 = composer
                Updater<ComposeUiNode>(composer2).set(rowPolicy, companion3.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap1, companion3.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer2).set(hashCode1, companion3.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer2).set(modifier6, companion3.SetModifier)
                val icon = Icons.Filled.Apps
                val modifier7 = companion.size(Dp(32f))
                // The 32 dp icon is scaled by getAnimatedFocusedScale using the focus flag, and it
                // has no content description.
                val modifier8 = modifier7.scale(getAnimatedFocusedScale(focusedState.value as Boolean))
                val colors = Color.Companion
                Icon(icon, null, modifier = modifier8, tint = colors.White)
                Spacer(companion.width(Dp(corner)))
                if (!(1.0f > 0.0)) {
                    throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                // The text column gets weight 1 with fill, so it takes the row width left after
                // the icon and spacer.
                val modifier9 = companion.then(LayoutWeightElement(1.0f, true))
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, companion2.Start)
                val hashCode2 = composer.compositeKeyHashCode.hashCode()
                val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                val modifier10 = composer.materializeModifier(modifier9)
                val nodeFactory2 = companion3.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory2)
                } else {
                    composer.useNode()
                }
                val composer3 = composer
                Updater<ComposeUiNode>(composer3).set(columnPolicy, companion3.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer3).set(currentCompositionLocalMap2, companion3.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer3).set(hashCode2, companion3.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer3).set(modifier10,
                        companion3.SetModifier)
                // When focused the title is 18 sp and bold. Otherwise it is 16 sp and semi-bold.
                Text(StringResources_androidKt.stringResource(R.string.settings_app_drawer_fab_title, composer, 0), color = colors.White, fontSize = if (focusedState.value as Boolean) 18.sp else 16.sp, fontWeight = if (focusedState.value as Boolean) FontWeight.Bold else FontWeight.SemiBold)
                Spacer(companion.height(Dp(4f)))
                // When focused the description is white at 90% opacity. Otherwise it is gray.
                Text(StringResources_androidKt.stringResource(R.string.settings_app_drawer_fab_description,
                        composer, 0), color = if (focusedState.value as Boolean) colors.White.copy(alpha = 0.9f) else colors.Gray, fontSize = 14.sp)
                // The three endNode calls close the text column, the row and the card box, in
                // reverse order of opening.
                composer.endNode()
                composer.endNode()
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
        }
    }
}
