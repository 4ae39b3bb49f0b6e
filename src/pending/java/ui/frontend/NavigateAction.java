package ui.frontend;

import android.content.Context;

import activity.BackCallback;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import navigation.NavBackStackEntry;
import navigation.NavGraph;
import app.coroutines.SettingsViewModel;
import navigation.StateStore;

import app.util2.CommonUtils;

import collections.Accumulator;

/**
 * Each routeIndex stands for one action on the navigator. Most indices open a named route or
 * dismiss.
 */
public final class NavigateAction implements Function0 {

    public NavHostController navigator;
    public final int routeIndex;

    public NavigateAction(int i2) {
        this.routeIndex = i2;
    }

    @Override
    public final Object invoke() {
        // Indices 1 to 4, 7, 11, 12 and any unlisted index all dismiss. Route strings must match
        // the routes the navigator registers.
        switch (routeIndex) {
            case 0:
                NavController.navigate$default(navigator, "settings", null, null, 6, null);
                break;
            case 1:
                navigator.popBackStack();
                break;
            case 2:
                navigator.popBackStack();
                break;
            case 3:
                navigator.popBackStack();
                break;
            case 4:
                navigator.popBackStack();
                break;
            case 5:
                NavController.navigate$default(navigator, "settings/filter", null, null, 6, null);
                break;
            case 6:
                NavController.navigate$default(navigator, "settings/add-systems", null, null, 6, null);
                break;
            case 7:
                navigator.popBackStack();
                break;
            case 8:
                NavController.navigate$default(navigator, "settings/scraper/screenscraper", null, null, 6, null);
                break;
            case 9:
                NavController.navigate$default(navigator, "settings/scraper/steamgriddb", null, null, 6, null);
                break;
            case 10:
                NavController.navigate$default(navigator, "settings", null, null, 6, null);
                break;
            case 11:
                navigator.popBackStack();
                break;
            case 12:
                navigator.popBackStack();
                break;
            case 13:
                BackCallback backCallback = navigator.callback;
                NavHostController dialogController = navigator;
                // The callback stays disabled unless hasMultiple is set and at least two entries
                // on the back stack are not graphs.
                boolean z = false;
                // Enable the back callback only when allowed and more than one non-graph entry is on the back stack
                if (dialogController.hasMultiple) {
                    Accumulator array = dialogController.host.backStack;
                    int i2 = 0;
                    if (array == null || !array.isEmpty()) {
                        Iterator it = array.iterator();
                        while (it.hasNext()) {
                            if (!(((NavBackStackEntry) it.next()).destination instanceof NavGraph)) {
                                i2++;
                                // A negative count after an increment means the int wrapped past
                                // its maximum, so counting stops with an error instead of going on
                                // with a wrong total.
                                if (i2 < 0) {
                                    CommonUtils.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    // With a single non-graph entry, back has nowhere to go inside this host, so
                    // the callback stays off.
                    if (i2 > 1) {
                        z = true;
                    }
                }
                backCallback.setEnabled(z);
                break;
            case 14:
                NavHostController dialogController2 = navigator;
                Context context = dialogController2.context;
                StateStore stateStore = dialogController2.host.stateStore;
                // Both getClass calls fail fast with NullPointerException if the context or state
                // store is missing.
                context.getClass();
                stateStore.getClass();
                // This is the only index that returns a value other than Unit. Callers using index
                // 14 receive the view model.
                return new SettingsViewModel();
            case 15:
                NavController.navigate$default(navigator, "settings", null, null, 6, null);
                break;
            case 16:
                NavController.navigate$default(navigator, "app_search", null, null, 6, null);
                break;
            case 17:
                NavController.navigate$default(navigator, "app_dock_settings", null, null, 6, null);
                break;
            case 18:
                NavController.navigate$default(navigator, "esde_system_apps", null, null, 6, null);
                break;
            case 19:
                NavController.navigate$default(navigator, "rom_search", null, null, 6, null);
                break;
            case 20:
                NavController.navigate$default(navigator, "rss_settings", null, null, 6, null);
                break;
            case 21:
                NavController.navigate$default(navigator, "trackpad", null, null, 6, null);
                break;
            default:
                navigator.popBackStack();
                break;
        }
        return Unit.INSTANCE;
    }
}
