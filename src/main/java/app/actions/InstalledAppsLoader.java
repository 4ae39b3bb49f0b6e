/*
 * Turns the dock package-name list and the dock-enabled flag into a list of DockApp entries for
 * installed packages. The whole body runs without suspending.
 */
package app.actions;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import dock.DockApp;
import brirevan.helpers.HomeUtils;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

public final class InstalledAppsLoader extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public List packageNames;
   public boolean enabled;
   public final AppsRepository owner;

   public InstalledAppsLoader(AppsRepository owner, Continuation completion) {
      super(3, completion);
      this.owner = owner;
   }

   /**
    * Each combined emission gets a new loader holding that pair of values, so calls never share
    * packageNames or enabled.
    */
   public final Object invoke(Object packageNames, Object enabled, Object completion) {
      List names = (List)packageNames;
      boolean isEnabled = (Boolean)enabled;
      Continuation continuation = (Continuation)completion;
      InstalledAppsLoader loader = new InstalledAppsLoader(this.owner, continuation);
      loader.packageNames = names;
      loader.enabled = isEnabled;
      return loader.invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      Iterable names = this.packageNames;
      boolean isEnabled = this.enabled;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, before any list is built.
      HomeUtils.throwIfFailure(result);
      // When the dock is disabled the result is an empty list, whatever names are stored.
      if (isEnabled) {
         ArrayList nonEmptyNames = new ArrayList();

         for(Object name : names) {
            // Empty names are dropped before any package manager lookup.
            if (((String)name).length() > 0) {
               nonEmptyNames.add(name);
            }
         }

         ArrayList apps = new ArrayList();
         int size = nonEmptyNames.size();
         int i = 0;

         while(i < size) {
            String packageName = (String)nonEmptyNames.get(i);
            i++;
            PackageManager packageManager = this.owner.context.getPackageManager();
            DockApp app = null;

            try {
               ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
               // The label and icon come from the installed application's info.
               app = new DockApp(packageName, packageManager.getApplicationLabel(applicationInfo).toString(), packageManager.getApplicationIcon(applicationInfo), null, 0L);
            } catch (PackageManager.NameNotFoundException e) {
               // Packages that are not installed are skipped.
            }

            if (app != null) {
               apps.add(app);
            }
         }

         // Apps keep the order of the input names, and a repeated name gives a repeated entry.
         // Example: ["a", "", "b"] with b not installed gives only a's DockApp.
         return apps;
      }

      return EmptyList.INSTANCE;
   }
}
