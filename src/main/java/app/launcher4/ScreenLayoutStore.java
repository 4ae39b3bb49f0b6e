/*
 * Stores each page's app positions and four per-page switches (free mode, drag lock, scroll
 * disabled and bottom fling disabled) in Compose snapshot state and state flows, and mirrors them
 * into SharedPreferences keyed by page number. Positions go under "positions_<page>" as
 * AppPositionFormatter output joined by "||". Each switch goes under its own prefix plus the page.
 * Single edits update memory first and then write only the affected key or page. saveAll swaps in
 * complete maps and deletes the keys of removed pages, and shiftKeysAbove renumbers page-keyed
 * maps after a page is dropped.
 */
package app.launcher4;

import android.content.SharedPreferences;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.launcher.model2.AppPosition;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.CollectionsKt;

public final class ScreenLayoutStore {

    /**
     * Maps a page number to a map from package name to position; putItem keys entries by
     * AppPosition.getPackageName.
     */
    public SnapshotStateMap<Integer, Map<String, AppPosition>> itemsById;
    public MutableStateFlow<Map<Integer, Boolean>> freeModeState;
    public StateFlow freeModeFlow;
    public MutableStateFlow<Map<Integer, Boolean>> dragLockedState;
    public StateFlow dragLockedFlow;
    public MutableStateFlow<Map<Integer, Boolean>> scrollDisabledState;
    public StateFlow scrollDisabledFlow;
    public MutableStateFlow<Map<Integer, Boolean>> bottomFlingState;
    public StateFlow bottomFlingFlow;
    public SharedPreferences prefs;

    /**
     * An existing page is emptied in place, so its snapshot map notifies readers, and
     * savePositions then stores an empty string. A page with no map writes nothing.
     */
    public final void clearScreen(int screenIndex) {
        Map stateMap = (Map) itemsById.get(screenIndex);
        if (stateMap != null) stateMap.clear();
        savePositions(screenIndex);
    }

    /**
     * Returns null both for an unknown page and for a package that is not on that page.
     */
    public final AppPosition getItem(int screenIndex, String packageName) {
        if (packageName == null) throw new NullPointerException("packageName is null");
        Map screenMap = (Map) itemsById.get(screenIndex);
        return screenMap != null ? (AppPosition) screenMap.get(packageName) : null;
    }

    public final StateFlow getFreeModeFlow() {
        return freeModeFlow;
    }

    public final StateFlow getScrollDisabledFlow() {
        return scrollDisabledFlow;
    }

    /**
     * Memory is replaced before any preference is written. itemsById is cleared and refilled, so
     * pages absent from positions lose their items. Each positions value is cast to
     * SnapshotStateMap, so other map types throw ClassCastException. The four switch maps are
     * handed to the flows as is.
     */
    public final void saveAll(Set removedPages, LinkedHashMap positions, LinkedHashMap freeModeMap, LinkedHashMap dragLockMap, LinkedHashMap scrollDisableMap, LinkedHashMap bottomFlingMap) {
        itemsById.clear();
        for (Map.Entry pageEntry : (Set<Map.Entry>) positions.entrySet()) {
            int page = ((Number) pageEntry.getKey()).intValue();
            SnapshotStateMap position = (SnapshotStateMap) pageEntry.getValue();
            itemsById.put(page, position);
        }

        freeModeState.getClass();
        freeModeState.setValue(freeModeMap);
        dragLockedState.getClass();
        dragLockedState.setValue(dragLockMap);
        scrollDisabledState.getClass();
        scrollDisabledState.setValue(scrollDisableMap);
        bottomFlingState.getClass();
        bottomFlingState.setValue(bottomFlingMap);

        SharedPreferences.Editor editor = prefs.edit();

        // The editor applies all removals before puts, so a page that is both removed and present
        // in the new maps keeps its new values.
        for (Iterator iterator = removedPages.iterator(); iterator.hasNext(); ) {
            int pageToRemove = ((Number) iterator.next()).intValue();
            editor.remove("positions_" + pageToRemove);
            editor.remove("free_mode_" + pageToRemove);
            editor.remove("drag_locked_" + pageToRemove);
            editor.remove("scroll_disabled_" + pageToRemove);
            editor.remove("bottom_fling_disabled_" + pageToRemove);
        }

        for (Map.Entry posEntry : (Set<Map.Entry>) positions.entrySet()) {
            int pageId = ((Number) posEntry.getKey()).intValue();
            Map pageItems = (Map) posEntry.getValue();
            // This joins entries with "||" as savePositions does.
            String serialized = CollectionsKt.joinToString((Iterable) pageItems.values(), "||", "", "", -1, "...", new AppPositionFormatter());
            editor.putString("positions_" + pageId, serialized);
        }

        // Only pages present in each map are written; other pages keep their stored switch unless
        // they were removed above.
        for (Map.Entry modeEntry : (Set<Map.Entry>) freeModeMap.entrySet()) {
            int key = ((Number) modeEntry.getKey()).intValue();
            boolean isEnabled = ((Boolean) modeEntry.getValue()).booleanValue();
            editor.putBoolean("free_mode_" + key, isEnabled);
        }

        for (Map.Entry lockEntry : (Set<Map.Entry>) dragLockMap.entrySet()) {
            int key = ((Number) lockEntry.getKey()).intValue();
            boolean isLocked = ((Boolean) lockEntry.getValue()).booleanValue();
            editor.putBoolean("drag_locked_" + key, isLocked);
        }

        for (Map.Entry scrollEntry : (Set<Map.Entry>) scrollDisableMap.entrySet()) {
            int key = ((Number) scrollEntry.getKey()).intValue();
            boolean isDisabled = ((Boolean) scrollEntry.getValue()).booleanValue();
            editor.putBoolean("scroll_disabled_" + key, isDisabled);
        }

        for (Map.Entry flingEntry : (Set<Map.Entry>) bottomFlingMap.entrySet()) {
            int key = ((Number) flingEntry.getKey()).intValue();
            boolean isDisabled = ((Boolean) flingEntry.getValue()).booleanValue();
            editor.putBoolean("bottom_fling_disabled_" + key, isDisabled);
        }

        editor.apply();
    }

