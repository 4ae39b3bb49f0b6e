/*
 * Builds the RSS screen's top toolbar by calling the Compose runtime directly. Each function opens
 * a restart group and works out change bits for its parameters. It then either emits its UI nodes
 * or skips to the group end, and registers a lambda that calls it again on recomposition.
 * rssToolbar lays out a full-width row: the title section, a weighted box for the current item,
 * the feed filter menu (only with more than one feed), the audio-only toggle and the options menu.
 * It passes its own change bits on by shifting them into each child's slot positions. Each of the
 * two menus remembers a Boolean open state plus open and dismiss lambdas that write it, and every
 * startReusableNode must be closed by a matching endNode in order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.rss.ui

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnitKt
import ui.components.dialog.ComposeContentLambda
import app.data.LayoutOutlines
import app.data.RSSFeedItem
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import jr.brian.home.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.DropdownMenu
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RssFeed

/**
 * Bit 0 of changed is a force flag, and after it each parameter has a three-bit slot: audioOnly in
 * bits 1-3, onAudioOnly in bits 4-6.
 */
fun audioOnlyToggle(
    audioOnly: Boolean,
    onAudioOnly: (Boolean) -> Unit,
    composer: Composer, changed: Int
) {
    val restartGroup = composer.startRestartGroup(-1798528894)
    // When the caller leaves audioOnly's slot at zero (uncertain), the stored value is compared
    // here: 4 marks it different and 2 the same. A non-zero slot from the caller is kept as given.
    var changed1 = if (changed and 6 == 0) (if (restartGroup.changed(audioOnly)) 4 else 2) or changed else changed
    if (changed and 48 == 0) {
        // changedInstance compares by reference, so a new lambda instance from the parent counts
        // as changed even if it behaves the same.
        changed1 = changed1 or (if (restartGroup.changedInstance(onAudioOnly)) 32 else 16)
    }
    // 18 means both slots read "same" (2 + 16) with bit 0 clear, and mask 19 keeps those bits plus
    // bit 0. Example: both unchanged gives 18, so the body is skipped. audioOnly changed gives 4 +
    // 16 = 20, and 20 and 19 = 16, so the body runs. A set bit 0 makes the result odd and always
    // forces a run.
    if (restartGroup.shouldExecute(changed1 and 19 != 18, changed1 and 1)) {
        // Trace calls happen only while a trace is running, and traceEventStart and traceEventEnd
        // must stay paired inside this branch.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -1798528894, changed1, -1, "jr.brian.home.ui.screens.rss.AudioOnlyToggle (RssToolbar.kt:154)"
            )
        }
        // One content is shown while audio-only is on, the other while it is off
        val onContent = AudioOnlyToggleContent(0)
        // Both contents get the same callback, so whichever one is visible reports through
        // onAudioOnly.
        onContent.onToggle = onAudioOnly
        // AnimatedVisibility animates content out instead of dropping it at once, so during a
        // switch both contents can be on screen briefly.
        AnimatedVisibility(
            visible = audioOnly,
            content = ComposableLambdaKt.rememberComposableLambda(-643298646, true, onContent, restartGroup, 54)
        )
        val offContent = AudioOnlyToggleContent(1)
        offContent.onToggle = onAudioOnly
        // A key separate from the first content's keeps the two remembered lambdas in their own
        // slots.
        AnimatedVisibility(
            visible = audioOnly.not(),
            content = ComposableLambdaKt.rememberComposableLambda(2064804435, true, offContent, restartGroup, 54)
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        // Skipping leaves the UI emitted on the previous pass in place.
        restartGroup.skipToGroupEnd()
    }
    // endRestartGroup can return null, and then no restart lambda is registered.
    val endRestartGroup = restartGroup.endRestartGroup()
    // Restarting calls the function again with the same arguments and changed with bit 0 added.
    endRestartGroup?.updateScope { composer1, _ ->
        audioOnlyToggle(audioOnly, onAudioOnly, composer1, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
    }
}

