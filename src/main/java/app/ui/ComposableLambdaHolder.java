/*
 * Two composable lambdas created once when the class loads, each wrapping ComposableLambda2
 * variant 11 or 12 under a fixed key with tracking off.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

abstract public class ComposableLambdaHolder {

    public static final ComposableLambda headerContent = ComposableLambdaKt.composableLambdaInstance(171936404, false, new ComposableLambda2(11));
    public static final ComposableLambda footerContent = ComposableLambdaKt.composableLambdaInstance(-1528007180, false, new ComposableLambda2(12));
}
