/*
 * Holds one shared composable lambda that is created once when the class loads and wraps a
 * ComposableLambda2 of kind 20.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import esde.ui.components.ComposableLambda2;

public abstract class OptionsDialogLambdas22 {
   public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(399968619, false, new ComposableLambda2(20));
}
