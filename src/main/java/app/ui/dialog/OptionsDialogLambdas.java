/*
 * Groups four shared composable lambdas, each created once at class load under its own fixed key:
 * one from ComposableLambda2 kind 14 and three from ComposableSingletonLambda kinds 15 to 17.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.search.ComposableSingletonLambda;
import esde.ui.components.ComposableLambda2;

public abstract class OptionsDialogLambdas {

    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(1468821776, false,
            new ComposableLambda2(14));
    /**
     * Kind 15 here belongs to ComposableSingletonLambda, a different class from the
     * ComposableLambda2 kind 15 used in ComposeLambdaHolder.
     */
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-548053753, false,
            new ComposableSingletonLambda(15));
    public static final ComposableLambda buttonLambda = ComposableLambdaKt.composableLambdaInstance(-1543929808, false,
            new ComposableSingletonLambda(16));
    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(-687279665, false,
            new ComposableSingletonLambda(17));
}
