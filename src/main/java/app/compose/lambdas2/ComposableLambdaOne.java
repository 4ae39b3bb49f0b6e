/*
 * Holds a single composable lambda, built once when the class loads, with a fixed group key,
 * untracked, wrapping ComposableLambda2 with selector 12.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class ComposableLambdaOne {
    public static final ComposableLambda settingsLambda = ComposableLambdaKt.composableLambdaInstance(1818219805, false, new ComposableLambda2(12));
}
