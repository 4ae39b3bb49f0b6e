/*
 * Launches a coroutine in scope that runs SyncItemsSuspend with the captured items, selection,
 * repository and index, then returns Unit at once without waiting for it. Both kinds do the same
 * except for the last value passed to SyncItemsSuspend, 0 or 1. The mask 3 given to launch$default
 * leaves the context and start arguments at their defaults.
 */
package app.ui;

import app.launcher.DataRepository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Set;

public final class LaunchAction implements Function0 {
   // Selects which of the merged lambda bodies runs.
   public final int kind;
   public CoroutineScope scope;
   public List items;
   public Set selection;
   public DataRepository repository;
   public int index;

   public LaunchAction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            CoroutineScope scope = this.scope;
            List items = this.items;
            Set selection = this.selection;
            DataRepository repository = this.repository;
            int index = this.index;
            BuildersKt.launch$default(scope, null, null, new SyncItemsSuspend(items, selection, repository, index, null, 0), 3, null);
            break;
         }
         default: {
            CoroutineScope scope = this.scope;
            List items = this.items;
            Set selection = this.selection;
            DataRepository repository = this.repository;
            int index = this.index;
            BuildersKt.launch$default(scope, null, null, new SyncItemsSuspend(items, selection, repository, index, null, 1), 3, null);
         }
      }

      return Unit.INSTANCE;
   }
}
