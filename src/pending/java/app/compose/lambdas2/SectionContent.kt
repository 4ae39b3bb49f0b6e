/*
 * Renders one of three settings blocks as composable content, picked by `kind` when `invoke` runs
 * with a Composer and an Int of change flags. Kind 0 builds a column with folder and file pickers
 * and a volume slider backed by an AudioPlayer. Kind 1 places caller content and a context menu
 * inside one positioned box. Any other kind builds nested columns and a row showing a volume
 * readout, a slider and two toggles backed by a HomeViewModel. The five untyped fields carry each
 * branch's inputs and must hold the types that branch casts to before invoke runs. Every branch
 * opens UI nodes, caches callback objects in the composer's slots and closes the nodes innermost
 * first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.lambdas2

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
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.contextmenu.BasicContextMenuProvider
import app.display.FocusUtilsKt
import app.home.HomeViewModel
import app.home.ToggleLambda
import app.launcher.AudioPlayer
import app.theme.ThemeColors
import app.ui.compose2.AppSlider
import app.ui.compose2.AppSliderDefaults
import app.ui.compose2.AppText
import androidx.activity.compose.ManagedActivityResultLauncher
import app.uwb.TraceHelper
import esde.ui.components.sliderSetting
import esde.ui.components.toggleSettingWithIcon
import icons.FileIcons
import icons.FolderIcons
import layout.Arrangements
import layout.BoxMeasurePolicy
import layout.ColumnLayout
import layout.RowLayout
import layout.SizeModifiers
import nodes.NodeUpdates
import ui.components.dialog.MimeTypeLauncher
import ui.components.settings.FlagStateSetter
import ui.components.settings.SettingItem
import java.lang.invoke.VarHandle
import jr.brian.home.R

// Composable content shared by several screens; `kind` selects which one is rendered.
class SectionContent(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Input whose type depends on kind: the selected folder String for 0, a Modifier for 1, a
     * HomeViewModel otherwise; a value of another type fails with ClassCastException at the cast
     * in invoke.
     */
    @JvmField var first: Any? = null
    /**
     * Second input: the selected file String for 0, a MutableState that the positioning callback
     * captures for 1, the muted State<Boolean> otherwise.
     */
    @JvmField var second: Any? = null
    /**
     * Third input: the folder launcher for 0, the box content lambda for 1, the volume
     * State<Number> otherwise.
     */
    @JvmField var third: Any? = null
    /**
     * Fourth input: the file launcher for 0, the BasicContextMenuProvider for 1, the regex
     * priority State<Boolean> otherwise.
     */
    @JvmField var fourth: Any? = null
    /**
     * Fifth input: the AudioPlayer for 0, the dismiss callback for 1, the normalize State<Boolean>
     * otherwise.
     */
    @JvmField var fifth: Any? = null

    /**
     * p1 must be the active Composer and p2 the Int of change flags; every branch returns Unit
     * once its nodes are emitted or skipped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val selectedFolder = first as String
                val folderLauncher = third as ManagedActivityResultLauncher<Any?, Any?>
                val selectedFile = second as String
                val fileLauncher = fourth as ManagedActivityResultLauncher<Any?, Any?>
                val player = fifth as AudioPlayer
                val volume = player.volume
                val composer = p1 as Composer
                val intValue = p2 as Int
                // The first argument is true unless the low two flag bits equal 2; when the
                // composer reports that the body need not run, the else branch skips the whole
                // group so the slot table stays aligned.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        // Tracing only starts while a trace is recording, and the matching
                        // traceEventEnd sits in the same branch, so starts and ends stay paired.
                        traceEventStart(-334598642, intValue, -1, "com.example.home.ui.components.settings.sections.MusicSection.<anonymous> (MusicSection.kt:59)")
                    }
                    val arrangements = Arrangements.defaults
                    val spacing = Arrangements.spacedBy(12.dp)
                    val companion = Modifier.Companion
                    // Children of this column are left-aligned and separated by 12dp.
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(spacing, Alignment.Companion.Start, composer, 6)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(companion)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // Emitting a node without an applier cannot work, so this stops with an error
                    // before any node is created.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // On first composition a new layout node is built from the constructor; on
                    // recomposition the existing node at this position is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, composition locals, key hash and materialized modifier
                    // are written onto the node through this updater before any child is emitted.
                    val composer1 = Updater.constructor_impl(composer)
                    NodeUpdates.setColumnPolicy(nodeCompanion, composer1, columnPolicy, composer1, compositionLocalMap)
                    Updater.set_impl_2(composer1, modifier, NodeUpdates.setKeyHash(nodeCompanion, composer1, hashCode, composer1))
                    // Each string resource is looked up during composition, so the text follows
                    // the current configuration.
                    val folderTitle = stringResource(R.string.music_section_select_folder_title, composer, 0)
                    val folderIcon = FolderIcons.icon()
                    // The folder callback is rebuilt only when the launcher instance changed or
                    // the slot is still empty on first composition; otherwise the cached object is
                    // reused, which keeps SettingItem's input stable.
                    val folderLauncherChanged = composer.changedInstance(folderLauncher)
                    var onSelectFolder = composer.rememberedValue()
                    if (folderLauncherChanged || onSelectFolder === Composer.Empty) {
                        val lambda = MimeTypeLauncher(19)
                        onSelectFolder = lambda
                        lambda.captured = folderLauncher
                        // This fence orders the write of the captured launcher before the store
                        // into the slot, so the callback is never published without its field set.
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(onSelectFolder)
                    }
                    // The first setting row shows the folder title, the current folder path and
                    // the folder icon; tapping runs the cached callback.
                    SettingItem(folderTitle, selectedFolder, folderIcon, onSelectFolder as () -> Unit, null, null, composer, 0, 112)
                    val fileTitle = stringResource(R.string.music_section_select_file_title, composer, 0)
                    val fileIcon = FileIcons.icon()
                    // The file callback has its own slot and its own changedInstance check, so
                    // swapping only the file launcher does not rebuild the folder callback.
                    val fileLauncherChanged = composer.changedInstance(fileLauncher)
                    var onSelectFile = composer.rememberedValue()
                    if (fileLauncherChanged || onSelectFile === Composer.Empty) {
                        val lambda = MimeTypeLauncher(20)
                        onSelectFile = lambda
                        lambda.captured = fileLauncher
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(onSelectFile)
                    }
                    SettingItem(fileTitle, selectedFile, fileIcon, onSelectFile as () -> Unit, null, null, composer, 0, 112)
                    val volumeTitle = stringResource(R.string.music_section_volume_title, composer, 0)
                    // Reading volume.floatValue here makes this group recompose whenever the
                    // player's volume changes.
                    val floatValue = volume.floatValue
                    val range = FocusUtilsKt.rangeTo(0.0f, 1.0f)
                    // The fraction becomes a whole percentage by truncation: 0.37 times 100 gives
                    // 37, and 0.999 gives 99, not 100; the number and "%" go to formatWithSuffix.
                    val volumeText = TraceHelper.formatWithSuffix((volume.floatValue * 100).toInt(), "%")
                    // The volume callback captures the player, so it is cached per player instance
                    // and rebuilt when a different player is passed in.
                    val playerChanged = composer.changedInstance(player)
                    var onVolumeChange = composer.rememberedValue()
                    if (playerChanged || onVolumeChange === Composer.Empty) {
                        val lambda = ScreensaverBehavior(2)
                        onVolumeChange = lambda
                        lambda.captured = player
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(onVolumeChange)
                    }
                    // The slider gets the current volume, a range bounded by 0 and 1, the
                    // percentage text, the cached callback and a separate description string.
                    sliderSetting(
                        volumeTitle, floatValue, range, 19, volumeText, onVolumeChange as (Float) -> Unit, false,
                        stringResource(R.string.music_section_volume_description, composer, 0), composer, 3072, 64
                    )
                    // Closes the column opened above; every startReusableNode needs exactly one
                    // endNode.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previous nodes and cached callbacks untouched.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val modifier = first as Modifier
                // The MutableState is read only by the positioning callback built below.
                val state = second as MutableState<*>
                val content = third as (Composer, Int) -> Unit
                val provider = fourth as BasicContextMenuProvider
                val onDismiss = fifth as () -> Unit
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1070596993, intValue, -1, "androidx.compose.foundation.text.contextmenu.internal.ProvideBothDefaultProviders.<anonymous> (PlatformDefaultTextContextMenuProviders.android.kt:76)")
                    }
                    // This callback is cached only when its slot is empty and has no key, so it
                    // keeps the state captured on first composition even if `second` changes
                    // later.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === Composer.Empty) {
                        val lambda = FlagStateSetter(17)
                        onPositioned = lambda
                        lambda.captured = state
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(onPositioned)
                    }
                    // The callback is attached through onGloballyPositioned, so it receives the
                    // box's LayoutCoordinates after each layout pass.
                    val positionedModifier = modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                    // The box aligns children to the top start; its modifier is the caller's
                    // modifier with the positioning callback added.
                    val policy = BoxMeasurePolicy.create(Alignment.Companion.TopStart, true)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(positionedModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Policy, locals, key hash and modifier are written onto the box node, as in
                    // kind 0.
                    val composer1 = Updater.constructor_impl(composer)
                    NodeUpdates.setBoxPolicy(nodeCompanion, composer1, policy, composer1, compositionLocalMap)
                    Updater.set_impl_2(composer1, materialized, NodeUpdates.setKeyHash(nodeCompanion, composer1, hashCode, composer1))
                    // Caller content is emitted first, inside the box node, with no change flags
                    // passed.
                    content.invoke(composer, 0)
                    // The menu is emitted after the content as a sibling in the same box and
                    // receives the dismiss callback.
                    provider.renderMenu(onDismiss, composer, 6)
                    // Ends the box, so neither the content nor the menu can emit outside it.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // This branch runs for every kind other than 0 and 1.
                val viewModel = first as HomeViewModel
                val mutedState = second as State<Boolean>
                val volumeState = third as State<Number>
                val regexPriorityState = fourth as State<Boolean>
                val normalizeState = fifth as State<Boolean>
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1911624492, intValue, -1, "com.example.home.ui.screens.landatro.LandatroScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LandatroScreen.kt:396)")
                    }
                    val arrangements = Arrangements.defaults
                    val spacing = Arrangements.spacedBy(12.dp)
                    val companion = Modifier.Companion
                    val alignment = Alignment.Companion
                    // The outer column spaces its three children by 12dp: the volume group and the
                    // two toggles.
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(spacing, alignment.Start, composer, 6)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(companion)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    NodeUpdates.setColumnPolicy(nodeCompanion, composer1, columnPolicy, composer1, compositionLocalMap)
                    Updater.set_impl_2(composer1, modifier, NodeUpdates.setKeyHash(nodeCompanion, composer1, hashCode, composer1))
                    // A nested column with tighter 4dp spacing groups the volume header, the
                    // slider and the optional hint.
                    val innerColumnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(4.dp), alignment.Start, composer, 6)
                    val hashCode1 = composer.compositeKeyHashCode.hashCode()
                    val compositionLocalMap1 = composer.currentCompositionLocalMap
                    val modifier1 = composer.materializeModifier(companion)
                    val constructor1 = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor1)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = Updater.constructor_impl(composer)
                    NodeUpdates.setColumnPolicy(nodeCompanion, composer2, innerColumnPolicy, composer2, compositionLocalMap1)
                    Updater.set_impl_2(composer2, modifier1, NodeUpdates.setKeyHash(nodeCompanion, composer2, hashCode1, composer2))
                    val centerVertically = alignment.CenterVertically
                    val rowArrangement = Arrangements.horizontal
                    // This row fills the width and centers its children vertically; it holds the
                    // volume title and the percentage.
                    val modifier2 = SizeModifiers.fillMaxWidth(companion, 1.0f)
                    val rowPolicy = RowLayout.rowMeasurePolicy(rowArrangement, centerVertically, composer, 54)
                    val hashCode2 = composer.compositeKeyHashCode.hashCode()
                    val compositionLocalMap2 = composer.currentCompositionLocalMap
                    val modifier3 = composer.materializeModifier(modifier2)
                    val constructor2 = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val composer3 = Updater.constructor_impl(composer)
                    NodeUpdates.setRowPolicy(nodeCompanion, composer3, rowPolicy, composer3, compositionLocalMap2)
                    Updater.set_impl_2(composer3, modifier3, NodeUpdates.setKeyHash(nodeCompanion, composer3, hashCode2, composer3))
                    val volumeTitle = stringResource(R.string.landatro_volume, composer, 0)
                    val titleSize = 16.sp
                    val medium = FontWeight.Medium
                    // The title turns gray while muted and is white otherwise.
                    AppText.text(
                        volumeTitle, null,
                        if (mutedState.value) Color.Gray else Color.White,
                        titleSize, null, medium, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 1597440, 0, 262058
                    )
                    // Same truncating percentage as kind 0, but read from a State<Number>: a value
                    // of 0.5 gives 50.
                    val volumeText = TraceHelper.formatWithSuffix((volumeState.value.toFloat() * 100).toInt(), "%")
                    val valueSize = 14.sp
                    // The percentage keeps the theme's primary color and drops to 0.4 alpha while
                    // muted.
                    AppText.text(
                        volumeText, null,
                        ThemeColors.getThemePrimaryColor(composer).copy(alpha = if (mutedState.value) 0.4f else 1.0f),
                        valueSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122
                    )
                    // Closes the row; the next endNode at the bottom of the volume group closes
                    // the inner column.
                    composer.endNode()
                    // The slider reads volumeState again, so the slider and the percentage text
                    // always show the same value.
                    val volume = volumeState.value.toFloat()
                    // The three viewModel callbacks each compare against their own slot, so each
                    // is cached and rebuilt independently when the view model instance changes.
                    val volumeChanged = composer.changedInstance(viewModel)
                    var onVolumeChange = composer.rememberedValue()
                    if (volumeChanged || onVolumeChange === Composer.Empty) {
                        val lambda = ToggleLambda(1)
                        onVolumeChange = lambda
                        lambda.captured = viewModel
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(onVolumeChange)
                    }
                    val onVolumeChangeFn = onVolumeChange as (Float) -> Unit
                    // Muting disables the slider without hiding it.
                    val enabled = !mutedState.value
                    val sliderDefaults = AppSliderDefaults.instance
                    val thumbColor = ThemeColors.getThemePrimaryColor(composer)
                    val activeTrackColor = ThemeColors.getThemePrimaryColor(composer)
                    // The thumb and active track use the theme's primary color; the remaining
                    // colors are fixed white and gray tints.
                    AppSlider.slider(
                        volume, onVolumeChangeFn, null, enabled, null, 0, null,
                        AppSliderDefaults.colors(
                            thumbColor, activeTrackColor,
                            Color.White.copy(alpha = 0.2f), Color.Gray,
                            Color.Gray.copy(alpha = 0.4f),
                            Color.White.copy(alpha = 0.1f), composer, 102435840, 660
                        ), null, composer, 0, 372
                    )
                    // Both branches open a replace group with its own key, so toggling mute swaps
                    // a group instead of shifting the slots that follow.
                    if (mutedState.value) {
                        composer.startReplaceGroup(-1251666157)
                        val unmuteHint = stringResource(R.string.landatro_volume_unmute, composer, 0)
                        val hintSize = 13.sp
                        AppText.text(
                            unmuteHint, null, Color.Gray, hintSize, null, null, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 24960, 0, 262122
                        )
                        composer.endReplaceGroup()
                    } else {
                        // The empty group keeps the unmuted layout structurally matched to the
                        // muted one.
                        composer.startReplaceGroup(-1251368030)
                        composer.endReplaceGroup()
                    }
                    // Closes the inner column; the toggles after it belong to the outer column.
                    composer.endNode()
                    val regexTitle = stringResource(R.string.landatro_regex_priority_title, composer, 0)
                    val regexDescription = stringResource(R.string.landatro_regex_priority_description, composer, 0)
                    val regexPriority = regexPriorityState.value
                    // The regex priority toggle caches its callback under the same rule as the
                    // volume callback, with its own slot.
                    val regexChanged = composer.changedInstance(viewModel)
                    var onRegexPriorityChange = composer.rememberedValue()
                    if (regexChanged || onRegexPriorityChange === Composer.Empty) {
                        val lambda = ToggleLambda(2)
                        onRegexPriorityChange = lambda
                        lambda.captured = viewModel
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(onRegexPriorityChange)
                    }
                    // The toggle shows the current regex priority value and reports changes
                    // through the cached callback.
                    toggleSettingWithIcon(regexTitle, regexDescription, regexPriority, onRegexPriorityChange as (Boolean) -> Unit, false, null, null, composer, 0, 112)
                    val normalizeTitle = stringResource(R.string.landatro_normalize_title, composer, 0)
                    val normalizeDescription = stringResource(R.string.landatro_normalize_description, composer, 0)
                    val normalize = normalizeState.value
                    // The normalize toggle follows the same caching rule with a third separate
                    // slot.
                    val normalizeChanged = composer.changedInstance(viewModel)
                    var onNormalizeChange = composer.rememberedValue()
                    if (normalizeChanged || onNormalizeChange === Composer.Empty) {
                        val lambda = ToggleLambda(3)
                        onNormalizeChange = lambda
                        lambda.captured = viewModel
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(onNormalizeChange)
                    }
                    toggleSettingWithIcon(normalizeTitle, normalizeDescription, normalize, onNormalizeChange as (Boolean) -> Unit, false, null, null, composer, 0, 112)
                    // Closes the outer column, balancing the first of the three startReusableNode
                    // calls in this branch.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
