/*
 * Creates two ComposableLambda instances once, when the class is first initialised. contentB wraps
 * ComposableLambdas2 variant 23 and contentA wraps variant 24, each under a fixed key with
 * tracking off.
 */
package esde.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings2.ComposableLambdas2;

/**
 * Composable lambda singletons.
 */
public abstract class ComposableLambdaHolderI {

    public static final ComposableLambda contentB;
    public static final ComposableLambda contentA;

    static {
        contentB = ComposableLambdaKt.composableLambdaInstance(763932748, false, new ComposableLambdas2(23));
        contentA = ComposableLambdaKt.composableLambdaInstance(2122479783, false, new ComposableLambdas2(24));
    }
}
