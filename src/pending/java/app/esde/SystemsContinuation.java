package app.esde;

import java.util.Set;

/**
 * Keeps the sets and current system name of LegacyMigrator.syncFavorites between suspensions.
 */
public final class SystemsContinuation extends bc.c_2 {

   public Object result;
   public int state;
   public final app.esde.LegacyMigrator migrator;
   public Set collected;
   public Set systems;
   public String systemName;


   public SystemsContinuation(app.esde.LegacyMigrator migrator, bc.c_2 completion) {
      super(completion);
      this.migrator = migrator;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.state |= Integer.MIN_VALUE;
      return this.migrator.syncFavorites(null, 0L, null, this);
   }
}
