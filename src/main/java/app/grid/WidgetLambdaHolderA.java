/*
 * Exposes one static ComposableLambda built at class initialization around
 * ComposableSingletonLambda index 22, so every reader shares that single instance.
 */
package app.grid;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose3.ComposableSingletonLambda;

public abstract class WidgetLambdaHolderA {
    public static final ComposableLambda contentLambda =
        ComposableLambdaKt.composableLambdaInstance(1155981455, false, new ComposableSingletonLambda(22));
}
