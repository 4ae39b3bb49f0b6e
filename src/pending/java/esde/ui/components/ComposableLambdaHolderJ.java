/*
 * Creates two ComposableLambda instances in the static initialiser. contentB wraps
 * ComposableLambdas2 variant 26 and contentA wraps variant 25, each untracked and under its own
 * fixed key.
 */
package esde.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings2.ComposableLambdas2;

/**
 * Composable lambda singletons.
 */
public abstract class ComposableLambdaHolderJ {

    public static final ComposableLambda contentB;
    public static final ComposableLambda contentA;

    static {
        contentB = ComposableLambdaKt.composableLambdaInstance(1794349614, false, new ComposableLambdas2(26));
        contentA = ComposableLambdaKt.composableLambdaInstance(1826975102, false, new ComposableLambdas2(25));
    }
}
