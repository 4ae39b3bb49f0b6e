/*
 * Holds one static composable lambda, built once at class load, wrapping variant 17 of
 * ComposableLambdas2.
 */
package app.ui.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings2.ComposableLambdas2;

public abstract class SearchEmptyComposables {
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(-1796915002, false, new ComposableLambdas2(17));
}
