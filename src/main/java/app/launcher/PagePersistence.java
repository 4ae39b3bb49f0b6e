/*
 * Keeps the list of home pages in a flow and mirrors it to prefs as page_count plus one
 * page_type_N entry per page holding the tab's enum name. savePages rewrites every slot from the
 * given list, while addPage copies the current list, appends, and writes only the new count and
 * the new last slot.
 */
package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.jingle.model.HomeTab;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

/**
 * Manages page configuration persistence.
 */
public final class PagePersistence {
	/** SharedPreferences for persisting configuration */
	public SharedPreferences prefs;

		// Page configuration state

		public MutableStateFlow pages;

		public StateFlow pagesFlow;

		// Persistence helpers

		public final void savePages(final List newPages) {
				MutableStateFlow pagesState = pages;
				pagesState.setValue(newPages);
			android.content.SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("page_count", newPages.size());

			Iterator iterator = newPages.iterator();
			int index = 0;
			while (iterator.hasNext()) {
				HomeTab item = (HomeTab) iterator.next();
				editor.putString("page_type_" + index, item.name());
				index++;
			}

			editor.apply();
		}

		/**
		 * Add a new page and persist it.
		 */
		public final void addPage(final HomeTab page) {
			MutableStateFlow pagesState = pages;
			// The current list is copied rather than changed in place; e.g. with three pages the
			// copy gets a fourth, page_count becomes 4 and page_type_3 receives the new name.
			ArrayList newList = (ArrayList) CollectionsKt.toMutableList((Collection) pagesState.getValue());
			newList.add(page);
			pagesState.setValue(newList);
			int newIndex = newList.size() - 1;
			android.content.SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("page_count", newList.size());
			editor.putString("page_type_" + newIndex, page.name());
			editor.apply();
		}
	}
