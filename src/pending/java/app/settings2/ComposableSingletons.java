/*
 * Creates two composable lambdas once, when the class loads, and keeps them in static fields for
 * reuse. Each wraps a LookEditorStatePanelLambda of its own kind under its own fixed group key,
 * with tracking disabled.
 */
package app.settings2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import lookeditor.LookEditorStatePanelLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda previewLambda;
    public static final ComposableLambda rowLambda;

    static {
        previewLambda = ComposableLambdaKt.composableLambdaInstance(-1397862275, false, new LookEditorStatePanelLambda(15));
        rowLambda = ComposableLambdaKt.composableLambdaInstance(1606080449, false, new LookEditorStatePanelLambda(16));
    }
}
