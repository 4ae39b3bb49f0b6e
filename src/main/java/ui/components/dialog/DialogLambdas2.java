/*
 * Keeps four composable lambda singletons in static final fields, so every caller shares the same
 * objects. Each is built once when the class loads. Two wrap DialogComposable variants and two
 * wrap ComposableLambdas variants, and the int given to each constructor picks the variant.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogLambdas2 {
    public static final ComposableLambda dialogLambdaA = ComposableLambdaKt.composableLambdaInstance(1399307262, false,
        new DialogComposable(17));

    public static final ComposableLambda dialogLambdaB = ComposableLambdaKt.composableLambdaInstance(1267068950, false,
        new DialogComposable(18));

    public static final ComposableLambda dialogLambdaC = ComposableLambdaKt.composableLambdaInstance(1396727983, false,
        new ComposableLambdas(6));

    public static final ComposableLambda dialogLambdaD = ComposableLambdaKt.composableLambdaInstance(2070520135, false,
        new ComposableLambdas(7));
}
