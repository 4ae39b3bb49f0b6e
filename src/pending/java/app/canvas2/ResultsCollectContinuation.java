/*
 * Suspension state for CanvasWidgetManager.saveItems, keeping a loop's index, count, iterator,
 * input list and ArrayList of results across suspends; invokeSuspend saves the resumed value and
 * calls saveItems again with this object to continue the loop.
 */
package app.canvas2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultsCollectContinuation extends ContinuationImpl {
   public int index;
   public int count;
   public List list;
   public ArrayList results;
   public Iterator iterator;
   public Object result;
   public int label;
   public final CanvasWidgetManager owner;

   public ResultsCollectContinuation(CanvasWidgetManager owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.saveItems(0, null, this);
   }
}
