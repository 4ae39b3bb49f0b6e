/*
 * Draws the contents of two dialogs through one Function2 that Compose calls with a Composer and a
 * change mask, choosing its branch by kind. Kind 0 wraps an options surface around a second
 * instance of this class with kind 1, copying all seven fields into it, so both layers read the
 * same entry, callbacks, busy flag and detail. Kind 1 lays out a scrollable column with a header,
 * a close button and the app options menu. Any other kind lays out a column of optional pack facts
 * and a tappable link. Each branch casts the untyped fields at once, so all of them must be
 * assigned before invoke runs.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.components.dialog

import app.ui.screens.ActionLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import common.AppEntry
import common.LayoutShortcuts
import details.AppDetail
import input.HapticClick
import jr.brian.home.R
import labels.DetailLabels
import menu.AppOptionsMenu
import nodes.NodeSetters
import app.theme.ThemeColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.IconButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface

/**
 * Composable content shared by several dialogs, selected by [kind]:
 * 0 draws the search app options dialog surface, 1 its contents,
 * any other value the jingle pack info block.
 */
class DialogContentLambda2(@JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    /**
     * Holds an AppEntry for kinds 0 and 1, and a nullable track count (Int?) for every other kind;
     * a value of the wrong type makes the cast in invoke throw.
     */
    @JvmField var options: Any? = null
    /**
     * Holds the primary () -> Unit action for kinds 0 and 1, and a nullable failed-track count
     * (Int?) otherwise.
     */
    @JvmField var state: Any? = null
    /**
     * Holds an (Any?) -> Unit selection callback for kinds 0 and 1, and the HapticFeedback used by
     * the link's click handler otherwise.
     */
    @JvmField var hapticFeedback: Any? = null
    /**
     * Holds the secondary () -> Unit action for kinds 0 and 1, and a nullable size in bytes
     * (Long?) otherwise.
     */
    @JvmField var extra: Any? = null
    /**
     * Is the busy flag passed to the options menu for kinds 0 and 1; otherwise, when true, it
     * shows the fetching-size row instead of any known size.
     */
    @JvmField var fetching: Boolean = false
    /**
     * Holds the dismiss callback for kinds 0 and 1, used by the close button and the menu;
     * otherwise it holds the nullable link text.
     */
    @JvmField var content: Any? = null
    /**
     * Holds the AppDetail whose label appears under the title for kinds 0 and 1, and the
     * UriHandler bound into the link action otherwise.
     */
    @JvmField var uriHandler: Any? = null

    /**
     * Each branch casts its fields, then emits only if shouldExecute agrees, between optional
     * trace markers; otherwise skipToGroupEnd keeps what the last run emitted. The first
     * shouldExecute argument is false only when the low two bits of changed are exactly 2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // All seven casts in this branch target non-null types, so a null or mistyped
                // field fails here, before anything is emitted.
                val entry = options as AppEntry
                val primaryAction = state as () -> Unit
                val onSelect = hapticFeedback as (Any?) -> Unit
                val secondaryAction = extra as () -> Unit
                val busy = fetching
                val onDismiss = content as () -> Unit
                val detail = uriHandler as AppDetail
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1131864519, changed, -1,
                                "jr.brian.home.ui.components.dialog.SearchAppOptionsDialog.<anonymous> (SearchAppOptionsDialog.kt:57)")
                    }
                    val background = ThemeColors.surface(composer)
                    val radius = 24f
                    val shape = RoundedCornerShape(Dp(radius))
                    // The surface takes 90 percent of the available width. Its 1 dp border gets
                    // the same radius value 24 as the surface shape and a vertical gradient from
                    // primary at half alpha to secondary at 30 percent alpha.
                    val modifier = LayoutShortcuts.brushBorder(radius, Modifier.fillMaxWidth(0.9f), Dp(1f),
                            Brush.verticalGradient(listOf(
                                    ThemeColors.primary(composer).copy(alpha = 0.5f),
                                    ThemeColors.secondary(composer).copy(alpha = 0.3f))))
                    // A fresh kind 1 instance is built on each run and given every field, so the
                    // surface body sees exactly the values this layer was given.
                    val inner = DialogContentLambda2(1)
                    inner.options = entry
                    inner.state = primaryAction
                    inner.hapticFeedback = onSelect
                    inner.extra = secondaryAction
                    inner.fetching = busy
                    inner.content = onDismiss
                    inner.uriHandler = detail
                    Surface(modifier = modifier, shape = shape, color = background,
                            content = rememberComposableLambda(192688596, true, inner, composer, 54))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val entry = options as AppEntry
                val primaryAction = state as () -> Unit
                val onSelect = hapticFeedback as (Any?) -> Unit
                val secondaryAction = extra as () -> Unit
                val busy = fetching
                val onDismiss = content as () -> Unit
                val detail = uriHandler as AppDetail
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(192688596, changed, -1,
                                "jr.brian.home.ui.components.dialog.SearchAppOptionsDialog.<anonymous>.<anonymous> (SearchAppOptionsDialog.kt:73)")
                    }
                    val companion = Modifier
                    // Padding comes before verticalScroll, so the 28 dp inset stays fixed around
                    // the scrolled content. Children are spaced 12 dp apart and aligned to the
                    // start.
                    val modifier = companion.padding(Dp(28f)).verticalScroll(rememberScrollState(), true)
                    val spacing = Arrangement.spacedBy(Dp(12f))
                    val alignments = Alignment
                    val columnPolicy = columnMeasurePolicy(spacing, alignments.Start)
                    // The key hash, local map and materialized modifier are read before
                    // startReusableNode, so they belong to the enclosing scope rather than to the
                    // new node.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val nodes = ComposeUiNode
                    val constructor = nodes.Constructor
                    // Emitting a layout node needs an applier; without one, invalidApplier is
                    // called before any node is started.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new ComposeUiNode is created; on later runs useNode
                    // moves onto the existing node instead.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    NodeSetters.applyColumnPolicy(nodes, updater, columnPolicy, updater, localMap)
                    // The block returned by NodeSetters.applyKeyHash serves as the setter for the
                    // materialized modifier, applied after the policy and local map.
                    updater.set(materialized, NodeSetters.applyKeyHash(nodes, updater, keyHash, updater))

                    // Header row: title column and close button
                    val rowModifier = companion.fillMaxWidth(1.0f).padding(bottom = Dp(4f))
                    // SpaceBetween pushes the title column to the start and the close button to
                    // the end of the full-width header row.
                    val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, alignments.CenterVertically)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    val rowConstructor = nodes.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = Updater<ComposeUiNode>(composer)
                    NodeSetters.applyRowPolicy(nodes, rowUpdater, rowPolicy, rowUpdater, rowLocalMap)
                    rowUpdater.set(rowMaterialized, NodeSetters.applyKeyHash(nodes, rowUpdater, rowKeyHash, rowUpdater))

                    // The title column gets a plain Modifier and no spacing, so the 8 dp spacer
                    // below sets the gap between its two lines.
                    val titlePolicy = columnMeasurePolicy(Arrangement.Top, alignments.Start)
                    val titleKeyHash = composer.compositeKeyHashCode.hashCode()
                    val titleLocalMap = composer.currentCompositionLocalMap
                    val titleMaterialized = composer.materialize(companion)
                    val titleConstructor = nodes.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(titleConstructor)
                    } else {
                        composer.useNode()
                    }
                    val titleUpdater = Updater<ComposeUiNode>(composer)
                    NodeSetters.applyColumnPolicy(nodes, titleUpdater, titlePolicy, titleUpdater, titleLocalMap)
                    titleUpdater.set(titleMaterialized,
                            NodeSetters.applyKeyHash(nodes, titleUpdater, titleKeyHash, titleUpdater))
                    val title = stringResource(R.string.app_options_menu_title, composer, 0)
                    b1.r8.b(title, null, Color.White, 24.sp, null, FontWeight.Bold, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 1597824, 0, 262058)
                    // The value 8 is used twice: once inside the title column and once for the
                    // spacer between the header and the menu.
                    val gap = 8f
                    LayoutShortcuts.heightSpacer(gap, companion, composer, 6)
                    b1.r8.b(DetailLabels.label(detail, composer, 0), null, Color.White.copy(alpha = 0.7f), 16.sp,
                            null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122)
                    // The endNode calls close nodes innermost first. This one closes the title
                    // column, the one after the button closes the header row, and the last one
                    // closes the outer column. Any added node must keep starts and ends paired in
                    // this order.
                    composer.endNode()
                    // The 48 dp close button calls the same onDismiss that the menu receives.
                    IconButton(onClick = onDismiss, modifier = companion.size(Dp(48f)), content = DialogSingletons.closeIcon)
                    composer.endNode()
                    Spacer(companion.height(Dp(gap)))
                    // The menu gets the entry, both actions, the selection callback, the busy flag
                    // and onDismiss; the detail is used only for the label above.
                    AppOptionsMenu.content(entry, primaryAction, onSelect, secondaryAction, busy, onDismiss,
                            composer, 0)
                    // Closes the outer scrolling column opened at the start of this branch.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Every cast in this branch is nullable except the haptics and the handler, so a
                // missing count, size or link simply hides its line.
                val trackCount = options as Int?
                val failedCount = state as Int?
                val fetchingSize = fetching
                val sizeBytes = extra as Long?
                val url = content as String?
                val haptics = hapticFeedback as HapticFeedback
                val handler = uriHandler as UriHandler
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1040019759, changed, -1,
                                "jr.brian.home.ui.components.JingleInfoDialog.<anonymous> (LandatroComponents.kt:589)")
                    }
                    // The value 8 sets the column spacing, the gap in the fetching row and the
                    // corner radius of the link border.
                    val gap = 8f
                    val spacing = Arrangement.spacedBy(Dp(gap))
                    val companion = Modifier
                    val alignments = Alignment
                    val columnPolicy = columnMeasurePolicy(spacing, alignments.Start)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(companion)
                    val nodes = ComposeUiNode
                    val constructor = nodes.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    NodeSetters.applyColumnPolicy(nodes, updater, columnPolicy, updater, localMap)
                    updater.set(materialized, NodeSetters.applyKeyHash(nodes, updater, keyHash, updater))
                    if (trackCount != null) {
                        // Each optional line sits in its own replace group. The else branches open
                        // an empty group with a different key, so Compose sees which branch ran
                        // when a value appears or disappears.
                        composer.startReplaceGroup(1666683505)
                        val text = stringResource(R.string.landatro_pack_info_tracks, arrayOf<Any>(trackCount),
                                composer, 0)
                        val size = 15.sp
                        b1.r8.b(text, null, Color.White, size, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 24960, 0, 262122)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1666895483)
                        composer.endReplaceGroup()
                    }
                    // A failed count of zero or less is treated as absent; only positive counts
                    // are shown, in the secondary theme color.
                    if (failedCount != null && failedCount > 0) {
                        composer.startReplaceGroup(1666984515)
                        val text = stringResource(R.string.landatro_pack_info_failed, arrayOf<Any>(failedCount),
                                composer, 0)
                        val size = 15.sp
                        b1.r8.b(text, null, ThemeColors.secondary(composer), size, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 24576, 0, 262122)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1667209947)
                        composer.endReplaceGroup()
                    }
                    // While fetching is true, the size line is replaced by the spinner row even if
                    // a size is already known.
                    if (fetchingSize) {
                        composer.startReplaceGroup(1667291508)
                        val rowPolicy = LayoutShortcuts.spacedRow(gap, alignments.CenterVertically, composer, 54)
                        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                        val rowLocalMap = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(companion)
                        val rowConstructor = nodes.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        val rowUpdater = Updater<ComposeUiNode>(composer)
                        NodeSetters.applyRowPolicy(nodes, rowUpdater, rowPolicy, rowUpdater, rowLocalMap)
                        rowUpdater.set(rowMaterialized,
                                NodeSetters.applyKeyHash(nodes, rowUpdater, rowKeyHash, rowUpdater))
                        // The spinner is 14 dp with a 2 dp stroke, sized to sit next to the 14 sp
                        // text.
                        val indicatorModifier = companion.size(Dp(14f))
                        val strokeWidth = Dp(2f)
                        CircularProgressIndicator(modifier = indicatorModifier, color = ThemeColors.primary(composer), strokeWidth = strokeWidth)
                        val text = stringResource(R.string.landatro_pack_info_fetching_size, composer, 0)
                        val size = 14.sp
                        b1.r8.b(text, null, Color.Gray, size, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 24960, 0, 262122)
                        // Closes the spinner row; its replace group ends right after.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else if (sizeBytes != null && sizeBytes > 0L) {
                        composer.startReplaceGroup(1668012878)
                        // For 1,500,000 bytes the second test matches and gives "1.5 MB". For 999
                        // bytes the result is "999 B". At 999,999 bytes the KB case rounds 999.999
                        // to "1000.0 KB". String.format uses the default locale, so the decimal
                        // separator can differ.
                        val bytes: Long = sizeBytes
                        // Human-readable size with decimal (1000-based) units
                        val text = stringResource(R.string.landatro_pack_info_size, arrayOf<Any>(
                                if (bytes >= 1000000000L) String.format("%.1f GB", bytes / 1E09)
                                else if (bytes >= 1000000L) String.format("%.1f MB", bytes / 1E06)
                                else if (bytes >= 1000L) String.format("%.1f KB", bytes / 1000.0)
                                else "$bytes B"), composer, 0)
                        val size = 14.sp
                        b1.r8.b(text, null, Color.Gray, size, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 24960, 0, 262122)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1668319995)
                        composer.endReplaceGroup()
                    }
                    // With no link, only an empty group is emitted and the column ends after the
                    // size line.
                    if (url != null) {
                        composer.startReplaceGroup(1668420187)
                        val centerVertically = alignments.CenterVertically
                        // The 1 dp border uses primary at 30 percent alpha. focusable comes after
                        // it, so the bordered chip can take focus.
                        val bordered = companion.border(Dp(1f), ThemeColors.primary(composer).copy(alpha = 0.3f), RoundedCornerShape(Dp(gap))).focusable()
                        // The click action is rebuilt when the handler instance or the url text
                        // changes; otherwise the remembered one is reused across recompositions.
                        val invalid = composer.changedInstance(handler) or composer.changed(url)
                        var onOpen = composer.rememberedValue()
                        // Composer.Empty means nothing was stored yet in this slot, which is the
                        // case on first composition.
                        if (invalid || onOpen == Composer.Empty) {
                            // The action stores the handler as its target and the url as its
                            // argument before it is remembered.
                            val action = ActionLambda(22)
                            onOpen = action
                            action.target = handler
                            action.argument = url
                            composer.updateRememberedValue(onOpen)
                        }
                        // The haptic click wraps the bordered, focusable modifier, and the padding
                        // is added after it, so the whole padded chip responds to clicks.
                        val clickable = HapticClick.hapticClickable(bordered, haptics, onOpen as () -> Unit)
                        val horizontal = Dp(10f)
                        // The value 6 is both the vertical padding of the chip and the width of
                        // the spacer before the icon, so changing it moves both.
                        val vertical = 6f
                        val padded = clickable.padding(horizontal, Dp(vertical))
                        val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically)
                        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                        val rowLocalMap = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(padded)
                        val rowConstructor = nodes.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        val rowUpdater = Updater<ComposeUiNode>(composer)
                        NodeSetters.applyRowPolicy(nodes, rowUpdater, rowPolicy, rowUpdater, rowLocalMap)
                        rowUpdater.set(rowMaterialized,
                                NodeSetters.applyKeyHash(nodes, rowUpdater, rowKeyHash, rowUpdater))
                        val linkColor = ThemeColors.primary(composer)
                        val size = 12.sp
                        val semiBold = FontWeight.SemiBold
                        if (!(1.0f > 0.0)) {
                            throwIllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        // The url text gets weight 1 and fills the row's remaining width, leaving
                        // the spacer and icon at the end. It is drawn semi-bold at 12 sp in the
                        // primary color.
                        b1.r8.b(url, NodeSetters.weightModifier(1.0f, true, companion), linkColor, size, null,
                                semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056)
                        Spacer(companion.width(Dp(vertical)))
                        // The value from x0.g_2.a() is passed to Icon as its image vector, drawn
                        // at 13 dp without a content description.
                        val icon = x0.g_2.a()
                        val tint = ThemeColors.primary(composer)
                        Icon(imageVector = icon, contentDescription = null, modifier = companion.size(Dp(13f)), tint = tint)
                        // Closes the link row before its replace group ends.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1669698875)
                        composer.endReplaceGroup()
                    }
                    // Closes the outer info column opened at the start of this branch.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
