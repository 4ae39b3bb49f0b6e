/*
 * Directional key handling for a grid of lanes: up and down move focus to a neighbouring lane,
 * while left and right step to a neighbouring tile or, when letter paging applies, jump by letter.
 * Each move is sent as a Lane2, Tile or Letter3 event to one EventDispatcher built per key event
 * from the handler's fields. The returned Boolean says whether the event was consumed. Along the
 * way the handler records in viewState.query whether the key is repeating, and counts horizontal
 * repeats in viewState.page.
 */
package app.library5;

import kotlin.NoWhenBranchMatchedException;
import android.view.KeyEvent;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import app.ui2.FocusRequesterFactory;
import kotlin.jvm.functions.Function1;

public final class KeyNavigationHandler implements Function1 {
    public LibraryThemeListViewState viewState;
    public int laneIndex;
    public List lanes;
    public int focusIndex;
    public LibraryLane lane;
    public boolean paging;
    public FocusRequesterCache focusRequesters;
    public SnapshotStateMap gridFocusStates;

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        keyEvent.getClass();
        final LibraryThemeListViewState viewState = this.viewState;
        // Holds a Boolean: set to whether a key down is a repeat, and reset to false on key up.
        final MutableState focusRequester = viewState.query;
        final int laneIndex = this.laneIndex;
        final List list = this.lanes;
        final int size = list.size();
        final int focusIndex = this.focusIndex;
        final LibraryLane libraryLane = this.lane;
        final int size2 = libraryLane.games.size();
        boolean paging = this.paging;
        // Letter jumps are possible only with paging on and a lane for which hasNoSystem is false.
        boolean z = paging && !libraryLane.hasNoSystem();
        FocusRequesterCache focusRequesterCache = this.focusRequesters;
        SnapshotStateMap gridFocusStates = this.gridFocusStates;
        NameSortKeyFunction sortKey = NameSortKeyFunction.INSTANCE;
        boolean z2 = false;
        // Field names and values cross over here: endGroup gets the focus requester cache, restart
        // the lane list, update the grid focus states, current the lane, and mode the focus index.
        EventDispatcher dispatcher = new EventDispatcher();
        dispatcher.viewState = viewState;
        dispatcher.endGroup = focusRequesterCache;
        dispatcher.restart = list;
        dispatcher.update = gridFocusStates;
        dispatcher.current = libraryLane;
        dispatcher.paging = paging;
        dispatcher.mode = focusIndex;
        VarHandle.storeStoreFence();
        MutableIntState mutableIntState = viewState.page;
        long j = KeyEvent_androidKt.getKey_ZmokQxo(keyEvent);
        Key.Companion companion = Key.Companion;
        // Up/down moves between lanes, left/right moves within the current lane
        boolean vertical;
        if (Key.equals_impl0(j, companion.getDirectionUp_EK5gGoQ()) || Key.equals_impl0(j, companion.getDirectionDown_EK5gGoQ())) {
            vertical = true;
        } else if (Key.equals_impl0(j, companion.getDirectionLeft_EK5gGoQ()) || Key.equals_impl0(j, companion.getDirectionRight_EK5gGoQ())) {
            vertical = false;
        } else {
            // Keys other than the four arrows are left unconsumed.
            return Boolean.FALSE;
        }
        // The step is -1 for Up and Left and +1 for Down and Right.
        int i = (Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(keyEvent), companion.getDirectionUp_EK5gGoQ()) || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(keyEvent), companion.getDirectionLeft_EK5gGoQ())) ? -1 : 1;
        int type = KeyEvent_androidKt.getType_ZmokQxo(keyEvent);
        KeyEventType.Companion companion2 = KeyEventType.Companion;
        // On key up the repeat flag is cleared, and the event is consumed in every case except Up
        // on lane 0.
        if (KeyEventType.equals_impl0(type, companion2.getKeyUp_CS__XNY())) {
            focusRequester.setValue(Boolean.FALSE);
            if (vertical && i < 0 && laneIndex == 0) {
                z2 = false;
            } else {
                z2 = true;
            }
            return Boolean.valueOf(z2);
        }
        // Key events that are neither up nor down are not consumed.
        if (!KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(keyEvent), companion2.getKeyDown_CS__XNY())) {
            return Boolean.FALSE;
        }
        // Any repeat count above zero marks the key as held.
        boolean z3 = keyEvent.getRepeatCount() > 0;
        focusRequester.setValue(Boolean.valueOf(z3));
        Integer target = null;
        if (vertical) {
            int next = laneIndex + i;
            // Example: with three lanes, Down from lane 1 targets lane 2, while Down from lane 2
            // gives 3, which is out of range, so no event is sent.
            if (next >= 0 && next < size && next != laneIndex) {
                target = next;
            }
            if (target != null) {
                int iIntValue = target.intValue();
                Lane2 laneEvent = new Lane2();
                laneEvent.index = iIntValue;
                VarHandle.storeStoreFence();
                dispatcher.invoke(laneEvent);
                z2 = true;
            } else if (!(i < 0 && laneIndex == 0)) {
                z2 = true;
            }
            return Boolean.valueOf(z2);
        }
        if (z3) {
            // Each repeated horizontal key down adds one to viewState.page.
            FocusRequesterFactory.increment(mutableIntState, 1);
        }
        // Without letter paging every key is treated as Step; otherwise the pager classifies the
        // event.
        KeyPressClassifier classifier = z ? viewState.pager.classify(keyEvent) : KeyPressClassifier.Step;
        int iOrdinal = classifier.ordinal();
        // Ordinal 0 steps one tile, ordinal 1 jumps by letter, and ordinal 2 sends nothing but
        // still consumes the key; any other ordinal throws.
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                if (iOrdinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                boolean z4 = i > 0;
                Letter3 letter = new Letter3();
                // Only horizontal keys reach here, so Right jumps forward and Left jumps back.
                letter.forward = z4;
                VarHandle.storeStoreFence();
                dispatcher.invoke(letter);
            }
        } else {
            int next = focusIndex + i;
            // Example: in a lane of five games, Right from tile 4 gives 5, which is out of range,
            // so no Tile event goes out, yet the key is still consumed.
            if (next >= 0 && next < size2 && next != focusIndex) {
                target = next;
            }
            if (target != null) {
                int iIntValue2 = target.intValue();
                Tile tile = new Tile();
                tile.index = iIntValue2;
                VarHandle.storeStoreFence();
                dispatcher.invoke(tile);
            }
        }
        // Every horizontal key down that reaches this point is consumed, whether or not a move was
        // sent.
        return Boolean.TRUE;
    }
}
