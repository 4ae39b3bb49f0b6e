package app.esde;

import java.util.Iterator;

/**
 * Keeps the iterator and current mapping of migrateEntries across suspensions.
 */
public final class EntriesContinuation extends bc.c_2 {

   public Object result;
   public int state;
   public final app.esde.LegacyMigrator migrator;
   public Iterator iterator;
   public Mapping mapping;


   public EntriesContinuation(LegacyMigrator migrator, bc.c_2 completion) {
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
