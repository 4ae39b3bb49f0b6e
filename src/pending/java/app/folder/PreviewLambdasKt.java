/*
 * Holds one shared composable lambda, built once at class load from ComposableSingletonLambda(11)
 * under a fixed key, untracked.
 */
package app.folder;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lambdas.ComposableSingletonLambda;

public abstract class PreviewLambdasKt {
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(
            -1870868901,
            false,
            new ComposableSingletonLambda(11)
    );
}
