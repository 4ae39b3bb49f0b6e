/*
 * Holds two ComposableLambda instances created once when the class initialises, each with a fixed
 * key, tracking off and a block built from a numbered instance.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-163698120, false, new app.ui.compose3.ComposableSingletonLambda(29));
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1430092303, false, new ScreenLambdas(6));
}
