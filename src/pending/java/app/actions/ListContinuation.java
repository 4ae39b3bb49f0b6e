/*
 * Continuation for CompanionRowItem.loadItems. It keeps the RssItem source, the item list, the
 * result and the step label across a suspension, then re-enters loadItems with itself.
 */
package app.actions;

import app.ui.compose2.RssItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class ListContinuation extends ContinuationImpl {
   public RssItem source;
   public List items;
   public Object result;
   public int label;
   public final CompanionRowItem owner;

   public ListContinuation(CompanionRowItem owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label marks a resumption of loadItems.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadItems(null, null, this);
   }
}
