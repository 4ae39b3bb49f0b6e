/*
 * Holds the Compose-observable state of a canvas arrange gesture: edit mode, the current grab
 * session and a positions override shown after a commit. Touch starts a session with beginSession,
 * a controller with beginController or beginPartner; updateSession reshapes it, and commitPending,
 * endSession or clearSession finish it. displayMap draws the live session placement first, then
 * the override, then the layout's saved arrangement.
 */
package app.canvas

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import animation.JarnUtils
import app.launcher.model.CanvasLayout

class CanvasTouchState(private val onPageCommitted: (Int) -> Unit) {
    internal var active by mutableStateOf(false)

    internal var session by mutableStateOf<CanvasGrab?>(null)

    /**
     * While non-null, beginSession and beginController refuse to start; notifySelected clears it.
     */
    internal var override by mutableStateOf<Map<String, Any?>?>(null)
    internal var stageIndex by mutableIntStateOf(0)
    internal var selectedIndex by mutableStateOf<Int?>(null)
    internal var focusIndex by mutableIntStateOf(0)

    /**
     * False when the session turned edit mode on itself and will turn it off at its end.
     */
    internal val holding: Boolean
        get() = active && session?.leaveEditOnEnd != true

    internal fun displayMap(layout: CanvasLayout): Map<String, Any?> = session?.placement?.positions
        ?: override
        ?: layout.arrangementFor(layout.activeOrientation)

    /**
     * Only folder grabs change selection: the origin page becomes selected, the override is
     * dropped and the page goes to onPageCommitted.
     */
    internal fun notifySelected(current: CanvasGrab) {
        if (!current.isFolder) return
        val page = current.origin.pageIndex
        selectedIndex = page
        override = null
        onPageCommitted(page)
    }

    internal fun holdState(): ArrangeMode? {
        if (!holding) return null
        return when (session?.driver) {
            null -> ArrangeMode.Choose
            EsdeImporter.Controller -> ArrangeMode.HoldingWithController
            EsdeImporter.Touch -> ArrangeMode.HoldingWithTouch
        }
    }

    internal fun beginSession(
        layout: CanvasLayout,
        widgetTargets: String,
        imageType: Int,
        dropIndex: Int,
        hitTarget: HitTarget,
    ): Boolean {
        // Returns false without changing state when a session or override exists, or when
        // createSystemEntry yields null.
        if (session != null || override != null) return false

        val next = JarnUtils.createSystemEntry(
            layout,
            widgetTargets,
            imageType,
            dropIndex,
            focusIndex,
            selectedIndex ?: 0,
            EsdeImporter.Touch,
        ) ?: return false
        // leaveEditOnEnd records whether this touch switched edit mode on, so ending the session
        // restores the earlier mode.
        val alreadyHolding = active
        session = next.copy(
            leaveEditOnEnd = !alreadyHolding,
            resizeCorner = hitTarget,
        )
        active = true
        return true
    }

    internal fun clearSession(current: CanvasGrab) {
        session = null
        if (current.leaveEditOnEnd) {
            active = false
        }
    }

    internal fun endSession() {
        val current = session ?: return
        session = null
        notifySelected(current)
        if (current.leaveEditOnEnd) {
            active = false
        }
    }

    internal fun updateSession(expected: EsdeImporter, transform: (CanvasGrab) -> CanvasGrab) {
        val current = session
        // Transforms are dropped when no session exists or it belongs to the other input driver.
        session = if (current != null && current.driver == expected) transform(current) else current
    }

    /**
     * Example: a non-folder grab whose positions equal the origin snapshot yields CanvasNoCommit
     * and ends; if they differ, the new positions become the override and go to onFolder.
     */
    internal fun commitPending(
        onHidden: ((CanvasMoveCommit) -> Unit)?,
        onFolder: (Map<String, Any?>) -> Unit,
    ) {
        val current = session ?: return
        val newTile = current.isNewTile
        val positions = current.placement.positions
        val targetPage = current.targetPage
        val origin = current.origin
        val originPositions = origin.snapshot.positions
        val itemId = current.itemId
        // A move to another page also strips the item from its origin page.
        val commit = if (!current.isFolder) {
            if (positions != originPositions) {
                CanvasPlacementCommit(CanvasPagePlacement(targetPage, positions))
            } else {
                CanvasNoCommit
            }
        } else if (positions.containsKey(itemId)) {
            CanvasMoveCommit(
                itemId,
                CanvasPagePlacement(targetPage, positions),
                CanvasPagePlacement(origin.pageIndex, originPositions - itemId),
                newTile,
            )
        } else {
            CanvasNoCommit
        }
        when (commit) {
            CanvasNoCommit -> {
                // A new non-folder tile is still published as the override and passed to onFolder,
                // instead of just ending the session.
                if (newTile && !current.isFolder) {
                    clearSession(current)
                    override = positions
                    onFolder(positions)
                    return
                }
                endSession()
            }
            is CanvasPlacementCommit -> {
                val placed = commit.placement.positions
                clearSession(current)
                // Set after clearing the session so displayMap keeps showing the committed
                // positions rather than the older layout arrangement.
                override = placed
                onFolder(placed)
            }
            is CanvasMoveCommit -> {
                // Without an onHidden handler the move is discarded and the session ends normally.
                if (onHidden == null) {
                    endSession()
                    return
                }
                clearSession(current)
                onHidden(commit)
            }
        }
    }

    internal fun beginController(
        layout: CanvasLayout,
        widgetTargets: String,
        overlay: Int,
        dropCol: Int,
    ) {
        // Requires edit mode and no override; any existing session is replaced, and becomes null
        // if createSystemEntry yields null.
        if (!active || override != null) return

        session = JarnUtils.createSystemEntry(
            layout,
            widgetTargets,
            overlay,
            dropCol,
            focusIndex,
            selectedIndex ?: 0,
            EsdeImporter.Controller,
        )
    }

    internal fun beginPartner(
        layout: CanvasLayout,
        widgetTargets: String,
        overlay: Int,
        dropCol: Int,
    ): CanvasGrab? {
        if (session != null) return null

        val alreadyHolding = active
        // active is raised first because beginController returns early outside edit mode; it is
        // restored if no session results.
        active = true
        beginController(layout, widgetTargets, overlay, dropCol)
        val result = session?.copy(
            leaveEditOnEnd = !alreadyHolding,
        )
        if (result == null) {
            active = alreadyHolding
        }
        session = result
        return result
    }
}
