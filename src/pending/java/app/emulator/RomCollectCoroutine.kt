/*
 * Builds flows that a caller's flow builder emits into. Hidden game keys are queried in chunks,
 * and the visible system IDs from all chunks are merged into one list. Each canvas page pairs its
 * stored layout with its state, and all pages are rebuilt into one canvas state together with the
 * active tool. The small helpers emit one value computed from a payload or from positional
 * arguments.
 */
package app.emulator

import canvas.ToolItem
import app.jingle.model.HomeTab
import app.canvas2.CanvasSources
import app.canvas2.LauncherRepository
import app.library5.LibraryFeed
import app.library5.ShelfViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

suspend fun FlowCollector<List<String>>.collectHiddenGames(hiddenEffective: Set<String>, scanner: GameFolderRepository) {
    val visibleSystemIds: Flow<List<String>> = if (hiddenEffective.isNotEmpty()) {
        // Keys are queried in chunks of 500 to stay below SQLite's bound-parameter limit
        val keys = hiddenEffective.toList().chunked(500)
        // combine emits only after every chunk flow has emitted once, and again whenever any of
        // them changes. For example, 1200 keys give chunks of 500, 500 and 200, so three queries
        // run. An empty set emits one empty list.
        val jobs = keys.map { k ->
            scanner.database.observeVisibleSystemIds(k)
        }
        combine(jobs) { results -> results.flatMap { it } }
    } else {
        flowOf(emptyList())
    }

    emitAll(visibleSystemIds)
}

internal suspend fun FlowCollector<Any?>.collectCanvasItems(canvasSources: CanvasSources, launcherRepository: LauncherRepository) {
    // Pages are the indices of types that equal UNIFIED_CANVAS, and the same index keys both the
    // layout lookup and the state lookup.
    val canvasIndexes = canvasSources.types.indices.filter { canvasSources.types[it] == HomeTab.UNIFIED_CANVAS }
    val canvasPages: Flow<List<Any?>> = if (canvasIndexes.isNotEmpty()) {
        val jobs = canvasIndexes.map { index ->
            combine(
                launcherRepository.layoutStore.observeLayout(index, "canvas"),
                launcherRepository.stateStore.observeState(index, "canvas")
            ) { layout, state -> Triple(index, layout, state) }
        }
        combine(jobs) { it.toList() }
    } else {
        flowOf(emptyList())
    }

    // The active tool is only followed when some widget holds a tool item
    val activeTool: Flow<Any?> = if (canvasSources.widgets.values.any { widget -> widget.items.any { it is ToolItem } }) {
        launcherRepository.toolController.get().activeTool.map { it }
    } else {
        flowOf(null)
    }

    // Any change to a page or to the tool rebuilds the whole canvas state.
    emitAll(combine(canvasPages, activeTool) { pages, tool ->
        launcherRepository.buildCanvasState(canvasSources, pages, tool)
    })
}

suspend fun <T1> FlowCollector<T1>.collectWithTransform(value: Any?, block: suspend (Any?) -> T1) {
    emit(block(value))
}

/**
 * The array must hold at least three elements, read by position; the pair form needs two.
 */
suspend fun <T1> FlowCollector<T1>.collectWithTriple(value: Array<Any?>, block: suspend (Any?, Any?, Any?) -> T1) {
    emit(block(value[0], value[1], value[2]))
}

suspend fun <T1> FlowCollector<T1>.collectWithPair(value: Array<Any?>, block: suspend (Any?, Any?) -> T1) {
    emit(block(value[0], value[1]))
}

suspend fun FlowCollector<LibraryFeed>.collectLibraryFeed(transform: (Any?) -> LibraryFeed, payload: ShelfViewState) {
    // The overlay is cleared after the transform, so any overlay the transform sets is dropped.
    emit(transform(payload.currentState()).copy(overlay = null))
}
