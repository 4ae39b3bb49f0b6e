/*
 * Keeps two static, untracked composable lambdas, each under its own fixed integer key, wrapping
 * ComposeLambdas cases 0 and 1.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MenuComposables {
    public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(364104370, false, new ComposeLambdas(0));
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(2133697321, false, new ComposeLambdas(1));
}
