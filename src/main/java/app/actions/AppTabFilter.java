/*
 * Finds the apps shared by a group of home tabs. It takes the positions of the app-kind tabs in
 * the list, or every position when none is an app tab, looks up each position's app set in a map
 * keyed by index, and intersects those sets.
 */
package app.actions;

import app.jingle.model.HomeTab;
import app.util2.CommonUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.collections.EmptySet;
import kotlin.collections.IntIterator;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class AppTabFilter {
   /**
    * Tab kinds that count as app tabs; each element of the tabs list is checked against this set.
    */
   public static final Set appTabs = ArraysKt.toSet(new HomeTab[]{HomeTab.APPS_TAB, HomeTab.APPS_AND_WIDGETS_TAB, HomeTab.APP_DRAWER_TAB});

   // Intersects the app sets of the app tabs in the list; when there is no app tab, all tabs are used.
   public static final Set intersectTabs(List tabs, Map tabApps) {
      IntRange indices = CommonUtils.indicesOf(tabs);
      ArrayList appTabIndices = new ArrayList();
      List selected = appTabIndices;
      Iterator iterator = indices.iterator();

      while(((IntProgressionIterator)iterator).hasNext()) {
         Object index = ((IntIterator)iterator).next();
         int position = ((Number)index).intValue();
         if (appTabs.contains(tabs.get(position))) {
            // The boxed index is kept because it later serves as the key into tabApps.
            appTabIndices.add(index);
         }
      }

      // With no app tab in the list, every index is selected instead.
      if (appTabIndices.isEmpty()) {
         selected = CollectionsKt.toList(CommonUtils.indicesOf(tabs));
      }

      boolean empty = selected.isEmpty();
      EmptySet none = EmptySet.INSTANCE;
      // Only an empty tabs list gets here, and it yields an empty set.
      if (empty) {
         return none;
      } else {
         ArrayList tabSets = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
         Iterator selectedIterator = selected.iterator();

         while(selectedIterator.hasNext()) {
            Set set = (Set)tabApps.get(((Number)selectedIterator.next()).intValue());
            // A position missing from tabApps counts as an empty set, which makes the whole
            // intersection empty.
            if (set == null) {
               set = none;
            }

            tabSets.add(set);
         }

         Iterator setIterator = tabSets.iterator();
         if (setIterator.hasNext()) {
            // Example: tabs [APPS_TAB, other, APP_DRAWER_TAB] select indices 0 and 2, so the
            // result is tabApps[0] intersected with tabApps[2]; one selected index returns its set
            // unchanged.
            Object intersection = setIterator.next();

            while(setIterator.hasNext()) {
               Set set = (Set)setIterator.next();
               intersection = CollectionsKt.intersect((Iterable)(Set)intersection, (Iterable)set);
            }

            return (Set)intersection;
         }

         throw new UnsupportedOperationException("Empty collection can't be reduced.");
      }
   }
}
