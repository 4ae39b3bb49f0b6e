/*
 * Holds two composable lambdas as shared static constants, built once at class load. One wraps a
 * ComposableSingletonLambda body and one a ComposableLambda2 body, each chosen by its integer.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.search.ComposableSingletonLambda;
import esde.ui.components.ComposableLambda2;

public abstract class GridItemLambdas {
    public static final ComposableLambda itemLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1437950634, false, new ComposableSingletonLambda(19));
    public static final ComposableLambda itemSpacerLambda = ComposableLambdaKt.composableLambdaInstance(31000680, false, new ComposableLambda2(24));
}
