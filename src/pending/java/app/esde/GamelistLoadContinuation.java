/*
 * Suspension frame for the static EsdeCollectionImporter.syncGames; public fields carry iteration
 * progress, pending and seen sets, a CollectionSnapshot and ids between suspensions. invokeSuspend
 * saves the resumed value, sets the top bit of state and re-enters syncGames with null for both
 * data arguments.
 */
package app.esde;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GamelistLoadContinuation extends ContinuationImpl {

   public Object result;
   public int state;
   public final app.esde.EsdeCollectionImporter importer;
   public Iterator iterator;
   public Set pending;
   public HashSet seen;
   public String systemId;
   public int index;
   public app.backup.CollectionSnapshot snapshot;
   public long sourceId;


   public GamelistLoadContinuation(EsdeCollectionImporter importer, ContinuationImpl completion) {
      super(completion);
      this.importer = importer;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.state |= Integer.MIN_VALUE;
      return EsdeCollectionImporter.syncGames(this.importer, null, null, this);
   }
}
