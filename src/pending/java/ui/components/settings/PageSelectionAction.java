/*
 * Click actions that edit page or tab selections, chosen by kind. Kind 0 toggles a page in the
 * pager's saved set, 1 advances a number through a callback up to a limit, 2 toggles a tab's
 * enabled state, and the rest toggle a page in an app filter. target holds the controller or
 * callback for the kind, index the clicked page or tab, and limit the count or upper bound; all
 * three must be set before invoke. Branches that edit a set copy the current one before changing
 * it and store the copy.
 */
package ui.components.settings;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import app.launcher.FloatyModeState;
import app.launcher.PagerController;
import app.launcher.AppFilterController;

import app.display.FocusUtilsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PageSelectionAction implements Function0 {
    public final int kind;
    public int index;
    public int limit;
    public Object target;

    public PageSelectionAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PagerController pagerController = (PagerController) this.target;
                int i7 = this.index;
                int i8 = this.limit;
                // Until the explicit flag is set, the stored page set is not used as the starting
                // point.
                if (!((Boolean) pagerController.explicitState.getValue()).booleanValue()) {
                    // First explicit choice: start from all pages and drop the toggled one
                    MutableStateFlow mutableStateFlow2 = pagerController.explicitState;
                    // The flag is persisted before the pages are saved, so every later click takes
                    // the membership-toggle branch.
                    mutableStateFlow2.setValue(Boolean.TRUE);
                    SharedPreferences.Editor editorEdit = pagerController.prefs.edit();
                    editorEdit.putBoolean("fab_explicit_pages", true).apply();
                    java.util.Set setL1 = CollectionsKt.toMutableSet(FocusUtilsKt.until(0, i8));
                    setL1.remove(Integer.valueOf(i7));
                    pagerController.savePages(setL1);
                    break;
                } else {
                    // Later clicks flip membership: index 2 in {0, 1, 2} gives {0, 1}, and index 3
                    // then gives {0, 1, 3}.
                    Set linkedHashSetL13 = CollectionsKt.toMutableSet((Iterable) pagerController.pagesState.getValue());
                    if (linkedHashSetL13.contains(Integer.valueOf(i7))) {
                        linkedHashSetL13.remove(Integer.valueOf(i7));
                    } else {
                        linkedHashSetL13.add(Integer.valueOf(i7));
                    }
                    pagerController.savePages(linkedHashSetL13);
                    break;
                }
            case 1:
                int i3 = this.index;
                int i4 = this.limit;
                Function1 function1 = (Function1) this.target;
                // The increment stops at limit: with limit 5, index 4 calls back with 5 and index
                // 5 does nothing.
                if (i3 < i4) {
                    function1.invoke(Integer.valueOf(i3 + 1));
                    break;
                }
                break;
            case 2:
                FloatyModeState floatyModeState = (FloatyModeState) this.target;
                int i = this.index;
                int i2 = this.limit;
                // Whether the tab is allowed is read before the set is copied, so the add or
                // remove follows isTabAllowed rather than membership in the copy.
                boolean zIsTabAllowed = floatyModeState.isTabAllowed(i);
                MutableState mutableState = floatyModeState.enabledTabs;
                Set linkedHashSetL1 = CollectionsKt.toMutableSet((Iterable) (Set) mutableState.getValue());
                // An empty selection means every tab is enabled
                if (linkedHashSetL1.isEmpty()) {
                    // E.g. with limit 3, an empty set expands to {0, 1, 2} before the toggle, so
                    // disabling tab 1 leaves {0, 2}.
                    for (int j = 0; j < i2; j++) {
                        linkedHashSetL1.add(Integer.valueOf(j));
                    }
                }
                if (!zIsTabAllowed) {
                    linkedHashSetL1.add(Integer.valueOf(i));
                } else {
                    linkedHashSetL1.remove(Integer.valueOf(i));
                }
                // The in-memory state and the saved copy receive the same set object.
                mutableState.setValue(linkedHashSetL1);
                floatyModeState.saveEnabledTabs(linkedHashSetL1);
                break;
            default:
                AppFilterController appFilterController = (AppFilterController) this.target;
                int i5 = this.index;
                int i6 = this.limit;
                Set linkedHashSetL12 = CollectionsKt.toMutableSet((Iterable) appFilterController.selectedState.getValue());
                // An empty selection means every page is selected
                if (linkedHashSetL12.isEmpty()) {
                    // The empty set is expanded first, so clicking page 1 with limit 3 gives {0,
                    // 2} rather than {1}.
                    for (int j = 0; j < i6; j++) {
                        linkedHashSetL12.add(Integer.valueOf(j));
                    }
                }
                if (linkedHashSetL12.contains(Integer.valueOf(i5))) {
                    linkedHashSetL12.remove(Integer.valueOf(i5));
                } else {
                    linkedHashSetL12.add(Integer.valueOf(i5));
                }
                // If the toggle empties the set (e.g. {1} with index 1), the filter is switched
                // off, yet the empty set is still passed to applyFilter.
                if (linkedHashSetL12.isEmpty()) {
                    appFilterController.setFilterEnabled(false);
                }
                appFilterController.applyFilter(linkedHashSetL12);
                break;
        }
        return Unit.INSTANCE;
    }
}
