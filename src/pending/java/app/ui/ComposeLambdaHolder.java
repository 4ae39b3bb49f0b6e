/*
 * Keeps one ComposableLambda, built once at class load with a fixed key, untracked, around
 * ScreenLambdas(10).
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolder {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1962562550, false, new ScreenLambdas(10));
}