// ── Feed filter dropdown ─────────────────────────────────────────────────────

fun rssFeedFilterMenu(
    feeds: List<*>,
    selectedIds: Set<String>,
    unreadOnly: Boolean,
    showStarredOnly: Boolean,
    onSelectIds: (Boolean?) -> Unit,
    onToggle: (Boolean) -> Unit,
    onToggleStar: (Boolean) -> Unit,
    composer: Composer,
    changed: Int
) {
    // Seven parameters fill bits 1-21. feeds and selectedIds go through changedInstance, so a new
    // list or set object counts as changed even with equal contents.
    val startRestartGroup = composer.startRestartGroup(1375805173)
    var changed1 = if (changed and 6 == 0) (if (startRestartGroup.changedInstance(feeds)) 4 else 2) or changed else changed
    if (changed and 48 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedInstance(selectedIds)) 32 else 16)
    }
    if (changed and 384 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changed(unreadOnly)) 256 else 128)
    }
    if (changed and 3072 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changed(showStarredOnly)) 2048 else 1024)
    }
    if (changed and 24576 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedInstance(onSelectIds)) 16384 else 8192)
    }
    if (changed and 196608 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedInstance(onToggle)) 131072 else 65536)
    }
    if (changed and 1572864 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedInstance(onToggleStar)) 1048576 else 524288)
    }
    // 599186 is the sum of each slot's "same" value (2, 16, 128, 1024, 8192, 65536, 524288). The
    // body is skipped only when all seven read "same" and bit 0 is clear.
    if (startRestartGroup.shouldExecute(changed1 and 599187 != 599186, changed1 and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1375805173, changed1, -1, "jr.brian.home.ui.screens.rss.RssFeedFilterMenu (RssToolbar.kt:201)"
            )
        }
        // Example: selectedIds = {"a"} makes this false even with both toggles off. The flag goes
        // to both the icon content and the menu content.
        val isDefaultFilter = selectedIds.isEmpty() && !unreadOnly && !showStarredOnly
        val composerCompanion = Composer.Companion
        // Remembered slots are read in a fixed order: open state, then open lambda, then dismiss
        // lambda. Adding or reordering rememberedValue calls shifts which stored value each one
        // gets.
        var rememberedState = startRestartGroup.rememberedValue()
        if (rememberedState === composerCompanion.getEmpty()) {
            // Created only when the slot is empty, so the menu starts closed and its open flag
            // survives recomposition.
            rememberedState = SnapshotStateKt.mutableStateOf(false)
            startRestartGroup.updateRememberedValue(rememberedState)
        }
        val state = rememberedState as MutableState<Boolean>
        // A top-start box holds both the button and the dropdown anchored to it.
        val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false)
        val currentCompositeKeyHashCode =
            ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0).hashCode()
        val currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap()
        val materializeModifier =
            ComposedModifierKt.materializeModifier(startRestartGroup, Modifier.Companion)
        val companion = ComposeUiNode.Companion
        val function0 = companion.getConstructor()
        val applier = startRestartGroup.getApplier()
        // invalidApplier throws, so nodes are never emitted without an applier.
        if (applier == null) {
            ComposablesKt.invalidApplier()
        }
        // A layout node is created only while inserting; on later passes the existing node is
        // reused and only the setters below update it.
        startRestartGroup.startReusableNode()
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(function0)
        } else {
            startRestartGroup.useNode()
        }
        val constructor_impl = Updater.constructor_impl(startRestartGroup)
        // Updater.set calls the setter only when inserting or when the value differs from the
        // stored one, so unchanged values cost nothing on recomposition.
        Updater<ComposeUiNode>(constructor_impl).set(boxMeasurePolicy, companion.SetMeasurePolicy)
        Updater<ComposeUiNode>(constructor_impl).set(currentCompositionLocalMap, companion.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(constructor_impl).set(currentCompositeKeyHashCode, companion.SetCompositeKeyHash)
        Updater.set_impl_2(
            constructor_impl, materializeModifier, companion.SetModifier
        )
        var rememberedOpen = startRestartGroup.rememberedValue()
        if (rememberedOpen === composerCompanion.getEmpty()) {
            // The lambda captures the remembered state, and remembering it keeps one instance for
            // IconButton across recompositions.
            rememberedOpen = { state.setValue(true) }
            startRestartGroup.updateRememberedValue(rememberedOpen)
        }
        val openMenu = rememberedOpen as () -> Unit
        val filterIcon = ComposeContentLambda(2)
        filterIcon.isDefault = isDefaultFilter
        IconButton(
            onClick = openMenu,
            content = ComposableLambdaKt.rememberComposableLambda(-648191591, true, filterIcon, startRestartGroup, 54)
        )
        // Reading the state here subscribes this restart scope, so a write from openMenu or
        // dismissMenu recomposes the function with the new expanded value.
        val booleanValue = state.getValue() as Boolean
        val constructorImpl = Dp.constructor_impl(0f)
        // x goes to the upper 32 bits and y to the lower 32. The raw bits of -4f form a negative
        // Int, and toLong would sign-extend them into the x half without the 0xffffffff mask.
        val constructorImpl2 = Dp.constructor_impl(-4f)
        // DpOffset(0.dp, (-4).dp) packed into one Long
        val constructorImpl3 = DpOffset.constructor_impl(
            java.lang.Float.floatToRawIntBits(constructorImpl2).toLong() and 0xffffffffL
                    or (java.lang.Float.floatToRawIntBits(constructorImpl).toLong() shl 32)
        )
        // The filter menu has 12dp rounded corners; the options menu uses the same colour with no
        // shape.
        val menuModifier = Modifier.Companion.background(ColorKt.Color(4279900698L), RoundedCornerShape(Dp.constructor_impl(12f)))
        var rememberedDismiss = startRestartGroup.rememberedValue()
        if (rememberedDismiss === composerCompanion.getEmpty()) {
            // Dismiss writes false to the same state the button sets to true.
            rememberedDismiss = { state.setValue(false) }
            startRestartGroup.updateRememberedValue(rememberedDismiss)
        }
        val dismissMenu = rememberedDismiss as () -> Unit
        // The menu content gets every filter value and callback plus the expanded state object
        // itself, not just its current value.
        val menuContent = FilterMenuContent()
        menuContent.isDefaultFilter = isDefaultFilter
        menuContent.onSelectIds = onSelectIds
        menuContent.onToggle = onToggle
        menuContent.onToggleStar = onToggleStar
        menuContent.unreadOnly = unreadOnly
        menuContent.showStarredOnly = showStarredOnly
        menuContent.feeds = feeds
        menuContent.expanded = state
        menuContent.selectedIds = selectedIds
        // The negative y offset lifts the menu 4dp relative to its anchor.
        DropdownMenu(
            expanded = booleanValue, onDismissRequest = dismissMenu, modifier = menuModifier,
            offset = constructorImpl3,
            content = ComposableLambdaKt.rememberComposableLambda(-1206288928, true, menuContent, startRestartGroup, 54)
        )
        // Closes the box node, whose children are the button and the menu.
        startRestartGroup.endNode()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    endRestartGroup?.updateScope { composer1, _ ->
        rssFeedFilterMenu(
            feeds, selectedIds, unreadOnly, showStarredOnly, onSelectIds, onToggle, onToggleStar,
            composer1, RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        )
    }
}

