/*
 * Holds two shared composable lambda instances built at class initialization with fixed keys and
 * tracking off. One wraps dialog-class block 27 and the other wraps imported-class block 15.
 */
package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.lambdas.ComposableLambdas;

/**
 * Cached composable lambda singletons.
 */
public abstract class ComposableLambdaCacheD {
    public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(
            1841655497, false, new ui.components.dialog.ComposableLambdas(27));
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(
            -1221014558, false, new ComposableLambdas(15));
}
