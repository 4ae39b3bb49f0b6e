/*
 * Keeps four composable lambda singletons for lazy list and grid items, each built once at class
 * load. Two wrap DialogComposable variants 15 and 16, and two wrap ComposableLambdas variants 4
 * and 5. Because the fields are static final, every use refers to the same instance.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LazyItemLambdas {
    public static final ComposableLambda lazyItemLambda = ComposableLambdaKt.composableLambdaInstance(1927108076, false,
        new DialogComposable(15));

    public static final ComposableLambda lazyGridItemLambda = ComposableLambdaKt.composableLambdaInstance(1663398745, false,
        new ComposableLambdas(4));

    public static final ComposableLambda lazyGridEntryLambda = ComposableLambdaKt.composableLambdaInstance(730050448, false,
        new ComposableLambdas(5));

    public static final ComposableLambda lazyItemOverlayLambda = ComposableLambdaKt.composableLambdaInstance(1883907385, false,
        new DialogComposable(16));
}
