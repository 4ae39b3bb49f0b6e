package app.launcher;

import android.content.SharedPreferences;

import app.display.FocusUtilsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Manages the total number of pages available in the launcher (1 to 6).
 */
public final class PageCountManager {
	public SharedPreferences prefs;
	
	/** Number of pages available in the launcher */
	public MutableStateFlow<Integer> pageCount;

	/** Set number of pages (coerced to valid range) and persist it */
	public final void setPageCount(final int count) {
		// Out-of-range counts are clamped, e.g. 0 becomes 1 and 9 becomes 6. Only the clamped
		// value is stored.
		int coerced = FocusUtilsKt.coerceIn(count, 1, 6);
		pageCount.setValue(coerced);
		prefs.edit().putInt("page_count", coerced).apply();
	}

	/** Increment page count (up to maximum) */
	public final void incrementPageCount() {
		MutableStateFlow pageCount = this.pageCount;
		// At 6 pages this does nothing.
		if (((Number) pageCount.getValue()).intValue() < 6) {
			setPageCount(((Number) pageCount.getValue()).intValue() + 1);
		}
	}

}
