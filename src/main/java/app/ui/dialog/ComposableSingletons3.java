/*
 * Holds one shared composable lambda that is created once when the class loads and wraps a
 * ComposableLambda2 of kind 21 under its own key.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import esde.ui.components.ComposableLambda2;

public abstract class ComposableSingletons3 {
   public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-821366947, false, new ComposableLambda2(21));
}
