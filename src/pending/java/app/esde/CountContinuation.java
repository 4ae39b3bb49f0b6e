/*
 * Suspension frame for LegacyMigrator.registerFolder; sourceId and systemId wait in public fields,
 * and invokeSuspend saves the resumed value, sets the top bit of state and re-enters
 * registerFolder with 0L, this frame and null.
 */
package app.esde;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountContinuation extends ContinuationImpl {

   public Object result;
   public int state;
   public final app.esde.LegacyMigrator migrator;
   public long sourceId;
   public String systemId;


   public CountContinuation(LegacyMigrator migrator, ContinuationImpl completion) {
      super(completion);
      this.migrator = migrator;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.state |= Integer.MIN_VALUE;
      return this.migrator.registerFolder(0L, this, null);
   }
}
