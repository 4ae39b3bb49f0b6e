/*
 * Creates four shared composable lambdas once, when the class loads, so every use reads the same
 * instances. Each gets a fixed integer key and false for tracking, and wraps a ComposableLambda2
 * or ComposableSingletonLambda chosen by the number passed to its constructor.
 */
package ui.frontend;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableLambda2;
import app.ui.dialog.ComposableSingletonLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda gamesRouteLambda;
    public static final ComposableLambda settingsLambda;
    public static final ComposableLambda customizeLambda;
    public static final ComposableLambda navHostLambda;

    static {
        gamesRouteLambda = ComposableLambdaKt.composableLambdaInstance(-539033272, false, new ComposableLambda2(8));
        settingsLambda = ComposableLambdaKt.composableLambdaInstance(859920330, false, new ComposableLambda2(9));
        customizeLambda = ComposableLambdaKt.composableLambdaInstance(-588086517, false, new ComposableLambda2(10));
        // Unlike the other three, this one wraps a ComposableSingletonLambda rather than a
        // ComposableLambda2.
        navHostLambda = ComposableLambdaKt.composableLambdaInstance(-2144761781, false, new ComposableSingletonLambda(1));
    }
}
