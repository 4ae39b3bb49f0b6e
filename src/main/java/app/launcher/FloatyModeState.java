package app.launcher;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.Set;
import kotlin.collections.CollectionsKt;

/**
 * Floaty mode settings manager.
 * Manages floaty-related preferences and provides convenient accessors.
 */
public final class FloatyModeState {
	public SharedPreferences prefs;

		public MutableState isVisible;

		public MutableState floatyEnabled;

		public MutableState enabledTabs;

		public MutableState positionX;

		public MutableState positionY;

		public MutableState sizeState;

		public MutableState selectedTab;

		public MutableState alphaState;

		public MutableState floatyAppCount;

		public final boolean isFloatyEnabled() {
			return (Boolean) floatyEnabled.getValue();
		}

		/** Get the selected tab index */
		public final int selectedTabIndex() {
			return ((Number) selectedTab.getValue()).intValue();
		}

		/** Check if a specific tab is enabled (an empty set allows every tab) */
				public final boolean isTabAllowed(int tabIndex) {
					State tabs = enabledTabs;
					// An empty set means no restriction, so every tab index is allowed.
					return ((Set) tabs.getValue()).isEmpty() || ((Set) tabs.getValue()).contains(tabIndex);
				}

				/** Check if floaty mode is allowed to show this tab (enabled AND tab available) */
				public final boolean isTabAllowedNow(int tabIndex) {
					// Both conditions must hold. A disabled floaty mode rejects every tab, even
					// one in the allowed set.
					return isFloatyEnabled() && isTabAllowed(tabIndex);
				}

				/** Save enabled tabs to SharedPreferences */
				public final void saveEnabledTabs(Set tabs) {
					// Tabs are stored comma-joined, e.g. {0, 2} becomes "0,2". The order follows
					// the Set's iteration order.
					String tabsStr = CollectionsKt.joinToString((Iterable) tabs, ",", "", "", -1, "...", null);
					android.content.SharedPreferences.Editor editor = prefs.edit();
					editor.putString("floaty_mode_enabled_tabs", tabsStr);
					editor.apply();
				}
			}
