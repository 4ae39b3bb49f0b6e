/*
 * Builds a flow of the dock's installed apps from two preference flows: the dock package list and
 * the dock-visible flag. Each new pair of values is passed to InstalledAppsLoader.
 */
package app.actions;

import android.content.Context;
import app.launcher4.AppearanceStores;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import javax.inject.Provider;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class AppsRepository {
   public final Context context;
   public final Flow stateFlow;
   public final Provider sourceProvider;

   public AppsRepository(Context context, AppearanceStores prefs, Provider sourceProvider) {
      this.context = context;
      this.sourceProvider = sourceProvider;
      // combine emits again whenever either preference flow emits, always using the latest value
      // of both.
      Flow combined = FlowKt.combine(prefs.dockAppsFlow, prefs.dockVisibleFlow, new InstalledAppsLoader(this, null));
      CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      // The combined flow runs on the IO dispatcher, so the package manager lookups stay off the
      // collector's thread.
      this.stateFlow = FlowKt.flowOn(combined, Dispatchers.getIO());
   }
}
