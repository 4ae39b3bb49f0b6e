/*
 * Builds five ComposableLambda instances once during class initialisation, each untracked and
 * under its own fixed key, so callers share the same lambda objects. contentA and contentC wrap
 * ComposableContentLambdas variants 1 and 0. contentB and contentD wrap ComposableSingletonLambda
 * variants 13 and 14. contentE wraps ComposableLambdas2 variant 29.
 */
package esde.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings2.ComposableLambdas2;
import app.ui.search.ComposableSingletonLambda;

/**
 * Composable lambda singletons.
 */
public abstract class ComposableLambdaHolderM {

    public static final ComposableLambda contentC;
    public static final ComposableLambda contentE;
    public static final ComposableLambda contentA;
    public static final ComposableLambda contentB;
    public static final ComposableLambda contentD;

    static {
        contentA = ComposableLambdaKt.composableLambdaInstance(670521204, false, new ComposableContentLambdas(1));
        contentB = ComposableLambdaKt.composableLambdaInstance(-2041878788, false, new ComposableSingletonLambda(13));
        contentC = ComposableLambdaKt.composableLambdaInstance(431653301, false, new ComposableContentLambdas(0));
        contentD = ComposableLambdaKt.composableLambdaInstance(1398549050, false, new ComposableSingletonLambda(14));
        contentE = ComposableLambdaKt.composableLambdaInstance(-39570626, false, new ComposableLambdas2(29));
    }
}
