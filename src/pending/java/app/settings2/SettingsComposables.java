/*
 * Creates four shared composable lambda instances once, each with a fixed key and a dispatcher
 * object selected by a number. The false argument turns tracking off. The card, swatches and
 * preview lambdas use variants 6, 7 and 8 of one dispatcher class, while the art lambda wraps a
 * different class.
 */
package app.settings2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables.ComposableLambda2;
import app.ui.ComposeLambdaDispatcher;

public abstract class SettingsComposables {
    public static final ComposableLambda cardLambda = ComposableLambdaKt.composableLambdaInstance(-1186986239, false,
            new ComposeLambdaDispatcher(6));
    public static final ComposableLambda swatchesLambda = ComposableLambdaKt.composableLambdaInstance(556303648, false,
            new ComposeLambdaDispatcher(7));
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(1332372597, false,
            new ComposeLambdaDispatcher(8));
    public static final ComposableLambda artLambda = ComposableLambdaKt.composableLambdaInstance(-1409727929, false,
            new ComposableLambda2(14));
}
