/*
 * Lets many UI callbacks share one Function0 type, with the action fixed at construction by
 * routeIndex. Besides the route branches, index 7 makes a single call on navController, and index
 * 8 recomputes the enabled flag of the OnBackPressedCallback held in navController.f. Any index
 * outside 0 to 8 returns a new y_2 rather than Unit.
 */
package app.navigation;

import androidx.activity.OnBackPressedCallback;

import kotlin.collections.ArrayDeque;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraph;
import androidx.navigation.NavController;
import w2.y_2;

/**
 * Parameterless callback whose routeIndex picks one action on navController, which must be set
 * before invoke. Indexes 0 to 6 each pass a fixed route string to NavController.navigate.
 */
public final class NavRouteAction implements Function0 {
	public NavController navController;
	public final int routeIndex;

	public NavRouteAction(int routeIndex) {
		this.routeIndex = routeIndex;
	}

	@Override
	public final Object invoke() {
		// Read once into a local; if it is null, branches 0 to 8 throw NullPointerException on
		// their first call.
		NavController navController = this.navController;
		switch (routeIndex) {
			case 0: {
				navController.navigate("settings");
				break;
			}
			case 1: {
				navController.navigate("app_search");
				break;
			}
			case 2: {
				navController.navigate("app_dock_settings");
				break;
			}
			case 3: {
				navController.navigate("esde_system_apps");
				break;
			}
			case 4: {
				navController.navigate("rom_search");
				break;
			}
			case 5: {
				navController.navigate("rss_settings");
				break;
			}
			case 6: {
				navController.navigate("trackpad");
				break;
			}
			case 7: {
				navController.c();
				break;
			}
			case 8: {
				// Enabled only when more than one non-graph entry is on the back stack.
				OnBackPressedCallback backCallback = navController.f;
				boolean enabled = false;

				// When navController.g is false no entries are counted and the callback is set to
				// disabled.
				if (navController.g) {
					ArrayDeque entries = navController.b.f;
					int entryCount;
					if (entries != null && entries.isEmpty()) {
						entryCount = 0;
					}
					else {
						Iterator iterator = entries.iterator();
						entryCount = 0;
						while (iterator.hasNext()) {
							// The pre-increment turns negative only after passing
							// Integer.MAX_VALUE, and throwCountOverflow reports that case.
							if (!(((NavBackStackEntry) iterator.next()).c instanceof NavGraph) && ++entryCount < 0) {
								kotlin.collections.CollectionsKt.throwCountOverflow();
								throw null;
							}
						}
					}
					// For example, a graph entry plus two destination entries gives a count of 2,
					// so enabled is true; a graph entry plus one destination gives 1, so enabled
					// stays false.
					if (entryCount > 1) {
						enabled = true;
					}
				}
				backCallback.e(enabled);
				break;
			}
			default: {
				return new y_2();
			}
		}
		return Unit.INSTANCE;
	}
}
