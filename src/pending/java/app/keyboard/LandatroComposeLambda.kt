/*
 * Draws Jetpack Compose UI for one of three content variants, chosen by `id` when `invoke` is
 * called with a Composer and its changed-flags integer. Id 0 draws a bordered Surface whose
 * content is a second instance with id 1 that carries every captured field. Id 1 animates between
 * values of `state` with AnimatedContent and hands the fields on to UpdateDialogContentLambda. Any
 * other id draws a folder section: a description, a row of buttons with an optional dropdown, a
 * status line, an error message and one item per path. All fields must be set before composition
 * calls `invoke`; the callbacks built from them are remembered in composition slots and rebuilt
 * only when their keyed inputs change.
 */
@file:Suppress("UNCHECKED_CAST")

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.keyboard

import app.animation.TransitionSpecLambda
import app.landatro.LandatroActionLambda
import app.landatro.ScreenActionHandler
import app.landatro.StateSetterAction
import app.landatro.SuspendTask
import app.feed.ThemeColors
import app.ui.FilePickerLambda
import app.ui.JingleEntryAction
import app.ui.PackMenuContent
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients
import brian.home.R
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.documentfile.provider.DocumentFile
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.DropdownMenu
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Surface

/**
 * Composable lambda holder: [id] selects which content is rendered,
 * the fields hold the values captured by that content.
 */
