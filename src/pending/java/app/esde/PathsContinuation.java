/*
 * Suspension frame for the static EsdeCollectionImporter.resolveFilePath; a file list, an iterator
 * and the current CollectionSource wait in public fields, and invokeSuspend saves the resumed
 * value, sets the top bit of state and re-enters with three nulls and itself.
 */
package app.esde;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PathsContinuation extends ContinuationImpl {

   public Object result;
   public int state;
   public final app.esde.EsdeCollectionImporter importer;
   public List files;
   public Iterator iterator;
   public CollectionSource source;


   public PathsContinuation(EsdeCollectionImporter importer, ContinuationImpl completion) {
      super(completion);
      this.importer = importer;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.state |= Integer.MIN_VALUE;
      return EsdeCollectionImporter.resolveFilePath(this.importer, null, null, null, this);
   }
}
