/*
 * Packs many small composable bodies, layout-measure callbacks, coroutine starters and a state
 * encoder into one two-argument function object, and the integer lambdaId picks which body invoke
 * runs. A caller builds a ComposeLambda with an id, stores up to two captured values in
 * capturedFirst and capturedSecond, and then hands the object to Compose or to another call site
 * that later calls invoke with its own two arguments. Composable ids treat p1 as the Composer and
 * p2 as its change bits, skip their work when the composer allows it, and otherwise emit layout
 * nodes and remembered callbacks in a fixed order. Measure ids treat p1 as a measure scope or
 * density and p2 as the incoming Constraints. Ids cast the captured fields to the types they
 * expect, so the id and the captured values must be chosen together.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.collection.MutableIntObjectMap
import androidx.compose.foundation.Image
import android.graphics.drawable.Drawable
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ComposerImplKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.SaverScope
import androidx.savedstate.serialization.encodeToSavedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnitKt
import coil.compose.SingletonAsyncImagePainterKt
import app.faq.UtilityComponents
import deck.DeckScreen
import dialogs.Dialogs
import disposal.ItemDisposeEffect
import dock.DockAppsRepository
import dock.DockAppsState
import app.network.FolderRemovalEffect
import entries.EntryItem
import esde.EsdeItem
import esde.EsdeSetupModel
import esde.EsdeTheme
import app.layout.EsdeViewModel
import feedprefs.FeedFormat
import app.launcher.SettingsLoader
import frontendui.FrontendScreenKt
import gamecard.GameCardContent
import brian.home.MainActivity
import brian.home.MainActivityAction
import brian.home.R
import jr.brian.home.esde.ui.FrontEndActivity
import kotlin.jvm.internal.Ref
import launch.LaunchFunctionRef
import nodehelpers.NodeOutlines
import options.EntryOption
import app.feed.ThemeColors
import prefs.JarnSettings
import app.settings3.SettingsStore
import app.library5.JarnLibraryGame as LibraryGame
import preview.PreviewMetrics
import preview.PreviewSection
import rss.FeedsState
import rss.RssBrowserState
import rss.RssComponents
import rss.RssMenuAction
import rss.RssViewModel
import app.settings2.ScreenState
import app.settings2.ComposeLambdaHolder
import app.settings2.DispatchFunction
import settings.EsdeThemeFocus
import settings.EsdeThemeList
import settings.EsdeThemeNoticeModel
import settings.EsdeThemeRowModel
import settings.FrontEndAction
import settings.GeneralSectionAction
import settings.GeneralSectionState
import app.settings2.JarnSettingsPanels
import settings.JarnSettingsPreview
import app.settings2.JarnTabFocusSetting
import app.settings2.SettingsCallbackLambda
import app.settings2.VideoPreviewSettings
import app.input.CompanionMode
import app.route.StageScreen
import theme.JarnThemeLocals
import app.ixtelor.theme.Spacing
import tiles.GameTileHolder
import uihelpers.LayoutOutlines
import util.ZeroLimit
import widgets.WidgetSettingsModel
import kotlinx.serialization.KSerializer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridCells.Fixed
import androidx.compose.foundation.internal.throwIllegalArgumentException
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text

/**
 * Lambda holder for compose blocks. lambdaId selects the body.
 */