class LandatroComposeLambda(
    @JvmField val id: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * For ids 0 and 1 this is the value AnimatedContent switches on. In the folder content it is
     * the paths state, whose value is read as a List<String>.
     */
    @JvmField var state: MutableState<*>? = null
    /**
     * In the folder content this is cast to a State whose value is a Map from path to display
     * name; a path can be missing from the map, and its name can be null or blank.
     */
    @JvmField var lookup: Any? = null
    /**
     * Handed to the create-pack action. A change here rebuilds that action on the next
     * composition.
     */
    @JvmField var onConfirm: Any? = null
    /**
     * Captured by the folder button's FilePickerLambda(2). A new instance rebuilds that action.
     */
    @JvmField var launcher: Any? = null
    @JvmField var context: Context? = null
    /**
     * In the folder content this is passed only to the create-pack action, and a change does not
     * rebuild it.
     */
    @JvmField var pendingState: Any? = null
    /**
     * Captured by each item's LandatroActionLambda and SuspendTask. A new instance rebuilds both.
     */
    @JvmField var controller: Any? = null
    /**
     * Captured by FilePickerLambda(3) behind the accent "change" link in the parent-folder row.
     */
    @JvmField var secondLauncher: Any? = null
    /**
     * Cast to a MutableState holding a String?. A non-null value is shown as a red message under
     * the buttons.
     */
    @JvmField var messageState: Any? = null
    /**
     * A non-null value switches the button label to the update text and shows the updating row
     * instead of the parent-folder row. It is also handed to the dropdown content and to the
     * create action.
     */
    @JvmField var selectionState: MutableState<*>? = null
    /**
     * Captured by each item's JingleEntryAction. A new instance rebuilds that action.
     */
    @JvmField var store: Any? = null
    /**
     * Its Boolean value is passed as the same `enabled` flag to every item.
     */
    @JvmField var flagState: State<*>? = null
    /**
     * Its value is read as a Map from path to Int; a missing path gives a null count.
     */
    @JvmField var countState: State<*>? = null
    /**
     * Holds a Boolean that opens the dropdown and sets the icon box's gradient and border width.
     */
    @JvmField var expandedState: MutableState<*>? = null
    /**
     * Holds the chosen folder as a String?; it is shown only while no selection is set.
     */
    @JvmField var pathState: MutableState<*>? = null

    /**
     * For id 0: draws the outer dialog Surface and nests the id 1 content inside it.
     */
    private fun invokeDialogSurface(composer: Composer, i: Int): Any {
        // Follows the Compose lambda convention: the body runs unless the low changed bits equal 2
        // (nothing changed) and the composer allows skipping; otherwise the whole group is
        // skipped.
        if (composer.shouldExecute(i and 3 != 2, i and 1)) {
            // The trace start and end calls bracket the body only while a composition trace is
            // active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(464732218, i, -1, "com.example.home.ui.components.UpdateAvailableDialog.<anonymous> (UpdateAvailableDialog.kt:126)")
            }
            // Takes 90% of the parent width, caps the height at 600dp and adds 16dp of vertical
            // padding.
            val modifierM = Modifier.Companion.fillMaxWidth(0.9f).heightIn(max = Dp.constructor_impl(600f)).padding(vertical = Dp.constructor_impl(16f))
            val borderWidth = Dp.constructor_impl(2f)
            // Only alpha is replaced, with 0.5; the mask 14 keeps the accent's red, green and
            // blue.
            val borderColor = Color.`copy_wmQWz5c$default`(ThemeColors.accent(composer), 0.5f, 0.0f, 0.0f, 0.0f, 14, null)
            val cornerRadius = 24f
            // The border and the Surface shape both use a 24dp corner radius, so the outline
            // follows the rounded surface.
            val borderedModifier = modifierM.border(borderWidth, borderColor, RoundedCornerShape(Dp(cornerRadius)))
            val roundedCornerShapeA = RoundedCornerShape(Dp.constructor_impl(cornerRadius))
            val containerColor = ThemeColors.surface(composer)
            val elevation = Dp.constructor_impl(0f)
            // The nested id 1 instance gets all fifteen fields. Any field left unset stays null
            // there, and the `!!` reads further down would then throw.
            val content = LandatroComposeLambda(1)
            content.state = state
            content.lookup = lookup
            content.onConfirm = onConfirm
            content.launcher = launcher
            content.context = context
            content.pendingState = pendingState
            content.controller = controller
            content.secondLauncher = secondLauncher
            content.messageState = messageState
            content.selectionState = selectionState
            content.store = store
            content.flagState = flagState
            content.countState = countState
            content.expandedState = expandedState
            content.pathState = pathState
            // The key 855919679 ties the remembered lambda to this call site, so later
            // compositions reuse it with the fields captured when it was first made.
            Surface(modifier = borderedModifier, shape = roundedCornerShapeA, color = containerColor, tonalElevation = elevation, content = ComposableLambdaKt.rememberComposableLambda(855919679, true, content, composer, 54))
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * For id 1: animates between successive values of `state` and renders each value through
     * UpdateDialogContentLambda.
     */
    private fun invokeDialogContent(composer: Composer, i: Int): Any {
        if (composer.shouldExecute(i and 3 != 2, i and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(855919679, i, -1, "com.example.home.ui.components.UpdateAvailableDialog.<anonymous>.<anonymous> (UpdateAvailableDialog.kt:140)")
            }
            // `state` must be set; a null field throws here.
            val objValue = state!!.value
            // The transition spec is made once and kept in the slot. This way AnimatedContent sees
            // the same instance on every recomposition instead of a new one each time.
            var objRememberedValue = composer.rememberedValue()
            if (objRememberedValue === Composer.Companion.Empty) {
                objRememberedValue = TransitionSpecLambda(19)
                composer.updateRememberedValue(objRememberedValue)
            }
            val transitionSpec = objRememberedValue as Function1<Any?, Any?>
            // Receives the same fields as this instance, so the animated content reads the same
            // states and callbacks.
            val content = UpdateDialogContentLambda()
            content.lookup = lookup
            content.onConfirm = onConfirm
            content.launcher = launcher
            content.context = context
            content.pendingState = pendingState
            content.controller = controller
            content.secondLauncher = secondLauncher
            content.messageState = messageState
            content.selectionState = selectionState
            content.state = state
            content.store = store
            content.flagState = flagState
            content.countState = countState
            content.expandedState = expandedState
            content.pathState = pathState
            AnimatedContent(targetState = objValue, transitionSpec = transitionSpec, label = "dialog_state", content = ComposableLambdaKt.rememberComposableLambda(1574271546, true, content, composer, 54))
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * For any other id: lays out the folder section from top to bottom in a fixed order. The parts
     * are a description, a button row, a status row, an optional error and the path items.
     */
    private fun invokeLandatroFolderContent(composer: Composer, i: Int): Any {
        // The fields are read into locals once. Each one used with `!!` below must be non-null, or
        // composition throws.
        val namesState = lookup as State<*>?
        val pathsState = state
        val selection = selectionState
        val expanded = expandedState
        val path = pathState
        val message = messageState as MutableState<*>?
        val counts = countState
        val flag = flagState
        if (composer.shouldExecute(i and 3 != 2, i and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(948404586, i, -1, "com.example.home.ui.screens.landatro.LandatroScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LandatroScreen.kt:539)")
            }
            val description = StringResources_androidKt.stringResource(R.string.landatro_local_folder_description, composer, 0)
            val descriptionSize = TextUnitKt.getSp(15)
            Text(description, color = Color.Companion.getGray_0d7_KjU(), fontSize = descriptionSize, lineHeight = TextUnitKt.getSp(20))
            val names = namesState!!.value
            val paths = pathsState!!.value
            // The (label, path) list is rebuilt only when the names map or the paths list differs
            // from the values stored at the last composition.
            val inputsChanged = composer.changed(names) or composer.changed(paths)
            var objValue = composer.rememberedValue()
            if (inputsChanged || objValue === Composer.Companion.Empty) {
                val iterable = pathsState.value as List<String>
                val arrayList = ArrayList<Pair<String, String>>(iterable.size)
                objValue = arrayList
                for (str in iterable) {
                    // The label is the mapped name if present and not blank, else the part of the
                    // path after its last "/". A path without "/" is used whole. For example,
                    // "/storage/Music/Landatro" with no mapped name gives "Landatro". Each pair is
                    // (label, path).
                    var str2 = (namesState.value as Map<*, *>)[str] as String?
                    if (str2 != null) {
                        // A blank mapped name is treated like a missing one, so it also falls back
                        // to the last path segment.
                        if (str2.isBlank()) {
                            str2 = null
                        }
                        if (str2 == null) {
                            str2 = str.substringAfterLast("/", str)
                        }
                    } else {
                        str2 = str.substringAfterLast("/", str)
                    }
                    arrayList.add(Pair(str2, str))
                }
                composer.updateRememberedValue(objValue)
            }
            val list = objValue as List<*>
            val groupKey: Int
            val labelRes: Int
            // Each label branch opens its own replace group. This way the string lookup sits in a
            // separate group for the update and create cases.
            if (selection!!.value != null) {
                groupKey = 883767869
                labelRes = R.string.landatro_update_pack_button
            } else {
                groupKey = 883771613
                labelRes = R.string.landatro_create_pack_button
            }
            composer.startReplaceGroup(groupKey)
            val strStringResource = stringResource(labelRes)
            composer.endReplaceGroup()
            val arrangement = Arrangement.Start
            val arrangementF = Arrangement.spacedBy(Dp.constructor_impl(8f))
            val modifier = Modifier.Companion
            val modifierE = modifier.fillMaxWidth(1.0f)
            val intrinsicSize = IntrinsicSize.Min
            // Min intrinsic height makes the row as tall as its tallest child. The children that
            // use fillMaxHeight then all match that height.
            val modifierP = modifierE.height(IntrinsicSize.Min)
            val companion = Alignment.Companion
            // Children are placed 8dp apart and aligned to the top.
            val measurePolicyA = rowMeasurePolicy(arrangementF, companion.Top)
            val rowKeyHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val rowModifier = ComposedModifierKt.materializeModifier(composer, modifierP)
            val companion2 = ComposeUiNode.Companion
            val constructor = companion2.Constructor
            // Each layout node here is emitted in the same order. First the applier is checked,
            // then a node is created on first insertion or reused otherwise. After that, the
            // measure policy, composition locals, key hash and modifier are set, and later endNode
            // closes it.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val rowComposer = Updater.constructor_impl(composer)
            Updater<ComposeUiNode>(rowComposer).set(measurePolicyA, companion2.SetMeasurePolicy)
            Updater<ComposeUiNode>(rowComposer).set(currentCompositionLocalMap, companion2.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(rowComposer).set(rowKeyHash, companion2.SetCompositeKeyHash)
            Updater.set_impl_2(rowComposer, rowModifier, companion2.SetModifier)
            // The dropdown anchor is drawn only when at least one path exists. An empty list still
            // opens an empty group, so the group structure stays the same in both cases.
            if (!list.isEmpty()) {
                composer.startReplaceGroup(914092892)
                // A fixed 46dp column that takes the full row height.
                val modifierB = modifier.width(Dp.constructor_impl(46f)).fillMaxHeight(1.0f)
                val measurePolicyH = maybeCachedBoxMeasurePolicy(companion.TopStart, false)
                val boxKeyHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                val boxModifier = ComposedModifierKt.materializeModifier(composer, modifierB)
                val constructor2 = companion2.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor2)
                } else {
                    composer.useNode()
                }
                val boxComposer = Updater.constructor_impl(composer)
                Updater<ComposeUiNode>(boxComposer).set(measurePolicyH, companion2.SetMeasurePolicy)
                Updater<ComposeUiNode>(boxComposer).set(currentCompositionLocalMap2, companion2.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(boxComposer).set(boxKeyHash, companion2.SetCompositeKeyHash)
                Updater.set_impl_2(boxComposer, boxModifier, companion2.SetModifier)
                val center = companion.Center
                val modifierC = modifier.fillMaxSize(1.0f)
                // The gradient brush depends on the expanded flag, which must be a non-null
                // Boolean.
                val brush = CardGradients.cardBrush(expanded!!.value as Boolean, composer, 0)
                val cornerRadius = 12f
                // The border is 2dp while the menu is expanded and 1dp otherwise, and both shapes
                // use a 12dp radius.
                val modifierI = modifierC.background(brush, RoundedCornerShape(Dp(cornerRadius))).border(if (expanded.value as Boolean) Dp.constructor_impl(2f) else Dp.constructor_impl(1f), BorderBrushFactory.borderBrush(expanded.value as Boolean, null, composer, 0, 2), RoundedCornerShape(Dp(cornerRadius)))
                // Created once with no keys and bound to the expanded state it first saw; later
                // compositions reuse it without rebuilding.
                var toggleAction = composer.rememberedValue()
                val composerCompanion = Composer.Companion
                if (toggleAction === composerCompanion.Empty) {
                    val action = StateSetterAction(8)
                    toggleAction = action
                    action.state = expanded
                    composer.updateRememberedValue(toggleAction)
                }
                val modifierC2 = modifierI.clickable(onClick = toggleAction as Function0<Unit>)
                val measurePolicyH2 = maybeCachedBoxMeasurePolicy(center, false)
                val iconKeyHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
                val iconBoxModifier = ComposedModifierKt.materializeModifier(composer, modifierC2)
                val constructor3 = companion2.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor3)
                } else {
                    composer.useNode()
                }
                val iconBoxComposer = Updater.constructor_impl(composer)
                Updater<ComposeUiNode>(iconBoxComposer).set(measurePolicyH2, companion2.SetMeasurePolicy)
                Updater<ComposeUiNode>(iconBoxComposer).set(currentCompositionLocalMap3, companion2.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(iconBoxComposer).set(iconKeyHash, companion2.SetCompositeKeyHash)
                Updater.set_impl_2(iconBoxComposer, iconBoxModifier, companion2.SetModifier)
                val vector = y0.g_2.a()
                // This string is the icon's content description.
                val selectExisting = StringResources_androidKt.stringResource(R.string.landatro_add_pack_select_existing, composer, 0)
                val white = Color.Companion.getWhite_0d7_KjU()
                Icon(vector, selectExisting, modifier = modifier.size(Dp.constructor_impl(22f)), tint = white)
                // This closes the clickable icon box. The DropdownMenu that follows is emitted
                // inside the 46dp outer box.
                composer.endNode()
                val zBooleanValue = expanded.value as Boolean
                // Like the toggle action, the dismiss action is created once, bound to the
                // expanded state and never rebuilt.
                var dismissAction = composer.rememberedValue()
                if (dismissAction === composerCompanion.Empty) {
                    val action = StateSetterAction(9)
                    dismissAction = action
                    action.state = expanded
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as Function0<Unit>
                val menuColor = ThemeColors.surface(composer)
                // The menu content receives the (label, path) pairs plus the selection and
                // expanded states.
                val menuContent = PackMenuContent(5)
                menuContent.items = list
                menuContent.selectionState = selection
                menuContent.expandedState = expanded
                DropdownMenu(expanded = zBooleanValue, onDismissRequest = onDismiss, containerColor = menuColor, content = ComposableLambdaKt.rememberComposableLambda(-1223117760, true, menuContent, composer, 54))
                // This closes the 46dp anchor box.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(917229596)
                composer.endReplaceGroup()
            }
            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            var maxWeight = Float.MAX_VALUE
            // The create and folder buttons each take weight 1, so they split the width left after
            // the fixed parts. For example, a 300dp row with the dropdown present gives 300 − 46 −
            // 2×8 = 238dp, or 119dp each. Without the dropdown it gives 300 − 8 = 292dp, or 146dp
            // each.
            val modifierB2 = modifier.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)).fillMaxHeight(1.0f)
            // The create action is rebuilt only when onConfirm changes or a different Context
            // instance arrives. The selection, path and pending states it captures are not keys,
            // so the first state objects stay bound.
            val createChanged = composer.changed(onConfirm) or composer.changedInstance(context)
            var createAction = composer.rememberedValue()
            if (createChanged || createAction === Composer.Companion.Empty) {
                val action = ScreenActionHandler(1)
                createAction = action
                action.onConfirm = onConfirm
                action.context = context
                action.selectionState = selection
                action.pathState = path
                action.pendingState = pendingState
                composer.updateRememberedValue(createAction)
            }
            // The button label comes from the selection branch above: the update text when a
            // selection exists, the create text otherwise.
            LandatroComposables.packButton(0, composer, modifierB2, strStringResource, createAction as Function0<Unit>)
            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            maxWeight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else maxWeight
            val modifierB3 = modifier.then(LayoutWeightElement(maxWeight, true)).fillMaxHeight(1.0f)
            // The folder action is rebuilt only when the launcher instance changes.
            val launcherChanged = composer.changedInstance(launcher)
            var folderAction = composer.rememberedValue()
            if (launcherChanged || folderAction === Composer.Companion.Empty) {
                val action = FilePickerLambda(2)
                folderAction = action
                action.launcher = launcher
                composer.updateRememberedValue(folderAction)
            }
            LandatroComposables.folderButton(0, composer, modifierB3, folderAction as Function0<Unit>)
            // This closes the button row.
            composer.endNode()
            // At most one status row is shown. With a selection, the updating text and a gray
            // change link appear. Otherwise, with a folder path, the parent-folder row appears.
            // With neither, an empty group is emitted.
            if (selection.value != null) {
                composer.startReplaceGroup(1632967541)
                val centerVertically = companion.CenterVertically
                val gap = 4f
                val statusSpacing = Arrangement.spacedBy(Dp.constructor_impl(gap))
                // A 4dp start and 2dp top inset line the status text up under the buttons. The
                // children are spaced 4dp apart and centered vertically.
                val modifierB4 = modifier.padding(start = Dp.constructor_impl(gap), top = Dp.constructor_impl(2f))
                val measurePolicyA2 = rowMeasurePolicy(statusSpacing, centerVertically)
                val statusKeyHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                val currentCompositionLocalMap4 = composer.currentCompositionLocalMap
                val statusModifier = ComposedModifierKt.materializeModifier(composer, modifierB4)
                val constructor4 = companion2.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor4)
                } else {
                    composer.useNode()
                }
                val statusComposer = Updater.constructor_impl(composer)
                Updater<ComposeUiNode>(statusComposer).set(measurePolicyA2, companion2.SetMeasurePolicy)
                Updater<ComposeUiNode>(statusComposer).set(currentCompositionLocalMap4, companion2.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(statusComposer).set(statusKeyHash, companion2.SetCompositeKeyHash)
                Updater.set_impl_2(statusComposer, statusModifier, companion2.SetModifier)
                val updatingText = StringResources_androidKt.stringResource(R.string.landatro_add_pack_updating, composer, 0)
                val updatingSize = TextUnitKt.getSp(12)
                Text(updatingText, color = ThemeColors.accent(composer), fontSize = updatingSize)
                val changeText = StringResources_androidKt.stringResource(R.string.landatro_create_pack_change, composer, 0)
                val changeSize = TextUnitKt.getSp(12)
                val gray = Color.Companion.getGray_0d7_KjU()
                // Created once and bound to the selection state; the gray link invokes it.
                var clearAction = composer.rememberedValue()
                if (clearAction === Composer.Companion.Empty) {
                    val action = StateSetterAction(10)
                    clearAction = action
                    action.state = selection
                    composer.updateRememberedValue(clearAction)
                }
                Text(changeText, modifier = modifier.clickable(onClick = clearAction as Function0<Unit>), color = gray, fontSize = changeSize)
                composer.endNode()
                composer.endReplaceGroup()
            } else if ((path!!.value as String?) != null) {
                composer.startReplaceGroup(1634172914)
                // The folder name is worked out again only when the path string changes.
                val pathChanged = composer.changed(path.value as String?)
                var folderName = composer.rememberedValue()
                if (pathChanged || folderName === Composer.Companion.Empty) {
                    val str4 = path.value as String?
                    val uriString = str4 ?: ""
                    val displayName: String?
                    if (uriString.startsWith("content://", false)) {
                        var str5: String? = runCatching { DocumentFile.fromTreeUri(context, Uri.parse(uriString))?.name }.getOrNull()
                        if (str5 == null) {
                            str5 = uriString.substringAfterLast("/", uriString)
                        }
                        displayName = str5
                    } else {
                        // A plain path such as "/storage/Music/Jingles" gives "Jingles". A path
                        // without "/" is used whole.
                        displayName = uriString.substringAfterLast("/", uriString)
                    }
                    folderName = displayName
                    composer.updateRememberedValue(folderName)
                }
                // Both branches give a non-null String, so this cast holds.
                val str6 = folderName as String
                val centerVertically = Alignment.Companion.CenterVertically
                val parentArrangement = Arrangement.Start
                val gap = 4f
                val parentSpacing = Arrangement.spacedBy(Dp.constructor_impl(gap))
                val modifierCompanion = Modifier.Companion
                val modifierB5 = modifierCompanion.padding(start = Dp.constructor_impl(gap), top = Dp.constructor_impl(2f))
                val measurePolicyA3 = rowMeasurePolicy(parentSpacing, centerVertically)
                val parentKeyHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                val currentCompositionLocalMap5 = composer.currentCompositionLocalMap
                val parentModifier = ComposedModifierKt.materializeModifier(composer, modifierB5)
                val companion3 = ComposeUiNode.Companion
                val constructor5 = companion3.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor5)
                } else {
                    composer.useNode()
                }
                val parentComposer = Updater.constructor_impl(composer)
                Updater<ComposeUiNode>(parentComposer).set(measurePolicyA3, companion3.SetMeasurePolicy)
                Updater<ComposeUiNode>(parentComposer).set(currentCompositionLocalMap5, companion3.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(parentComposer).set(parentKeyHash, companion3.SetCompositeKeyHash)
                Updater.set_impl_2(parentComposer, parentModifier, companion3.SetModifier)
                // The folder name is the format argument of the parent-folder string.
                val parentText = StringResources_androidKt.stringResource(R.string.landatro_create_pack_parent, arrayOf<Any>(str6), composer, 0)
                val parentSize = TextUnitKt.getSp(12)
                Text(parentText, color = Color.Companion.getGray_0d7_KjU(), fontSize = parentSize)
                val strStringResource2 = StringResources_androidKt.stringResource(R.string.landatro_create_pack_change, composer, 0)
                val changeSize = TextUnitKt.getSp(12)
                val accentColor = ThemeColors.accent(composer)
                // The accent change link gets a new picker action only when the secondLauncher
                // instance changes.
                val secondLauncherChanged = composer.changedInstance(secondLauncher)
                var changeAction = composer.rememberedValue()
                if (secondLauncherChanged || changeAction === Composer.Companion.Empty) {
                    val action = FilePickerLambda(3)
                    changeAction = action
                    action.launcher = secondLauncher
                    composer.updateRememberedValue(changeAction)
                }
                Text(strStringResource2, modifier = modifierCompanion.clickable(onClick = changeAction as Function0<Unit>), color = accentColor, fontSize = changeSize)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1636146808)
                composer.endReplaceGroup()
            }
            // `messageState` must be set. A null value emits an empty group, and text is shown in
            // red at 85% alpha and 14sp. The two branches use different group keys.
            val str8 = message!!.value as String?
            if (str8 == null) {
                composer.startReplaceGroup(1636197213)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1636197214)
                val errorSize = TextUnitKt.getSp(14)
                Text(str8, color = Color.`copy_wmQWz5c$default`(Color.Companion.getRed_0d7_KjU(), 0.85f, 0.0f, 0.0f, 0.0f, 14, null), fontSize = errorSize)
                composer.endReplaceGroup()
            }
            // This loop reads the raw paths list rather than the remembered pairs, and emits one
            // item per path in list order. A path missing from the names or counts map gives a
            // null name or count.
            for (str9 in pathsState.value as List<String>) {
                val name = (namesState.value as Map<*, *>)[str9] as String?
                val count = (counts!!.value as Map<*, *>)[str9] as Int?
                val enabled = flag!!.value as Boolean
                // The remembered slots in this loop have no per-path key group, so they are
                // matched by position. The select action is keyed only on the controller, so it is
                // shared by value across positions.
                val controllerChanged = composer.changedInstance(controller)
                var selectAction = composer.rememberedValue()
                if (controllerChanged || selectAction === Composer.Companion.Empty) {
                    val action = LandatroActionLambda(1)
                    selectAction = action
                    action.controller = controller
                    composer.updateRememberedValue(selectAction)
                }
                val onSelect = selectAction as Function0<Unit>
                // The entry action is rebuilt when the store instance or the path at this position
                // changes. It also captures the paths state.
                val entryChanged = composer.changedInstance(store) or composer.changed(str9)
                var entryAction = composer.rememberedValue()
                if (entryChanged || entryAction === Composer.Companion.Empty) {
                    val action = JingleEntryAction(12)
                    entryAction = action
                    action.path = str9
                    action.store = store
                    action.state = pathsState
                    composer.updateRememberedValue(entryAction)
                }
                val onEntry = entryAction as Function0<Unit>
                // The task is rebuilt when the controller or this position's path changes. It is
                // built with the controller, the path, null and 0.
                val taskChanged = composer.changedInstance(controller) or composer.changed(str9)
                var task = composer.rememberedValue()
                if (taskChanged || task === Composer.Companion.Empty) {
                    task = SuspendTask(controller, str9, null, 0)
                    composer.updateRememberedValue(task)
                }
                // Each item gets its path, its optional name and count, the shared enabled flag
                // and its three callbacks.
                LandatroComposables.jingleItem(str9, name, count, enabled, onSelect, onEntry, task as Function1<Any?, Any?>, composer, 0)
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on `id`: 0 draws the surface, 1 draws the animated content, and any other value
     * draws the folder section. The first argument must be a Composer and the second an Int, or
     * the casts throw.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (id) {
            0 -> return invokeDialogSurface(obj as Composer, obj2 as Int)
            1 -> return invokeDialogContent(obj as Composer, obj2 as Int)
            else -> return invokeLandatroFolderContent(obj as Composer, obj2 as Int)
        }
    }
}
