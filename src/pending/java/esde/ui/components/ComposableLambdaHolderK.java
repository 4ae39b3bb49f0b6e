/*
 * Creates three ComposableLambda instances in its static initialiser, each untracked and under its
 * own fixed key. contentA and contentC wrap ComposableLambdas2 variants 27 and 28, and contentB
 * wraps ComposableSingletonLambda variant 12.
 */
package esde.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings2.ComposableLambdas2;
import app.ui.search.ComposableSingletonLambda;

/**
 * Composable lambda singletons.
 */
public abstract class ComposableLambdaHolderK {

    public static final ComposableLambda contentA;
    public static final ComposableLambda contentC;
    public static final ComposableLambda contentB;

    static {
        contentA = ComposableLambdaKt.composableLambdaInstance(1028083160, false, new ComposableLambdas2(27));
        contentC = ComposableLambdaKt.composableLambdaInstance(-1665718089, false, new ComposableLambdas2(28));
        contentB = ComposableLambdaKt.composableLambdaInstance(-1540633025, false, new ComposableSingletonLambda(12));
    }
}
