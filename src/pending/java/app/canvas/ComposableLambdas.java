/*
 * Holds two shared ComposableLambda instances, each wrapping a ComposableSingletonLambda variant
 * (11 and 12) under a fixed key, with tracking turned off.
 */
package app.canvas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableSingletonLambda;

public abstract class ComposableLambdas {

    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(1678168572, false, new ComposableSingletonLambda(11));
    public static final ComposableLambda stubLambda = ComposableLambdaKt.composableLambdaInstance(1839572059, false, new ComposableSingletonLambda(12));
}
