/*
 * Holds one composable lambda, built once when the class loads around a DialogComposable created
 * with argument 11.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogLambdas {
    public static final ComposableLambda composableContent = ComposableLambdaKt.composableLambdaInstance(-821366947, false, new DialogComposable(11));
}
