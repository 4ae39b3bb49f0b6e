/*
 * Routes one navigation event to a LibraryLanes action chosen by the event's subtype, using the
 * state captured in its fields. Lane2 focuses the lane at its index through the list state and
 * requester cache. Tile passes the positions map, the current lane and its index to recordLane.
 * Letter3 hands the enabled flag, count and its index to advanceIfDone. Any other subtype throws
 * NoWhenBranchMatchedException.
 */
package app.library5;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.Unit;

import java.util.List;

public final class EventDispatcher implements kotlin.jvm.functions.Function1 {
    public LaneListState lanesState;
    public FocusRequesterCache requesters;
    public List lanes;
    public SnapshotStateMap positions;
    public Lane lane;
    public boolean enabled;
    public int count;

    @Override
    public final Object invoke(Object obj) {
        LaneListState laneListState = this.lanesState;
        FocusRequesterCache focusRequesterCache = this.requesters;
        List list = this.lanes;
        SnapshotStateMap snapshotStateMap = this.positions;
        Lane lane = this.lane;
        boolean z = this.enabled;
        int i = this.count;
        NameSortKeyFunction nameSortKeyFunction = NameSortKeyFunction.instance;
        SettingsRowContent navEvent = (SettingsRowContent) obj;
        // A null event throws here, before any branch runs.
        navEvent.getClass();
        if (navEvent instanceof Lane2) {
            LibraryLanes.focusLane(laneListState, focusRequesterCache, list, ((Lane2) navEvent).index);
        } else if (navEvent instanceof Tile) {
            LibraryLanes.recordLane(snapshotStateMap, lane, ((Tile) navEvent).index);
        } else if (!(navEvent instanceof Letter3)) {
            throw new NoWhenBranchMatchedException();
        } else {
            LibraryLanes.advanceIfDone(z, lane, i, laneListState, snapshotStateMap, ((Letter3) navEvent).index);
        }
        return Unit.INSTANCE;
    }
}