    public final void putItem(int screenIndex, AppPosition position) {
        Map screenMap = (Map) itemsById.get(Integer.valueOf(screenIndex));
        // The page's map is created on first use. Keying by package name means a second position
        // for the same package replaces the first.
        if (screenMap == null) {
            screenMap = SnapshotStateKt.mutableStateMapOf();
            itemsById.put(Integer.valueOf(screenIndex), screenMap);
        }
        screenMap.put(position.getPackageName(), position);
        savePositions(screenIndex);
    }

    public final void savePositions(int index) {
        Map currentMap = (Map) itemsById.get(Integer.valueOf(index));
        // With no map for the page nothing is written, so any stored string stays.
        if (currentMap == null) return;

        // A limit of -1 means no truncation, so the "..." marker never appears. Two items give
        // "a||b", where a and b are their formatted forms, in map iteration order.
        String serialized = CollectionsKt.joinToString((Iterable) currentMap.values(), "||", "", "", -1, "...", new AppPositionFormatter());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("positions_" + index, serialized);
        editor.apply();
    }

    /**
     * Each switch setter builds a new map instead of editing the held one, because mutating that
     * instance in place would not make the flow emit. It then writes the single key. For example,
     * {0=true} with page 2 and false becomes {0=true, 2=false}. A null current map throws a
     * NullPointerException.
     */
    public final void setBottomFlingDisabled(int index, boolean disabled) {
        MutableStateFlow state = bottomFlingState;
        Map previousMap = (Map) state.getValue();
        if (previousMap == null) throw new NullPointerException("map is null");

        Map newMap;
        if (previousMap.isEmpty()) {
            // An empty map is replaced by an immutable singleton; later calls copy it into a
            // LinkedHashMap rather than editing it.
            newMap = Collections.singletonMap(index, Boolean.valueOf(disabled));
            newMap.getClass();
        } else {
            newMap = new LinkedHashMap(previousMap);
            newMap.put(index, Boolean.valueOf(disabled));
        }
        state.setValue(newMap);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("bottom_fling_disabled_" + index, disabled);
        editor.apply();
    }

    /**
     * Follows the same copy-then-write steps as setBottomFlingDisabled, stored under
     * "drag_locked_<index>".
     */
    public final void setDragLocked(int index, boolean locked) {
        MutableStateFlow state = dragLockedState;
        Map previousMap = (Map) state.getValue();
        if (previousMap == null) throw new NullPointerException("map is null");

        Map newMap;
        if (previousMap.isEmpty()) {
            newMap = Collections.singletonMap(index, Boolean.valueOf(locked));
            newMap.getClass();
        } else {
            newMap = new LinkedHashMap(previousMap);
            newMap.put(index, Boolean.valueOf(locked));
        }
        state.setValue(newMap);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("drag_locked_" + index, locked);
        editor.apply();
    }

    /**
     * Follows the same steps, stored under "free_mode_<index>"; getFreeModeFlow exposes the
     * result.
     */
    public final void setFreeMode(int index, boolean enabled) {
        MutableStateFlow state = freeModeState;
        Map previousMap = (Map) state.getValue();
        if (previousMap == null) throw new NullPointerException("map is null");

        Map newMap;
        if (previousMap.isEmpty()) {
            newMap = Collections.singletonMap(index, Boolean.valueOf(enabled));
            newMap.getClass();
        } else {
            newMap = new LinkedHashMap(previousMap);
            newMap.put(index, Boolean.valueOf(enabled));
        }
        state.setValue(newMap);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("free_mode_" + index, enabled);
        editor.apply();
    }

    /**
     * Follows the same steps, stored under "scroll_disabled_<index>".
     */
    public final void setScrollDisabled(int index, boolean disabled) {
        MutableStateFlow state = scrollDisabledState;
        Map previousMap = (Map) state.getValue();
        if (previousMap == null) throw new NullPointerException("map is null");

        Map newMap;
        if (previousMap.isEmpty()) {
            newMap = Collections.singletonMap(index, Boolean.valueOf(disabled));
            newMap.getClass();
        } else {
            newMap = new LinkedHashMap(previousMap);
            newMap.put(index, Boolean.valueOf(disabled));
        }
        state.setValue(newMap);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("scroll_disabled_" + index, disabled);
        editor.apply();
    }

    // Copies sourceMap into targetMap without the removed page, moving higher page keys down by one.
    public static final void shiftKeysAbove(int removedPageId, Map sourceMap, LinkedHashMap targetMap) {
        for (Map.Entry entry : (Set<Map.Entry>) sourceMap.entrySet()) {
            int currentKey = ((Number) entry.getKey()).intValue();
            Object value = entry.getValue();

            // Keys below the removed page keep their value, keys above move down by one, and the
            // removed key itself is skipped. Removing 1 from {0, 1, 2, 3} yields 0, 1 (old 2) and
            // 2 (old 3). targetMap is not cleared, so these entries are added on top of what it
            // already held.
            if (currentKey < removedPageId) {
                targetMap.put(currentKey, value);
            } else if (currentKey > removedPageId) {
                currentKey--;
                targetMap.put(currentKey, value);
            }
        }
    }
}
