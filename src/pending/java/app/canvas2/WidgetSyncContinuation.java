/*
 * Suspension state for LauncherRepository.loadPages, keeping counters (index, size, phase,
 * position), an iterator, lists and collections, plus the CanvasSources, PageRefs and CanvasLayout
 * in use, so iteration can resume after a suspend; invokeSuspend saves the resumed value and
 * re-enters loadPages with this object.
 */
package app.canvas2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.launcher.model.CanvasLayout;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetSyncContinuation extends ContinuationImpl {
   public int index;
   public Collection target;
   public int size;
   public int phase;
   public CanvasSources source;
   public PageRefs current;
   public Object result;
   public CanvasLayout remaining;
   public int label;
   public Iterator iterator;
   public List list;
   public final LauncherRepository owner;
   public int position;

   public WidgetSyncContinuation(LauncherRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.loadPages(0, null, null, null, this);
   }
}
