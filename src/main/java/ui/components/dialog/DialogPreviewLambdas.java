/*
 * Holds two composable lambdas created once, at class initialization, under fixed keys with
 * tracking off; each wraps a DialogComposable, of kind 20 and kind 21.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogPreviewLambdas {
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(225436274, false, new DialogComposable(20));
    public static final ComposableLambda sectionLambda = ComposableLambdaKt.composableLambdaInstance(140299931, false, new DialogComposable(21));
}
