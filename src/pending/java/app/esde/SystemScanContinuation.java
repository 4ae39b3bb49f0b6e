/*
 * Suspension frame for the static GamelistSyncer.importEntries; public fields carry a
 * SourceEntity, an iterator, the current entity and LegacyGame, a count and name and path text,
 * and invokeSuspend re-enters with three nulls and itself.
 */
package app.esde;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SystemScanContinuation extends ContinuationImpl {

   public Object result;
   public int state;
   public final app.esde.GamelistSyncer syncer;
   public app.library2.SourceEntity source;
   public int count;
   public String name;
   public String path;
   public Iterator iterator;
   public app.library2.GameEntity entity;
   public app.esde.LegacyGame game;


   public SystemScanContinuation(app.esde.GamelistSyncer syncer, ContinuationImpl completion) {
      super(completion);
      this.syncer = syncer;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.state |= Integer.MIN_VALUE;
      return GamelistSyncer.importEntries(this.syncer, null, null, null, this);
   }
}
