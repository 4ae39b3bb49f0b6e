/*
 * Restart callback that calls AppsModalContent.AppsGrid again with the items, layout values,
 * selection map, callbacks and flags held in its fields, plus the two changed masks saved from the
 * original call.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import app.layout.ListLayoutState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListScreenContent implements Function2 {
    public ListScreenContent() {
    }
    public List items;
    public Modifier modifier;
    public int columns;
    public SnapshotStateMap selections;
    public Function1 onSelect;
    public Function1 onLongPress;
    public Function1 onDrag;
    public Function1 onDrop;
    public List headers;
    public List footers;
    public Function1 onScroll;
    public boolean enabled;
    public ListLayoutState colors;
    public NestedScrollConnection nestedScroll;
    public int changedFlags1;
    public int changedFlags2;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i12 = changedFlags1;
        int i13 = changedFlags2;
        // Two masks are needed because the grid takes 14 arguments and each int describes at most
        // ten. Only the first mask gets the force bit through | 1; the second is only adapted, so
        // a changedFlags1 of 0 becomes 1 before updateChangedFlags.
        AppsModalContent.AppsGrid(
                items, modifier, columns, selections, onSelect, onLongPress,
                onDrag, onDrop, headers, footers, onScroll, enabled, colors,
                nestedScroll, composer,
                RecomposeScopeImplKt.updateChangedFlags(i12 | 1),
                RecomposeScopeImplKt.updateChangedFlags(i13)
        );
        return Unit.INSTANCE;
    }
}
