/*
 * Suspension frame for LegacyMigrator.syncFavorites; two sets and a system name wait in public
 * fields, and invokeSuspend saves the resumed value, sets the top bit of state and re-enters with
 * null, 0L, null and itself.
 */
package app.esde;

import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SystemsContinuation extends ContinuationImpl {

   public Object result;
   public int state;
   public final app.esde.LegacyMigrator migrator;
   public Set collected;
   public Set systems;
   public String systemName;


   public SystemsContinuation(app.esde.LegacyMigrator migrator, ContinuationImpl completion) {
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
