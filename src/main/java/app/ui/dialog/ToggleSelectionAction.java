/*
 * A click callback for an app item. In selection mode it adds or removes the app in selectedItems,
 * keyed by package name; otherwise it passes the app to onSelect.
 */
package app.ui.dialog;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.launcher.model2.AppInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ToggleSelectionAction implements Function0 {
   public boolean selectMode;
   public SnapshotStateMap selectedItems;
   public AppInfo item;
   public Function1 onSelect;

   public ToggleSelectionAction() {
   }

   @Override
   public final Object invoke() {
      SnapshotStateMap selected = this.selectedItems;
      AppInfo app = this.item;
      if (this.selectMode) {
         // In selection mode a click toggles the app in the selection
         boolean containsKey = selected.containsKey(app.getPackageName());
         String pkg = app.getPackageName();
         if (containsKey) {
            selected.remove(pkg);
         } else {
            selected.put(pkg, app);
         }
      } else {
         this.onSelect.invoke(app);
      }

      return Unit.INSTANCE;
   }
}
