/*
 * Builds five composable lambdas once, when the class is first loaded, and keeps them as static
 * constants so every caller shares one instance instead of allocating a new one per composition.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.search.ComposableSingletonLambda;

public abstract class ComposableLambdaHolder {
    /**
     * Each instance wraps a ComposableSingletonLambda whose integer picks its body; the first
     * argument is the group key, and false leaves the lambda untracked. The fields below follow
     * the same pattern.
     */
    public static final ComposableLambda bodyLambda = ComposableLambdaKt.composableLambdaInstance(-1024798314, false, new ComposableSingletonLambda(21));
    public static final ComposableLambda dividerLambda = ComposableLambdaKt.composableLambdaInstance(566967416, false, new ComposableSingletonLambda(23));
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(1100089825, false, new ComposableSingletonLambda(24));
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-153244038, false, new ComposableSingletonLambda(22));
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(2114686358, false, new ComposableSingletonLambda(20));
}
