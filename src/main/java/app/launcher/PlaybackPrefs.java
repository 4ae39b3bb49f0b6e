/*
 * Holds per-index launcher settings: app positions in positionsByPlayer, and four boolean maps
 * held in MutableStateFlows. Each change is written to SharedPreferences. Positions for index n
 * are persisted as a single string under positions_n after every save or clear. Each boolean
 * setter replaces its map with a new one and stores the value under the setting's name with the
 * index appended.
 */
package app.launcher;

import android.content.SharedPreferences;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.model2.AppPosition;
import kotlin.jvm.functions.Function1;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PlaybackPrefs
{
    /**
     * The outer key is the int index. Each inner map keys AppPosition by package name, and
     * savePosition creates inner maps on first use.
     */
    public SnapshotStateMap positionsByPlayer;
    public MutableStateFlow bottomFlingDisabledState;
    public MutableStateFlow bottomFlingDisabledFlow;
    public MutableStateFlow dragLockedState;
    public MutableStateFlow dragLockedFlow;
    public MutableStateFlow freeModeState;
    public MutableStateFlow freeModeFlow;
    public MutableStateFlow scrollDisabledState;
    public MutableStateFlow scrollDisabledFlow;
    public SharedPreferences prefs;

    public final void clearPositions(int n) {
        // The inner map is emptied but kept, so persistPositions writes an empty string to
        // positions_n. With no inner map, nothing is written.
        final SnapshotStateMap map = (SnapshotStateMap) this.positionsByPlayer.get(n);
        if (map != null) {
            map.clear();
        }
        this.persistPositions(n);
    }

    public final AppPosition getPosition(final int n, final String s) {
        // A null s throws here. The result is null when either the index has no map or the map has
        // no entry for s.
        s.getClass();
        final SnapshotStateMap map = (SnapshotStateMap) this.positionsByPlayer.get(n);
        AppPosition appPosition;
        if (map != null) {
            appPosition = (AppPosition) map.get(s);
        } else {
            appPosition = null;
        }
        return appPosition;
    }

    public final MutableStateFlow getFreeModeFlow() {
        // The setters update freeModeState; this getter returns the separate freeModeFlow field.
        return this.freeModeFlow;
    }

    public final MutableStateFlow getScrollDisabledFlow() {
        return this.scrollDisabledFlow;
    }

    public final void savePosition(final int n, final AppPosition appPosition) {
        Object value;
        if ((value = this.positionsByPlayer.get(n)) == null) {
            // The first save for index n creates that index's inner map.
            value = SnapshotStateKt.mutableStateMapOf();
            this.positionsByPlayer.put(n, value);
        }
        ((SnapshotStateMap) value).put(appPosition.getPackageName(), appPosition);
        // The whole inner map is re-serialized on every save.
        this.persistPositions(n);
    }

    public final void persistPositions(final int n) {
        final SnapshotStateMap map = (SnapshotStateMap) this.positionsByPlayer.get(n);
        // Without an inner map, any existing positions_n value is left unchanged.
        if (map == null) {
            return;
        }
        // Values are joined with "||" in the map's iteration order, each one written as
        // "package,x,y,size"; two positions give "first||second".
        final String joined = CollectionsKt.joinToString((Iterable) map.values(), "||", "", "", -1, "...", (Function1<AppPosition, String>) p -> p.getPackageName() + "," + p.getX() + "," + p.getY() + "," + p.getIconSize());
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("positions_" + n, joined);
        edit.apply();
    }

    public final void setBottomFlingDisabled(final int i, final boolean b) {
        // A new map is always built instead of mutating the flow's value. From an empty map,
        // calling (2, true) gives an immutable {2=true}. From {2=true}, calling (3, false) copies
        // into a LinkedHashMap and gives {2=true, 3=false} in insertion order. The boolean is then
        // stored under bottom_fling_disabled_<i>.
        final MutableStateFlow bottomFlingDisabledState = this.bottomFlingDisabledState;
        final Map map = (Map) bottomFlingDisabledState.getValue();
        final Integer value = i;
        final Boolean value2 = b;
        Map updated;
        if (map.isEmpty()) {
            updated = Collections.singletonMap(value, value2);
        } else {
            final AbstractMap c = new LinkedHashMap<Object, Object>(map);
            c.put(value, value2);
            updated = c;
        }
        bottomFlingDisabledState.setValue(updated);
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("bottom_fling_disabled_" + i, b);
        edit.apply();
    }

    public final void setDragLocked(final int i, final boolean b) {
        // Same copy-and-put update as setBottomFlingDisabled, persisted under drag_locked_<i>.
        final MutableStateFlow dragLockedState = this.dragLockedState;
        final Map map = (Map) dragLockedState.getValue();
        final Integer value = i;
        final Boolean value2 = b;
        Map updated;
        if (map.isEmpty()) {
            updated = Collections.singletonMap(value, value2);
        } else {
            final AbstractMap c = new LinkedHashMap<Object, Object>(map);
            c.put(value, value2);
            updated = c;
        }
        dragLockedState.setValue(updated);
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("drag_locked_" + i, b);
        edit.apply();
    }

    public final void setFreeMode(final int i, final boolean b) {
        // Same copy-and-put update, persisted under free_mode_<i>. Only freeModeState is changed
        // here, not freeModeFlow.
        final MutableStateFlow freeModeState = this.freeModeState;
        final Map map = (Map) freeModeState.getValue();
        final Integer value = i;
        final Boolean value2 = b;
        Map updated;
        if (map.isEmpty()) {
            updated = Collections.singletonMap(value, value2);
        } else {
            final AbstractMap c = new LinkedHashMap<Object, Object>(map);
            c.put(value, value2);
            updated = c;
        }
        freeModeState.setValue(updated);
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("free_mode_" + i, b);
        edit.apply();
    }

    public final void setScrollDisabled(final int i, final boolean b) {
        // Same copy-and-put update, persisted under scroll_disabled_<i>. scrollDisabledFlow is not
        // touched.
        final MutableStateFlow scrollDisabledState = this.scrollDisabledState;
        final Map map = (Map) scrollDisabledState.getValue();
        final Integer value = i;
        final Boolean value2 = b;
        Map updated;
        if (map.isEmpty()) {
            updated = Collections.singletonMap(value, value2);
        } else {
            final AbstractMap c = new LinkedHashMap<Object, Object>(map);
            c.put(value, value2);
            updated = c;
        }
        scrollDisabledState.setValue(updated);
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("scroll_disabled_" + i, b);
        edit.apply();
    }
}
