/*
 * Wraps a one-argument callback as a no-argument one: invoke passes the stored folder to action
 * and returns Unit, and both kind branches do the same, so folder and action must be set before
 * invoke.
 */
package app.ui;

import app.model2.Folder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithArgument implements Function0 {
   // Selects which of the merged lambda bodies runs.
   public final int kind;
   public Folder folder;
   public Function1 action;

   public InvokeWithArgument(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.action.invoke(this.folder);
            break;
         default:
            this.action.invoke(this.folder);
      }

      return Unit.INSTANCE;
   }
}
