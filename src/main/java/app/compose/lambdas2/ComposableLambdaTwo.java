/*
 * Holds a single composable lambda, built once when the class loads, with a fixed group key,
 * untracked, wrapping ComposableLambda2 with selector 13.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class ComposableLambdaTwo {
    public static final ComposableLambda cachedLambda = ComposableLambdaKt.composableLambdaInstance(475377856, false, new ComposableLambda2(13));
}
