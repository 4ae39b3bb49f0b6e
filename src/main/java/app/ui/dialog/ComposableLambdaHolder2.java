/*
 * Holds five shared composable lambdas built at class load, mixing two body classes.
 * ComposableSingletonLambda and ComposableLambda2 each read their own selector, so equal values
 * such as 25 or 26 in different classes pick different bodies.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.search.ComposableSingletonLambda;
import esde.ui.components.ComposableLambda2;

public abstract class ComposableLambdaHolder2 {
    public static final ComposableLambda checkboxLambda = ComposableLambdaKt.composableLambdaInstance(1663398745, false, new ComposableSingletonLambda(25));
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(2027780779, false, new ComposableLambda2(27));
    public static final ComposableLambda subtitleLambda = ComposableLambdaKt.composableLambdaInstance(323117060, false, new ComposableLambda2(26));
    public static final ComposableLambda switchLambda = ComposableLambdaKt.composableLambdaInstance(730050448, false, new ComposableSingletonLambda(26));
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-90070049, false, new ComposableLambda2(25));
}
