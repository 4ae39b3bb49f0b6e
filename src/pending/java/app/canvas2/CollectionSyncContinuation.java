/*
 * Suspension state for LauncherRepository.buildPageList: the fields hold its iteration over a
 * collection (iterator, counters, target collection, lookup map) plus the CanvasSources and music
 * state, so iteration can resume after a suspend. invokeSuspend records the resumed value and
 * re-enters the static buildPageList with this object.
 */
package app.canvas2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import app.canvas.CanvasMusicState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionSyncContinuation extends ContinuationImpl {
   public int count;
   public Collection items;
   public Iterator iterator;
   public final LauncherRepository owner;
   public Object result;
   public CanvasSources source;
   public Map lookup;
   public int label;
   public CanvasMusicState state;
   public Collection target;
   public int size;
   public int keepShortcuts;

   public CollectionSyncContinuation(LauncherRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label = this.label | Integer.MIN_VALUE;
      return LauncherRepository.buildPageList(this.owner, null, null, null, this);
   }
}
