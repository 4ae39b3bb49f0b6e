/*
 * Keeps launcher display settings in observable state objects and mirrors each change into
 * SharedPreferences. Hidden apps live in hiddenAppsState as a map from page index to a set of
 * strings. Each page's set is stored as a comma-joined string under hidden_apps_<index>. Every
 * write builds a new map, sets it on the flow and then edits prefs. All fields must be assigned
 * before any method is called.
 */
package app.launcher;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import animation.AndroidUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import helpers.ComposeNodeHelpers;
import app.display.FocusUtilsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HiddenAppsPrefs {

    public SharedPreferences prefs;
    public MutableStateFlow autoHideFlow;
    public MutableState appLabelFontSizeState;
    /**
     * Map from page index to that page's hidden set. Pages with nothing hidden have no key,
     * because setHiddenApps removes empty sets.
     */
    public MutableStateFlow hiddenAppsState;
    public MutableStateFlow hiddenAppsFlow;
    public MutableState repeatState;
    public MutableState dragLockState;
    public MutableState expandedState;
    public MutableState scrollLockState;
    public MutableStateFlow autoHideState;

    /**
     * A page without an entry gets SetsKt.emptySet() instead of null.
     */
    public final Set getHiddenApps(final int n) {
        final Map map = (Map)this.hiddenAppsState.getValue();
        final Set empty = (Set)map.get(n);
        return (empty == null) ? SetsKt.emptySet() : empty;
    }

    public final boolean isRepeatEnabled() {
        return (Boolean)this.repeatState.getValue();
    }

    public final boolean isDragLocked() {
        return (Boolean)this.dragLockState.getValue();
    }

    public final boolean isScrollLocked() {
        return (Boolean)this.scrollLockState.getValue();
    }

    public final boolean isExpanded() {
        return (Boolean)this.expandedState.getValue();
    }

    /**
     * Stores the page's set with s added.
     */
    public final void hideApp(final int n, final String s) {
        // getClass() serves as a null check: a null s throws NullPointerException before anything
        // is stored.
        s.getClass();
        this.setHiddenApps(n, SetsKt.plus(this.getHiddenApps(n), s));
    }

    // Re-keys the hidden sets by the pages' new order; list holds the old page indexes.
    public final void updateHiddenApps(final List list) {
        final MutableStateFlow hiddenAppsState = this.hiddenAppsState;
        final Map map = (Map)hiddenAppsState.getValue();
        list.getClass();
        final LinkedHashMap mutableMap = new LinkedHashMap();
        final Iterator iterator = list.iterator();
        // n is the new position of each list element. The n < 0 test catches int overflow after
        // Integer.MAX_VALUE elements.
        int n = 0;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final int n2 = n + 1;
            if (n < 0) {
                AndroidUtils.throwIndexOverflow();
                throw null;
            }
            final int n3 = n;
            // Example: list [2, 0] moves old page 2's set to key 0 and old page 0's set to key 1.
            // Old pages missing from list lose their sets, and pages without a set are skipped.
            final Set set = (Set)map.get(((Number)next).intValue());
            if (set != null) {
                mutableMap.put(n3, set);
            }
            n = n2;
        }
        hiddenAppsState.getClass();
        hiddenAppsState.setValue(mutableMap);
        final SharedPreferences.Editor edit = this.prefs.edit();
        // Clears hidden_apps_0 through hidden_apps_9 so stale entries do not outlive the
        // renumbering. Keys for index 10 and above are not cleared.
        for (int i = 0; i < 10; ++i) {
            edit.remove("hidden_apps_" + i);
        }
        for (final Object element : mutableMap.entrySet()) {
            final Map.Entry entry = (Map.Entry)element;
            final int index = ((Number)entry.getKey()).intValue();
            // Each set becomes one comma-separated string; for example, a set of a and b is stored
            // as "a,b".
            edit.putString(ComposeNodeHelpers.concatIntWithString(index, "hidden_apps_"), CollectionsKt.joinToString$default((Iterable)entry.getValue(), ",", null, null, 0, null, null, 62, null));
        }
        edit.apply();
    }

    public final void setHiddenApps(final int i, final Set set) {
        final MutableStateFlow hiddenAppsState = this.hiddenAppsState;
        // The map is copied rather than mutated, so the flow receives a distinct object holding
        // the new contents.
        final Map mutableMap = MapsKt.toMutableMap((Map)hiddenAppsState.getValue());
        // An empty set removes the page's key from both the map and prefs. getHiddenApps then
        // returns emptySet for that page.
        if (set.isEmpty()) {
            mutableMap.remove(i);
        }
        else {
            mutableMap.put(i, set);
        }
        hiddenAppsState.getClass();
        hiddenAppsState.setValue(mutableMap);
        final SharedPreferences.Editor edit = this.prefs.edit();
        final String concatIntWithString = ComposeNodeHelpers.concatIntWithString(i, "hidden_apps_");
        if (set.isEmpty()) {
            edit.remove(concatIntWithString);
        }
        else {
            edit.putString(concatIntWithString, CollectionsKt.joinToString$default((Iterable)set, ",", null, null, 0, null, null, 62, null));
        }
        edit.apply();
    }

    public final void setAppLabelFontSize(int n) {
        // n is passed through FocusUtilsKt.coerceIn with 8 and 24 before storing. The stored int
        // is read back from the state, so prefs and state hold the same value.
        n = FocusUtilsKt.coerceIn(n, 8, 24);
        final MutableState appLabelFontSizeState = this.appLabelFontSizeState;
        appLabelFontSizeState.setValue(n);
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt("app_label_font_size", ((Number)appLabelFontSizeState.getValue()).intValue());
        edit.apply();
    }
}
