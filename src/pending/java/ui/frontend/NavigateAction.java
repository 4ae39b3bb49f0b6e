package ui.frontend;

import android.content.Context;

import activity.BackCallback;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.DialogController;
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

    public DialogController navigator;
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
                DialogController.navigate(navigator, "settings");
                break;
            case 1:
                navigator.dismiss();
                break;
            case 2:
                navigator.dismiss();
                break;
            case 3:
                navigator.dismiss();
                break;
            case 4:
                navigator.dismiss();
                break;
            case 5:
                DialogController.navigate(navigator, "settings/filter");
                break;
            case 6:
                DialogController.navigate(navigator, "settings/add-systems");
                break;
            case 7:
                navigator.dismiss();
                break;
            case 8:
                DialogController.navigate(navigator, "settings/scraper/screenscraper");
                break;
            case 9:
                DialogController.navigate(navigator, "settings/scraper/steamgriddb");
                break;
            case 10:
                DialogController.navigate(navigator, "settings");
                break;
            case 11:
                navigator.dismiss();
                break;
            case 12:
                navigator.dismiss();
                break;
            case 13:
                BackCallback backCallback = navigator.callback;
                DialogController dialogController = navigator;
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
                DialogController dialogController2 = navigator;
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
                DialogController.navigate(navigator, "settings");
                break;
            case 16:
                DialogController.navigate(navigator, "app_search");
                break;
            case 17:
                DialogController.navigate(navigator, "app_dock_settings");
                break;
            case 18:
                DialogController.navigate(navigator, "esde_system_apps");
                break;
            case 19:
                DialogController.navigate(navigator, "rom_search");
                break;
            case 20:
                DialogController.navigate(navigator, "rss_settings");
                break;
            case 21:
                DialogController.navigate(navigator, "trackpad");
                break;
            default:
                navigator.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
