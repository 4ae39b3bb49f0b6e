/*
 * Suspension frame for the static LegacyMigrator.migrateEntries; an iterator and the current
 * Mapping wait in public fields, and invokeSuspend saves the resumed value, sets the top bit of
 * state and re-enters migrateEntries with the migrator and itself.
 */
package app.esde;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntriesContinuation extends ContinuationImpl {

   public Object result;
   public int state;
   public final app.esde.LegacyMigrator migrator;
   public Iterator iterator;
   public Mapping mapping;


   public EntriesContinuation(LegacyMigrator migrator, ContinuationImpl completion) {
      super(completion);
      this.migrator = migrator;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.state |= Integer.MIN_VALUE;
      return LegacyMigrator.migrateEntries(this.migrator, this);
   }
}
