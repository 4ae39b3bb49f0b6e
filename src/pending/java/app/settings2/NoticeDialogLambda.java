/*
 * Supplies callbacks tied to a ScreenState. Id 0 fills a KeyBindingTable whose Back binding calls
 * dismissNotice on the state. Every other id wraps a ThemeStamp in a ReimportStampLambda and
 * passes it to handleReimport.
 */
package app.settings2;

import java.lang.invoke.VarHandle;

import brian.home.R;

import app.input.ActionType;
import app.input.KeyBindingTable;
import app.ui.CallbackInvoker;
import app.theme4.ThemeStamp;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoticeDialogLambda implements Function1 {
   public ScreenState dialogState;
   public final int $id;

   public NoticeDialogLambda(int i) {
      this.$id = i;
   }

   @Override
   public final Object invoke(Object o) {
      int id = this.$id;
      Unit unit = Unit.INSTANCE;
      switch (id) {
         case 0: {
            ScreenState dialogState = this.dialogState;
            KeyBindingTable table = (KeyBindingTable) o;
            table.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
            // The mask 124 sets bits 2 to 6, so the five placeholder arguments after the string
            // take their defaults. Only the action, the string and the final CallbackInvoker are
            // used. The invoker names ScreenState.dismissNotice with the descriptor of a
            // no-argument void method, bound to this dialogState.
            KeyBindingTable.bind$default(table, ActionType.Back, R.string.calvivio_hint_back, false, null, null, null, null,
                  new CallbackInvoker(0, dialogState, ScreenState.class, "dismissNotice", "dismissNotice()V", 0, 27), 124);
            return unit;
         }
         case 1: {
            ScreenState dialogState = this.dialogState;
            ThemeStamp stamp = (ThemeStamp) o;
            // A fresh wrapper is built on each call. The fence orders the stamp write before the
            // wrapper is handed to handleReimport.
            ReimportStampLambda update = new ReimportStampLambda();
            update.stamp = stamp;
            VarHandle.storeStoreFence();
            dialogState.handleReimport(update);
            return unit;
         }
         // Identical to id 1, so every id other than 0 reimports.
         default: {
            ScreenState dialogState = this.dialogState;
            ThemeStamp stamp = (ThemeStamp) o;
            ReimportStampLambda update = new ReimportStampLambda();
            update.stamp = stamp;
            VarHandle.storeStoreFence();
            dialogState.handleReimport(update);
            return unit;
         }
      }
   }
}
