/*
 * Zero-argument callback that performs one navigation step chosen at construction. It either
 * pushes a fixed route, such as settings or a settings subpage, onto the NavHostController, or
 * pops the back stack. The controller is a mutable field that every branch dereferences, so it
 * must be assigned before invoke is called, while the index is final.
 */
package ui.frontend;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class NavigateAction implements Function0 {

    /**
     * Must be non-null when invoke runs, because every branch calls a method on it.
     */
    public NavHostController navigator;
    /**
     * Selects the action taken in invoke and is fixed for this instance's lifetime.
     */
    public final int routeIndex;

    public NavigateAction(int i2) {
        this.routeIndex = i2;
    }

    @Override
    public final Object invoke() {
        // Indices 13 and 14, negative values and anything above 21 have no case of their own, so
        // they fall to default and pop the back stack, like cases 1–4, 7, 11 and 12.
        switch (routeIndex) {
            case 0:
                // navigate$default is Kotlin's default-argument bridge. Mask 6 (binary 110) marks
                // the second and third parameters, navOptions and navigatorExtras, as defaulted,
                // so the two nulls are ignored placeholders, and the trailing null is the bridge's
                // marker argument.
                NavController.navigate$default(navigator, "settings", null, null, 6, null);
                break;
            case 1:
                // The boolean result of popBackStack, false when nothing could be popped, is
                // discarded.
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
