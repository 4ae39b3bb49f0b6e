/*
 * Suspension frame for GamelistImporter.importGamelist; its public fields keep the loop's
 * iterator, current entry and game, the running counts and the id and path sets between
 * suspensions. invokeSuspend saves the resumed value in result, sets the top bit of state and
 * calls importGamelist again.
 */
package app.esde;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FolderScanContinuation extends ContinuationImpl {

   public Object result;
   public int state;
   public final app.esde.GamelistImporter importer;
   public app.library2.GameEntity existing;
   public long sourceId;
   public String systemId;
   public Iterator iterator;
   public GamelistEntry entry;
   public Set seenPaths;
   public app.library2.GameEntity game;
   public GamelistFileCounts counts;
   public Set collected;
   public HashSet seenIds;


   public FolderScanContinuation(GamelistImporter importer, ContinuationImpl completion) {
      super(completion);
      this.importer = importer;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.state |= Integer.MIN_VALUE;
      // Every argument except the frame is null or 0L here, so this call has only the frame's
      // fields to work from.
      return this.importer.importGamelist(null, 0L, null, null, this);
   }
}
