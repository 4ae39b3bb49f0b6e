package app.pritenex

import app.pinned.PinnedRomInfo
import app.prefs.GameInfo
import app.util2.toWidgetRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The game picked in the ROM search ([selection]) as a pinned ROM, paired with the canvas page that
 * opened the search ([targetPage]); null while no page waits or nothing is picked.
 */
fun canvasRomPick(targetPage: StateFlow<Int?>, selection: StateFlow<Any?>, scope: CoroutineScope): StateFlow<Pair<Int, PinnedRomInfo>?> =
    combine(targetPage, selection) { page, picked ->
        if (page != null && picked is GameInfo) page to picked.toWidgetRecord() else null
    }.stateIn(scope, SharingStarted.Eagerly, null)
