/*
 * Holds two shared composable lambdas, each built once at class initialisation by
 * composableLambdaInstance with a fixed key, untracked (false), and a ComposableLambda2 given its
 * own int argument.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class ComposableSingletons22 {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(171936404, false, new ComposableLambda2(26));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1528007180, false, new ComposableLambda2(27));
}