// ── Options popup ────────────────────────────────────────────────────────────

fun rssOptionsMenu(
    isLoading: Boolean,
    globalIconColor: String,
    isFetchingFeeds: Boolean,
    onRefresh: () -> Unit,
    onClearFilters: () -> Unit,
    onAddFeed: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // Six parameters fill bits 1-18. globalIconColor is compared by value with changed, while the
    // three callbacks are compared by reference.
    val startRestartGroup = composer.startRestartGroup(-853457357)
    var changed1 = if (changed and 6 == 0) (if (startRestartGroup.changed(isLoading)) 4 else 2) or changed else changed
    if (changed and 48 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changed(globalIconColor)) 32 else 16)
    }
    if (changed and 384 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changed(isFetchingFeeds)) 256 else 128)
    }
    if (changed and 3072 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedInstance(onRefresh)) 2048 else 1024)
    }
    if (changed and 24576 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedInstance(onClearFilters)) 16384 else 8192)
    }
    if (changed and 196608 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedInstance(onAddFeed)) 131072 else 65536)
    }
    // 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536, the "same" value for all six slots.
    if (startRestartGroup.shouldExecute(changed1 and 74899 != 74898, changed1 and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -853457357, changed1, -1, "jr.brian.home.ui.screens.rss.RssOptionsMenu (RssToolbar.kt:348)"
            )
        }
        val composerCompanion = Composer.Companion
        var rememberedState = startRestartGroup.rememberedValue()
        // This menu keeps its own open flag, separate from the filter menu's, so opening one does
        // not open the other.
        if (rememberedState === composerCompanion.getEmpty()) {
            rememberedState = SnapshotStateKt.mutableStateOf(false)
            startRestartGroup.updateRememberedValue(rememberedState)
        }
        val state = rememberedState as MutableState<Boolean>
        val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false)
        val currentCompositeKeyHashCode =
            ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0).hashCode()
        val currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap()
        val materializeModifier =
            ComposedModifierKt.materializeModifier(startRestartGroup, Modifier.Companion)
        val companion = ComposeUiNode.Companion
        val function0 = companion.getConstructor()
        val applier = startRestartGroup.getApplier()
        if (applier == null) {
            ComposablesKt.invalidApplier()
        }
        startRestartGroup.startReusableNode()
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(function0)
        } else {
            startRestartGroup.useNode()
        }
        val constructor_impl = Updater.constructor_impl(startRestartGroup)
        Updater<ComposeUiNode>(constructor_impl).set(boxMeasurePolicy, companion.SetMeasurePolicy)
        Updater<ComposeUiNode>(constructor_impl).set(currentCompositionLocalMap, companion.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(constructor_impl).set(currentCompositeKeyHashCode, companion.SetCompositeKeyHash)
        Updater.set_impl_2(
            constructor_impl, materializeModifier, companion.SetModifier
        )
        var rememberedOpen = startRestartGroup.rememberedValue()
        if (rememberedOpen === composerCompanion.getEmpty()) {
            rememberedOpen = { state.setValue(true) }
            startRestartGroup.updateRememberedValue(rememberedOpen)
        }
        // The button content is a shared value rather than a lambda built per call, so it takes no
        // inputs from this function.
        IconButton(
            onClick = rememberedOpen as () -> Unit, content = RssToolbarSingletons.optionsIcon
        )
        // As in the filter menu, reading the state subscribes this scope to open and dismiss
        // writes.
        val booleanValue = state.getValue() as Boolean
        val constructorImpl = Dp.constructor_impl(0f)
        val constructorImpl2 = Dp.constructor_impl(-4f)
        // DpOffset(0.dp, (-4).dp) packed into one Long
        val constructorImpl3 = DpOffset.constructor_impl(
            java.lang.Float.floatToRawIntBits(constructorImpl2).toLong() and 0xffffffffL
                    or (java.lang.Float.floatToRawIntBits(constructorImpl).toLong() shl 32)
        )
        // No rounded shape here, unlike the filter menu.
        val menuModifier = Modifier.Companion.background(ColorKt.Color(4279900698L))
        var rememberedDismiss = startRestartGroup.rememberedValue()
        if (rememberedDismiss === composerCompanion.getEmpty()) {
            rememberedDismiss = { state.setValue(false) }
            startRestartGroup.updateRememberedValue(rememberedDismiss)
        }
        val dismissMenu = rememberedDismiss as () -> Unit
        // isLoading, isFetchingFeeds and globalIconColor reach the screen only through this
        // content object; this function draws nothing from them itself.
        val menuContent = ToolbarLambdas()
        menuContent.isFetchingFeeds = isFetchingFeeds
        menuContent.onRefresh = onRefresh
        menuContent.onClearFilters = onClearFilters
        menuContent.onAddFeed = onAddFeed
        menuContent.expanded = state
        menuContent.isLoading = isLoading
        menuContent.globalIconColor = globalIconColor
        DropdownMenu(
            expanded = booleanValue, onDismissRequest = dismissMenu, modifier = menuModifier,
            offset = constructorImpl3,
            content = ComposableLambdaKt.rememberComposableLambda(1281228904, true, menuContent, startRestartGroup, 54)
        )
        // Closes the box node that holds the options button and its menu.
        startRestartGroup.endNode()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    endRestartGroup?.updateScope { composer1, _ ->
        rssOptionsMenu(
            isLoading, globalIconColor, isFetchingFeeds, onRefresh, onClearFilters, onAddFeed,
            composer1, RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        )
    }
}

