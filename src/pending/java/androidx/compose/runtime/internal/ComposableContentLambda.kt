/*
 * Routes one Function2 call to one of many composable bodies, picked by the integer tag fixed at
 * construction. Before invoking, callers fill the four untyped parameter fields and
 * parametersChanged. invoke then casts each field to the type the chosen branch expects and passes
 * them on with the composer. Most branches re-call a composable with updateChangedFlags applied to
 * parametersChanged with its lowest bit set. Tag 8 instead builds a scrolling column of option
 * cards inline, and tag 0 hands everything to ComposableLambdaImpl.k.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.LifecycleOwner

import app.ui.compose2.ColorProviders
import app.ui.compose2.ColorScheme
import material.ColorSchemeLocals
import app.ui.compose2.DividerComposables
import material.EditWidgetDialogKt
import app.ui.compose2.MaterialThemeKt
import material.PanelState
import androidx.compose.material3.Text
import app.ui.compose2.ThemeShapes
import app.ui.compose2.Typography
import material.TypographyLocals

import app.ui.RomGridItemKt
import app.jalvotec.PinnedRomInfo

import layout.Arrangements
import layout.ColumnKt
import layout.PaddingModifiers
import layout.SizeModifiers

import panel.PanelKt

import ui.components.dialog.CustomIconDialogKt
import ui.components.dialog.LandatroSearchDialogKt
import ui.components.dialog.MovePageContent
import ui.components.dialog.NotificationAccessDialogKt
import ui.components.dialog.PageTypeSelectionDialogKt
import ui.components.dialog.ScreenLambdas

import menu.MenuItemColors
import menu.MenuItemKt
import menu.MenuItemStyle

import node.NodeUpdates

import app.nearby.internal.AppUtils

import actions.IndexCallback
import search.SearchState
import ui.crashlogs.CrashLogListItem
import ui.crashlogs.CrashLogsListView
import app.model.CrashLog
import app.model2.AppInfo
import appgrid.AppGridItemKt
import app.prefs.PrefsState
import app.common.util.CommonUtils2
import quickdelete.QuickDeleteHelpers
import app.compose.UpdateDialogContents
import contextmenu.ContextMenuHelper
import ui.themeshare.ThemeShareComponentsKt
import theme.ReceivedTheme
import app.theme.ThemeColors
import scroll.ScrollModifiers
import app.ui.shape.CornerShapes

import jr.brian.home.R

/**
 * Shared body of several composable lambdas: [clazz] selects the one that runs, and the
 * captured values are kept in [myParam1]..[myParam4] and [parametersChanged].
 */
