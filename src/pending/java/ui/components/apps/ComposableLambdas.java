/*
 * Creates three composable lambdas once, at class initialization. Each wraps a
 * ComposableLambdaDispatcher built with a different number and is registered under its own fixed
 * key. false is the tracked flag. Being static finals, the lambdas are shared by every caller.
 */
package ui.components.apps;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.lambdas2.ComposableLambdaDispatcher;

public abstract class ComposableLambdas {
    public static final ComposableLambda bodyLambda;
    public static final ComposableLambda footerLambda;
    public static final ComposableLambda headerLambda;

    static {
        ComposableLambdaDispatcher dispatcher = new ComposableLambdaDispatcher(24);
        headerLambda = ComposableLambdaKt.composableLambdaInstance(-3788813, false, dispatcher);
        ComposableLambdaDispatcher dispatcher2 = new ComposableLambdaDispatcher(25);
        bodyLambda = ComposableLambdaKt.composableLambdaInstance(112175733, false, dispatcher2);
        ComposableLambdaDispatcher dispatcher3 = new ComposableLambdaDispatcher(26);
        footerLambda = ComposableLambdaKt.composableLambdaInstance(228140279, false, dispatcher3);
    }
}