class ComposeLambda(
    val lambdaId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Set by the creator after construction and before the first invoke. The branch chosen by
     * lambdaId casts it, so a value of the wrong type fails with ClassCastException only when
     * invoke runs, not when the object is built.
     */
    var capturedFirst: Any? = null
    /**
     * Follows the same rules as capturedFirst. Most branches cast it, but the fallback branch
     * passes it on to FrontendScreen as the skin without any cast.
     */
    var capturedSecond: Any? = null

    /**
     * Dispatches on lambdaId. Ids 0 to 28 have their own branches, and any other value, including
     * negative ones, falls through to renderFrontEndContent. Composable branches return Unit. The
     * forwarding ids 2 and 3, the measure ids 4, 9, 10 and 12 and the encoder id 15 return
     * whatever their last call produces, so the Any? result carries data only for those ids.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (lambdaId) {
        // Id 0 draws a paste icon button. The clipboard and the text-field state are both handed
        // to the click action.
        0 -> {
            val clipboard = capturedFirst as ClipboardManager
            val fieldState = capturedSecond as MutableState<*>
            val c = p1 as Composer
            val i = p2 as Int
            // shouldExecute receives whether the low two bits of i differ from 2, plus bit 0 of i.
            // For i = 2 the first argument is false, so the composer may skip the body, and the
            // else branch then calls skipToGroupEnd so the slot position stays in step. For i = 0
            // or i = 3 the first argument is true and the body runs. The same gate opens every
            // composable branch in this class.
            if (c.shouldExecute((i and 3) != 2, i and 1)) {
                // A tracing span is opened only while a trace is being recorded, and it must be
                // closed by the matching traceEventEnd before the branch returns. The label string
                // only names the span.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(14141541, i, -1, "jr.brian.home.ui.screens.AddFeedDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RssSettingsScreen.kt:753)")
                }
                // Only the clipboard instance keys this slot. The click action is rebuilt when a
                // different clipboard object arrives or when the slot is still empty, and
                // otherwise keeps whichever fieldState it was built with.
                val changedInstance = c.changedInstance(clipboard)
                var cv = c.rememberedValue()
                if (changedInstance || cv == Composer.Companion.Empty) {
                    val action = ClipboardAction(8)
                    cv = action
                    action.capturedFirst = clipboard
                    action.capturedSecond = fieldState
                    // Storing the action lets later recompositions with the same clipboard reuse
                    // it, so IconButton receives the same onClick object each time.
                    c.updateRememberedValue(cv)
                }
                IconButton(onClick = cv as () -> Unit, content = RssSettingsLambdas.pasteButtonContent)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // Skipped path: nothing is emitted, and the group is left exactly as the previous
                // composition wrote it.
                c.skipToGroupEnd()
            }
            Unit
        }
        // Id 1 lays out two labelled rows of selectable chips. One row chooses between day-first
        // and month-first dates, the other between 24-hour and 12-hour time. The current choice is
        // read from formatState, and clicks are reported through actions built around
        // settingsModel.
        1 -> {
            val settingsModel = capturedFirst as WidgetSettingsModel
            // formatState.value must hold a FeedFormat, and it is read once per chip. Because it
            // is read during composition, a change to it recomposes this group.
            val formatState = capturedSecond as State<*>
            val c = p1 as Composer
            val i = p2 as Int
            if (c.shouldExecute((i and 3) != 2, i and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1849032530, i, -1, "jr.brian.home.ui.screens.RssSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RssSettingsScreen.kt:275)")
                }
                // The outer date row spans the full width and uses SpaceBetween, so the label sits
                // at the start and the chip group is pushed to the end. Both children are centred
                // vertically.
                val modifier = Modifier.fillMaxWidth(1.0f)
                val spaceBetween = Arrangement.SpaceBetween
                val dateRowPolicy = rowMeasurePolicy(spaceBetween, Alignment.CenterVertically)
                // Each emitted node gets the current composite key hash, folded from Long to Int,
                // together with the current local map and the materialized modifier. All three are
                // written into the node through the Updater right after it is created or reused.
                val dateRowHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(c, 0))
                val dateRowLocals = c.currentCompositionLocalMap
                val dateRowInspectable = ComposedModifierKt.materializeModifier(c, modifier)
                val nodeCompanion = ComposeUiNode.Companion
                val dateRowConstructor = nodeCompanion.Constructor
                // Nodes cannot be attached without an applier, so invalidApplier is called before
                // any node is started.
                if (c.applier == null) ComposablesKt.invalidApplier()
                c.startReusableNode()
                // While new content is being inserted, a fresh node is built from the constructor.
                // On recomposition the node already in the slot is reused instead. Each
                // startReusableNode in the date block is closed by a later endNode.
                if (c.inserting) {
                    c.createNode(dateRowConstructor)
                } else {
                    c.useNode()
                }
                val dateRowComposer = Updater.constructor_impl(c)
                // setRowNode receives the row policy and the locals for this node. set_impl_2 then
                // applies the materialized modifier together with the composite-key setter. The
                // same pair appears for each row node in this branch, and the chip boxes use
                // setBoxNode instead.
                LayoutOutlines.setRowNode(nodeCompanion, dateRowComposer, dateRowPolicy, dateRowComposer, dateRowLocals)
                Updater.set_impl_2(dateRowComposer, dateRowInspectable, NodeOutlines.compositeKeySetter(nodeCompanion, dateRowComposer, dateRowHash, dateRowComposer))
                Text(StringResources_androidKt.stringResource(R.string.rss_settings_date_format, c, 0), color = Color.Companion.getWhite_0d7_KjU(), fontSize = TextUnitKt.getSp(14))
                val f = 4f
                // The chip group spaces its children 4 dp apart and aligns them to the top. The
                // value f is reused for the time chip group further down.
                val dateChipsPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp.constructor_impl(f)), Alignment.Top)
                val dateChipsHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(c, 0))
                val dateChipsLocals = c.currentCompositionLocalMap
                val dateChipsInspectable = ComposedModifierKt.materializeModifier(c, Modifier)
                val dateChipsConstructor = nodeCompanion.Constructor
                if (c.applier == null) ComposablesKt.invalidApplier()
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(dateChipsConstructor)
                } else {
                    c.useNode()
                }
                val dateChipsComposer = Updater.constructor_impl(c)
                LayoutOutlines.setRowNode(nodeCompanion, dateChipsComposer, dateChipsPolicy, dateChipsComposer, dateChipsLocals)
                Updater.set_impl_2(dateChipsComposer, dateChipsInspectable, NodeOutlines.compositeKeySetter(nodeCompanion, dateChipsComposer, dateChipsHash, dateChipsComposer))
                // The option loop runs inside its own replace group, so all chips emitted by the
                // loop form a single group in the slot table.
                c.startReplaceGroup(-63648773)
                val dmy = StringResources_androidKt.stringResource(R.string.rss_settings_date_dmy, c, 0)
                val mdy = StringResources_androidKt.stringResource(R.string.rss_settings_date_mdy, c, 0)
                // The options are fixed in the order day-first, then month-first, so the DMY chip
                // is always drawn before the MDY chip.
                val dateOptions = arrayOf(Pair(true, dmy), Pair(false, mdy))
                for (option in listOf(*dateOptions)) {
                    val isDayFirst = option.first as Boolean
                    val label = option.second as String
                    // Exactly one chip is selected because the two options carry true and false.
                    // With dayFirst = false, the DMY chip compares true == false and is
                    // unselected, while the MDY chip compares false == false and is selected.
                    val selected = (formatState.value as FeedFormat).dayFirst == isDayFirst
                    val f1 = 8f
                    // Corners are rounded to 8 dp, and the same f1 value is passed on to
                    // roundedBorder below.
                    val clipped = ClipKt.clip(Modifier, RoundedCornerShape(Dp.constructor_impl(f1)))
                    val background: Long
                    // The selected and unselected paths open replace groups with different keys,
                    // so changing the selection replaces this group instead of reusing its slot.
                    // The unselected path opens an empty group only to keep that structure.
                    if (selected) {
                        c.startReplaceGroup(394434241)
                        // A selected chip uses the theme accent at alpha 0.2. An unselected chip
                        // uses white at alpha 0.07.
                        background = Color.`copy_wmQWz5c$default`(ThemeColors.accent(c), 0.2f, 0.0f, 0.0f, 0.0f, 14, null)
                        c.endReplaceGroup()
                    } else {
                        c.startReplaceGroup(394437058)
                        c.endReplaceGroup()
                        background = Color.`copy_wmQWz5c$default`(Color.Companion.getWhite_0d7_KjU(), 0.07f, 0.0f, 0.0f, 0.0f, 14, null)
                    }
                    val withBackground = clipped.background(background)
                    val borderWidth = Dp.constructor_impl(1f)
                    val borderColor: Long
                    // The border is the accent at alpha 0.5 when the chip is selected and fully
                    // transparent otherwise. Its width is 1 dp in both cases.
                    if (selected) {
                        c.startReplaceGroup(394446177)
                        borderColor = Color.`copy_wmQWz5c$default`(ThemeColors.accent(c), 0.5f, 0.0f, 0.0f, 0.0f, 14, null)
                        c.endReplaceGroup()
                    } else {
                        c.startReplaceGroup(394449050)
                        c.endReplaceGroup()
                        borderColor = Color.Companion.getTransparent_0d7_KjU()
                    }
                    val bordered = LayoutOutlines.roundedBorder(f1, withBackground, borderWidth, borderColor)
                    // The remembered click action depends on the selection flag, the settingsModel
                    // instance and the option value. Using or instead of || makes all three checks
                    // run every time. Each changed call reads and updates its own slot, so
                    // skipping one would shift the slots seen by the next.
                    val changed = c.changed(selected) or c.changedInstance(settingsModel) or c.changed(isDayFirst)
                    var onSelect = c.rememberedValue()
                    if (changed || onSelect == Composer.Companion.Empty) {
                        // FormatOptionAction(0) serves the date chips, and FormatOptionAction(1)
                        // below serves the time chips. Each one is handed the selection flag, the
                        // model and the option value.
                        val action = FormatOptionAction(0)
                        onSelect = action
                        action.capturedFirst = selected
                        action.capturedSecond = settingsModel
                        action.capturedThird = isDayFirst
                        c.updateRememberedValue(onSelect)
                    }
                    // Clickable is applied after the background and border, and the padding of 10
                    // dp horizontally and 5 dp vertically is applied after clickable. The touch
                    // area therefore covers the whole chip, padding included.
                    val chipModifier = bordered.clickable(onClick = onSelect as () -> Unit).padding(Dp.constructor_impl(10f), Dp.constructor_impl(5f))
                    // Each chip is a box node holding one Text, with TopStart alignment. Its
                    // modifier is materialized per chip because the colours and the click action
                    // differ from chip to chip.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val chipHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(c, 0))
                    val chipLocals = c.currentCompositionLocalMap
                    val chipInspectable = ComposedModifierKt.materializeModifier(c, chipModifier)
                    val chipNode = ComposeUiNode.Companion
                    val chipConstructor = chipNode.Constructor
                    if (c.applier == null) ComposablesKt.invalidApplier()
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(chipConstructor)
                    } else {
                        c.useNode()
                    }
                    val chipComposer = Updater.constructor_impl(c)
                    NodeOutlines.setBoxNode(chipNode, chipComposer, boxPolicy, chipComposer, chipLocals)
                    Updater.set_impl_2(chipComposer, chipInspectable, NodeOutlines.compositeKeySetter(chipNode, chipComposer, chipHash, chipComposer))
                    val textColor: Long
                    // A selected label takes its colour from accentColorGroup, which receives the
                    // composer and its own group key. An unselected label opens an empty group
                    // with a different key and uses white at alpha 0.5.
                    if (selected) {
                        textColor = LayoutOutlines.accentColorGroup(c, c, -148346214)
                    } else {
                        c.startReplaceGroup(-148345093)
                        c.endReplaceGroup()
                        textColor = Color.`copy_wmQWz5c$default`(Color.Companion.getWhite_0d7_KjU(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null)
                    }
                    val sp = TextUnitKt.getSp(12)
                    // Selected labels are SemiBold and unselected labels Normal, both at 12 sp.
                    Text(label, color = textColor, fontSize = sp, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
                    // Closes the chip box opened in this loop pass, so each option contributes
                    // exactly one node.
                    c.endNode()
                }
                // The closing order matters: first the option replace group, then the chip row,
                // then the outer date row, the reverse of the order in which they were opened.
                c.endReplaceGroup()
                c.endNode()
                c.endNode()
                // The time section repeats the date layout with its own nodes and group keys. It
                // reuses the 4 dp spacing value f from above.
                val timeRowModifier = Modifier.fillMaxWidth(1.0f)
                val timeSpaceBetween = Arrangement.SpaceBetween
                val timeRowPolicy = rowMeasurePolicy(timeSpaceBetween, Alignment.CenterVertically)
                val timeRowHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(c, 0))
                val timeRowLocals = c.currentCompositionLocalMap
                val timeRowInspectable = ComposedModifierKt.materializeModifier(c, timeRowModifier)
                val timeNodeCompanion = ComposeUiNode.Companion
                val timeRowConstructor = timeNodeCompanion.Constructor
                if (c.applier == null) ComposablesKt.invalidApplier()
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(timeRowConstructor)
                } else {
                    c.useNode()
                }
                val timeRowComposer = Updater.constructor_impl(c)
                LayoutOutlines.setRowNode(timeNodeCompanion, timeRowComposer, timeRowPolicy, timeRowComposer, timeRowLocals)
                Updater.set_impl_2(timeRowComposer, timeRowInspectable, NodeOutlines.compositeKeySetter(timeNodeCompanion, timeRowComposer, timeRowHash, timeRowComposer))
                Text(StringResources_androidKt.stringResource(R.string.rss_settings_time_format, c, 0), color = Color.Companion.getWhite_0d7_KjU(), fontSize = TextUnitKt.getSp(14))
                val timeChipsPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp.constructor_impl(f)), Alignment.Top)
                val timeChipsHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(c, 0))
                val timeChipsLocals = c.currentCompositionLocalMap
                val timeChipsInspectable = ComposedModifierKt.materializeModifier(c, Modifier)
                val timeChipsConstructor = timeNodeCompanion.Constructor
                if (c.applier == null) ComposablesKt.invalidApplier()
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(timeChipsConstructor)
                } else {
                    c.useNode()
                }
                val timeChipsComposer = Updater.constructor_impl(c)
                LayoutOutlines.setRowNode(timeNodeCompanion, timeChipsComposer, timeChipsPolicy, timeChipsComposer, timeChipsLocals)
                Updater.set_impl_2(timeChipsComposer, timeChipsInspectable, NodeOutlines.compositeKeySetter(timeNodeCompanion, timeChipsComposer, timeChipsHash, timeChipsComposer))
                // This replace group plays the same role as the date loop's group. It is closed
                // later by closeOptionRow rather than by a direct endReplaceGroup in this branch.
                c.startReplaceGroup(1528300139)
                val hours24 = StringResources_androidKt.stringResource(R.string.rss_settings_time_24h, c, 0)
                val hours12 = StringResources_androidKt.stringResource(R.string.rss_settings_time_12h, c, 0)
                // The options are ordered 24-hour, then 12-hour. With use24Hour = true, only the
                // first chip is selected.
                val timeOptions = arrayOf(Pair(true, hours24), Pair(false, hours12))
                for (option in listOf(*timeOptions)) {
                    val is24Hour = option.first as Boolean
                    val label = option.second as String
                    val selected = (formatState.value as FeedFormat).use24Hour == is24Hour
                    val f1 = 8f
                    val clipped = ClipKt.clip(Modifier, RoundedCornerShape(Dp.constructor_impl(f1)))
                    val background: Long
                    if (selected) {
                        c.startReplaceGroup(-642540936)
                        background = Color.`copy_wmQWz5c$default`(ThemeColors.accent(c), 0.2f, 0.0f, 0.0f, 0.0f, 14, null)
                        c.endReplaceGroup()
                    } else {
                        c.startReplaceGroup(-642538119)
                        c.endReplaceGroup()
                        background = Color.`copy_wmQWz5c$default`(Color.Companion.getWhite_0d7_KjU(), 0.07f, 0.0f, 0.0f, 0.0f, 14, null)
                    }
                    val withBackground = clipped.background(background)
                    val borderWidth = Dp.constructor_impl(1f)
                    val borderColor: Long
                    if (selected) {
                        c.startReplaceGroup(-642529000)
                        borderColor = Color.`copy_wmQWz5c$default`(ThemeColors.accent(c), 0.5f, 0.0f, 0.0f, 0.0f, 14, null)
                        c.endReplaceGroup()
                    } else {
                        c.startReplaceGroup(-642526127)
                        c.endReplaceGroup()
                        borderColor = Color.Companion.getTransparent_0d7_KjU()
                    }
                    val bordered = LayoutOutlines.roundedBorder(f1, withBackground, borderWidth, borderColor)
                    // Uses the same three-way check as the date chips, here keyed on is24Hour, and
                    // again uses or so that every check runs.
                    val changed = c.changed(selected) or c.changedInstance(settingsModel) or c.changed(is24Hour)
                    var onSelect = c.rememberedValue()
                    if (changed || onSelect == Composer.Companion.Empty) {
                        // FormatOptionAction(1) marks the time chips, and it captures the same
                        // three kinds of value as the date action.
                        val action = FormatOptionAction(1)
                        onSelect = action
                        action.capturedFirst = selected
                        action.capturedSecond = settingsModel
                        action.capturedThird = is24Hour
                        c.updateRememberedValue(onSelect)
                    }
                    val chipModifier = bordered.clickable(onClick = onSelect as () -> Unit).padding(Dp.constructor_impl(10f), Dp.constructor_impl(5f))
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val chipHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(c, 0))
                    val chipLocals = c.currentCompositionLocalMap
                    val chipInspectable = ComposedModifierKt.materializeModifier(c, chipModifier)
                    val chipNode = ComposeUiNode.Companion
                    val chipConstructor = chipNode.Constructor
                    if (c.applier == null) ComposablesKt.invalidApplier()
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(chipConstructor)
                    } else {
                        c.useNode()
                    }
                    val chipComposer = Updater.constructor_impl(c)
                    NodeOutlines.setBoxNode(chipNode, chipComposer, boxPolicy, chipComposer, chipLocals)
                    Updater.set_impl_2(chipComposer, chipInspectable, NodeOutlines.compositeKeySetter(chipNode, chipComposer, chipHash, chipComposer))
                    val textColor: Long
                    if (selected) {
                        textColor = LayoutOutlines.accentColorGroup(c, c, 1739409489)
                    } else {
                        c.startReplaceGroup(1739410610)
                        c.endReplaceGroup()
                        textColor = Color.`copy_wmQWz5c$default`(Color.Companion.getWhite_0d7_KjU(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null)
                    }
                    val sp = TextUnitKt.getSp(12)
                    Text(label, color = textColor, fontSize = sp, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
                    // Closes the time chip box for this pass. The enclosing rows stay open until
                    // the call below.
                    c.endNode()
                }
                // Closes the option group and both rows, then reports whether tracing is on.
                if (LayoutOutlines.closeOptionRow(c)) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // Skipped path for id 1: both rows and their chips are left as the previous
                // composition wrote them.
                c.skipToGroupEnd()
            }
            Unit
        }
        // Id 2 forwards the captured movable content and parameter, together with the composer and
        // change bits, to ComposerImpl.c, and returns that call's result.
        2 -> ComposerImpl.c(capturedFirst as MovableContent<Any?>, capturedSecond, p1 as Composer, p2 as Int)
        // Id 3 forwards a RememberManager, a SlotWriter, p1 as an Int and p2 unchanged to
        // ComposerImplKt.b, and returns its result.
        3 -> ComposerImplKt.b(capturedFirst as RememberManager, capturedSecond as SlotWriter, p1 as Int, p2)
        // Id 4 is a subcompose measure callback: p1 is the SubcomposeMeasureScope and p2 the boxed
        // Constraints.
        4 -> {
            val policy = capturedFirst as MeasurePolicy
            val content = capturedSecond as Function3<Any?, Any?, Any?, Any?>
            val scope = p1 as SubcomposeMeasureScope
            val constraints = p2 as Constraints
            val unboxed = constraints.unbox_impl()
            // The object from c0.e0_2 receives the box scope instance, the measure scope and the
            // raw constraints. Id 5 later reads it as a BoxWithConstraintsScope, so the content
            // sees the constraints of this very measure pass.
            val boxScope = c0.e0_2()
            boxScope.a = BoxScopeInstance
            boxScope.b = scope
            boxScope.c = unboxed
            // Unit is the slot key, so every measure pass subcomposes into the same slot and the
            // content is recomposed in place rather than created anew.
            val slotKey = Unit
            // The inner ComposeLambda(5) carries the content and the scope object.
            // composableLambdaInstance makes it usable as composable content for subcompose.
            val inner = ComposeLambda(5)
            inner.capturedFirst = content
            inner.capturedSecond = boxScope
            // The measurables returned by subcompose are measured by the captured policy under the
            // same constraints, and the result is returned from invoke.
            policy.measure_3p2s80s(scope, scope.subcompose(slotKey, ComposableLambdaKt.composableLambdaInstance(-431986394, true, inner)), constraints.unbox_impl())
        }
        // Id 5 runs the user content with the scope object from id 4 as its first argument, and it
        // passes 0 as the change bits.
        5 -> {
            val content = capturedFirst as Function3<Any?, Any?, Any?, Any?>
            val boxScope = capturedSecond as BoxWithConstraintsScope
            val c = p1 as Composer
            val i = p2 as Int
            if (c.shouldExecute((i and 3) != 2, i and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-431986394, i, -1, "androidx.compose.foundation.layout.BoxWithConstraints.<anonymous>.<anonymous>.<anonymous> (BoxWithConstraints.kt:66)")
                }
                content.invoke(boxScope, c, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Id 6 draws a 64 dp app icon centred in a box.
        6 -> {
            val icon = capturedFirst as Drawable?
            val appName = capturedSecond as String?
            val c = p1 as Composer
            val i = p2 as Int
            if (c.shouldExecute((i and 3) != 2, i and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-448129318, i, -1, "jr.brian.home.ui.screens.recentapps.AppIconContainer.<anonymous> (RecentAppsComponents.kt:94)")
                }
                val center = Alignment.Center
                val companion = Modifier
                // The box uses Center alignment and does not propagate minimum constraints, so the
                // icon stays centred whatever size the parent gives.
                val policy = maybeCachedBoxMeasurePolicy(center, false)
                val hashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(c, 0))
                val cMap = c.currentCompositionLocalMap
                val inspectable = ComposedModifierKt.materializeModifier(c, companion)
                val nodeCompanion = ComposeUiNode.Companion
                val cons = nodeCompanion.Constructor
                if (c.applier == null) ComposablesKt.invalidApplier()
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(cons)
                } else {
                    c.useNode()
                }
                val currentComposer = Updater.constructor_impl(c)
                NodeOutlines.setBoxNode(nodeCompanion, currentComposer, policy, currentComposer, cMap)
                Updater.set_impl_2(currentComposer, inspectable, NodeOutlines.compositeKeySetter(nodeCompanion, currentComposer, hashCode, currentComposer))
                // The painter loads icon through Coil's singleton image loader, and icon may be
                // null. The content description formats appName into a string resource, and
                // appName may be null as well.
                Image(
                    SingletonAsyncImagePainterKt.rememberAsyncImagePainter_EHKIwbg(icon, null, null, null, 0, null, c, 0, 62),
                    StringResources_androidKt.stringResource(R.string.recent_apps_icon_description, arrayOf<Any?>(appName), c, 0),
                    companion.size(Dp.constructor_impl(64f)),
                    null,
                    null,
                    0.0f,
                    null,
                    c,
                    384,
                    120,
                )
                // Closes the box node; the Image is its only child.
                c.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Id 7 renders the RSS browser body. Reading state.value during composition makes this
        // group recompose when that state changes, and the value must be an RssViewModel.
        7 -> {
            val browserState = capturedFirst as RssBrowserState
            val state = capturedSecond as State<*>
            val c = p1 as Composer
            val i = p2 as Int
            if (c.shouldExecute((i and 3) != 2, i and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1622749067, i, -1, "jr.brian.calvivio.rss.RssBrowser.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JarnRssRoute.kt:261)")
                }
                RssComponents.RssBrowserContent(browserState, state.value as RssViewModel, c, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Id 8 builds a menu with four entries in a fixed order: add, refresh all, settings and
        // pages.
        8 -> {
            val viewModel = capturedFirst as RssViewModel
            val focusRequester = capturedSecond as FocusRequester
            val c = p1 as Composer
            val i = p2 as Int
            if (c.shouldExecute((i and 3) != 2, i and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1380467806, i, -1, "jr.brian.calvivio.rss.RssMenuSheet.<anonymous>.<anonymous> (JarnRssSheets.kt:175)")
                }
                // Each entry owns a remembered callback keyed on the viewModel instance. The four
                // remember calls always run in the same order, which keeps each callback in its
                // own slot.
                val changedInstance = c.changedInstance(viewModel)
                var cv = c.rememberedValue()
                if (changedInstance || cv == Composer.Companion.Empty) {
                    val action = RssMenuAction(1)
                    cv = action
                    action.capturedFirst = viewModel
                    c.updateRememberedValue(cv)
                }
                // Only the first entry carries the focus requester modifier, so focus requests
                // land on the add item.
                RssComponents.RssMenuItem(R.string.calvivio_rss_menu_add, cv as () -> Unit, FocusRequesterModifierKt.focusRequester(Modifier, focusRequester), false, c, 0, 8)
                val changedInstance1 = c.changedInstance(viewModel)
                var cv2 = c.rememberedValue()
                if (changedInstance1 || cv2 == Composer.Companion.Empty) {
                    // Refresh all calls refreshAll on the captured viewModel through a bound
                    // reference, not through an RssMenuAction.
                    val ref = BoundFunctionRef(0, viewModel, RssViewModel::class.java, "refreshAll", "refreshAll()V", 0, 15)
                    c.updateRememberedValue(ref)
                    cv2 = ref
                }
                RssComponents.RssMenuItem(R.string.calvivio_rss_menu_refresh_all, cv2 as () -> Unit, null, false, c, 0, 12)
                val changedInstance2 = c.changedInstance(viewModel)
                var cv3 = c.rememberedValue()
                if (changedInstance2 || cv3 == Composer.Companion.Empty) {
                    val action = RssMenuAction(2)
                    cv3 = action
                    action.capturedFirst = viewModel
                    c.updateRememberedValue(cv3)
                }
                RssComponents.RssMenuItem(R.string.calvivio_rss_menu_settings, cv3 as () -> Unit, null, false, c, 0, 12)
                val changedInstance3 = c.changedInstance(viewModel)
                var cv4 = c.rememberedValue()
                if (changedInstance3 || cv4 == Composer.Companion.Empty) {
                    val action = RssMenuAction(3)
                    cv4 = action
                    action.capturedFirst = viewModel
                    c.updateRememberedValue(cv4)
                }
                RssComponents.RssMenuItem(R.string.calvivio_rss_menu_pages, cv4 as () -> Unit, null, false, c, 0, 12)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Id 9 turns grid cells into column sizes and positions for a vertical lazy grid. p1 is
        // the density and p2 the constraints.
        9 -> {
            val cells = capturedFirst as GridCells
            val arrangement = capturedSecond as Arrangement.Horizontal
            val density = p1 as Density
            val constraints = p2 as Constraints
            // An unbounded width, reported as Int.MAX_VALUE, is rejected with
            // IllegalArgumentException before any size is computed.
            if (Constraints.getMaxWidth_impl(constraints.unbox_impl()) == Int.MAX_VALUE) {
                throwIllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
            }
            val maxWidth = Constraints.getMaxWidth_impl(constraints.unbox_impl())
            // cells.a receives the density, the bounded width and the arrangement spacing rounded
            // to whole pixels. Its list result is copied into an IntArray.
            val sizes = cells.a(density, maxWidth, density.roundToPx_0680j_4(arrangement.a())).toIntArray()
            val positions = IntArray(sizes.size)
            // The arrangement writes into positions, which holds one entry per size.
            // LayoutDirection.Ltr is passed whatever the real layout direction is.
            arrangement.c(density, maxWidth, sizes, LayoutDirection.Ltr, positions)
            // Both arrays are handed to f0.z_2, and its result is what invoke returns.
            f0.z_2(sizes, positions)
        }
        // Id 10 handles the horizontal grid case. The height must be bounded, cells must be a
        // Fixed instance, and the vertical arrangement takes no layout direction.
        10 -> {
            val cells = capturedFirst as Fixed
            val arrangement = capturedSecond as Arrangement.Vertical
            val density = p1 as Density
            val constraints = p2 as Constraints
            if (Constraints.getMaxHeight_impl(constraints.unbox_impl()) == Int.MAX_VALUE) {
                throwIllegalArgumentException("LazyHorizontalGrid's height should be bound by parent.")
            }
            val maxHeight = Constraints.getMaxHeight_impl(constraints.unbox_impl())
            // The spacing is rounded to whole pixels before it reaches f0.g_2.c together with the
            // bounded height and cells.a.
            val spacingPx = density.roundToPx_0680j_4(arrangement.a())
            val sizes = f0.g_2.c(maxHeight, cells.a, spacingPx).toIntArray()
            val positions = IntArray(sizes.size)
            arrangement.b(density, maxHeight, sizes, positions)
            f0.z_2(sizes, positions)
        }
        // Id 11 is the content of one lazy item. It finds where the cached key sits now, composes
        // that item when it is found, and ties a dispose effect to the key.
        11 -> {
            val factory = capturedFirst as g0.j0_2
            val cachedItem = capturedSecond as g0.i0_2
            val c = p1 as Composer
            val i = p2 as Int
            if (c.shouldExecute((i and 3) != 2, i and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(818252804, i, -1, "androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent.createContentLambda.<anonymous> (LazyLayoutItemContentFactory.kt:85)")
                }
                // The provider is fetched again from factory.b on every composition of this item,
                // instead of being captured once.
                val provider = factory.b.invoke() as g0.k0_2
                var index = cachedItem.c
                val key = cachedItem.a
                // The cached index is kept while it is below provider.a() and provider.b still
                // returns the cached key for it. Otherwise the key is looked up again with
                // provider.d. Example: cached index 5, key K, and K now reported at index 3; the
                // check at 5 fails, provider.d gives 3, and cachedItem.c becomes 3 for the next
                // pass.
                if (index >= provider.a() || provider.b(index) != key) {
                    index = provider.d(key)
                    // A result of -1 leaves cachedItem.c unchanged, and the branch below then
                    // emits only an empty group.
                    if (index != -1) {
                        cachedItem.c = index
                    }
                }
                // The found and not-found cases open replace groups with different keys and share
                // the endReplaceGroup below, so a present item and a missing item never reuse each
                // other's slots.
                if (index != -1) {
                    c.startReplaceGroup(-1664741271)
                    g0.p_2.c(provider, factory.a, index, cachedItem.a, c, 0)
                } else {
                    c.startReplaceGroup(-1668376610)
                }
                c.endReplaceGroup()
                // The dispose effect is keyed on the item key, so it restarts when the key
                // changes. Its callback is rebuilt only when cachedItem is a different instance.
                val changedInstance = c.changedInstance(cachedItem)
                var cv = c.rememberedValue()
                if (changedInstance || cv == Composer.Companion.Empty) {
                    val effect = ItemDisposeEffect(28)
                    cv = effect
                    effect.capturedFirst = cachedItem
                    c.updateRememberedValue(cv)
                }
                EffectsKt.DisposableEffect(key, cv as (DisposableEffectScope) -> DisposableEffectResult, c, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Id 12 is the lazy layout's subcompose measure callback. It fills a new measure scope
        // object with the factory, the subcompose scope, the current provider and an empty int
        // map, then lets the captured policy measure with the raw constraints.
        12 -> {
            val factory = capturedFirst as g0.j0_2
            val policy = capturedSecond as g0.p0_2
            val scope = p1 as SubcomposeMeasureScope
            val constraints = p2 as Constraints
            val measureScope = g0.q0_2()
            measureScope.b = factory
            measureScope.c = scope
            measureScope.d = factory.b.invoke() as g0.k0_2
            r.p_2.a()
            // measureScope and its map are created anew on each call, so nothing placed in them
            // carries over to the next measure pass.
            measureScope.e = MutableIntObjectMap<Any?>()
            policy.a(measureScope, constraints.unbox_impl())
        }
        // Id 13 calls content with the captured holder as its first argument and 0 as the change
        // bits.
        13 -> {
            val content = capturedFirst as Function3<Any?, Any?, Any?, Any?>
            val holder = capturedSecond as g0.o1_2
            val c = p1 as Composer
            val i = p2 as Int
            if (c.shouldExecute((i and 3) != 2, i and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-412824043, i, -1, "androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider.<anonymous> (LazySaveableStateHolder.kt:49)")
                }
                content.invoke(holder, c, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Id 14 turns running totals into deltas: consumed holds the amount already applied, and
        // p1 holds the new total. Example: consumed 10 and p1 25 give a delta of 15; if
        // scrollScope.b.a returns 12, consumed becomes 22, and a following p1 of 30 gives a delta
        // of 8. Any amount not applied is therefore offered again on the next call.
        14 -> {
            val consumed = capturedFirst as Ref.FloatRef
            val scrollScope = capturedSecond as e0.a0_2
            val floatValue = p1 as Float
            val delta = floatValue - consumed.element
            val applied = scrollScope.b.a(delta)
            consumed.element += applied
            Unit
        }
        // Id 15 encodes p2 with the captured serializer and configuration into a saved-state value
        // and returns it; p1 is ignored.
        15 -> encodeToSavedState(capturedFirst as KSerializer<Any>, p2 as Any, capturedSecond as androidx.savedstate.serialization.SavedStateConfiguration)
        // Id 16 draws the content of one theme row from the captured row model and theme.
        16 -> {
            val rowModel = capturedFirst as EsdeThemeRowModel
            val theme = capturedSecond as EsdeTheme
            val c = p1 as Composer
            val i = p2 as Int
            if (c.shouldExecute((i and 3) != 2, i and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(481208250, i, -1, "jr.brian.calvivio.settings.EsdeThemeRow.<anonymous> (JarnEsdeThemeList.kt:78)")
                }
                EsdeThemeList.ThemeRowContent(rowModel, theme, c, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Id 17 hosts the theme notice dialog, and it reads visibility from
        // noticeModel.noticeVisible on each composition.
        17 -> {
            val noticeModel = capturedFirst as EsdeThemeNoticeModel
            val focus = capturedSecond as EsdeThemeFocus
            val c = p1 as Composer
            val i = p2 as Int
            if (c.shouldExecute((i and 3) != 2, i and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2094493385, i, -1, "jr.brian.calvivio.settings.JarnEsdeThemeNoticeHost.<anonymous> (JarnEsdeThemeNoticeHost.kt:60)")
                }
                val visible = noticeModel.noticeVisible.value as Boolean
                val title = StringResources_androidKt.stringResource(R.string.calvivio_esde_theme_notice_title, c, 0)
                val message = StringResources_androidKt.stringResource(R.string.calvivio_esde_theme_notice_message, c, 0)
                val ok = StringResources_androidKt.stringResource(R.string.calvivio_esde_theme_notice_ok, c, 0)
                // Both callbacks are keyed with changed, which compares by equality, whereas
                // several other branches use changedInstance, which compares by identity. An equal
                // noticeModel therefore does not rebuild the bound references.
                val changed = c.changed(noticeModel)
                var cv = c.rememberedValue()
                if (changed || cv == Composer.Companion.Empty) {
                    val ref = BoundFunctionRef(0, noticeModel, EsdeThemeNoticeModel::class.java, "dismissNotice", "dismissNotice()V", 0, 28)
                    c.updateRememberedValue(ref)
                    cv = ref
                }
                val onDismiss = cv as () -> Unit
                val focusRequester = focus.noticeFocusRequester
                val changed1 = c.changed(noticeModel)
                var cv2 = c.rememberedValue()
                if (changed1 || cv2 == Composer.Companion.Empty) {
                    // This second reference calls noticeClosed. It is passed as the last callback
                    // of NoticeDialog, separately from onDismiss, which calls dismissNotice.
                    val ref = BoundFunctionRef(0, noticeModel, EsdeThemeNoticeModel::class.java, "noticeClosed", "noticeClosed()V", 0, 29)
                    c.updateRememberedValue(ref)
                    cv2 = ref
                }
                Dialogs.NoticeDialog(visible, title, message, ok, onDismiss, null, focusRequester, cv2 as () -> Unit, c, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Id 18 shows the feeds panel with a GeneralSectionAction(7) callback holding the section
        // state. The callback is rebuilt when sectionState changes by equality.
        18 -> {
            val feeds = capturedFirst as FeedsState
            val sectionState = capturedSecond as GeneralSectionState
            val c = p1 as Composer
            val i = p2 as Int
            if (c.shouldExecute((i and 3) != 2, i and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-670807958, i, -1, "jr.brian.calvivio.settings.FeedsGroup.<anonymous> (JarnGeneralSection.kt:62)")
                }
                val changed = c.changed(sectionState)
                var cv = c.rememberedValue()
                if (changed || cv == Composer.Companion.Empty) {
                    val action = GeneralSectionAction(7)
                    cv = action
                    action.capturedFirst = sectionState
                    c.updateRememberedValue(cv)
                }
                // The panel receives the section's feedsFocusRequester, and null in its third
                // position.
                RssComponents.FeedsPanel(feeds, cv as () -> Unit, null, sectionState.feedsFocusRequester, c, 0, 4)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Ids 19 and above delegate to private methods that read the same two captured fields and
        // receive p1 and p2 unchanged.
        19 -> renderDockAppsPanel(p1, p2)
        20 -> renderPreviewSpacer(p1, p2)
        21 -> renderPreviewItem(p1, p2)
        22 -> renderPreviewGameRow(p1, p2)
        23 -> renderTabFocusGroup(p1, p2)
        // Ids 24 and 25 are not composable: p1 and p2 are an item and its data, and the work is
        // started as a coroutine.
        24 -> launchWithString(p1, p2)
        25 -> launchWithState(p1, p2)
        26 -> renderVideoPreviewGroup(p1, p2)
        27 -> renderShellRoot(p1, p2)
        28 -> renderMainContent(p1, p2)
        else -> renderFrontEndContent(p1, p2)
    }

    /**
     * Draws the dock apps settings panel as a padded column holding a title and then either the
     * dock app list or an unavailable message. Both dockApps and repository may be null, and the
     * list appears only when neither is null.
     */
    private fun renderDockAppsPanel(p1: Any?, p2: Any?): Any {
        val dockApps = capturedFirst as DockAppsState?
        val repository = capturedSecond as DockAppsRepository?
        val c = (p1 as Composer)
        val i = (p2 as Int)
        if (c.shouldExecute((i and 3) != 2, i and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(281224442, i, -1, "jr.brian.calvivio.settings.JarnDockAppsPanel.<anonymous> (JarnSettingsPanels.kt:144)")
            }
            // The column fills its parent, is padded by the theme's panelPadding, and spaces its
            // children by itemSpacing. Both values are read from LocalSpacing.
            val it = Modifier.fillMaxSize(1.0f)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)")
            }
            // LocalSpacing is consumed twice, once for the padding and once for the item spacing,
            // and each read sits in its own trace span.
            val spacingLocal = JarnThemeLocals.LocalSpacing
            val spacing = c.consume(spacingLocal) as Spacing
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            val padded = it.padding(spacing.panelPadding)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)")
            }
            val spacing2 = c.consume(spacingLocal) as Spacing
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            val y = columnMeasurePolicy(Arrangement.spacedBy(spacing2.itemSpacing), Alignment.Start)
            val hashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(c, 0))
            val cMap = c.currentCompositionLocalMap
            val inspectable = ComposedModifierKt.materializeModifier(c, padded)
            val nodeCompanion = ComposeUiNode.Companion
            val cons = nodeCompanion.Constructor
            if (c.applier == null) ComposablesKt.invalidApplier()
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(cons)
            } else {
                c.useNode()
            }
            val currentComposer = Updater.constructor_impl(c)
            LayoutOutlines.setColumnNode(nodeCompanion, currentComposer, y, currentComposer, cMap)
            Updater.set_impl_2(currentComposer, inspectable, NodeOutlines.compositeKeySetter(nodeCompanion, currentComposer, hashCode, currentComposer))

            UtilityComponents.SectionTitle(0, 2, c, null, StringResources_androidKt.stringResource(R.string.calvivio_launcher_dock_apps, c, 0))
            // The two outcomes use distinct replace-group keys, so switching between the list and
            // the message replaces the content instead of reusing slots.
            if (dockApps != null && repository != null) {
                c.startReplaceGroup(-1045927489)
                JarnSettingsPanels.DockAppsList(dockApps, repository, c, 0)
                c.endReplaceGroup()
            } else {
                c.startReplaceGroup(-1046029572)
                UtilityComponents.SectionMessage(0, 2, c, null, StringResources_androidKt.stringResource(R.string.calvivio_utilities_unavailable, c, 0))
                c.endReplaceGroup()
            }

            // Closes the column node after the title and whichever body was chosen.
            c.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws one preview row for the given tab entries, with its height scaled by the settings.
     * Example: a rowHeight of 40 and a rowScale of 1.5 would give a 60 dp row.
     */
    private fun renderPreviewSpacer(p1: Any?, p2: Any?): Any {
        val tabSetting = (capturedFirst as ArrayList<*>)
        val screenUi = (capturedSecond as JarnSettings)
        val c = (p1 as Composer)
        val i = (p2 as Int)
        if (c.shouldExecute((i and 3) != 2, i and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(467027804, i, -1, "jr.brian.calvivio.settings.JarnSettingsPreviewContent.<anonymous>.<anonymous>.<anonymous> (JarnSettingsPreview.kt:122)")
            }
            JarnSettingsPreview.PreviewRow(tabSetting, Dp.constructor_impl(PreviewMetrics.rowHeight * screenUi.rowScale), c, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws a section title from the section header's title, with height
     * PreviewMetrics.titleHeight times titleScale, styled by the titleOption setting.
     */
    private fun renderPreviewItem(p1: Any?, p2: Any?): Any {
        val item = (capturedFirst as PreviewSection)
        val screenUi = (capturedSecond as JarnSettings)
        val c = (p1 as Composer)
        val i = (p2 as Int)
        if (c.shouldExecute((i and 3) != 2, i and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1763487909, i, -1, "jr.brian.calvivio.settings.JarnSettingsPreviewContent.<anonymous>.<anonymous>.<anonymous> (JarnSettingsPreview.kt:114)")
            }
            JarnSettingsPreview.PreviewTitle(item.header.title, Dp.constructor_impl(PreviewMetrics.titleHeight * screenUi.titleScale), screenUi.titleOption, c, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Fills a preview row with up to eight game tiles. An empty list gives eight placeholder
     * tiles; otherwise only the first eight games are shown, and a shorter list is not padded. So
     * three games give three tiles and twelve games give eight.
     */
    private fun renderPreviewGameRow(p1: Any?, p2: Any?): Any {
        val games = (capturedFirst as ArrayList<*>)
        val thumbHeightModifier = (capturedSecond as Modifier)
        val c = (p1 as Composer)
        val i = (p2 as Int)
        if (c.shouldExecute((i and 3) != 2, i and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(226084988, i, -1, "jr.brian.calvivio.settings.PreviewGameRow.<anonymous> (JarnSettingsPreview.kt:286)")
            }
            if (games.isEmpty()) {
                c.startReplaceGroup(789197620)
                var index = 0
                // All placeholder tiles share one label string and the shared placeholderThumb
                // content.
                while (index < 8) {
                    val gameName = StringResources_androidKt.stringResource(R.string.calvivio_settings_preview_game, c, 0)
                    // The click callback is remembered with no key, so it is created once per slot
                    // and never replaced. Each loop pass gets its own slot because remember calls
                    // advance in order.
                    var cv = c.rememberedValue()
                    if (cv == Composer.Companion.Empty) {
                        cv = ZeroLimit(11)
                        c.updateRememberedValue(cv)
                    }
                    GameTileHolder.gameTile(
                        gameName,
                        cv as () -> Unit,
                        thumbHeightModifier,
                        0.0f,
                        null,
                        false,
                        ComposeLambdaHolder.placeholderThumb,
                        c,
                        1572912,
                        56,
                    )
                    index += 1
                }
                c.endReplaceGroup()
            } else {
                c.startReplaceGroup(789506287)
                // Elements are read as LibraryGame, and an element of another type fails the cast
                // when the loop reaches it.
                for (game in (games.take(8) as List<LibraryGame>)) {
                    val name = game.name
                    var cv = c.rememberedValue()
                    if (cv == Composer.Companion.Empty) {
                        cv = ZeroLimit(11)
                        c.updateRememberedValue(cv)
                    }
                    val onClick = cv as () -> Unit
                    // Each real game gets a GameCardContent(1) holding that game, wrapped with
                    // rememberComposableLambda and passed as the tile's composable content.
                    val extra = GameCardContent(1)
                    extra.capturedFirst = game
                    GameTileHolder.gameTile(
                        name,
                        onClick,
                        thumbHeightModifier,
                        0.0f,
                        null,
                        false,
                        ComposableLambdaKt.rememberComposableLambda(186050520, true, extra, c, 54),
                        c,
                        1572912,
                        56,
                    )
                }
                c.endReplaceGroup()
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the tab focus selector for the current settings. state.value must be a JarnSettings,
     * and its tabFocus is the selected value. The click callback is rebuilt only when the
     * SettingsStore instance changes.
     */
    private fun renderTabFocusGroup(p1: Any?, p2: Any?): Any {
        val viewModel = (capturedFirst as SettingsStore)
        val state = (capturedSecond as State<*>)
        val c = (p1 as Composer)
        val i = (p2 as Int)
        if (c.shouldExecute((i and 3) != 2, i and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(988160784, i, -1, "jr.brian.calvivio.settings.JarnTabFocusGroup.<anonymous> (JarnTabFocusSetting.kt:51)")
            }
            val jarnTabId = (state.value as JarnSettings).tabFocus
            val changedInstance = c.changedInstance(viewModel)
            var cv = c.rememberedValue()
            if (changedInstance || cv == Composer.Companion.Empty) {
                val cv1 = SettingsCallbackLambda(4)
                cv = cv1
                cv1.capturedFirst = viewModel
                c.updateRememberedValue(cv)
            }
            JarnTabFocusSetting.TabFocusSelector(jarnTabId, cv as () -> Unit, c, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Starts a FolderRemovalEffect coroutine in the captured scope for the EsdeItem in p1 and the
     * String in p2. It returns Unit at once without waiting for the coroutine to finish.
     */
    private fun launchWithString(p1: Any?, p2: Any?): Any {
        val viewModel = (capturedFirst as CoroutineScope)
        val eventHandler = (capturedSecond as EsdeViewModel)
        val action = (p1 as EsdeItem)
        val data = (p2 as String)
        viewModel.launch(block = FolderRemovalEffect(eventHandler, action, data, null, 5))
        return Unit
    }

    /**
     * Works like launchWithString, but with an EsdeSetupModel handler, an EntryItem and an
     * EntryOption.
     */
    private fun launchWithState(p1: Any?, p2: Any?): Any {
        val viewModel = (capturedFirst as CoroutineScope)
        val eventHandler = (capturedSecond as EsdeSetupModel)
        val action = (p1 as EntryItem)
        val data = (p2 as EntryOption)
        viewModel.launch(block = FolderRemovalEffect(eventHandler, action, data, null, 7))
        return Unit
    }

    /**
     * Shows three video preview controls in a fixed order: an on/off toggle, an option toggle and
     * an interval selector. All three callbacks wrap the captured actions function and are rebuilt
     * when it changes by equality.
     */
    private fun renderVideoPreviewGroup(p1: Any?, p2: Any?): Any {
        val screenUi = (capturedFirst as JarnSettings)
        val actions = (capturedSecond as (Any?) -> Any?)
        val c = (p1 as Composer)
        val i = (p2 as Int)
        if (c.shouldExecute((i and 3) != 2, i and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1434390972, i, -1, "jr.brian.calvivio.settings.VideoPreviewGroup.<anonymous> (JarnVideoPreviewSettings.kt:36)")
            }
            // isFocused is the videoPreviewEnabled flag, and it is passed again as the second
            // argument to the two controls below.
            val isFocused = screenUi.videoPreviewEnabled
            val changed = c.changed(actions)
            var cv = c.rememberedValue()
            if (changed || cv == Composer.Companion.Empty) {
                // ToggleAction(12) and ToggleAction(13) are used as one-argument callbacks, while
                // IntervalAction(21) is used as a callback with no argument.
                val it2 = ToggleAction(12)
                cv = it2
                it2.capturedFirst = actions
                c.updateRememberedValue(cv)
            }
            VideoPreviewSettings.VideoPreviewToggle(isFocused, cv as (Any?) -> Unit, c, 0)
            val isFocused2 = screenUi.videoPreviewOption
            val changed1 = c.changed(actions)
            var cv2 = c.rememberedValue()
            if (changed1 || cv2 == Composer.Companion.Empty) {
                val it3 = ToggleAction(13)
                cv2 = it3
                it3.capturedFirst = actions
                c.updateRememberedValue(cv2)
            }
            VideoPreviewSettings.VideoPreviewOptionToggle(isFocused2, isFocused, cv2 as (Any?) -> Unit, c, 0)
            val isFocused3 = screenUi.videoPreviewInterval
            val changed2 = c.changed(actions)
            var cv3 = c.rememberedValue()
            if (changed2 || cv3 == Composer.Companion.Empty) {
                val cv4 = IntervalAction(21)
                cv3 = cv4
                cv4.capturedFirst = actions
                c.updateRememberedValue(cv3)
            }
            VideoPreviewSettings.VideoPreviewIntervalSelector(isFocused3, isFocused, cv3 as () -> Unit, c, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Chooses between the stage content and the deck content based on the companion mode. Only
     * CompanionMode.Stage shows StageContent; any other mode, and a null mode, shows DeckContent.
     */
    private fun renderShellRoot(p1: Any?, p2: Any?): Any {
        val mode = (capturedFirst as CompanionMode?)
        val screenUi = (capturedSecond as ScreenState)
        val c = (p1 as Composer)
        val i = (p2 as Int)
        if (c.shouldExecute((i and 3) != 2, i and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1587655479, i, -1, "jr.brian.calvivio.shell.JarnShellRoot.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JarnShellRoot.kt:77)")
            }
            if (mode == CompanionMode.Stage) {
                c.startReplaceGroup(1023527241)
                StageScreen.StageContent(screenUi, c, 0)
            } else {
                c.startReplaceGroup(1023528008)
                DeckScreen.DeckContent(screenUi, c, 0)
            }
            // One endReplaceGroup closes whichever group was opened above, and the two keys keep
            // the two screens in separate slots.
            c.endReplaceGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Builds the main frontend screen from the activity's view models and state, plus three
     * callbacks bound to the activity: a MainActivityAction, signalGameLaunch and
     * launchSafPickerForGame. Each callback is rebuilt only when the activity instance changes.
     */
    private fun renderMainContent(p1: Any?, p2: Any?): Any {
        val settingsLoader = (capturedFirst as SettingsLoader)
        val activity = (capturedSecond as MainActivity)
        val c = (p1 as Composer)
        val i = (p2 as Int)
        if (c.shouldExecute((i and 3) != 2, i and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1459252226, i, -1, "jr.brian.home.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:335)")
            }
            // entriesViewModel and widgetViewModel are read through value on every composition
            // pass rather than being captured once.
            val value = activity.entriesViewModel.value
            val widgetViewModel = activity.widgetViewModel.value
            val wallpaperViewModel = activity.wallpaperViewModel()
            val frontendLibraryState = activity.frontendSelectionStateHolder
            val settingsState = activity.settingsState()
            val romLauncher = activity.romLauncher
            // settingsState() is called a second time here, only to read the skin from its
            // snapshot.
            val skin = activity.settingsState().snapshot.skin
            val changedInstance = c.changedInstance(activity)
            var cv = c.rememberedValue()
            if (changedInstance || cv == Composer.Companion.Empty) {
                val cv1 = MainActivityAction(1)
                cv = cv1
                cv1.capturedFirst = activity
                c.updateRememberedValue(cv)
            }
            val cv1 = cv as () -> Unit
            val changedInstance1 = c.changedInstance(activity)
            var cv2 = c.rememberedValue()
            if (changedInstance1 || cv2 == Composer.Companion.Empty) {
                val ref = DispatchFunction(0, activity, MainActivity::class.java, "signalGameLaunch", "signalGameLaunch()V", 0, 16)
                c.updateRememberedValue(ref)
                cv2 = ref
            }
            val cv3 = cv2 as () -> Unit
            val changedInstance2 = c.changedInstance(activity)
            var cv4 = c.rememberedValue()
            if (changedInstance2 || cv4 == Composer.Companion.Empty) {
                // launchSafPickerForGame takes one argument, so this reference is used as a
                // one-argument callback, unlike the two callbacks above.
                val ref = ActionDispatcher2(1, activity, MainActivity::class.java, "launchSafPickerForGame", "launchSafPickerForGame(Ljr/brian/home/esde/model/GameInfo;)V", 0, 28)
                c.updateRememberedValue(ref)
                cv4 = ref
            }
            val cv5 = cv4 as (Any?) -> Unit
            FrontendScreenKt.FrontendScreen(
                settingsLoader,
                value,
                widgetViewModel,
                wallpaperViewModel,
                frontendLibraryState,
                settingsState,
                romLauncher,
                skin,
                cv1,
                cv3,
                cv5,
                c,
                0,
                0,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Builds the same frontend screen for FrontEndActivity. Here the settings loader comes from
     * the activity, and the skin comes from capturedSecond without a cast. This method also runs
     * for every id that has no branch of its own.
     */
    private fun renderFrontEndContent(p1: Any?, p2: Any?): Any {
        val activity = (capturedFirst as FrontEndActivity)
        val skin = capturedSecond
        val c = (p1 as Composer)
        val i = (p2 as Int)
        if (c.shouldExecute((i and 3) != 2, i and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1112456217, i, -1, "jr.brian.home.esde.ui.FrontEndActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FrontEndActivity.kt:311)")
            }
            val settingsLoader = activity.settingsLoader()
            val value = activity.entriesViewModel.value
            val widgetViewModel = activity.widgetViewModel.value
            val wallpaperViewModel = activity.wallpaperViewModel()
            val frontendLibraryState = activity.frontendSelectionStateHolder
            val settingsState = activity.settingsState()
            val romLauncher = activity.romLauncher
            // The three callbacks are FrontEndAction(9), a signalGameLaunch reference and a
            // launchSafPickerForGame reference, each keyed on the activity instance and remembered
            // in this order.
            val changedInstance = c.changedInstance(activity)
            var cv = c.rememberedValue()
            if (changedInstance || cv == Composer.Companion.Empty) {
                val action = FrontEndAction(9)
                cv = action
                action.capturedFirst = activity
                c.updateRememberedValue(cv)
            }
            val onRun = cv as () -> Unit
            val changedInstance1 = c.changedInstance(activity)
            var cv2 = c.rememberedValue()
            if (changedInstance1 || cv2 == Composer.Companion.Empty) {
                val ref = DispatchFunction(0, activity, FrontEndActivity::class.java, "signalGameLaunch", "signalGameLaunch()V", 0, 23)
                c.updateRememberedValue(ref)
                cv2 = ref
            }
            val onSearchLaunch = cv2 as () -> Unit
            val changedInstance2 = c.changedInstance(activity)
            var cv3 = c.rememberedValue()
            if (changedInstance2 || cv3 == Composer.Companion.Empty) {
                val ref = LaunchFunctionRef(1, activity, FrontEndActivity::class.java, "launchSafPickerForGame", "launchSafPickerForGame(Ljr/brian/home/esde/model/GameInfo;)V", 0, 0)
                c.updateRememberedValue(ref)
                cv3 = ref
            }
            FrontendScreenKt.FrontendScreen(
                settingsLoader,
                value,
                widgetViewModel,
                wallpaperViewModel,
                frontendLibraryState,
                settingsState,
                romLauncher,
                skin,
                onRun,
                onSearchLaunch,
                cv3 as (Any?) -> Unit,
                c,
                0,
                0,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }
}
