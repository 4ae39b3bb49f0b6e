/*
 * Supplies composable item bodies picked by kind, with the three capture fields holding the inputs
 * each kind needs. Kind 0 shows a marquee image loaded from a file path, kind 1 a folder tile with
 * its member apps, kind 2 two rows of colour choices, and any other kind an RSS feed entry in a
 * lazy list. Each body reads its captures by casting, so the caller must set them to the expected
 * types before composition. Click handlers are remembered in the composer and rebuilt only when
 * their key inputs change, and every call returns Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose3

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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import app.actions.CallbackLambda
import app.grid.FolderGridItemKt
import app.model2.AppInfo
import app.model2.Folder
import app.setup.GameEntry
import app.ui.rss.RssFeedItems
import app.ui.screens.ActionRunner
import app.ui.screens.ColorStateSetter
import app.ui.screens.CustomThemeComponents
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.io.File
import rss.model.RssFeed
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope

// Holds several composable item bodies; kind selects the one that runs.
class ComposeLambda(val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Meaning depends on kind. For 0 the captures are context, entry and image loader; for 1
     * folders, apps and click callback; for 2 colour lists, highlight state and inner-glow state;
     * for others feed, current-URL state and selected-feed state.
     */
    var capture1: Any? = null
    var capture2: Any? = null
    var capture3: Any? = null

    override fun invoke(scope: Any?, item: Any?, composer: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> {
                // A capture of another type fails the cast with ClassCastException; in this kind
                // only capture2 may be null.
                val context = capture1 as Context
                val installedEntry = capture2 as GameEntry?
                val imageLoader = capture3 as ImageLoader

                val path = item as String?
                val currentComposer = composer as Composer
                val changed = flags as Int
                if (isTraceInProgress()) {
                    traceEventStart(-810405408, changed, -1,
                        "com.example.home.esde.ui.MarqueeDisplay.<anonymous> (PriteNexScreen.kt:358)")
                }
                // Kind 0 has no skip check, so it runs on every call, and a null path emits only
                // an empty group.
                if (path != null) {
                    currentComposer.startReplaceGroup(-776260821)
                    // Loads the file at path with a crossfade, fills the width with 24 dp
                    // horizontal and 16 dp vertical padding, and fits the image. The entry title,
                    // if there is one, is the content description.
                    AsyncImage(
                        ImageRequest.Builder(context).data(File(path)).crossfade(true).build(),
                        installedEntry?.title,
                        imageLoader,
                        Modifier.fillMaxWidth(1.0f).padding(Dp(24f), Dp(16f)),
                        null, null, null, ContentScale.Fit, 0.0f,
                        null, 0, false, null, currentComposer, 12585984, 0, 8048
                    )
                    currentComposer.endReplaceGroup()
                } else {
                    // The empty group with its own key keeps the slot layout stable when path
                    // switches between null and non-null.
                    currentComposer.startReplaceGroup(-775798270)
                    currentComposer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            1 -> {
                val folders = capture1 as List<*>
                val apps = capture2 as List<*>
                // The callback is stored untyped and later handed to CallbackLambda together with
                // the folder.
                val onFolderClick = capture3 as Function1<*, *>

                val index = item as Int
                val currentComposer = composer as Composer
                var changed = flags as Int
                // For the index parameter, bits 4–5 record its change state: 32 when it changed
                // and 16 when it did not.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (!currentComposer.changed(index)) 16 else 32)
                }
                // The body is skipped only when the masked flags equal 144 (bits 16 and 128 set,
                // bit 0 clear). For example, an unchanged index with bit 128 set gives 144 and
                // skips.
                if (currentComposer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-726922703, changed, -1,
                            "com.example.home.ui.components.widget.AppGridLayout.<anonymous>.<anonymous>.<anonymous> (AppGridLayout.kt:125)")
                    }
                    // folders[index] throws if the index is out of range, so folders must cover
                    // every position the caller asks for.
                    val folder = folders[index] as Folder
                    val folderApps = ArrayList<AppInfo>()
                    // Scans every app once and keeps, in apps order, those whose package name is
                    // in the folder's list. A folder with no matches gets an empty list.
                    for (app in apps) {
                        val appInfo = app as AppInfo
                        if (folder.appPackageNames.contains(appInfo.packageName)) {
                            folderApps.add(appInfo)
                        }
                    }
                    // The click handler is kept until onFolderClick changes or a different folder
                    // instance appears at this index.
                    val inputsChanged = currentComposer.changed(onFolderClick) or currentComposer.changedInstance(folder)
                    var onClick = currentComposer.rememberedValue()
                    if (inputsChanged || onClick === Composer.Empty) {
                        val clickLambda = CallbackLambda(1)
                        onClick = clickLambda
                        clickLambda.callback = onFolderClick
                        clickLambda.target = folder
                        currentComposer.updateRememberedValue(onClick)
                    }
                    FolderGridItemKt.FolderGridItem(folder, folderApps, onClick as () -> Unit, currentComposer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    currentComposer.skipToGroupEnd()
                }
            }
            2 -> {
                // Each entry of highlightColors is a list of colours, and index selects the one
                // used by both rows below.
                val highlightColors = capture1 as ArrayList<*>
                val highlightState = capture2 as MutableState<*>
                val innerGlowState = capture3 as MutableState<*>

                val index = item as Int
                val currentComposer = composer as Composer
                var changed = flags as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (!currentComposer.changed(index)) 16 else 32)
                }
                if (currentComposer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1525653530, changed, -1,
                            "com.example.home.ui.screens.CustomThemeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomThemeScreen.kt:310)")
                    }
                    // Lays out an outer row that fills the width with 16 dp gaps and holds two
                    // rows of equal weight. For example, at 400 dp width each inner row gets (400
                    // − 16) / 2 = 192 dp.
                    val companion = Modifier
                    val rowModifier = companion.fillMaxWidth(1.0f)
                    val arrangement = Arrangement.Start
                    val rowSpacing = Arrangement.spacedBy(Dp(16f))
                    val rowPolicy = rowMeasurePolicy(rowSpacing, Alignment.Top)
                    val rowKeyHash = currentComposer.compositeKeyHashCode.hashCode()
                    val rowLocals = currentComposer.currentCompositionLocalMap
                    val rowMaterialized = currentComposer.materializeModifier(rowModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val rowFactory = nodeCompanion.Constructor
                    // Emitting a layout node requires an applier, and invalidApplier stops with an
                    // error when there is none.
                    if (currentComposer.applier == null) {
                        invalidApplier()
                    }
                    // On first composition a new node is created. On recomposition the existing
                    // node is reused, and the Updater calls write only properties whose values
                    // changed.
                    currentComposer.startReusableNode()
                    if (currentComposer.inserting) {
                        currentComposer.createNode(rowFactory)
                    } else {
                        currentComposer.useNode()
                    }
                    // Measure policy, composition locals, key hash and modifier are applied to the
                    // node just opened, before its children are emitted.
                    Updater<ComposeUiNode>(currentComposer).set(rowPolicy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(currentComposer).set(rowLocals, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(currentComposer).set(rowKeyHash, nodeCompanion.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(currentComposer).set(rowMaterialized,
                        nodeCompanion.SetModifier)

                    // Highlight colour choices
                    val highlightModifier = with(RowScopeInstance) { companion.weight(1.0f) }
                    // The 8 dp gap is shared by both inner rows, whose items are centred
                    // horizontally.
                    val gap = 8f
                    val highlightPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(gap), Alignment.CenterHorizontally),
                        Alignment.Top)
                    val highlightKeyHash = currentComposer.compositeKeyHashCode.hashCode()
                    val highlightLocals = currentComposer.currentCompositionLocalMap
                    val highlightMaterialized = currentComposer.materializeModifier(highlightModifier)
                    val highlightFactory = nodeCompanion.Constructor
                    if (currentComposer.applier == null) {
                        invalidApplier()
                    }
                    currentComposer.startReusableNode()
                    if (currentComposer.inserting) {
                        currentComposer.createNode(highlightFactory)
                    } else {
                        currentComposer.useNode()
                    }
                    Updater<ComposeUiNode>(currentComposer).set(highlightPolicy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(currentComposer).set(highlightLocals, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(currentComposer).set(highlightKeyHash, nodeCompanion.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(currentComposer).set(highlightMaterialized,
                        nodeCompanion.SetModifier)
                    // Each colour gets its own remembered setter. The slots are taken in list
                    // order, so a different colour at a position rebuilds that position's setter.
                    currentComposer.startReplaceGroup(-1763007351)
                    for (color in highlightColors[index] as List<Color>) {
                        // Highlight selection compares through CustomThemeComponents.colorValue,
                        // while the inner-glow loop compares the state's value cast to Color.
                        val selected = CustomThemeComponents.colorValue(highlightState) == color
                        val colorChanged = currentComposer.changed(color.value.toLong())
                        var onSelect = currentComposer.rememberedValue()
                        // The setter is keyed only on the colour's packed value; the state it
                        // writes to is set at creation.
                        if (colorChanged || onSelect === Composer.Empty) {
                            val setter = ColorStateSetter(0)
                            onSelect = setter
                            setter.colorValue = color.value.toLong()
                            setter.colorState = highlightState
                            currentComposer.updateRememberedValue(onSelect)
                        }
                        CustomThemeComponents.ColorChoice(color, selected, onSelect as () -> Unit, currentComposer, 0)
                    }
                    currentComposer.endReplaceGroup()
                    // Closes the highlight row; the two endNode calls further down close the
                    // inner-glow row and then the outer row.
                    currentComposer.endNode()

                    // Inner glow colour choices
                    val innerGlowModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
                    val arrangement2 = Arrangement.Start
                    val innerGlowGap = Dp(gap)
                    val innerGlowPolicy = rowMeasurePolicy(Arrangement.spacedBy(innerGlowGap, Alignment.CenterHorizontally),
                        Alignment.Top)
                    val innerGlowKeyHash = currentComposer.compositeKeyHashCode.hashCode()
                    val innerGlowLocals = currentComposer.currentCompositionLocalMap
                    val innerGlowMaterialized = currentComposer.materializeModifier(innerGlowModifier)
                    val innerGlowCompanion = ComposeUiNode.Companion
                    val innerGlowFactory = innerGlowCompanion.Constructor
                    if (currentComposer.applier == null) {
                        invalidApplier()
                    }
                    currentComposer.startReusableNode()
                    if (currentComposer.inserting) {
                        currentComposer.createNode(innerGlowFactory)
                    } else {
                        currentComposer.useNode()
                    }
                    Updater<ComposeUiNode>(currentComposer).set(innerGlowPolicy, innerGlowCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(currentComposer).set(innerGlowLocals, innerGlowCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(currentComposer).set(innerGlowKeyHash, innerGlowCompanion.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(currentComposer).set(innerGlowMaterialized,
                        innerGlowCompanion.SetModifier)
                    currentComposer.startReplaceGroup(954529526)
                    // Uses the same colour list as the highlight row, so both rows offer identical
                    // choices.
                    for (color in highlightColors[index] as List<Color>) {
                        val selected = (innerGlowState.value as Color) == color
                        val colorChanged = currentComposer.changed(color.value.toLong())
                        var onSelect = currentComposer.rememberedValue()
                        if (colorChanged || onSelect === Composer.Empty) {
                            val setter = ColorStateSetter(1)
                            onSelect = setter
                            setter.colorValue = color.value.toLong()
                            setter.colorState = innerGlowState
                            currentComposer.updateRememberedValue(onSelect)
                        }
                        CustomThemeComponents.ColorChoice(color, selected, onSelect as () -> Unit, currentComposer, 0)
                    }
                    currentComposer.endReplaceGroup()
                    currentComposer.endNode()
                    currentComposer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    currentComposer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch handles every kind other than 0, 1 and 2, including negative values.
                val feed = capture1 as RssFeed
                val currentRssUrl = capture2 as State<*>
                val selectedFeed = capture3 as MutableState<*>

                val itemScope = scope as LazyItemScope
                val currentComposer = composer as Composer
                var changed = flags as Int
                // For the item scope, bits 1–2 hold its change state: 4 when it changed and 2 when
                // it did not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (currentComposer.changed(itemScope)) 4 else 2)
                }
                // The body is skipped only when the masked flags equal 130 (bits 2 and 128 set,
                // bit 0 clear).
                if (currentComposer.shouldExecute((changed and 0x83) != 130, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1957555337, changed, -1,
                            "com.example.home.ui.screens.RssTab.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RssTab.kt:397)")
                    }
                    // The entry is marked selected when the feed's URL equals the current value of
                    // the URL state.
                    val selected = feed.url == currentRssUrl.value
                    // animateItem lets the lazy list animate this item's placement, appearance and
                    // removal.
                    val modifier = with(itemScope) { Modifier.animateItem() }
                    // The runner is rebuilt when the feed or the URL state object changes.
                    // selectedFeed is copied in at creation and is not a key.
                    val inputsChanged = currentComposer.changed(feed) or currentComposer.changed(currentRssUrl)
                    var onSelect = currentComposer.rememberedValue()
                    if (inputsChanged || onSelect === Composer.Empty) {
                        val runner = ActionRunner(0)
                        onSelect = runner
                        runner.feed = feed
                        runner.currentUrl = currentRssUrl
                        runner.selectedFeed = selectedFeed
                        currentComposer.updateRememberedValue(onSelect)
                    }
                    RssFeedItems.FeedItem(feed, modifier, selected, onSelect as () -> Unit, currentComposer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    currentComposer.skipToGroupEnd()
                }
            }
        }
        // Every kind, including the skipped paths, returns Unit.
        return Unit
    }
}
