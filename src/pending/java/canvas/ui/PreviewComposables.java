/*
 * Holds two composable lambdas, built once when the class loads with fixed keys and the tracked
 * flag off. The first is backed by ComposeLambdaDispatcher kind 11 and the second by
 * ComposableSingletonLambda kind 8.
 */
package canvas.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.ComposeLambdaDispatcher;
import app.lambdas.ComposableSingletonLambda;

public abstract class PreviewComposables {

    public static final ComposableLambda previewPlaceholder =
            ComposableLambdaKt.composableLambdaInstance(-112575319, false, new ComposeLambdaDispatcher(11));

    public static final ComposableLambda previewItem =
            ComposableLambdaKt.composableLambdaInstance(1445330244, false, new ComposableSingletonLambda(8));

}