class ComposableContentLambda(@JvmField val clazz: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * First captured argument. Its runtime type depends on clazz: a Function0 for tag 1, a
     * SearchState for tag 9, a ComposableLambdaImpl for tag 0. A value of the wrong type fails
     * with ClassCastException at the cast in invoke.
     */
    @JvmField
    var myParam1: Any? = null
    /**
     * Second captured argument. For tag 17 it is passed on with no cast at all, so any value,
     * including null, is accepted there.
     */
    @JvmField
    var myParam2: Any? = null
    /**
     * Third captured argument, cast per tag like the others. For tags 1 through 18 and the else
     * branch it must be non-null, except where the cast target is nullable.
     */
    @JvmField
    var myParam3: Any? = null
    /**
     * Fourth captured argument. In several tags (1, 2, 4, 18) it is a Function2<Composer, Int,
     * Unit> content lambda that is forwarded unchanged.
     */
    @JvmField
    var myParam4: Any? = null
    /**
     * Changed-bit flags for the forwarding branches, which OR in bit 0 before calling
     * updateChangedFlags. Tag 8 reads it as an option index instead and never passes it to a
     * composable.
     */
    @JvmField
    var parametersChanged = 0

    /**
     * composer is cast to Composer in every branch. composerIntValue is read only by tags 8 and 0;
     * the others ignore it and use parametersChanged. The result is Unit for every tag except 0,
     * which returns whatever ComposableLambdaImpl.k returns.
     */
    override fun invoke(composer: Any?, composerIntValue: Any?): Any? {
        // The tag is not range-checked. Every value from 0 to 18 has its own branch, and any other
        // value, negative or above 18, falls through to the received-theme card in else.
        return when (clazz) {
            1 -> {
                val myParameter1 = myParam1 as Function0<Unit>
                val myParameter2 = myParam2 as Modifier
                val myParameter3 = myParam3 as DialogProperties
                val myParameter4 = myParam4 as Function2<Composer, Int, Unit>

                // For example, parametersChanged = 6 becomes 6 or 1 = 7 before updateChangedFlags
                // processes it. The other four arguments are the casts above in the same order.
                EditWidgetDialogKt.EditWidgetDialog(
                    myParameter1,
                    myParameter2,
                    myParameter3,
                    myParameter4,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            // Builds the options dialog body directly: three fixed action cards, a section title,
            // then one card per move index in 0..1, leaving one index out.
            8 -> {
                val function0 = myParam1 as Function0<Unit>
                val function01 = myParam2 as Function0<Unit>
                val function02 = myParam3 as Function0<Unit>
                // The option whose index equals this value is not listed.
                val skippedIndex = parametersChanged
                val function1 = myParam4 as Function1<Int, Unit>
                // Unlike the forwarding tags, this branch uses the invocation's own changed bits
                // from composerIntValue to decide whether to skip.
                val currentComposer = composer as Composer
                val intValue = composerIntValue as Int

                // The first argument is true unless the low two bits equal 2. For example,
                // intValue 6 gives 6 and 3 = 2 and passes false, so the composer may skip.
                // intValue 5 gives 1 and passes true. Bit 0 is handed over separately.
                if (currentComposer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        // Tracing brackets this body only while a trace is running. The matching
                        // traceEventEnd sits after the column is closed near the end of the
                        // branch.
                        traceEventStart(
                            1956130536, intValue, -1,
                            "com.example.home.ui.components.dialog.EditWidgetOptionsDialog.<anonymous> (EditWidgetOptionsDialog.kt:91)"
                        )
                    }
                    val companion = Modifier
                    // The column fills the width and its height is limited to between 0 and 400dp.
                    // It scrolls vertically with a scroll state remembered at this point, so extra
                    // content scrolls instead of growing the dialog.
                    val modifier = ScrollModifiers.verticalScroll(
                        SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(companion, 1.0f), Dp(0.0f), 400.dp, 1),
                        ScrollModifiers.rememberScrollState(currentComposer),
                        true
                    )
                    val top = Arrangements.top
                    // Children are start-aligned and spaced 12dp apart. This policy is installed
                    // on the node created below.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangements.spacedBy(12.dp),
                        Alignment.Start,
                        currentComposer,
                        6
                    )
                    // These three values are read before the node is started, so they describe
                    // this position in the composition. They are then written into the node
                    // through the updater.
                    val hashCode = currentComposer.compositeKeyHashCode.hashCode()
                    val localMap = currentComposer.currentCompositionLocalMap
                    val materialized = currentComposer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // With no applier, invalidApplier is called before any node is started.
                    if (currentComposer.applier == null) {
                        invalidApplier()
                    }
                    // On first composition (inserting) a new layout node is created; on
                    // recomposition the existing one is reused. Either way, the cards below are
                    // emitted while this node is current.
                    currentComposer.startReusableNode()
                    if (currentComposer.inserting) {
                        currentComposer.createNode(constructor)
                    } else {
                        currentComposer.useNode()
                    }
                    val nodeComposer = currentComposer
                    // The measure policy and composition locals are applied first, then the
                    // materialized modifier and the key hash, all through the same composer acting
                    // as the node updater.
                    NodeUpdates.setMeasurePolicyAndLocals(ComposeUiNode, nodeComposer, measurePolicy, nodeComposer, localMap)
                    Updater<ComposeUiNode>(nodeComposer).set(
                        materialized,
                        NodeUpdates.compositeKeyHashUpdate(ComposeUiNode, nodeComposer, hashCode, nodeComposer)
                    )

                    // First card: its click action is function0, and it is full-width with 16dp
                    // corners and the theme card colour at 15% alpha. Its content comes from
                    // ScreenLambdas.firstCardContent.
                    val modifier2 = SizeModifiers.fillMaxWidth(companion, 1.0f)
                    val corner = 16f
                    DividerComposables.Card(
                        function0,
                        modifier2,
                        false,
                        CornerShapes.rounded(Dp(corner)),
                        ColorProviders.cardColors(
                            ThemeColors.cardColor(currentComposer).copy(alpha = 0.15f),
                            currentComposer,
                            0
                        ),
                        null,
                        null,
                        ScreenLambdas.firstCardContent,
                        currentComposer, 100663344, 228
                    )
                    // Second card: same shape and colours as the first, but driven by function01
                    // and showing secondCardContent.
                    DividerComposables.Card(
                        function01,
                        SizeModifiers.fillMaxWidth(companion, 1.0f),
                        false,
                        CornerShapes.rounded(Dp(corner)),
                        ColorProviders.cardColors(
                            ThemeColors.cardColor(currentComposer).copy(alpha = 0.15f),
                            currentComposer,
                            0
                        ),
                        null,
                        null,
                        ScreenLambdas.secondCardContent,
                        currentComposer, 100663344, 228
                    )
                    // Third card: it uses function02 and the same width and corner radius, but its
                    // background is computed differently, as shown next.
                    val modifier3 = SizeModifiers.fillMaxWidth(companion, 1.0f)
                    val thirdShape = CornerShapes.rounded(Dp(corner))
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -561618718, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)"
                        )
                    }
                    // The third card's background comes from the colour scheme's highlight read
                    // from LocalColorScheme, not from ThemeColors.cardColor. That is why this read
                    // sits inside its own trace bracket.
                    val colorScheme: ColorScheme = currentComposer.consume(ColorSchemeLocals.LocalColorScheme)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    DividerComposables.Card(
                        function02,
                        modifier3,
                        false,
                        thirdShape,
                        ColorProviders.cardColors(colorScheme.highlight.copy(alpha = 0.15f), currentComposer, 0),
                        null,
                        null,
                        ScreenLambdas.thirdCardContent,
                        currentComposer, 100663344, 228
                    )
                    // White section title placed above the move options, with 8dp top padding and
                    // the heading style from the typography read just below.
                    val title = stringResource(R.string.widget_move_section_title, currentComposer, 0)
                    val white = Color.White
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)"
                        )
                    }
                    val typography: Typography = currentComposer.consume(TypographyLocals.LocalTypography)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // heading is taken from the Typography read out of LocalTypography, so a theme
                    // that provides a different Typography changes the title style.
                    val heading = typography.heading
                    Text.render(
                        title,
                        PaddingModifiers.padding(companion, Dp(0.0f), 8.dp, Dp(0.0f), Dp(0.0f), 13),
                        white,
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
                        heading,
                        currentComposer,
                        432, 0, 131064
                    )

                    // The loop sits in its own replace group, so the number of option cards can
                    // change between recompositions without shifting later slot-table entries.
                    currentComposer.startReplaceGroup(-126697278)
                    // Iterates indices 0 and 1. For example, skippedIndex = 1 leaves only the card
                    // for index 0, while a value outside 0..1, such as 5, keeps both.
                    for (i in 0 until 2) {
                        if (i != skippedIndex) {
                            // Shown and skipped iterations open groups with different keys. An
                            // index that switches between shown and skipped therefore does not
                            // reuse the other branch's remembered state.
                            currentComposer.startReplaceGroup(-1711686231)
                            // The callback is rebuilt only when function1 or i changed, or when
                            // nothing is remembered yet. Otherwise the stored IndexCallback is
                            // reused, so the card receives the same click instance across
                            // recompositions.
                            val changed = currentComposer.changed(function1) or currentComposer.changed(i)
                            var remembered = currentComposer.rememberedValue()
                            if (changed || remembered === Composer.Empty) {
                                // The IndexCallback built with tag 2 holds function1 and the
                                // current index, and is used as the card's Function0 click
                                // handler.
                                val callback = IndexCallback(2)
                                remembered = callback
                                callback.target = function1
                                callback.index = i
                                currentComposer.updateRememberedValue(remembered)
                            }
                            val onSelect = remembered as Function0<Unit>
                            val optionModifier = SizeModifiers.fillMaxWidth(Modifier, 1.0f)
                            val optionShape = CornerShapes.rounded(Dp(corner))
                            val optionColors = ColorProviders.cardColors(
                                ThemeColors.cardColor(currentComposer).copy(alpha = 0.15f),
                                currentComposer,
                                0
                            )
                            // A fresh MovePageContent carrying this index is wrapped by
                            // rememberComposableLambda and used as the card content. Each shown
                            // option therefore renders its own index.
                            val optionContent = MovePageContent()
                            optionContent.index = i
                            DividerComposables.Card(
                                onSelect,
                                optionModifier,
                                false,
                                optionShape,
                                optionColors,
                                null,
                                null,
                                rememberComposableLambda(1553474686, true, optionContent, currentComposer, 54),
                                currentComposer, 100663344, 228
                            )
                            // Closes the per-option group opened before remembering, keeping the
                            // remembered callback tied to this index's slot.
                            currentComposer.endReplaceGroup()
                        } else {
                            // An empty group still marks the skipped index, so the group sequence
                            // stays regular whichever index is skipped.
                            currentComposer.startReplaceGroup(-1709676780)
                            currentComposer.endReplaceGroup()
                        }
                    }
                    // traceEventEnd runs only when NodeUpdates.endColumn returns true. Its return
                    // value therefore controls closing the trace started above.
                    if (NodeUpdates.endColumn(currentComposer)) {
                        traceEventEnd()
                    }
                } else {
                    // When the composer skips, the whole group is skipped: no node, card, title or
                    // callback is touched.
                    currentComposer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                // SearchState, result list, a selection callback taking Any? and a dismiss action,
                // forwarded in that order.
                val myParameter1 = myParam1 as SearchState
                // The List<*> cast checks only that the value is a List. Element types are not
                // verified here.
                val myParameter2 = myParam2 as List<*>
                val myParameter3 = myParam3 as Function1<Any?, Unit>
                val myParameter4 = myParam4 as Function0<Unit>

                LandatroSearchDialogKt.LandatroSearchDialog(
                    myParameter1,
                    myParameter2,
                    myParameter3,
                    myParameter4,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            10 -> {
                // All four fields must be Function0 actions. They are forwarded in field order
                // with the usual flag handling.
                val myParameter1 = myParam1 as Function0<Unit>
                val myParameter2 = myParam2 as Function0<Unit>
                val myParameter3 = myParam3 as Function0<Unit>
                val myParameter4 = myParam4 as Function0<Unit>

                NotificationAccessDialogKt.NotificationAccessDialog(
                    myParameter1,
                    myParameter2,
                    myParameter3,
                    myParameter4,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            11 -> {
                // Two strings, a click action and a modifier. A null in either string field fails
                // at the non-null String cast.
                val myParameter1 = myParam1 as String
                val myParameter2 = myParam2 as String
                val myParameter3 = myParam3 as Function0<Unit>
                val myParameter4 = myParam4 as Modifier

                PageTypeSelectionDialogKt.PageTypeOption(
                    myParameter1,
                    myParameter2,
                    myParameter3,
                    myParameter4,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            12 -> {
                // Click action, modifier, MenuItemStyle and MenuItemColors, forwarded unchanged.
                val myParameter1 = myParam1 as Function0<Unit>
                val myParameter2 = myParam2 as Modifier
                val myParameter3 = myParam3 as MenuItemStyle
                val myParameter4 = myParam4 as MenuItemColors

                MenuItemKt.MenuItem(
                    myParameter1,
                    myParameter2,
                    myParameter3,
                    myParameter4,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            13 -> {
                // An app entry with a modifier and two actions, forwarded in field order.
                val myParameter1 = myParam1 as AppInfo
                val myParameter2 = myParam2 as Modifier
                val myParameter3 = myParam3 as Function0<Unit>
                val myParameter4 = myParam4 as Function0<Unit>

                AppGridItemKt.AppGridItem(
                    myParameter1,
                    myParameter2,
                    myParameter3,
                    myParameter4,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            14 -> {
                val myParameter1 = myParam1 as PrefsState
                val myParameter2 = myParam2 as Function1<Any?, Unit>
                // Casts to function types such as (Int) -> Unit check only that the value is a
                // Function1, because of type erasure. A callback with the wrong parameter type
                // fails only when it is called.
                val myParameter3 = myParam3 as (Int) -> Unit
                val myParameter4 = myParam4 as (String) -> Unit

                CommonUtils2.PrefsPanel(
                    myParameter1,
                    myParameter2,
                    myParameter3,
                    myParameter4,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            15 -> {
                // Text, two actions and a modifier. The modifier is in the third position here,
                // unlike tags 11 and 5, where it is the fourth.
                val myParameter1 = myParam1 as String
                val myParameter2 = myParam2 as () -> Unit
                val modifier2 = myParam3 as Modifier
                val myParameter4 = myParam4 as () -> Unit

                QuickDeleteHelpers.PermanentDeleteWarning(
                    myParameter1,
                    myParameter2,
                    modifier2,
                    myParameter4,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            16 -> {
                // String plus three no-argument actions for the update dialog.
                val myParameter1 = myParam1 as String
                val myParameter2 = myParam2 as () -> Unit
                val myParameter3 = myParam3 as () -> Unit
                val myParameter4 = myParam4 as () -> Unit

                UpdateDialogContents.UpdateDialog(
                    myParameter1,
                    myParameter2,
                    myParameter3,
                    myParameter4,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            17 -> {
                // A nullable cast, so null is accepted for the first argument. The second field is
                // forwarded with no check at all.
                val myParameter1 = myParam1 as Boolean?
                val myParameter2 = myParam2
                val myParameter3 = myParam3 as LifecycleOwner
                val myParameter4 = myParam4 as (Boolean) -> Unit

                AppUtils.AutoReplySetting(
                    myParameter1,
                    myParameter2,
                    myParameter3,
                    myParameter4,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            18 -> {
                val myParameter1 = myParam1 as Modifier
                // Only the raw ProvidableCompositionLocal type is checked. The Function3 cast
                // below likewise checks only arity.
                val myParameter2 = myParam2 as ProvidableCompositionLocal<*>
                val flags = myParam3 as Function3<Any?, Any?, Any?, Any?>
                val myParameter4 = myParam4 as Function2<Composer, Int, Unit>

                ContextMenuHelper.ContextMenu(
                    myParameter1,
                    myParameter2,
                    flags,
                    myParameter4,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            5 -> {
                // One crash log, two actions and a modifier for a single list row.
                val myParameter1 = myParam1 as CrashLog
                val myParameter2 = myParam2 as Function0<Unit>
                val myParameter3 = myParam3 as Function0<Unit>
                val myParameter4 = myParam4 as Modifier

                CrashLogListItem.showCrashLogItem(
                    myParameter1,
                    myParameter2,
                    myParameter3,
                    myParameter4,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            6 -> {
                // The List<CrashLog> cast is unchecked for its elements. A non-CrashLog element
                // fails only where it is read as a CrashLog.
                val myParameter1 = myParam1 as List<CrashLog>
                val myParameter2 = myParam2 as Modifier
                val myParameter3 = myParam3 as (CrashLog) -> Unit
                val myParameter4 = myParam4 as (CrashLog) -> Unit

                CrashLogsListView.showCrashLogs(
                    myParameter1,
                    myParameter2,
                    myParameter3,
                    myParameter4,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            7 -> {
                // Nullable cast, so a null first field is passed through. The icon, action and
                // modifier must all be present.
                val myParameter1 = myParam1 as String?
                val myParameter2 = myParam2 as ImageVector
                val myParameter3 = myParam3 as () -> Unit
                val myParameter4 = myParam4 as Modifier

                CustomIconDialogKt.customIconActionButton(
                    myParameter1,
                    myParameter2,
                    myParameter3,
                    myParameter4,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            2 -> {
                // Colour scheme, shapes, typography and content lambda are forwarded to
                // MaterialTheme in that order.
                val currentColorScheme = myParam1 as ColorScheme
                val shapes = myParam2 as ThemeShapes
                val typography = myParam3 as Typography
                val content = myParam4 as Function2<Composer, Int, Unit>

                MaterialThemeKt.MaterialTheme(
                    currentColorScheme,
                    shapes,
                    typography,
                    content,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            3 -> {
                // A pinned entry, click and long-click actions and a modifier, forwarded in field
                // order.
                val rom = myParam1 as PinnedRomInfo
                val onClick = myParam2 as Function0<Unit>
                val onLongClick = myParam3 as Function0<Unit>
                val modifier = myParam4 as Modifier

                RomGridItemKt.RomGridItem(
                    rom,
                    onClick,
                    onLongClick,
                    modifier,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            4 -> {
                val panelState = myParam1 as PanelState
                // The MutableState<*> cast does not check the state's value type.
                val state = myParam2 as MutableState<*>
                val modifier = myParam3 as Modifier
                val content = myParam4 as Function2<Composer, Int, Unit>

                PanelKt.Panel(
                    panelState,
                    state,
                    modifier,
                    content,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
            // Tag 0 passes the fields, parametersChanged and composerIntValue straight through to
            // ComposableLambdaImpl.k, with myParam1 as the lambda itself. No flags are adjusted
            // here, and k's result becomes invoke's result.
            0 -> ComposableLambdaImpl.k(
                myParam1 as ComposableLambdaImpl, myParam2, myParam3,
                myParam4, parametersChanged, composer as Composer, composerIntValue as Int
            )

            else -> {
                // Reached for any tag not listed above. The fields must hold a ReceivedTheme, a
                // Modifier and two actions.
                val myParameter1 = myParam1 as ReceivedTheme
                val myParameter2 = myParam2 as Modifier
                val myParameter3 = myParam3 as Function0<Unit>
                val myParameter4 = myParam4 as Function0<Unit>

                ThemeShareComponentsKt.receivedThemeCard(
                    myParameter1,
                    myParameter2,
                    myParameter3,
                    myParameter4,
                    composer as Composer,
                    updateChangedFlags(parametersChanged or 1)
                )
                Unit
            }
        }
    }
}
