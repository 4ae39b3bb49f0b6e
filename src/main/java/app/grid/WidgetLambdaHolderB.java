/*
 * Exposes one static ComposableLambda built at class initialization around
 * ComposableSingletonLambda index 23, so every reader shares that single instance.
 */
package app.grid;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose3.ComposableSingletonLambda;

public abstract class WidgetLambdaHolderB {
    public static final ComposableLambda previewLambda =
        ComposableLambdaKt.composableLambdaInstance(1318607929, false, new ComposableSingletonLambda(23));
}
