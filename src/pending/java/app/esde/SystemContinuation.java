/*
 * Suspension frame for EsdeCollectionImporter.fetchCollectionTimestamp; a system name waits in a
 * public field, and invokeSuspend saves the resumed value, sets the top bit of state and re-enters
 * with null and itself.
 */
package app.esde;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SystemContinuation extends ContinuationImpl {

   public Object result;
   public int state;
   public final app.esde.EsdeCollectionImporter importer;
   public String systemName;


   public SystemContinuation(EsdeCollectionImporter importer, ContinuationImpl completion) {
      super(completion);
      this.importer = importer;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.state |= Integer.MIN_VALUE;
      return this.importer.fetchCollectionTimestamp(null, this);
   }
}