// ── Title section ────────────────────────────────────────────────────────────

fun rssTitleSection(showIndicator: Boolean, composer: Composer, changed: Int) {
    // With one parameter, mask 3 checks bit 0 and the low bit of the slot. Unchanged gives 2, and
    // 2 and 3 = 2, so the body is skipped. Changed gives 4, and 4 and 3 = 0, so it runs.
    val startRestartGroup = composer.startRestartGroup(-967616186)
    val changed1 = if (changed and 6 == 0) changed or (if (startRestartGroup.changed(showIndicator)) 4 else 2) else changed
    if (startRestartGroup.shouldExecute(changed1 and 3 != 2, changed1 and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -967616186, changed1, -1, "jr.brian.home.ui.screens.rss.RssTitleSection (RssToolbar.kt:123)"
            )
        }
        val centerVertically = Alignment.Companion.getCenterVertically()
        val arrangement = Arrangement.Start
        // Children go left to right with 8dp gaps and are centred vertically.
        val spacing = Arrangement.spacedBy(Dp.constructor_impl(8f))
        val rowMeasurePolicy = rowMeasurePolicy(spacing, centerVertically)
        val currentCompositeKeyHashCode =
            ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0).hashCode()
        val currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap()
        val materializeModifier =
            ComposedModifierKt.materializeModifier(startRestartGroup, Modifier.Companion)
        val companion = ComposeUiNode.Companion
        val function0 = companion.getConstructor()
        val applier = startRestartGroup.getApplier()
        if (applier == null) {
            ComposablesKt.invalidApplier()
        }
        startRestartGroup.startReusableNode()
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(function0)
        } else {
            startRestartGroup.useNode()
        }
        val constructor_impl = Updater.constructor_impl(startRestartGroup)
        Updater<ComposeUiNode>(constructor_impl).set(rowMeasurePolicy, companion.SetMeasurePolicy)
        Updater<ComposeUiNode>(constructor_impl).set(currentCompositionLocalMap, companion.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(constructor_impl).set(currentCompositeKeyHashCode, companion.SetCompositeKeyHash)
        Updater.set_impl_2(
            constructor_impl, materializeModifier, companion.SetModifier
        )
        // The 22dp white icon passes null as its content description.
        val rssFeed = Icons.Filled.RssFeed
        val white = Color.Companion.getWhite_0d7_KjU()
        Icon(
            rssFeed, null, Modifier.Companion.size(Dp.constructor_impl(22f)), white
        )
        // The title comes from a string resource, so it follows the app's locale resources.
        val string = StringResources_androidKt.stringResource(R.string.rss_tab_title, startRestartGroup, 0)
        val white2 = Color.Companion.getWhite_0d7_KjU()
        val sp = TextUnitKt.getSp(22)
        val bold = FontWeight.Companion.getBold()
        Text(
            string,
            null,
            white2,
            sp,
            null,
            bold,
            null,
            0L,
            null, null,
            0L,
            0,
            false,
            0,
            0, null,
            null,
            startRestartGroup,
            1597824,
            0,
            262058)
        // Each branch has its own replace-group key, which keeps the slot table aligned when
        // showIndicator flips. The empty else group must still be opened and closed.
        if (showIndicator) {
            startRestartGroup.startReplaceGroup(1269881633)
            // A 16dp spinner with a 2dp stroke sits beside the 22dp icon and title.
            CircularProgressIndicator(
                modifier = Modifier.Companion.size(Dp.constructor_impl(16f)),
                color = x7.a_2.d(startRestartGroup),
                strokeWidth = Dp.constructor_impl(2f)
            )
            startRestartGroup.endReplaceGroup()
        } else {
            startRestartGroup.startReplaceGroup(1270065184)
            startRestartGroup.endReplaceGroup()
        }
        startRestartGroup.endNode()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    endRestartGroup?.updateScope { composer1, _ ->
        rssTitleSection(showIndicator, composer1, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
    }
}

// ── Rss toolbar ──────────────────────────────────────────────────────────────

fun rssToolbar(
    feeds: List<*>,
    currentFinds: RSSFeedItem?,
    selectedIds: Set<String>,
    isFetchingFeeds: Boolean,
    unreadOnly: Boolean,
    showStarredOnly: Boolean,
    audioOnly: Boolean,
    isLoading: Boolean,
    globalIconColor: String,
    onSelectIds: (Boolean?) -> Unit,
    onToggle: (Boolean) -> Unit,
    onToggleStar: (Boolean) -> Unit,
    onAudioOnly: (Boolean) -> Unit,
    onClearFilters: () -> Unit,
    onRefresh: () -> Unit,
    onAddFeed: () -> Unit,
    onSearch: () -> Unit,
    onSettings: () -> Unit,
    onBack: () -> Unit,
    composer: Composer,
    changed: Int, changed1: Int
) {
    // Nineteen inputs are more than one Int's ten slots (bits 1-30). So the first ten go in
    // changed and the other nine in changed1, and changed2 and changed3 hold the resolved copies.
    val startRestartGroup = composer.startRestartGroup(-825286269)
    var changed2 = if (changed and 6 == 0) changed or (if (startRestartGroup.changedInstance(feeds)) 4 else 2) else changed
    if (changed and 48 == 0) {
        // currentFinds is compared by value, unlike feeds and selectedIds, which are compared by
        // reference.
        changed2 = changed2 or (if (startRestartGroup.changed(currentFinds)) 32 else 16)
    }
    if (changed and 384 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changedInstance(selectedIds)) 256 else 128)
    }
    if (changed and 3072 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(isFetchingFeeds)) 2048 else 1024)
    }
    if (changed and 24576 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(unreadOnly)) 16384 else 8192)
    }
    if (changed and 196608 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(showStarredOnly)) 131072 else 65536)
    }
    if (changed and 1572864 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(audioOnly)) 1048576 else 524288)
    }
    if (changed and 12582912 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(isLoading)) 8388608 else 4194304)
    }
    if (changed and 100663296 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(globalIconColor)) 67108864 else 33554432)
    }
    if (changed and 805306368 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changedInstance(onSelectIds)) 536870912 else 268435456)
    }
    var changed3 = if (changed1 and 6 == 0) changed1 or (if (startRestartGroup.changedInstance(onToggle)) 4 else 2) else changed1
    if (changed1 and 48 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changedInstance(onToggleStar)) 32 else 16)
    }
    if (changed1 and 384 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changedInstance(onAudioOnly)) 256 else 128)
    }
    if (changed1 and 3072 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changedInstance(onClearFilters)) 2048 else 1024)
    }
    if (changed1 and 24576 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changedInstance(onRefresh)) 16384 else 8192)
    }
    if (changed1 and 196608 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changedInstance(onAddFeed)) 131072 else 65536)
    }
    if (changed1 and 1572864 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changedInstance(onSearch)) 1048576 else 524288)
    }
    if (changed1 and 12582912 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changedInstance(onSettings)) 8388608 else 4194304)
    }
    if (changed1 and 100663296 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changedInstance(onBack)) 67108864 else 33554432)
    }
    // 306783378 is "same" for all ten slots of changed2, and 38347922 for all nine of changed3.
    // Any other value in either word runs the body. Only changed2's bit 0 acts as the force flag.
    if (startRestartGroup.shouldExecute(
            changed2 and 306783379 != 306783378 || changed3 and 38347923 != 38347922, changed2 and 1
        )
    ) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -825286269, changed2, changed3, "jr.brian.home.ui.screens.rss.RssToolbar (RssToolbar.kt:69)"
            )
        }
        // Full width, with 16dp horizontal and 8dp vertical padding.
        val modifierFill = Modifier.Companion.fillMaxWidth(1.0f)
        val horizontalPadding = Dp.constructor_impl(16f)
        val f2 = 8f
        val modifierW = modifierFill.padding(horizontalPadding, Dp.constructor_impl(f2))
        val alignment = Alignment.Companion
        val centerVertically = alignment.getCenterVertically()
        val arrangement = Arrangement.Start
        // f2 is used both for the vertical padding and as the argument to spacedRowPolicy, so
        // changing it moves both.
        val rowMeasurePolicy = LayoutOutlines.spacedRowPolicy(f2, centerVertically, startRestartGroup, 54)
        val currentCompositeKeyHashCode =
            ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0).hashCode()
        val currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap()
        val materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, modifierW)
        val companion = ComposeUiNode.Companion
        val function0 = companion.getConstructor()
        val applier = startRestartGroup.getApplier()
        if (applier == null) {
            ComposablesKt.invalidApplier()
        }
        startRestartGroup.startReusableNode()
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(function0)
        } else {
            startRestartGroup.useNode()
        }
        val constructor_impl = Updater.constructor_impl(startRestartGroup)
        Updater<ComposeUiNode>(constructor_impl).set(rowMeasurePolicy, companion.SetMeasurePolicy)
        Updater<ComposeUiNode>(constructor_impl).set(currentCompositionLocalMap, companion.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(constructor_impl).set(currentCompositeKeyHashCode, companion.SetCompositeKeyHash)
        Updater.set_impl_2(
            constructor_impl, materializeModifier, companion.SetModifier
        )
        // isFetchingFeeds sits in bits 10-12. Shifting right by 9 and masking with 14 moves it
        // into the title section's only slot, bits 1-3. Example: unchanged is 1024, which becomes
        // 2 ("same"), so the title can skip.
        rssTitleSection(isFetchingFeeds, startRestartGroup, changed2 shr 9 and 14)
        // Weight must be positive
        if (!(1.0f > 0.0)) {
            throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill true gives this box the width left over after the row's other
        // children are measured.
        val modifierI = Modifier.Companion.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
        // The box centres its content within the weighted space.
        val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(alignment.getCenter(), false)
        val currentCompositeKeyHashCode2 =
            ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0).hashCode()
        val currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap()
        val materializeModifier2 = ComposedModifierKt.materializeModifier(startRestartGroup, modifierI)
        val function02 = companion.getConstructor()
        if (startRestartGroup.getApplier() == null) {
            ComposablesKt.invalidApplier()
        }
        startRestartGroup.startReusableNode()
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(function02)
        } else {
            startRestartGroup.useNode()
        }
        val constructor_impl2 = Updater.constructor_impl(startRestartGroup)
        Updater<ComposeUiNode>(constructor_impl2).set(boxMeasurePolicy, companion.SetMeasurePolicy)
        Updater<ComposeUiNode>(constructor_impl2).set(currentCompositionLocalMap2, companion.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(constructor_impl2).set(currentCompositeKeyHashCode2, companion.SetCompositeKeyHash)
        Updater.set_impl_2(
            constructor_impl2, materializeModifier2, companion.SetModifier
        )
        // Without a current item the box stays empty but still takes the weighted space.
        // onSettings, onBack and onSearch are used only in this branch, so the toolbar offers none
        // of them then.
        if (currentFinds != null) {
            startRestartGroup.startReplaceGroup(1403743036)
            // shr 15 moves onSettings and onBack (bits 22-27 of changed3) to bits 7-12, and shr 6
            // moves onSearch (bits 19-21) to bits 13-15. The item and state slots stay zero, so
            // rssCurrentItem compares them itself.
            rssCurrentItem(
                currentFinds.item, currentFinds.state, onSettings, onBack, onSearch, startRestartGroup,
                (changed3 shr 15 and 8064) or (changed3 shr 6 and 57344)
            )
            startRestartGroup.endReplaceGroup()
        } else {
            startRestartGroup.startReplaceGroup(1404032297)
            startRestartGroup.endReplaceGroup()
        }
        // Closes the weighted box; the children after this belong to the row.
        startRestartGroup.endNode()
        // The filter button appears only with at least two feeds; an empty or one-entry list shows
        // none.
        if (feeds.size > 1) {
            startRestartGroup.startReplaceGroup(-2000791117)
            // The shifts line toolbar slots up with the menu's slots. selectedIds moves from bits
            // 7-9 to 4-6, and unreadOnly and showStarredOnly move down 6 bits. onSelectIds moves
            // from bits 28-30 to 13-15, and onToggle and onToggleStar from changed3 move up 15
            // bits to 16-21.
            val shifted = changed2 shr 6
            val shifted2 = changed3 shl 15
            rssFeedFilterMenu(
                feeds, selectedIds, unreadOnly, showStarredOnly, onSelectIds, onToggle, onToggleStar, startRestartGroup,
                changed2 and 14 or (changed2 shr 3 and 112) or (shifted and 896) or (shifted and 7168)
                        or (changed2 shr 15 and 57344) or (shifted2 and 458752) or (shifted2 and 3670016)
            )
            startRestartGroup.endReplaceGroup()
        } else {
            startRestartGroup.startReplaceGroup(-2000406717)
            startRestartGroup.endReplaceGroup()
        }
        val shifted3 = changed3 shr 3
        // audioOnly moves from bits 19-21 down 18 to 1-3, and onAudioOnly moves from bits 7-9 of
        // changed3 down 3 to 4-6.
        audioOnlyToggle(audioOnly, onAudioOnly, startRestartGroup, changed2 shr 18 and 14 or (shifted3 and 112))
        // isLoading and globalIconColor move from bits 22-27 down 21 to 1-6, and isFetchingFeeds
        // and onRefresh each move down 3. onClearFilters moves up 3 to 13-15, and onAddFeed stays
        // in bits 16-18.
        rssOptionsMenu(
            isLoading, globalIconColor, isFetchingFeeds, onRefresh, onClearFilters, onAddFeed, startRestartGroup,
            changed2 shr 21 and 126 or (changed2 shr 3 and 896) or (shifted3 and 7168)
                    or (changed3 shl 3 and 57344) or (changed3 and 458752)
        )
        // Closes the row node opened at the start of the body.
        startRestartGroup.endNode()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    // changed1 is passed without bit 0 because only the first word's bit 0 is checked.
    endRestartGroup?.updateScope { composer1, _ ->
        rssToolbar(
            feeds, currentFinds, selectedIds, isFetchingFeeds, unreadOnly, showStarredOnly, audioOnly, isLoading,
            globalIconColor, onSelectIds, onToggle, onToggleStar, onAudioOnly, onClearFilters, onRefresh, onAddFeed,
            onSearch, onSettings, onBack, composer1,
            RecomposeScopeImplKt.updateChangedFlags(changed or 1), RecomposeScopeImplKt.updateChangedFlags(changed1)
        )
    }
}
