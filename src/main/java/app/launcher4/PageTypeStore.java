/*
 * Keeps the ordered home page list as HomeTab values in a state flow and mirrors it into
 * SharedPreferences as "page_count" plus one "page_type_<index>" key holding each enum name. Every
 * mutator sets the flow first and then queues an asynchronous write with apply, so collectors of
 * getPages see the change before it is stored.
 */
package app.launcher4;

import android.content.SharedPreferences;

import app.jingle.model.HomeTab;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.CollectionsKt;

public final class PageTypeStore {

    public SharedPreferences prefs;
    public MutableStateFlow pagesState;
    public StateFlow pagesFlow;

    public final StateFlow<List<HomeTab>> getPages() {
        return pagesFlow;
    }

    /**
     * Works on a copy, so the list the flow currently holds is never mutated. Only the new last
     * index is written: a list of 3 becomes 4, storing page_type_3 and page_count 4.
     */
    public final void addPage(HomeTab pageType) {
        if (pageType == null) throw new NullPointerException("pageType is null");
        
        ArrayList currentList = (ArrayList) CollectionsKt.toMutableList((Collection) pagesState.getValue());
        currentList.add(pageType);
        pagesState.getClass();
        pagesState.setValue(currentList);

        int newIndex = currentList.size() - 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("page_count", currentList.size());
        editor.putString("page_type_" + newIndex, pageType.name());
        editor.apply();
    }

    public final void removePage(int index) {
        ArrayList currentList = (ArrayList) CollectionsKt.toMutableList((Collection) pagesState.getValue());
        
        // An out-of-range index returns without touching state or preferences.
        if (index < 0 || index >= currentList.size()) {
            return;
        } else {
            currentList.remove(index);
            pagesState.getClass();
            pagesState.setValue(currentList);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("page_count", currentList.size());

            // Every remaining index is rewritten because later pages shift down. Removing 1 from
            // [A, B, C] writes page_type_0 = A, page_type_1 = C and a count of 2, then drops
            // page_type_2.
            int itemIndex = 0;
            for (HomeTab pageType : (Iterable<HomeTab>) currentList) {
                if (itemIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                editor.putString("page_type_" + itemIndex, pageType.name());
                itemIndex++;
            }

            // Drop the key that belonged to the former last page.
            editor.remove("page_type_" + currentList.size());
            editor.apply();
        }
    }

    public final void setPages(List list) {
        if (list == null) throw new NullPointerException("pages is null");
        
        pagesState.getClass();
        // The caller's list becomes the flow value as is, so changing it afterwards would alter
        // state without an emission.
        pagesState.setValue(list);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("page_count", list.size());

        int i = 0;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            HomeTab pageType = (HomeTab) next;
            editor.putString("page_type_" + i, pageType.name());
            i++;
        }

        editor.apply();
    }
}
