/*
 * Renders one of three Compose UI blocks by driving the Composer directly, with kind choosing the
 * block: a custom-icon dialog card, a settings screen row, or a custom-paths settings section.
 * Callers fill the ten untyped fields first. They then invoke the object as a composable lambda,
 * passing a Composer and an Int of change bits, and each branch casts the fields to the types it
 * needs. Layout nodes are opened and closed by hand in strict nesting order. The click handlers a
 * branch builds itself are kept in remembered slots, so they survive recomposition until one of
 * their keys changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.dialog

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import app.launcher.SettingsLoader
import app.launcher4.JingleLoader
import app.prefs.PrefsState
import app.prefs.SystemCustomization
import app.pritenex.ComposableSpecHolder
import app.ui.StateToggleLambda
import app.ui.ActionCallbackHolder
import app.ui.FilePickerLambda
import app.ui.sections.CustomPathsSectionContent
import app.ui.settings.CategoryRailContent
import app.ui.settings.FocusStateHolder
import app.ui.settings.KeyNavState
import app.ui.settings.NavItem
import app.ui.settings.SettingsPage
import app.ui.settings.customizationRowPane
import androidx.compose.material3.Text
import java.util.Locale
import brian.home.R
import ui.settings.sections.LaunchPickerAction
import ui.settings.sections.ResetAction
import ui.settings.sections.SettingsUpdateHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Gif
import androidx.compose.material.icons.filled.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.shape.RoundedCornerShape

// Composable content shared by several screens; [kind] selects which one is rendered.
class ComposeLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Kind 0 and the last branch read this as an activity result launcher that the file pickers
     * are bound to. Kind 1 reads it as the KeyNavState whose selected option, expanded flag and
     * focused index drive the screen.
     */
    @JvmField
    var state: Any? = null
    /**
     * Kind 0 reads a String that becomes the remove action's key. Kind 1 reads the screen label,
     * which is shown uppercased in the rail and also passed to the row pane. The last branch reads
     * the result launcher for the label picker.
     */
    @JvmField
    var label: Any? = null
    /**
     * Kind 0 reads a String handed to the remove action as its name. Kind 1 reads a List passed to
     * the row pane. The last branch reads the result launcher for the items picker.
     */
    @JvmField
    var items: Any? = null
    /**
     * Kind 0 reads the String shown under the dialog title. Kind 1 reads a second List for the row
     * pane. The last branch reads the result launcher for the subtitle picker.
     */
    @JvmField
    var subtitle: Any? = null
    /**
     * Kind 0 reads the CoroutineScope given to the remove action. Kind 1 reads the
     * SystemCustomization shown in the row pane. The last branch reads the SettingsLoader that
     * every reset action and update handler is bound to, so a new instance rebuilds all nine of
     * them.
     */
    @JvmField
    var model: Any? = null
    /**
     * Kind 0 reads the Android Context for the remove action. Kind 1 reads a SettingsLoader for
     * the row pane. The last branch reads the result launcher for the context picker.
     */
    @JvmField
    var context: Any? = null
    /**
     * Kind 0 reads the JingleLoader stored as the remove action's repository. Kind 1 reads a
     * FocusStateHolder for the row pane. The last branch reads the ComposableSpecHolder shared by
     * all seven reset actions.
     */
    @JvmField
    var callbacks: Any? = null
    /**
     * Kind 0 reads the MutableState that the icon-pack option toggles. Kind 1 reads a one-argument
     * function passed to the row pane. The last branch reads the result launcher for the selection
     * picker.
     */
    @JvmField
    var selection: Any? = null
    /**
     * Kind 0 reads the dismiss callback, used both by the close button and as the remove action's
     * onDismiss. Kind 1 reads a no-argument callback for the row pane. The last branch reads the
     * result launcher for the action picker.
     */
    @JvmField
    var action: Any? = null
    /**
     * Kind 0 reads a MutableState whose Boolean value shows or hides the remove option; the remove
     * action also receives it. Kind 1 reads another no-argument callback. The last branch reads a
     * State holding the PrefsState the section displays.
     */
    @JvmField
    var visible: Any? = null

    /**
     * p1 must be the Composer and p2 the Int change bits. The fields must already hold the types
     * the chosen branch casts to, or the cast throws ClassCastException. The result is always
     * Unit, since all the work is the UI emitted into the composer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind other than 0 or 1 falls to the custom-paths branch, so no kind value is
        // rejected.
        when (kind) {
            0 -> {
                val state = this.state as ManagedActivityResultLauncher<*, *>
                val model = this.model as CoroutineScope
                val callbacks = this.callbacks as JingleLoader
                val label = this.label as String
                val context = this.context as Context
                val items = this.items as String
                val action = this.action as () -> Unit
                val subtitle = this.subtitle as String
                val selection = this.selection as MutableState<*>
                val visible = this.visible as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the low two bits of changed equal 2, the caller reports no parameter
                // change, and shouldExecute may let this body be skipped; the low bit is passed
                // along too. Example: changed = 2 can skip, while changed = 0 or 3 always runs. A
                // skip goes to skipToGroupEnd, which keeps the slot table in step.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Tracing starts only when a trace is already running, and each start is
                    // matched by the traceEventEnd at the end of the branch.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -590218888,
                            changed,
                            -1,
                            "com.example.home.ui.components.dialog.CustomIconDialog.<anonymous> (CustomIconDialog.kt:123)"
                        )
                    }
                    // The plain Modifier is the root that every modifier chain in this branch
                    // starts from.
                    val modifierRoot = Modifier
                    // The card takes 85% of the width it is offered. Example: a 400 dp window
                    // gives a 340 dp card.
                    val widthModifier = modifierRoot.fillMaxWidth(0.85f)
                    val background = ThemeColors.backgroundColor(composer)
                    val cornerRadius = 16f
                    // Background and border use the same 16 dp rounded shape, so the fill and the
                    // 2 dp border at half alpha follow the same outline.
                    val borderedModifier = widthModifier.background(background, RoundedCornerShape(Dp(cornerRadius))).border(
                        Dp(2f),
                        ThemeColors.borderColor(composer).copy(alpha = 0.5f), RoundedCornerShape(Dp(cornerRadius)))
                    val largeSpacing = 24f
                    // Padding comes after background and border in the chain, so the 24 dp inset
                    // lies inside the drawn card rather than around it.
                    val boxModifier = borderedModifier.padding(Dp(largeSpacing))
                    val alignment = Alignment
                    // The false argument means the box does not pass its minimum constraints on to
                    // its children.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(boxModifier)
                    val nodeFactory = ComposeUiNode
                    val boxConstructor = nodeFactory.Constructor
                    // Emitting a node needs an applier, and invalidApplier throws if there is
                    // none.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // On first composition (inserting) a new layout node is created; on
                    // recomposition the node already at this position is reused. Each
                    // startReusableNode in this branch is closed by an endNode later, in reverse
                    // order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    val boxUpdater = Updater.constructor_impl(composer)
                    // Updater.set applies a setter only when the node is new or the value differs
                    // from the one last recorded. So an unchanged measure policy, set of locals,
                    // key hash or modifier costs nothing on recomposition.
                    Updater<ComposeUiNode>(boxUpdater).set(boxPolicy, nodeFactory.SetMeasurePolicy)
                    Updater<ComposeUiNode>(boxUpdater).set(boxLocalMap, nodeFactory.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(boxUpdater).set(boxKeyHash, nodeFactory.SetCompositeKeyHash)
                    Updater.set_impl_2(boxUpdater, boxMaterialized, nodeFactory.SetModifier)

                    val verticalArrangement = Arrangement.Top
                    // The column inside the box stacks the header row, the spacers and the options
                    // from the top, aligned to the start edge.
                    val columnPolicy = columnMeasurePolicy(verticalArrangement, alignment.Start)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    // The column gets the plain Modifier, so its size comes only from the padded
                    // constraints of the box.
                    val columnMaterialized = composer.materializeModifier(modifierRoot)
                    val columnConstructor = nodeFactory.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(columnUpdater).set(columnPolicy, nodeFactory.SetMeasurePolicy)
                    Updater<ComposeUiNode>(columnUpdater).set(columnLocalMap, nodeFactory.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(columnUpdater).set(columnKeyHash, nodeFactory.SetCompositeKeyHash)
                    Updater.set_impl_2(columnUpdater, columnMaterialized, nodeFactory.SetModifier)

                    val rowModifier = modifierRoot.fillMaxWidth(1.0f)
                    // SpaceBetween pushes the title column and the close button to opposite ends
                    // of the full-width row and centres them vertically.
                    val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, alignment.CenterVertically)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val rowConstructor = nodeFactory.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(rowUpdater).set(rowPolicy, nodeFactory.SetMeasurePolicy)
                    Updater<ComposeUiNode>(rowUpdater).set(rowLocalMap, nodeFactory.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(rowUpdater).set(rowKeyHash, nodeFactory.SetCompositeKeyHash)
                    Updater.set_impl_2(rowUpdater, rowMaterialized, nodeFactory.SetModifier)
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }

                    // Weight 1 with fill set to true gives the title column all the row width left
                    // once the 40 dp close button is measured. Long titles therefore wrap instead
                    // of pushing the button out.
                    val titleModifier = modifierRoot.then(LayoutWeightElement(1.0f, true))
                    val titlePolicy = columnMeasurePolicy(verticalArrangement, alignment.Start)
                    val titleKeyHash = composer.compositeKeyHashCode.hashCode()
                    val titleLocalMap = composer.currentCompositionLocalMap
                    val titleMaterialized = composer.materializeModifier(titleModifier)
                    val titleConstructor = nodeFactory.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(titleConstructor)
                    } else {
                        composer.useNode()
                    }
                    val titleUpdater = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(titleUpdater).set(titlePolicy, nodeFactory.SetMeasurePolicy)
                    Updater<ComposeUiNode>(titleUpdater).set(titleLocalMap, nodeFactory.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(titleUpdater).set(titleKeyHash, nodeFactory.SetCompositeKeyHash)
                    Updater.set_impl_2(titleUpdater, titleMaterialized, nodeFactory.SetModifier)

                    // The title, an 8 dp spacer and the subtitle at 70% alpha all sit in the
                    // weighted column. That column is closed right after them, so the close button
                    // becomes the row's second child.
                    val title = StringResources_androidKt.stringResource(R.string.app_options_custom_icon, composer, 0)
                    val colors = Color
                    Text(title, color = colors.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    val smallSpacing = 8f
                    Spacer(modifierRoot.height(Dp(smallSpacing)))
                    Text(subtitle, color = colors.White.copy(alpha = 0.7f), fontSize = 14.sp)
                    composer.endNode()
                    // The close button calls the dismiss callback directly; it is not wrapped in a
                    // remembered object.
                    IconButton(onClick = action, modifier = modifierRoot.size(Dp(40f)), content = closeIconContent)
                    // Closes the header row, so the spacer and options that follow are children of
                    // the outer column.
                    composer.endNode()
                    // The 24 dp gap between the header and the first option matches the card
                    // padding.
                    Spacer(modifierRoot.height(Dp(largeSpacing)))

                    val pngText = StringResources_androidKt.stringResource(R.string.app_options_custom_icon_png, composer, 0)
                    val pngIcon = Icons.Filled.Image
                    // The PNG picker is rebuilt only when the launcher instance changes. Otherwise
                    // the FilePickerLambda remembered from the last composition is reused, so the
                    // click handler stays the same object.
                    val pngChanged = composer.changedInstance(state)
                    // Remembered slots are read in call order, so the sequence of rememberedValue
                    // calls in this branch must stay the same from one composition to the next.
                    // Composer.Empty means the slot is being filled for the first time.
                    var cachedPngPicker = composer.rememberedValue()
                    if (pngChanged || cachedPngPicker === Composer.Empty) {
                        val picker = FilePickerLambda(9)
                        cachedPngPicker = picker
                        picker.launcher = state
                        composer.updateRememberedValue(cachedPngPicker)
                    }
                    customIconOption(0, composer, null, pngIcon, pngText, cachedPngPicker as () -> Unit)
                    Spacer(modifierRoot.height(Dp(smallSpacing)))

                    val gifText = StringResources_androidKt.stringResource(R.string.app_options_custom_icon_gif, composer, 0)
                    val gifIcon = Icons.Filled.Gif
                    val gifChanged = composer.changedInstance(state)
                    var cachedGifPicker = composer.rememberedValue()
                    if (gifChanged || cachedGifPicker === Composer.Empty) {
                        // The GIF picker follows the same pattern as the PNG one, with a different
                        // FilePickerLambda kind bound to the same launcher.
                        val picker = FilePickerLambda(10)
                        cachedGifPicker = picker
                        picker.launcher = state
                        composer.updateRememberedValue(cachedGifPicker)
                    }
                    customIconOption(0, composer, null, gifIcon, gifText, cachedGifPicker as () -> Unit)
                    Spacer(modifierRoot.height(Dp(smallSpacing)))

                    val packText = StringResources_androidKt.stringResource(R.string.app_options_custom_icon_from_pack, composer, 0)
                    val packIcon = Icons.Filled.Apps
                    var cachedPackPicker = composer.rememberedValue()
                    val composerCompanion = Composer
                    // Unlike the file pickers, this toggle has no change key. It is built on the
                    // first composition only and keeps the selection state it was given then.
                    if (cachedPackPicker === composerCompanion.Empty) {
                        val toggle = StateToggleLambda(7)
                        cachedPackPicker = toggle
                        toggle.state = selection
                        composer.updateRememberedValue(cachedPackPicker)
                    }
                    customIconOption(384, composer, null, packIcon, packText, cachedPackPicker as () -> Unit)

                    // Reading visible.value during composition makes this body recompose when the
                    // flag flips. The two replace groups give each branch its own slot group, so
                    // the remove option's remembered slot never lines up with anything from the
                    // empty branch.
                    if (visible.value as Boolean) {
                        composer.startReplaceGroup(1504986238)
                        // There is a 12 dp gap before the remove option, wider than the 8 dp gap
                        // between the other options.
                        Spacer(modifierRoot.height(Dp(12f)))
                        val removeText = StringResources_androidKt.stringResource(R.string.app_options_custom_icon_remove, composer, 0)
                        val removeIcon = Icons.Filled.Delete
                        // The remove action is rebuilt when any of these six inputs changes.
                        // visible is stored on it as well but is not part of this key.
                        val removeChanged = composer.changedInstance(model) or composer.changedInstance(callbacks) or
                            composer.changed(label) or composer.changedInstance(context) or composer.changed(items) or
                            composer.changed(action)
                        var cachedRemoveAction = composer.rememberedValue()
                        if (removeChanged || cachedRemoveAction === composerCompanion.Empty) {
                            val removeAction = ActionCallbackHolder(3)
                            cachedRemoveAction = removeAction
                            removeAction.scope = model
                            removeAction.repository = callbacks
                            removeAction.key = label
                            removeAction.context = context
                            removeAction.name = items
                            removeAction.onDismiss = action
                            removeAction.flag = visible
                            composer.updateRememberedValue(cachedRemoveAction)
                        }
                        customIconOption(0, composer, null, removeIcon, removeText, cachedRemoveAction as () -> Unit)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1505924174)
                        composer.endReplaceGroup()
                    }
                    // These close the outer column and then the box, matching the two node starts
                    // made before the header row.
                    composer.endNode()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves every node and remembered value from the last composition in
                    // place.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val label = this.label as String
                val state = this.state as KeyNavState
                val model = this.model as SystemCustomization
                val callbacks = this.callbacks as FocusStateHolder
                val items = this.items as List<*>
                val subtitle = this.subtitle as List<*>
                val context = this.context as SettingsLoader
                val selection = this.selection as Function1<*, *>
                val action = this.action as () -> Unit
                val visible = this.visible as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1777989444,
                            changed,
                            -1,
                            "com.example.home.esde.ui.frontend.settings.SystemCustomizationScreen.<anonymous>.<anonymous> (SystemCustomizationScreen.kt:149)"
                        )
                    }
                    // The screen is a single row that fills all available space: the category rail
                    // comes first and the row pane sits beside it, both aligned to the top.
                    val rowModifier = Modifier.fillMaxSize(1.0f)
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val nodeFactory = ComposeUiNode
                    val rowConstructor = nodeFactory.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(rowUpdater).set(rowPolicy, nodeFactory.SetMeasurePolicy)
                    Updater<ComposeUiNode>(rowUpdater).set(rowLocalMap, nodeFactory.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(rowUpdater).set(rowKeyHash, nodeFactory.SetCompositeKeyHash)
                    Updater.set_impl_2(rowUpdater, rowMaterialized, nodeFactory.SetModifier)
                    // Locale.ROOT makes the uppercasing give the same result whatever the device
                    // locale is.
                    val upperLabel = label.uppercase(Locale.ROOT)
                    // The rail is always told it is on the SYSTEM page. It also gets the current
                    // selected option and the expanded flag, so it can mark the active entry.
                    CategoryRailContent(
                        upperLabel,
                        SettingsPage.SYSTEM,
                        state.selectedOption() as NavItem,
                        state.isExpanded(),
                        composer,
                        0
                    )
                    // The pane receives a focused row index only while the rail is collapsed;
                    // while expanded it gets -1. Example: focusedIndex 3 and collapsed gives 3,
                    // and expanded gives -1 whatever the index is. The remaining fields are passed
                    // through unchanged.
                    customizationRowPane(
                        state.selectedOption() as SettingsPage,
                        model,
                        if (!state.isExpanded()) state.focusedIndex.intValue else -1,
                        callbacks,
                        label,
                        items,
                        subtitle,
                        context,
                        selection,
                        action,
                        visible,
                        composer,
                        0,
                        0
                    )
                    // Closes the single row node, after both children have been emitted into it.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val state = this.state as ManagedActivityResultLauncher<*, *>
                val model = this.model as SettingsLoader
                val callbacks = this.callbacks as ComposableSpecHolder
                val label = this.label as ManagedActivityResultLauncher<*, *>
                val items = this.items as ManagedActivityResultLauncher<*, *>
                val subtitle = this.subtitle as ManagedActivityResultLauncher<*, *>
                val context = this.context as ManagedActivityResultLauncher<*, *>
                val action = this.action as ManagedActivityResultLauncher<*, *>
                val selection = this.selection as ManagedActivityResultLauncher<*, *>
                val visible = this.visible as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1145414568,
                            changed,
                            -1,
                            "com.example.home.ui.components.settings.sections.ESDESettingsContent.<anonymous>.<anonymous> (ESDEDisplaySection.kt:293)"
                        )
                    }
                    // Reading the State here subscribes this body to it, so a new PrefsState value
                    // recomposes the whole section.
                    val prefs = visible.value as PrefsState

                    // Every remembered callback below is rebuilt when one of its keys changes or
                    // when its slot is still Composer.Empty, and reused otherwise. Pickers are
                    // keyed on their own launcher, reset actions on the settings loader and spec
                    // holder, and update handlers on the settings loader alone.
                    val stateChanged = composer.changedInstance(state)
                    var cachedPickState = composer.rememberedValue()
                    if (stateChanged || cachedPickState === Composer.Empty) {
                        // Only the state picker uses FilePickerLambda; the six pickers after it
                        // use LaunchPickerAction, each with its own kind.
                        val picker = FilePickerLambda(29)
                        cachedPickState = picker
                        picker.launcher = state
                        composer.updateRememberedValue(cachedPickState)
                    }
                    val pickState = cachedPickState as () -> Unit

                    // Each reset action is bound to the same settings loader and spec holder and
                    // differs only in its kind, so replacing either object rebuilds all seven
                    // resets.
                    val resetStateChanged = composer.changedInstance(model) or composer.changedInstance(callbacks)
                    var cachedResetState = composer.rememberedValue()
                    if (resetStateChanged || cachedResetState === Composer.Empty) {
                        val reset = ResetAction(3)
                        cachedResetState = reset
                        reset.settings = model
                        reset.specHolder = callbacks
                        composer.updateRememberedValue(cachedResetState)
                    }
                    val resetState = cachedResetState as () -> Unit

                    // Two update handlers of different kinds share the settings loader and are
                    // passed on as one-argument functions.
                    val primaryChanged = composer.changedInstance(model)
                    var cachedPrimaryUpdate = composer.rememberedValue()
                    if (primaryChanged || cachedPrimaryUpdate === Composer.Empty) {
                        val handler = SettingsUpdateHandler(22)
                        cachedPrimaryUpdate = handler
                        handler.settings = model
                        composer.updateRememberedValue(cachedPrimaryUpdate)
                    }
                    val primaryUpdate = cachedPrimaryUpdate as Function1<*, *>

                    val secondaryChanged = composer.changedInstance(model)
                    var cachedSecondaryUpdate = composer.rememberedValue()
                    if (secondaryChanged || cachedSecondaryUpdate === Composer.Empty) {
                        val handler = SettingsUpdateHandler(23)
                        cachedSecondaryUpdate = handler
                        handler.settings = model
                        composer.updateRememberedValue(cachedSecondaryUpdate)
                    }
                    val secondaryUpdate = cachedSecondaryUpdate as Function1<*, *>

                    // From here on, pick and reset callbacks come in pairs, one pair for each
                    // launcher field: label, items, subtitle, context, action and selection.
                    val labelChanged = composer.changedInstance(label)
                    var cachedPickLabel = composer.rememberedValue()
                    if (labelChanged || cachedPickLabel === Composer.Empty) {
                        val picker = LaunchPickerAction(3)
                        cachedPickLabel = picker
                        picker.launcher = label
                        composer.updateRememberedValue(cachedPickLabel)
                    }
                    val pickLabel = cachedPickLabel as () -> Unit

                    val resetLabelChanged = composer.changedInstance(model) or composer.changedInstance(callbacks)
                    var cachedResetLabel = composer.rememberedValue()
                    if (resetLabelChanged || cachedResetLabel === Composer.Empty) {
                        val reset = ResetAction(4)
                        cachedResetLabel = reset
                        reset.settings = model
                        reset.specHolder = callbacks
                        composer.updateRememberedValue(cachedResetLabel)
                    }
                    val resetLabel = cachedResetLabel as () -> Unit

                    val itemsChanged = composer.changedInstance(items)
                    var cachedPickItems = composer.rememberedValue()
                    if (itemsChanged || cachedPickItems === Composer.Empty) {
                        val picker = LaunchPickerAction(4)
                        cachedPickItems = picker
                        picker.launcher = items
                        composer.updateRememberedValue(cachedPickItems)
                    }
                    val pickItems = cachedPickItems as () -> Unit

                    val resetItemsChanged = composer.changedInstance(model) or composer.changedInstance(callbacks)
                    var cachedResetItems = composer.rememberedValue()
                    if (resetItemsChanged || cachedResetItems === Composer.Empty) {
                        val reset = ResetAction(5)
                        cachedResetItems = reset
                        reset.settings = model
                        reset.specHolder = callbacks
                        composer.updateRememberedValue(cachedResetItems)
                    }
                    val resetItems = cachedResetItems as () -> Unit

                    val subtitleChanged = composer.changedInstance(subtitle)
                    var cachedPickSubtitle = composer.rememberedValue()
                    if (subtitleChanged || cachedPickSubtitle === Composer.Empty) {
                        val picker = LaunchPickerAction(5)
                        cachedPickSubtitle = picker
                        picker.launcher = subtitle
                        composer.updateRememberedValue(cachedPickSubtitle)
                    }
                    val pickSubtitle = cachedPickSubtitle as () -> Unit

                    val resetSubtitleChanged = composer.changedInstance(model) or composer.changedInstance(callbacks)
                    var cachedResetSubtitle = composer.rememberedValue()
                    if (resetSubtitleChanged || cachedResetSubtitle === Composer.Empty) {
                        val reset = ResetAction(6)
                        cachedResetSubtitle = reset
                        reset.settings = model
                        reset.specHolder = callbacks
                        composer.updateRememberedValue(cachedResetSubtitle)
                    }
                    val resetSubtitle = cachedResetSubtitle as () -> Unit

                    val contextChanged = composer.changedInstance(context)
                    var cachedPickContext = composer.rememberedValue()
                    if (contextChanged || cachedPickContext === Composer.Empty) {
                        val picker = LaunchPickerAction(0)
                        cachedPickContext = picker
                        picker.launcher = context
                        composer.updateRememberedValue(cachedPickContext)
                    }
                    val pickContext = cachedPickContext as () -> Unit

                    val resetContextChanged = composer.changedInstance(model) or composer.changedInstance(callbacks)
                    var cachedResetContext = composer.rememberedValue()
                    if (resetContextChanged || cachedResetContext === Composer.Empty) {
                        val reset = ResetAction(0)
                        cachedResetContext = reset
                        reset.settings = model
                        reset.specHolder = callbacks
                        composer.updateRememberedValue(cachedResetContext)
                    }
                    val resetContext = cachedResetContext as () -> Unit

                    val actionChanged = composer.changedInstance(action)
                    var cachedPickAction = composer.rememberedValue()
                    if (actionChanged || cachedPickAction === Composer.Empty) {
                        val picker = LaunchPickerAction(1)
                        cachedPickAction = picker
                        picker.launcher = action
                        composer.updateRememberedValue(cachedPickAction)
                    }
                    val pickAction = cachedPickAction as () -> Unit

                    val resetActionChanged = composer.changedInstance(model) or composer.changedInstance(callbacks)
                    var cachedResetAction = composer.rememberedValue()
                    if (resetActionChanged || cachedResetAction === Composer.Empty) {
                        val reset = ResetAction(1)
                        cachedResetAction = reset
                        reset.settings = model
                        reset.specHolder = callbacks
                        composer.updateRememberedValue(cachedResetAction)
                    }
                    val resetAction = cachedResetAction as () -> Unit

                    val selectionChanged = composer.changedInstance(selection)
                    var cachedPickSelection = composer.rememberedValue()
                    if (selectionChanged || cachedPickSelection === Composer.Empty) {
                        val picker = LaunchPickerAction(2)
                        cachedPickSelection = picker
                        picker.launcher = selection
                        composer.updateRememberedValue(cachedPickSelection)
                    }
                    val pickSelection = cachedPickSelection as () -> Unit

                    val resetSelectionChanged = composer.changedInstance(model) or composer.changedInstance(callbacks)
                    var cachedResetSelection = composer.rememberedValue()
                    if (resetSelectionChanged || cachedResetSelection === Composer.Empty) {
                        val reset = ResetAction(2)
                        cachedResetSelection = reset
                        reset.settings = model
                        reset.specHolder = callbacks
                        composer.updateRememberedValue(cachedResetSelection)
                    }
                    // Arguments are positional: the PrefsState, the state pick/reset pair, the two
                    // update handlers, then the pick/reset pairs for label, items, subtitle,
                    // context, action and selection. Swapping two of them would bind a button to
                    // the wrong launcher. The last reset is cast inline instead of through a
                    // local.
                    CustomPathsSectionContent(
                        prefs,
                        pickState,
                        resetState,
                        primaryUpdate,
                        secondaryUpdate,
                        pickLabel,
                        resetLabel,
                        pickItems,
                        resetItems,
                        pickSubtitle,
                        resetSubtitle,
                        pickContext,
                        resetContext,
                        pickAction,
                        resetAction,
                        pickSelection,
                        cachedResetSelection as () -> Unit,
                        composer,
                        0,
                        0
                    )
                    // Ends the trace section begun at the top of this branch, but only when a
                    // trace is running.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
