/*
 * Holds three mutable Function1 callbacks as public fields and has no behaviour of its own.
 */
package app.library5;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder2 {
   public Function1 secondaryCallback;
   public Function1 tertiaryCallback;
   public Function1 primaryCallback;
}
