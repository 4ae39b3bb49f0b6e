/*
 * Suspension frame for the static EsdeCollectionImporter.listSourceEntries; a systems list waits
 * in a public field, and invokeSuspend saves the resumed value, sets the top bit of state and
 * re-enters with null and itself.
 */
package app.esde;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {

   public Object result;
   public int state;
   public final app.esde.EsdeCollectionImporter importer;
   public List systems;


   public ListContinuation(EsdeCollectionImporter importer, ContinuationImpl completion) {
      super(completion);
      this.importer = importer;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.state |= Integer.MIN_VALUE;
      return EsdeCollectionImporter.listSourceEntries(this.importer, null, this);
   }
}
