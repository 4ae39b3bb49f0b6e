/*
 * Holds one shared composable lambda, created once at class load, that wraps
 * ComposableSingletonLambda variant 21 as an untracked instance.
 */
package app.faq;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableSingletonLambda;

public abstract class ButtonLambdas {
    public static final ComposableLambda button = ComposableLambdaKt.composableLambdaInstance(-2027253687, false, new ComposableSingletonLambda(21));
}
