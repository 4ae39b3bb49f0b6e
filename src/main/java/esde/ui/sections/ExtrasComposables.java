/*
 * Holds two composable lambdas, created once when the class initializes. Each wraps a
 * ComposableLambda2 with a different id and is registered untracked under its own fixed key.
 */
package esde.ui.sections;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class ExtrasComposables {
    public static final ComposableLambda extrasSectionLambda = ComposableLambdaKt.composableLambdaInstance(77794807, false, new ComposableLambda2(3));
    public static final ComposableLambda extrasSectionLambdaAlt = ComposableLambdaKt.composableLambdaInstance(-932340356, false, new ComposableLambda2(4));
}
