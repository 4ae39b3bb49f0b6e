/*
 * Suspension frame for LegacyMigrator.migrateIfNeeded; its public fields keep a Mutex and an index
 * between suspensions, and invokeSuspend re-enters migrateIfNeeded with this frame.
 */
package app.esde;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class FileContinuation extends ContinuationImpl {

   public Object result;
   public int state;
   public final app.esde.LegacyMigrator migrator;
   public Mutex coroutineState;
   public int index;


   public FileContinuation(LegacyMigrator migrator, ContinuationImpl completion) {
      super(completion);
      this.migrator = migrator;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // OR-ing Integer.MIN_VALUE sets only the top bit, so a state of 2 becomes -2147483646 with
      // its low bits kept.
      this.state |= Integer.MIN_VALUE;
      return this.migrator.migrateIfNeeded(this);
   }
}
